/*
 * One drawer entry: its key, icon and tint resources, and the selection flag that the drawer and
 * the adapter share.
 */
package com.elrazo.bosszy.presentation.widget.navigation_view

import com.elrazo.bosszy.R

data class NavigationItem(private val item: NavigationItemKey, val icon: Int, var isSelected: Boolean = false,
                          val itemIconColor: Int = R.color.navigation_item_color){
    /**
     * Read from the key's titleRes.
     */
    val title: String
        get() = item.titleRes
}
