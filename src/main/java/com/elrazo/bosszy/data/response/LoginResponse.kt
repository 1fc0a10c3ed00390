/*
 * Login reply with the employee code, level, head picture, real name and two boolean flags; a
 * reply that sets no level leaves it at -1.
 */
package com.elrazo.bosszy.data.response

class LoginResponse {

    /**
     * 员工code
     */
    var salesCode: String? = null
    /**
     * 员工等级
     */
    var level: Int = -1

    /**
     * 用户头像
     */
    var salesHeadPicture: String? = null

    /**
     * 用户真实姓名
     */
    var realName: String? = null

    /**
     * QPOS. 商户是否选择开通
     */
    var approve: Boolean = false
    var changeUser: Boolean = false

}
