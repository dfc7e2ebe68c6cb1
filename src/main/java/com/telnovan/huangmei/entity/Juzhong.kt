/*
 * Enumerates opera genres by numeric id and Chinese name, and maps an id back to its entry.
 */
package com.telnovan.huangmei.entity

enum class Juzhong(val id: Int, val jzName: String) {
    UNKNOWN(0, ""),
    HUANGMEI(1, "黄梅戏"),
    YUE(2, "越剧"),
    JING(3, "京剧"),
    YU(5, "豫剧"),
    QIN(6, "秦腔"),
    PING(7, "评剧"),
    GUANG(8, "粤剧"),
    CHUAN(9, "川剧"),
    KUN(10, "昆曲"),
    MEI_HU(11, "眉户"),
    LONG_JU(12, "陇剧"),
    WAN_WAN_QIANG(13, "碗碗腔"),
    QU_JU(21, "曲剧"),
    YUE_DIAO(22, "越调"),
    ZHUI_ZI(23, "河南坠子"),
    YUE_QU(31, "粤曲"),
    CHAO_JU(32, "潮剧"),

    YANG_JU(51, "扬剧"),
    WU_JU(52, "婺剧"),
    PING_TAN(53, "评弹"),
    HUI_JU(54, "徽剧"),
    BJ_QU_JU(55, "北京曲剧"),
    HB_BANGZI(56, "河北梆子");

    companion object {
        private val juzhongMap = entries.associateBy { it.id }

        /**
         * Resolves an id through the map: find(5) gives YU, find(0) gives UNKNOWN rather than
         * null, and an unlisted id such as 4 gives null.
         */
        fun find(juzhong: Int): Juzhong? {
            return juzhongMap[juzhong]
        }
    }
}
