/*
 * Called by NavigationViewAdapter to tell its owner which item was tapped and at what position.
 */
package com.elrazo.bosszy.presentation.widget.navigation_view

interface OnItemClickListener {
    fun onItemClick(item: NavigationItem, position: Int)
}
