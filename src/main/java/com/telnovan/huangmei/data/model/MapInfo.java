/*
 * Holds an image URL and an x,y pair as a Serializable value; getImageUrl maps null to "".
 */
package com.telnovan.huangmei.data.model;

import java.io.Serializable;

public final class MapInfo implements Serializable {

    public static final int $stable = 8;
    

    private String imageUrl;
    private int x;
    private int y;

    /**
     * Only imageUrl is initialised; x and y keep the int default 0 until set.
     */
    public MapInfo() {
        this.imageUrl =  "";
    }

    public final String getImageUrl() {
        String value = this.imageUrl;
        return value != null ? value : "";
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final int getX() {
        return this.x;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final int getY() {
        return this.y;
    }

    public final void setY(int y) {
        this.y = y;
    }
}
