/*
 * Bmob record for one ad: where it sits (location), what it opens (target, targetUrl,
 * targetParam), its media (url, image) and its size and order. The getters for url, title,
 * targetUrl, remark and extra map null to "". Location, target, targetParam and image have no
 * default, and their getters pass null straight through, so callers must check those four.
 */
package com.telnovan.huangmei.data.model;

import cn.bmob.v3.BmobObject;

public final class HmAd extends BmobObject {

    /**
     * Fixed string keys kept on the class; nothing in this class reads them, and setLocation and
     * setTarget accept any string, not only these.
     */
    public static final String HOT_SPOT = "hotSpot";
    public static final String HOME = "home";
    public static final String HOME_ICON = "homeIcon";
    public static final String HOME_FOCUS = "homeFocus";
    public static final String HOME_GRID = "homeGrid";
    public static final String HOME_ARTIST = "homeArtist";
    public static final String PROFILE = "profile";
    public static final String SHOPPING = "shopping";
    public static final String SPLASH = "splash";

    public static final int $stable = 8;

    /**
     * Single shared instance of an empty nested class; Companion's constructor is private, so no
     * other instance can be made outside HmAd.
     */
    public static final Companion Companion = new Companion();

    private int order;

    private String location;
    private String target;

    private String url = "";
    private String title = "";
    private String targetUrl = "";
    /**
     * Width and height are plain ints that start at 0 and are never checked to be positive, so an
     * ad whose size was never set reads as 0 by 0.
     */
    private int width;
    private int height;
    private String remark = "";
    private String extra = "";
    private String targetParam;
    private String image;
    /**
     * Transient, so serializers that honor the modifier skip it, unlike the non-transient
     * isDeleted fields on Feedback, HmNews and HmShow.
     */
    private transient boolean isDeleted;

    public String getExtra() {
        return extra == null ? "" : extra;
    }

    public int getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public String getLocation() {
        return location;
    }

    public int getOrder() {
        return order;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetParam() {
        return targetParam;
    }

    public String getTargetUrl() {
        return targetUrl == null ? "" : targetUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public int getWidth() {
        return width;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargetParam(String targetParam) {
        this.targetParam = targetParam;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
