/*
 * Fired by the drawer with the chosen item, after its selection has been updated.
 */
package com.elrazo.bosszy.presentation.widget.navigation_view

interface OnNavigationItemSelectListener {
    fun onNavigationItemSelected(item: NavigationItem)
}
