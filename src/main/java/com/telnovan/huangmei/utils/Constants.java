/*
 * Holds a lookup from opera genre name to a store path, plus the key name user_token. Several
 * genres share one path: 豫剧, 曲剧, 越调 and both 坠子 spellings map to the same entry, and so do 秦腔, 眉户
 * and 碗碗腔.
 */
package com.telnovan.huangmei.utils;

import java.util.HashMap;

public class Constants {

    /**
     * Built with double-brace initialisation, which makes an anonymous HashMap subclass. final
     * fixes only the reference, so the map stays mutable, and an unlisted genre returns null.
     */
    public static final HashMap<String, String> genreStoreLinks = new HashMap<String,String>(){{
        put("黄梅戏","/app/store?id=com.telnovan.huangmei");
        put("越剧","/app/store?id=com.prinolio.yue");
        put("京剧","/app/store?id=com.prinolio.jing");
        put("豫剧","/app/store?id=com.prinolio.yu");
        put("曲剧","/app/store?id=com.prinolio.yu");
        put("越调","/app/store?id=com.prinolio.yu");
        put("河南坠子","/app/store?id=com.prinolio.yu");
        put("坠子","/app/store?id=com.prinolio.yu");
        put("秦腔","/app/store?id=com.prinolio.qin");
        put("眉户","/app/store?id=com.prinolio.qin");
        put("碗碗腔","/app/store?id=com.prinolio.qin");
        put("评剧","/app/store?id=com.prinolio.ping");
        put("川剧","/app/store?id=com.prinolio.chuan");
        put("粤剧","/app/store?id=com.prinolio.guang");
        put("昆曲","/app/store?id=com.prinolio.kun");
    }};

    public static String userTokenKey = "user_token";



}
