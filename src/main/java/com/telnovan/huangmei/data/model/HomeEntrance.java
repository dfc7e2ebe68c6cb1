/*
 * Holds one home-screen entry: a string id, an int ic, an icon name, a title and a target URL, and
 * it is Serializable so it can be passed whole. Every String getter turns a null field into "".
 * equals, hashCode and toString all read through those getters, so a null field and an empty one
 * behave the same in all three.
 */
package com.telnovan.huangmei.data.model;

import java.io.Serializable;

public final class HomeEntrance implements Serializable {

    public static final int $stable = 8;
    

    private String id;
    private int ic;
    private String icName;
    private String title;
    private String targetUrl;

    /**
     * icName is not a parameter here, so it starts as "" and changes only through setIcName; ic
     * keeps whatever int is passed.
     */
    public HomeEntrance(String id, int ic, String title, String targetUrl) {
        this.icName =  "";
        this.id = id;
        this.ic = ic;
        this.title = title;
        this.targetUrl = targetUrl;
    }

    /**
     * ic is left at the int default 0.
     */
    public HomeEntrance() {
        this.id =  "";
        this.icName =  "";
        this.title =  "";
        this.targetUrl =  "";
    }

    public final String getId() {
        String value = this.id;
        return value != null ? value : "";
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final int getIc() {
        return this.ic;
    }

    public final void setIc(int ic) {
        this.ic = ic;
    }

    public final String getIcName() {
        String value = this.icName;
        return value != null ? value : "";
    }

    public final void setIcName(String icName) {
        this.icName = icName;
    }

    public final String getTitle() {
        String value = this.title;
        return value != null ? value : "";
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getTargetUrl() {
        String value = this.targetUrl;
        return value != null ? value : "";
    }

    public final void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeEntrance)) {
            return false;
        }
        HomeEntrance homeEntrance = (HomeEntrance) obj;
        // Compares through the getters, so an entry whose id is null equals one whose id is ""
        // when the other four fields match.
        return java.util.Objects.equals(getId(), homeEntrance.getId()) && this.ic == homeEntrance.ic && java.util.Objects.equals(getIcName(), homeEntrance.getIcName()) && java.util.Objects.equals(getTitle(), homeEntrance.getTitle()) && java.util.Objects.equals(getTargetUrl(), homeEntrance.getTargetUrl());
    }

    public int hashCode() {
        // Uses the usual 31-multiplier chain over the five fields, and no field can throw because
        // the getters never return null. Example: with every string empty and ic 2, the result is
        // 2*31^3 = 59582.
        return (((((((getId().hashCode() * 31) + this.ic) * 31) + getIcName().hashCode()) * 31) + getTitle().hashCode()) * 31) + getTargetUrl().hashCode();
    }

    public String toString() {
        String id = getId();
        int ic = this.ic;
        String iconName = getIcName();
        String title = getTitle();
        String targetUrl = getTargetUrl();
        return "HomeEntrance(id='" + id + "', ic=" + ic + ", icName='" + iconName + "', title='" + title + "', targetUrl='" + targetUrl + "')";
    }
}
