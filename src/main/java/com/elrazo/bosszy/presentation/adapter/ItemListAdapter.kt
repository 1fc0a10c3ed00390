/*
 * Generic RecyclerView adapter that shows every item with the same layout, layoutRes.
 * createItemViewHolder inflates that layout and sets a click listener that reports the row's
 * current position to onItemClick. onBindViewHolder calls the onBindItemView extension on the row
 * view with the item at that position, and onViewRecycled passes the row view to
 * onRecycleItemView. Subclasses fill these empty hooks, and getItems casts the constructor's list
 * to MutableList so subclasses can edit it.
 */
package com.elrazo.bosszy.presentation.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.elrazo.bosszy.presentation.utils.view.inflate

abstract class ItemListAdapter<ITEM>(itemList: List<out ITEM>, private val layoutRes: Int)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = itemList
    protected fun getItems(): MutableList<ITEM> = items as MutableList<ITEM>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createItemViewHolder(parent, viewType)


    /**
     * The cast always holds, since createItemViewHolder is declared to return ItemViewHolder, even
     * when it is overridden.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindViewHolder(holder as ItemViewHolder, position)


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = recycleViewHolder(holder as ItemViewHolder)


    override fun getItemCount(): Int = items.count()


    protected open fun onItemClick(itemView: View, position: Int) {

    }


    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = parent.inflate(layoutRes)
        val holder = ItemViewHolder(view)
        val itemView = holder.itemView
        itemView.setOnClickListener {
            // The position is read when the click happens, not when the row was bound, so it
            // follows later inserts and removals; clicks are dropped while the holder has
            // NO_POSITION.
            val itemPosition = holder.adapterPosition
            if (itemPosition != RecyclerView.NO_POSITION) {
                onItemClick(itemView, itemPosition)
            }
        }
        return holder
    }


    open fun bindViewHolder(holder: ItemViewHolder, position: Int) = holder.itemView.onBindItemView(items[position])


    fun recycleViewHolder(holder: ItemViewHolder) {
        super.onViewRecycled(holder)
        onRecycleItemView(holder.itemView)
    }


    protected open fun View.onBindItemView(item: ITEM) {

    }


    protected open fun onRecycleItemView(itemView: View) {

    }


    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
