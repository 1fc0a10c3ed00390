package com.elrazo.bosszy.data.response

/**
 * One row of a ranking list, built on the device from a Top100 entry. type "1" means desc is a
 * merchant count, type "2" a formatted amount.
 */
class ARankBean {
    var name: String? = null
    var desc: String? = null
    var type: String? = null
    var salesHeadPicture: String? = null
}
