/*
 * Bmob-stored record with five strings: image, thumbnail, play name, character and description. It
 * also has three int counters. Each String getter maps null to "", so callers never receive null
 * from them, while setters store their argument unchecked.
 */
package com.telnovan.huangmei.data.model;

import androidx.annotation.Keep;

import cn.bmob.v3.BmobObject;

import org.jetbrains.annotations.NotNull;

@Keep
public final class FacePattern
    extends BmobObject {

    /**
     * These start empty. If null is later stored through a setter, the matching getter still
     * returns "".
     */
    private String image = "", thumbnail = "", playName = "", character = "";

    private String desc = "";

    /**
     * order, readCount and colorType start at 0 until set.
     */
    private int order, readCount, colorType;

    @NotNull
    public final String getCharacter() {
        return character == null ? "" : character;
    }

    public final int getColorType() {
        return colorType;
    }

    @NotNull
    public final String getDesc() {
        return desc == null ? "" : desc;
    }

    @NotNull
    public final String getImage() {
        return image == null ? "" : image;
    }

    public final int getOrder() {
        return order;
    }

    @NotNull
    public final String getPlayName() {
        return playName == null ? "" : playName;
    }

    public final int getReadCount() {
        return readCount;
    }

    @NotNull
    public final String getThumbnail() {
        return thumbnail == null ? "" : thumbnail;
    }

    public final void setCharacter(@NotNull String character) {
        this.character = character;
    }

    public final void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public final void setDesc(@NotNull String desc) {
        this.desc = desc;
    }

    public final void setImage(@NotNull String image) {
        this.image = image;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    public final void setPlayName(@NotNull String playName) {
        this.playName = playName;
    }

    public final void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public final void setThumbnail(@NotNull String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
