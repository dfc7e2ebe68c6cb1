/*
 * Lists the opera genres as enum constants, each with an int id, a display name and a drawable
 * resource, and maps an id back to its constant through Companion.find. The lookup map is filled
 * once, in the static block, after every constant exists, so find works as soon as the enum class
 * is loaded.
 */
package com.telnovan.huangmei.data.model;

import com.telnovan.huangmei.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 剧种类
 *
 * @property id 剧种 id
 * @property jzName 剧种名称
 */
public enum Juzhong {
    /**
     * UNKNOWN and CURRENT use the two-argument constructor, so their name is "" and their imageRes
     * is 0.
     */
    UNKNOWN(0,  ""),
    CURRENT(-1,  ""),
    HUANGMEI(1, "黄梅戏", R.drawable.jz_huangmeixi),
    YUE(2, "越剧", R.drawable.jz_yueju),
    JING(3, "京剧", R.drawable.jz_jingju),
    YU(5, "豫剧", R.drawable.jz_yuju),
    QIN(6, "秦腔", R.drawable.jz_qinqiang),
    PING(7, "评剧", R.drawable.jz_pingju),
    GUANG(8, "粤剧", R.drawable.jz_guangju),
    CHUAN(9, "川剧", R.drawable.jz_chuanju),
    KUN(10, "昆曲", R.drawable.jz_kunqu),
    MEI_HU(11, "眉户", R.drawable.jz_meihu),
    LONG_JU(12, "陇剧", R.drawable.jz_longju),
    WAN_WAN_QIANG(13, "碗碗腔", R.drawable.jz_wanwanqiang),
    QU_JU(21, "曲剧", R.drawable.jz_quju),
    YUE_DIAO(22, "越调", R.drawable.jz_yuediao),
    ZHUI_ZI(23, "河南坠子", R.drawable.jz_henanzhuizi),
    YUE_QU(31, "粤曲", R.drawable.jz_yuequ),
    CHAO_JU(32, "潮剧", R.drawable.jz_chaoju),
    YANG_JU(51, "扬剧", R.drawable.jz_yangju),
    WU_JU(52, "婺剧", R.drawable.jz_wuju),
    PING_TAN(53, "评弹", R.drawable.jz_pingtan),
    HUI_JU(54, "徽剧", R.drawable.jz_huiju),
    BJ_QU_JU(55, "北京曲剧", R.drawable.jz_beijingquju),
    HB_BANGZI(56, "河北梆子", R.drawable.jz_hebeibangzi);

    public static final Companion Companion = new Companion();

    private final int id;
    private final String jzName;
    private final int imageRes;

    // Lookup table from id to constant, in declaration order
    private static final Map<Integer, Juzhong> juzhongMap;

    static {
        // Ids skip values such as 4 and jump from 13 to 21, so ordinals cannot stand in for ids.
        // Because the map is keyed on id, a later constant with a repeated id would replace an
        // earlier one, though the listed ids are all distinct.
        Map<Integer, Juzhong> map = new LinkedHashMap<>();
        for (Juzhong juzhong : values()) {
            map.put(juzhong.id, juzhong);
        }
        juzhongMap = map;
    }

    Juzhong(int id, String jzName) {
        this(id, jzName, 0);
    }

    public final int getId() {
        return this.id;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final String getJzName() {
        return this.jzName;
    }

    Juzhong(int id, String jzName, int imageRes) {
        this.id = id;
        this.jzName = jzName;
        this.imageRes = imageRes;
    }

    public final static class Companion {
        private Companion() {}

        public final Juzhong find(int juzhongId) {
            // Returns null, not UNKNOWN, for an id with no constant, for example find(4); find(-1)
            // returns CURRENT.
            return juzhongMap.get(juzhongId);
        }

    }
}
