/*
 * Bmob record for a video. It holds a URL, a title and cover images, tags and a description, a
 * size, a pointer to a show and a likes relation, plus counters and ordering. String getters map
 * null to "". Equality and hashing both go by the normalized title, so two distinct videos that
 * share a title count as equal in sets and maps.
 */
package com.telnovan.huangmei.data.model;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobRelation;

import kotlin.jvm.internal.Intrinsics;

public class HmVideo extends BmobObject {

    public static final int $stable = 8;
    private String url = "";
    private String title = "";
    private String sKey = "";
    private String sType = "";
    private String webUrl = "";
    private String coverImage = "";
    private String coverWechat = "";
    private String desc = "";
    private String vTune = "";
    private String tags = "";
    private int width;
    private BmobPointer show;
    private int height;
    /**
     * The only data field left public, so it can be read or replaced directly as well as through
     * getLikes and setLikes.
     */
    public BmobRelation likes;
    private int warningCount;
    private int type;
    private int vType;
    private boolean isDeleted;
    /**
     * albumSize, playedCount and order start at 0 and take any int without checks.
     */
    private int albumSize;
    private int playedCount;
    private int order;
    /**
     * Transient, so serializers that honor the modifier skip it. It is kept apart from the stored
     * width and height and stays 0 until setDisplayHeight runs.
     */
    private transient int displayHeight;

    /**
     * Builds the text from the raw count plus a fixed suffix: playedCount 12 gives "12 次播放", and a
     * count of 0 gives "0 次播放".
     */
    public final String generatePlayedCountText() {
        return playedCount + " 次播放";
    }

    public final int getAlbumSize() {
        return albumSize;
    }

    public final String getCoverImage() {
        return coverImage == null ? "" : coverImage;
    }

    public final String getCoverWechat() {
        return coverWechat == null ? "" : coverWechat;
    }

    public final String getDesc() {
        return desc == null ? "" : desc;
    }

    /**
     * No fallback to height: returns 0 unless setDisplayHeight was called on this instance.
     */
    public final int getDisplayHeight() {
        return displayHeight;
    }

    public final int getHeight() {
        return height;
    }

    public final BmobRelation getLikes() {
        return likes;
    }

    public final int getOrder() {
        return order;
    }

    public final int getPlayedCount() {
        return playedCount;
    }

    public final String getSKey() {
        return sKey == null ? "" : sKey;
    }

    public final String getSType() {
        return sType == null ? "" : sType;
    }

    public final BmobPointer getShow() {
        return show;
    }

    public final String getTags() {
        return tags == null ? "" : tags;
    }

    public final String getTitle() {
        return title == null ? "" : title;
    }

    public final int getType() {
        return type;
    }

    public final String getUrl() {
        return url == null ? "" : url;
    }

    public final String getVTune() {
        return vTune == null ? "" : vTune;
    }

    public final int getVType() {
        return vType;
    }

    public final int getWarningCount() {
        return warningCount;
    }

    public final String getWebUrl() {
        return webUrl == null ? "" : webUrl;
    }

    public final int getWidth() {
        return width;
    }

    public final boolean isDeleted() {
        return isDeleted;
    }

    public final void setAlbumSize(int albumSize) {
        this.albumSize = albumSize;
    }

    public final void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public final void setCoverWechat(String coverWechat) {
        this.coverWechat = coverWechat;
    }

    public final void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setDisplayHeight(int displayHeight) {
        this.displayHeight = displayHeight;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setLikes(BmobRelation likes) {
        this.likes = likes;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    /**
     * Stores the count as given; generatePlayedCountText reads it at call time, so its text
     * reflects the latest value set.
     */
    public final void setPlayedCount(int playedCount) {
        this.playedCount = playedCount;
    }

    public final void setSKey(String sKey) {
        this.sKey = sKey;
    }

    public final void setSType(String sType) {
        this.sType = sType;
    }

    public final void setShow(BmobPointer show) {
        this.show = show;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVTune(String vTune) {
        this.vTune = vTune;
    }

    public final void setVType(int vType) {
        this.vType = vType;
    }

    public final void setWarningCount(int warningCount) {
        this.warningCount = warningCount;
    }

    public final void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    @Override
    public boolean equals(Object o) {
        // Rejects any argument that is not an HmVideo first; null also fails instanceof, so
        // equals(null) is false.
        if (!(o instanceof HmVideo)) return false;
        if (this == o) return true;
        // Compares normalized titles, so a video whose title was set to null equals one titled "",
        // because both getTitle calls return "".
        return Intrinsics.areEqual(getTitle(), ((HmVideo) o).getTitle());
    }

    @Override
    public int hashCode() {
        // Hashes the same normalized title that equals uses, consistent with equals; a null or
        // empty title hashes to 0.
        return getTitle().hashCode();
    }
}
