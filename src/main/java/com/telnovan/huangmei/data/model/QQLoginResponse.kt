/*
 * Holds the fields of a login result; each is mutable and nullable, defaulting to an empty string
 * or zero.
 */
package com.telnovan.huangmei.data.model

data class QQLoginResponse(
  var openid: String? = "",
  var access_token: String? = "",
  var authority_cost: Int? = 0,
  var expires_in: Int? = 0,
  var expires_time: Long? = 0,
  var login_cost: Int? = 0,
  var msg: String? = "",
  var pay_token: String? = "",
  var pf: String? = "",
  var pfkey: String? = "",
  var ret: Int? = 0
)
