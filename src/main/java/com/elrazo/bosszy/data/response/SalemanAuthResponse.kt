/*
 * Auth reply holding salesCode, level and approve, all as nullable strings.
 */
package com.elrazo.bosszy.data.response

class SalemanAuthResponse  {

    var salesCode: String? = null
    var level: String? = null
    var approve: String? = null
}
