/*
 * Bmob record for a genre entry with a name, an artist and three image strings, plus an order
 * value and a selection flag. Its String getters return "" in place of null.
 */
package com.telnovan.huangmei.data.model;

import cn.bmob.v3.BmobObject;

public final class Genre extends BmobObject {
    public static final int $stable = 8;

    /**
     * Plain int with no normalizing; an order that was never set reads as 0.
     */
    private int order;

    private String name = "";
    private String artist = "";
    private String avatar = "";
    private String thumbnail = "";
    private String banner = "";
    /**
     * Marked transient, so serializers that honor the modifier skip it; it starts false and
     * changes only through setSelected.
     */
    private transient boolean isSelected;

    public String getArtist() {
        return artist == null ? "" : artist;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getBanner() {
        return banner == null ? "" : banner;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getOrder() {
        return order;
    }

    public String getThumbnail() {
        return thumbnail == null ? "" : thumbnail;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * No range check: any int, negative included, is stored.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
