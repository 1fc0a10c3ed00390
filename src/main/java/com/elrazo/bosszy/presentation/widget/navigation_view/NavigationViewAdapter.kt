/*
 * Binds each NavigationItem into navigation_view_item, tinting the icon and coloring the text by
 * selection. It also passes each tap to its listener together with that position's item.
 */
package com.elrazo.bosszy.presentation.widget.navigation_view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elrazo.bosszy.R
import com.elrazo.bosszy.presentation.adapter.ItemListAdapter
import com.elrazo.bosszy.presentation.utils.view.getColorCompat
import com.elrazo.bosszy.presentation.utils.view.setTint

class NavigationViewAdapter(navigationItemList: List<NavigationItem>, private val listener: OnItemClickListener?) : ItemListAdapter<NavigationItem>(navigationItemList, R.layout.navigation_view_item) {
    override fun onItemClick(itemView: View, position: Int) {
        // Looks up the item through getItems() at the tapped position. When listener is null, taps
        // are ignored.
        listener?.onItemClick(getItems()[position], position)
    }

    override fun View.onBindItemView(item: NavigationItem) {
        findViewById<TextView>(R.id.itemText).text = item.title
        findViewById<ImageView>(R.id.itemIcon).setImageResource(item.icon)
        findViewById<ImageView>(R.id.itemIcon).setTint(item.itemIconColor)

        // Both branches set a color, so a reused row does not keep a stale highlight. Selected
        // items use colorAccent and all others use blue_gray.
        if (item.isSelected) {
            findViewById<TextView>(R.id.itemText).setTextColor(context.getColorCompat(R.color.colorAccent))
        } else
            findViewById<TextView>(R.id.itemText).setTextColor(context.getColorCompat(R.color.blue_gray))
    }
}
