package com.telnovan.huangmei.utils

/**
 * Store channels the app is published on; a constant matches when its name equals the
 * UMENG_CHANNEL meta-data of the installed build, ignoring case.
 */
enum class Channel {
    GOOGLE,
    OPPO,
    VIVO,
    HUAWEI,
    UPDATE,
}
