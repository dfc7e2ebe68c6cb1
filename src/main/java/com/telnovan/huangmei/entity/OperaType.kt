/*
 * Lists the opera category codes, each with a display name and an optional colour resource.
 * getOperaType looks an id up in a map built once from entries and returns null for an unlisted
 * id, not UNKNOWN.
 */
package com.telnovan.huangmei.entity

import com.telnovan.huangmei.R

enum class OperaType(val id: Int, val typeName: String, val color: Int?) {

    UNKNOWN(-1, "", null),

    NORMAL(0, "", null),

    // 剧本
    FULL(1, "全本", R.color.logo_blue),
    EXCERPT(7, "折子戏", R.color.red400),
    QU_PAI(61, "曲牌", R.color.pink),

    // 戏曲文化系列
    TALK(2, "访谈", R.color.logo_yellow),
    LESSON(3, "教学", R.color.logo_purple),

    // 视听
    SONG(5, "戏歌", R.color.logo_green),
    YUE_QU(31, "粤曲", R.color.logo_green),

    // 其他杂
    OTHER(6, "其他", null);

    companion object {
        // 反向映射表
        private val typeMap = entries.associateBy { it.id }

        // 便捷方法
        fun getOperaType(typeId: Int): OperaType? = typeMap[typeId]
    }
}
