package com.elrazo.bosszy.presentation.widget.navigation_view

/**
 * The drawer's entries; titleRes is the title shown for each.
 */
enum class NavigationItemKey(val titleRes: String) {
    Home("首页"),
    Favorites("收藏"),
    Following("关注"),
    About("关于"),
    Logout("退出登录")
}
