/*
 * Shows a navigation drawer whose entries are a RecyclerView list of five fixed items, not a menu,
 * placed below the header area. A tap goes from NavigationViewAdapter to onItemClick here, which
 * moves the selection and then hands the item to navigationItemSelectListener. The isSelected
 * flags on navigationItems and selectedIndex are shared state, kept in step by setCurrentSelected.
 * Of that selection state, only selectedIndex is saved and restored, through State.
 */
package com.elrazo.bosszy.presentation.widget.navigation_view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.support.design.widget.NavigationView
import android.support.v4.view.AbsSavedState
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.utils.view.lazyNone

class NavigationDrawerView : NavigationView, OnItemClickListener {

    /**
     * List order sets each item's position, for example position 4 is Logout. Home starts
     * selected, matching selectedIndex 0.
     */
    private val navigationItems = listOf(
            NavigationItem(NavigationItemKey.Home,R.drawable.ic_menu_camera, true, R.color.light_yellow),
            NavigationItem(NavigationItemKey.Favorites,
                    R.drawable.heart_full,itemIconColor = R.color.colorPrimary),
            NavigationItem(NavigationItemKey.Following,
                    R.drawable.following,itemIconColor = R.color.green),
            NavigationItem(NavigationItemKey.About,
                    R.drawable.about,itemIconColor = R.color.cyan),
            NavigationItem(NavigationItemKey.Logout,
                    R.drawable.logout,itemIconColor = R.color.blue_gray))
    /**
     * Position of the single item whose isSelected is true. It must stay within the list's
     * indices.
     */
    private var selectedIndex = 0

    /**
     * Gets the tapped item after the selection has moved. While it is null, taps only change the
     * selection.
     */
    var navigationItemSelectListener: OnNavigationItemSelectListener? = null

    /**
     * Holds the same list as this view, so isSelected changes show on the next bind. This view
     * receives its clicks.
     */
    private val adapter :NavigationViewAdapter by lazyNone {
        NavigationViewAdapter(navigationItems, this)
    }

    private val recyclerView: RecyclerView by lazyNone {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    private val headerView :View?

    public val header: View?
        get() = headerView

    constructor(context: Context) : super(context){
        // Null when no header layout was inflated.
        headerView = getHeaderView(0)

        setBackgroundColor(Color.TRANSPARENT)

        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // getDimension returns a float that toInt truncates, so 160.5 becomes 160. This margin
        // keeps the list from overlapping the header.
        val topMargin = context.resources.getDimension(R.dimen.nav_header_height).toInt()

        params.topMargin = topMargin

        recyclerView.layoutParams = params
        recyclerView.adapter = adapter

        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER


        addView(recyclerView)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        // Null when no header layout was inflated.
        headerView = getHeaderView(0)

        setBackgroundColor(Color.TRANSPARENT)


        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        val topMargin = context.resources.getDimension(R.dimen.nav_header_height).toInt()

        params.topMargin = topMargin

        recyclerView.layoutParams = params
        recyclerView.adapter = adapter

        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        addView(recyclerView)

    }

    /**
     * Keeps the parent's state and adds the selected position.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val state = State(superState)
        state.selected = selectedIndex
        return state
    }

    /**
     * State that is not ours goes to the parent unchanged. Ours is unwrapped first, so the parent
     * restores its part before the selection is applied again.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is State) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        setCurrentSelected(state.selected)
    }

    override fun onItemClick(item: NavigationItem, position: Int) {
        setCurrentSelected(position)
        navigationItemSelectListener?.onNavigationItemSelected(item)
    }

    /**
     * Clears the old flag before setting the new one, so exactly one item stays selected. An index
     * outside the list throws IndexOutOfBoundsException. This method does not refresh the list.
     */
    private fun setCurrentSelected(index: Int) {
        navigationItems[selectedIndex].isSelected = false
        selectedIndex = index
        navigationItems[index].isSelected = true
    }

    /**
     * Sets the selection from code and redraws, so setChecked(2) highlights Following. Handler()
     * uses the calling thread's Looper, so this must run on a thread that has one.
     */
    public fun setChecked(index: Int) {
        setCurrentSelected(index)
        // Refresh the list shortly after the selection changes
        Handler().postDelayed({
            adapter.notifyDataSetChanged()
        }, 250)

    }


    /**
     * Saved state that carries the selected position after the parent's fields.
     */
    private class State : AbsSavedState {

        var selected: Int = 0

        private constructor(parcel: Parcel) : super(parcel) {
            selected = parcel.readInt()
        }

        constructor(parcelable: Parcelable) : super(parcelable)

        /**
         * Writes selected after the parent's data, the same order the Parcel constructor reads it.
         */
        override fun writeToParcel(parcel: Parcel?, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel?.writeInt(selected)
        }

        /**
         * Parcelable requires a CREATOR so the system can rebuild State from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

    }


}
