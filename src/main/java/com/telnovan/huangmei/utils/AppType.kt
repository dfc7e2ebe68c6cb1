/*
 * Lists app variants, each paired with a short lowercase string value.
 */
package com.telnovan.huangmei.utils

enum class AppType(val value: String) {
    HMM("hmm"),
    YUE("yue"),
    JING("jing"),
    YU("yu"),
    QIN("qin"),
    PING("ping"),
    GUANG("guang"),
    CHUAN("chuan"),
    KUN("kun")
}
