/*
 * Bmob record for one featured item, holding display text, an image, target fields (type, albumId,
 * targetUrl, targetParam) and the ordering and visibility codes described in the inline notes.
 * abs, albumName and targetParam default to empty strings instead of null.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

public class FocusNews extends BmobObject {
    public String title;        //标题
    public String abs = "";     //简介
    public String url;          //细览页
    public String imageUrl;

    public int type;            //目标类型:0新闻，1黄梅戏, 2超链接, 3优酷, 4专辑（需要联系服务器查询）
    public int albumId;         //目标专辑id
    public String albumName = "";
    public int sortOrder;       //排序顺序id
    public int status;          //0不显示，1显示
    public int pinned;      //置顶 1置顶 0不置顶

    public boolean isAnonymous;
    public long cTime;
    public boolean isDeleted;
    public long deleteTime;
    public String deleteUser;
    public String targetUrl;
    public String targetParam = "";//超链接传值
    public User user;
    public int readCount;
    public boolean selected = false;
}
