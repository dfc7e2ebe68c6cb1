/*
 * QQ login response data in which openid is public and, of the private fields, only access_token
 * and expires_in are readable through getters.
 */
package com.telnovan.huangmei.mvvm.user.qq

data class QQLoginResponse(
    val openid: String? = null,
    private val access_token: String? = null,
    private val authority_cost: Int? = null,
    private val expires_in: Int? = null,
    private val expires_time: Long? = null,
    private val login_cost: Int? = null,
    private val msg: String? = null,
    private val pay_token: String? = null,
    private val pf: String? = null,
    private val pfkey: String? = null,
    private val ret: Int? = null
) {
    /**
     * Returns null when absent.
     */
    fun getAccessToken() = this.access_token

    fun getExpiresIn() = this.expires_in
}
