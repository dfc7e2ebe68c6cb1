/*
 * Bmob-stored record with eight string fields, an int category and a deleted flag. Unlike the
 * other models here, its getters return fields as stored, so any of the strings may be null.
 */
package com.telnovan.huangmei.data.model;

import androidx.annotation.Keep;

import cn.bmob.v3.BmobObject;

@Keep
public final class Drama
    extends BmobObject {

    /**
     * None of these has a default, so each string is null until set.
     */
    private String name, image, desc, images, ageType, createType, bkImages, extraId;

    /**
     * category starts at 0 and isDeleted starts false.
     */
    private int category;
    private boolean isDeleted;

    /**
     * ageType, createType and extraId have getters but no setter in this class.
     */
    public final String getAgeType() {
        return ageType;
    }

    public final String getBkImages() {
        return bkImages;
    }

    public final int getCategory() {
        return category;
    }

    public final String getCreateType() {
        return createType;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getExtraId() {
        return extraId;
    }

    public final String getImage() {
        return image;
    }

    public final String getImages() {
        return images;
    }

    public final String getName() {
        return name;
    }

    public final boolean isDeleted() {
        return isDeleted;
    }

    public final void setBkImages(String bkImages) {
        this.bkImages = bkImages;
    }

    public final void setCategory(int category) {
        this.category = category;
    }

    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setImages(String images) {
        this.images = images;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
