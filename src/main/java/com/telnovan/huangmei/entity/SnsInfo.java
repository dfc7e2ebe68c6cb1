/*
 * Bmob record for one social post: owning user, text, image with size and colour values, an
 * optional opera, admin-side counters and notes, and a likes relation reached through getLikes and
 * setLikes. clone makes a shallow copy through Object.clone, so user, opera and likes stay shared
 * with the original.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobRelation;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.User;

public class SnsInfo extends BmobObject implements Cloneable{
    public User user;           //归属用户
    public String state;      //内容
    public String content;
    public String imageUrl;
    public String id;
    public String link;
    public Integer contentType = 0;
    public Boolean isDeleted;
    public int likeCount;       //赞的数量
    public int imageHeight;
    public int imageWidth;
    public int imageMutedDarkColor;
    public int imageMutedColor;
    public Opera opera;

//---管理字段
    public int readCount;       //阅读数
    public String extraInfo;    //备注
    public String expiration;   //过期或下架时间

    public Integer status;                   //1为有效发布，其他为废弃，超过几天就不显示
    private BmobRelation likes;
    public String pushId;                  //review 直播使用该字段识别msgid

    public BmobRelation getLikes() {
        return likes;
    }

    public void setLikes(BmobRelation likes) {
        this.likes = likes;
    }



    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the exception is caught, the stack trace is printed and null is returned.
            o = (SnsInfo)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
