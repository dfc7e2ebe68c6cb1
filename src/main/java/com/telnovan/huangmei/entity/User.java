/*
 * Bmob user account with profile, admin and relation fields, plus helpers that choose which name
 * to show. Two users are equal only when both have the same non-null objectId. getDisplayName
 * prefers nickName, then a masked username, then 游客. getDisplayUserName prefers a verified phone
 * number, then the prefixed username, then an empty string.
 */
package com.telnovan.huangmei.entity;

import android.text.TextUtils;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobRelation;

import com.telnovan.huangmei.utils.BizUtil;

public class User extends BmobUser {
    public String description = "";
    public int level = 0;
    public String avatarUrl ="";
    public String bio= "";
    public String nickName= "";
    public int gender= 0;
    public String birthdate= "";
    public int type= 0;
//---管理字段
    public boolean showV;
    public String city= "";
    public String cityInfo= "";
    public int status= 0;
    public String loginBy= "";

    public BmobRelation likePic;
    public BmobRelation likeVideo;
    public BmobRelation likedSnsInfos;
    public BmobRelation likeAfPhoto;
    public String channel = "";

    @Override
    public boolean equals(Object o) {
        if (o instanceof User){
            User another = (User)o;
            // A user without an objectId is never equal to anything, not even to itself.
            if (   this.getObjectId()!= null
                    && another.getObjectId()!=null
                    && another.getObjectId().equals(this.getObjectId())){
                return true;
            }
        }
        return false;
    }

    //根据用户展示相应的name（做了脱敏处理）
    public String getDisplayName(){
        String name = "";
        if (TextUtils.isEmpty(nickName)){
            if (getUsername()!= null){
                name += BizUtil.maskUserName(getUsername());
            } else {
                name = "游客";
            }
        } else {
            name = nickName;
        }
        return name;
    }

    //已验证的手机号，否则为授权登录的用户名
    public String getDisplayUserName(){

        if (getMobilePhoneNumberVerified() && !getMobilePhoneNumber().isEmpty()){
            return getMobilePhoneNumber();
        }
        // Reached when the phone is unverified or its number is empty; for example, a username u
        // gives 授权登录:u.
        if (!getUsername().isEmpty()){
            return "授权登录:" + getUsername();
        }
        return "";
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
