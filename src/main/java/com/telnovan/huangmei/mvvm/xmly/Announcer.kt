package com.telnovan.huangmei.mvvm.xmly

/**
 * Data holder for one announcer; every field is nullable, so callers must handle a missing id,
 * kind, nickname, avatar or verified flag.
 */
data class Announcer(
    /*
     * 主播 id
     */
    var id: Int?,
    /*
     * 主播类型
     */
    var kind: String?,
    /*
     * 主播昵称
     */
    var nickname: String?,
     /**
     * 主播头像 Url
     */
    var avatar_url: String?,
    /**
     * 是否为 V 认证
     */
    var is_verified: Boolean?
) {
}
