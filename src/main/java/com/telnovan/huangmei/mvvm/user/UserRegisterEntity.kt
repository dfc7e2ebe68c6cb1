/*
 * Mutable user profile record for registration; every field is nullable and defaults to null, so
 * any subset can be filled in.
 */
package com.telnovan.huangmei.mvvm.user

data class UserRegisterEntity(
    var address: String? = null,
    var birth: Int? = null,
    var city: String? = null,
    var country: String? = null,
    var description: String? = null,
    var memberLimitDate: String? = null,
    var memberRank: Int? = null,
    var nickName: String? = null,
    var photo: String? = null,
    var province: String? = null,
    var sex: Int? = null,
    var thirdPartId: String? = null,
    var thirdPartType: String? = null
)
