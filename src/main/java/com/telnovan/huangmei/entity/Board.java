/*
 * Bmob board record with title, link, description, colour, cover, artist and keyword fields.
 * relatedOperas is transient, so serialization skips it, and each new instance starts with an
 * empty list.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

import java.util.ArrayList;

public class Board extends BmobObject {
    public String title;            //事件
    public String link;             //相关链接
    public String desc;             //描述
    public String color;            //图表颜色
    public String coverImage;       //封面
    public String newsKeyword;      //新闻关键词
    public String artist;           //艺人
    public String avatar;
    public String relatedOperaString;
    public String imageKeyword;
    public String operaString = ""; //相关黄梅戏
    transient public ArrayList<Opera> relatedOperas = new ArrayList<>();
}
