/*
 * Extends BmobUser with profile fields, three BmobRelation fields and a channel string. Two users
 * are equal only when both have an objectId and the ids match, and hashCode follows the same id.
 * getDisplayName and getDisplayUserName choose the text to show from the nickname, user name or
 * verified phone number. Companion.getCurrentUser returns the current user only after
 * BaseApplication.initialized is set.
 */
package com.telnovan.huangmei.data.model;

import android.text.TextUtils;

import cn.bmob.v3.BmobUser;

import com.telnovan.huangmei.framework.BaseApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public class User extends cn.bmob.v3.BmobUser {
    public static final com.telnovan.huangmei.data.model.User.Companion Companion = new com.telnovan.huangmei.data.model.User.Companion(null);
    public static final int $stable = 8;
    public int type;
    public int status;
    public boolean showV;
    @org.jetbrains.annotations.NotNull
    public java.lang.String description = "";
    @org.jetbrains.annotations.NotNull
    public java.lang.String avatarUrl = "";
    @org.jetbrains.annotations.NotNull
    public java.lang.String bio = "";
    @org.jetbrains.annotations.NotNull
    public java.lang.String nickName = "";
    public int gender;
    @org.jetbrains.annotations.NotNull
    public java.lang.String birthdate = "";
    @org.jetbrains.annotations.NotNull
    public java.lang.String city = "";
    @org.jetbrains.annotations.NotNull
    public java.lang.String cityInfo = "";
    public int level;
    @org.jetbrains.annotations.NotNull
    public java.lang.String loginBy = "";
    @org.jetbrains.annotations.Nullable
    public cn.bmob.v3.datatype.BmobRelation likeVideo;
    @org.jetbrains.annotations.Nullable
    public cn.bmob.v3.datatype.BmobRelation likePic;
    @org.jetbrains.annotations.Nullable
    public cn.bmob.v3.datatype.BmobRelation likeAfPhoto;
    @org.jetbrains.annotations.NotNull
    public java.lang.String channel = "";

    public User() {
        super();
    }

    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object o) {
        if (!(o instanceof User)) {
            return false;
        }
        String objectId = getObjectId();
        String otherObjectId = ((User) o).getObjectId();
        // A missing objectId on either side gives false, so unsaved users never match each other.
        if (objectId != null && otherObjectId != null) {
            return objectId.equals(otherObjectId);
        }
        return false;
    }

    @java.lang.Override
    public int hashCode() {
        String objectId = getObjectId();
        if (objectId != null) {
            return objectId.hashCode();
        }
        // Without an objectId, the hash falls back to the superclass hash.
        return super.hashCode();
    }

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getDisplayName() {
        // TextUtils.isEmpty treats null and "" alike, so an unset nickName falls through to the
        // user name.
        if (TextUtils.isEmpty(nickName)) {
            String username = getUsername();
            if (username != null) {
                // A mobile number as user name is shown with its middle four digits masked
                if (username.length() == 0 ? false
                        : new Regex("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")
                        .matches(username)) {
                    // The pattern accepts 11 digits with the listed 13x, 14x, 15x, 17x and 18x
                    // prefixes; e.g. "13812345678" becomes "138****5678", keeping the first three
                    // and last four characters.
                    return StringsKt.take(username, 3) + "****" + username.substring(7);
                }
                // Other names keep only their last six characters, so "abcdefghij" gives "efghij";
                // names of six or fewer characters are shown whole.
                return username.length() > 6 ? username.substring(username.length() - 6, username.length()) : username;
            }
            // A null user name shows a fixed label.
            return "游客";
        }
        return nickName;
    }

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getDisplayUserName() {
        Boolean mobilePhoneNumberVerified = getMobilePhoneNumberVerified();
        boolean verified = mobilePhoneNumberVerified != null ? mobilePhoneNumberVerified.booleanValue() : false;
        String mobilePhoneNumber = getMobilePhoneNumber();
        String username = getUsername();
        // A verified, non-empty phone number wins; an unknown verification state counts as
        // unverified.
        if (verified && mobilePhoneNumber != null && mobilePhoneNumber.length() != 0) {
            return mobilePhoneNumber;
        }
        if (username != null && username.length() != 0) {
            // Otherwise the user name is shown with a fixed prefix, and with neither available the
            // result is "".
            return "授权登录:".concat(username);
        }
        return "";
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            super();
        }

        @org.jetbrains.annotations.Nullable
        public final <T extends java.lang.Object>T getCurrentUser(@org.jetbrains.annotations.NotNull
        java.lang.Class<T> clazz) {
            // Returns null before the application has set initialized, and any exception from the
            // lookup also becomes null, so callers must handle null.
            if (!BaseApplication.initialized) {
                return null;
            }
            try {
                return BmobUser.getCurrentUser(clazz);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
