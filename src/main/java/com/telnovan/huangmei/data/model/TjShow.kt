/*
 * Immutable show listing whose price, place and time are strings; every field defaults to zero or
 * empty.
 */
package com.telnovan.huangmei.data.model

data class TjShow(
  val business_type: Int = 0,
  val coupon_max: Int = 0,
  val id: String = "",
  val name: String = "",
  val price: String = "",
  val showPlace: String = "",
  val showTime: String = "",
  val url_thumb: String = "" // 封面图
)
