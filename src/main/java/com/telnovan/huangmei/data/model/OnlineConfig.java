/*
 * Holds one row of remote app settings as a Bmob object, covering the splash screen, the home
 * popup, home keywords and icons, ad and review values, tag strings and several info strings.
 * Every String getter maps null to "", so readers never receive null even if a setter stored it.
 * The class only stores values: it parses no times, tags or numbers, so each caller decides how to
 * read the text.
 */
package com.telnovan.huangmei.data.model;

import cn.bmob.v3.BmobObject;

public final class OnlineConfig extends BmobObject {

    public static final int $stable = 8;
    

    private String showMps;
    /**
     * The field is named isDeleted, but its accessors are isDeleted() and setDeleted(boolean).
     */
    private boolean isDeleted;
    private int sfLevel;
    private int status;
    private int sortOrder;
    /**
     * Each tag list, such as facemergeModelTags, videoTypeTags and taobaoKeywordTags, is one
     * String; any splitting into items happens outside this class.
     */
    private String facemergeModelTags;
    private String videoTypeTags;
    private String userAgreement;
    /**
     * homeKeyword and homeSearchKeyword are separate fields with separate defaults, and only
     * homeKeyword starts non-empty.
     */
    private String homeKeyword;
    private String homeSearchKeyword;
    private String homeIcons;
    /**
     * adThreshold is the only int field with a non-zero default.
     */
    private int adThreshold;
    /**
     * Defaults to 0 like the other plain ints; no allowed values are checked.
     */
    private int splashAd;
    private String splashImageUrl;
    /**
     * Start and end times are kept as raw strings and nothing here parses or compares them. An
     * unset value reads back as "", which any caller that parses them must handle.
     */
    private String splashImageStartTime;
    private String splashImageEndTime;
    private String splashTargetUrl;
    private String splashTargetParam;
    /**
     * Has no default, so splashDuration reads 0 until a value is set, and a caller using it as a
     * length gets zero.
     */
    private int splashDuration;
    /**
     * Kept as an int that is 0 until set, with no check against any app version here.
     */
    private int reviewingAppVersion;
    /**
     * The four homePop strings are independent: setting one does not touch the others, so a popup
     * key can be present while its image URL reads "".
     */
    private String homePopKey;
    private String homePopImageUrl;
    private String homePopTargetUrl;
    private String homePopTargetParam;
    /**
     * artFestivalInfo, afFormDesc and fmInfo are opaque strings here; this class neither checks
     * nor parses their format.
     */
    private String artFestivalInfo;
    private String afFormDesc;
    private String fmInfo;
    private String taobaoKeywordTags;
    private String deeplink;
    private String fs;
    private String dataVersion;

    /**
     * Each String field starts as "" except homeKeyword, which starts as "戏曲". adThreshold starts
     * at 10, and every other int and the boolean keep the Java default of 0 or false.
     */
    public OnlineConfig() {
        this.showMps =  "";
        this.facemergeModelTags =  "";
        this.videoTypeTags =  "";
        this.userAgreement =  "";
        this.homeKeyword =  "戏曲";
        this.homeSearchKeyword =  "";
        this.homeIcons =  "";
        this.adThreshold =  10;
        this.splashImageUrl =  "";
        this.splashImageStartTime =  "";
        this.splashImageEndTime =  "";
        this.splashTargetUrl =  "";
        this.splashTargetParam =  "";
        this.homePopKey =  "";
        this.homePopImageUrl =  "";
        this.homePopTargetUrl =  "";
        this.homePopTargetParam =  "";
        this.artFestivalInfo =  "";
        this.afFormDesc =  "";
        this.fmInfo =  "";
        this.taobaoKeywordTags =  "";
        this.deeplink =  "";
        this.fs =  "";
        this.dataVersion =  "";
    }

    public final String getShowMps() {
        String value = this.showMps;
        return value != null ? value : "";
    }

    public final void setShowMps(String showMps) {
        this.showMps = showMps;
    }

    /**
     * Reads the boolean flag directly; it is false on a new object.
     */
    public final boolean isDeleted() {
        return this.isDeleted;
    }

    /**
     * Changes only this object's field; it removes nothing by itself.
     */
    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final int getSfLevel() {
        return this.sfLevel;
    }

    public final void setSfLevel(int sfLevel) {
        this.sfLevel = sfLevel;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * Plain int with no ordering applied here; sorting by it is left to whoever reads several
     * configs.
     */
    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final String getFacemergeModelTags() {
        String value = this.facemergeModelTags;
        return value != null ? value : "";
    }

    public final void setFacemergeModelTags(String facemergeModelTags) {
        this.facemergeModelTags = facemergeModelTags;
    }

    public final String getVideoTypeTags() {
        String value = this.videoTypeTags;
        return value != null ? value : "";
    }

    public final void setVideoTypeTags(String videoTypeTags) {
        this.videoTypeTags = videoTypeTags;
    }

    public final String getUserAgreement() {
        String value = this.userAgreement;
        return value != null ? value : "";
    }

    public final void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    /**
     * The "戏曲" default holds only until a setter runs: after setHomeKeyword(null) this returns "",
     * not "戏曲".
     */
    public final String getHomeKeyword() {
        String value = this.homeKeyword;
        return value != null ? value : "";
    }

    public final void setHomeKeyword(String homeKeyword) {
        this.homeKeyword = homeKeyword;
    }

    public final String getHomeSearchKeyword() {
        String value = this.homeSearchKeyword;
        return value != null ? value : "";
    }

    public final void setHomeSearchKeyword(String homeSearchKeyword) {
        this.homeSearchKeyword = homeSearchKeyword;
    }

    public final String getHomeIcons() {
        String value = this.homeIcons;
        return value != null ? value : "";
    }

    public final void setHomeIcons(String homeIcons) {
        this.homeIcons = homeIcons;
    }

    public final int getAdThreshold() {
        return this.adThreshold;
    }

    /**
     * There is no range check, so 0 or a negative value is stored as given and replaces the
     * default 10.
     */
    public final void setAdThreshold(int adThreshold) {
        this.adThreshold = adThreshold;
    }

    public final int getSplashAd() {
        return this.splashAd;
    }

    public final void setSplashAd(int splashAd) {
        this.splashAd = splashAd;
    }

    public final String getSplashImageUrl() {
        String value = this.splashImageUrl;
        return value != null ? value : "";
    }

    public final void setSplashImageUrl(String splashImageUrl) {
        this.splashImageUrl = splashImageUrl;
    }

    public final String getSplashImageStartTime() {
        String value = this.splashImageStartTime;
        return value != null ? value : "";
    }

    public final void setSplashImageStartTime(String splashImageStartTime) {
        this.splashImageStartTime = splashImageStartTime;
    }

    public final String getSplashImageEndTime() {
        String value = this.splashImageEndTime;
        return value != null ? value : "";
    }

    public final void setSplashImageEndTime(String splashImageEndTime) {
        this.splashImageEndTime = splashImageEndTime;
    }

    public final String getSplashTargetUrl() {
        String value = this.splashTargetUrl;
        return value != null ? value : "";
    }

    public final void setSplashTargetUrl(String splashTargetUrl) {
        this.splashTargetUrl = splashTargetUrl;
    }

    /**
     * Pairs with getSplashTargetUrl. Both read "" when unset, so a caller that checks for an empty
     * URL also covers null.
     */
    public final String getSplashTargetParam() {
        String value = this.splashTargetParam;
        return value != null ? value : "";
    }

    public final void setSplashTargetParam(String splashTargetParam) {
        this.splashTargetParam = splashTargetParam;
    }

    public final int getSplashDuration() {
        return this.splashDuration;
    }

    public final void setSplashDuration(int splashDuration) {
        this.splashDuration = splashDuration;
    }

    public final int getReviewingAppVersion() {
        return this.reviewingAppVersion;
    }

    public final void setReviewingAppVersion(int reviewingAppVersion) {
        this.reviewingAppVersion = reviewingAppVersion;
    }

    public final String getHomePopKey() {
        String value = this.homePopKey;
        return value != null ? value : "";
    }

    public final void setHomePopKey(String homePopKey) {
        this.homePopKey = homePopKey;
    }

    public final String getHomePopImageUrl() {
        String value = this.homePopImageUrl;
        return value != null ? value : "";
    }

    public final void setHomePopImageUrl(String homePopImageUrl) {
        this.homePopImageUrl = homePopImageUrl;
    }

    public final String getHomePopTargetUrl() {
        String value = this.homePopTargetUrl;
        return value != null ? value : "";
    }

    public final void setHomePopTargetUrl(String homePopTargetUrl) {
        this.homePopTargetUrl = homePopTargetUrl;
    }

    public final String getHomePopTargetParam() {
        String value = this.homePopTargetParam;
        return value != null ? value : "";
    }

    public final void setHomePopTargetParam(String homePopTargetParam) {
        this.homePopTargetParam = homePopTargetParam;
    }

    public final String getArtFestivalInfo() {
        String value = this.artFestivalInfo;
        return value != null ? value : "";
    }

    public final void setArtFestivalInfo(String artFestivalInfo) {
        this.artFestivalInfo = artFestivalInfo;
    }

    public final String getAfFormDesc() {
        String value = this.afFormDesc;
        return value != null ? value : "";
    }

    public final void setAfFormDesc(String afFormDesc) {
        this.afFormDesc = afFormDesc;
    }

    public final String getFmInfo() {
        String value = this.fmInfo;
        return value != null ? value : "";
    }

    public final void setFmInfo(String fmInfo) {
        this.fmInfo = fmInfo;
    }

    public final String getTaobaoKeywordTags() {
        String value = this.taobaoKeywordTags;
        return value != null ? value : "";
    }

    public final void setTaobaoKeywordTags(String taobaoKeywordTags) {
        this.taobaoKeywordTags = taobaoKeywordTags;
    }

    public final String getDeeplink() {
        String value = this.deeplink;
        return value != null ? value : "";
    }

    public final void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public final String getFs() {
        String value = this.fs;
        return value != null ? value : "";
    }

    public final void setFs(String fs) {
        this.fs = fs;
    }

    /**
     * A String, so any comparison of versions is textual unless a caller converts it; a new object
     * reads "".
     */
    public final String getDataVersion() {
        String value = this.dataVersion;
        return value != null ? value : "";
    }

    public final void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }
}
