/*
 * Describes an organization as a BmobObject with fourteen private string fields: name, name2,
 * desc, city, cityCode, cover, coverDesc, address, keyword, logoImg, webHome, logoRound, wxmp and
 * mapImage. Every getter returns "" when its field is null, so callers can test length without a
 * null check. mapImage doubles as storage for a MapInfo: setMapInfo writes it and getMapInfo
 * parses it back with Gson.
 */
package com.telnovan.huangmei.data.model;

import com.google.gson.Gson;

public final class Organization extends cn.bmob.v3.BmobObject {
    public static final int $stable = 8;
    /**
     * All fields start empty; setters store whatever they are given, and the getters supply the
     * empty-string fallback.
     */
    private java.lang.String name = "";
    private java.lang.String name2 = "";
    private java.lang.String desc = "";
    private java.lang.String city = "";
    private java.lang.String cityCode = "";
    private java.lang.String cover = "";
    private java.lang.String coverDesc = "";
    private java.lang.String address = "";
    private java.lang.String keyword = "";
    private java.lang.String logoImg = "";
    private java.lang.String webHome = "";
    private java.lang.String logoRound = "";
    private java.lang.String wxmp = "";
    /**
     * Holds plain text for getMapImage and, when set through setMapInfo, the text form of a
     * MapInfo that getMapInfo parses.
     */
    private java.lang.String mapImage = "";
    
    public Organization() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getName() {
        // Every getter here follows this pattern: read the field once and substitute "" for null.
        String name = this.name;
        return name == null ? "" : name;
    }
    
    public final void setName(@org.jetbrains.annotations.NotNull
    java.lang.String name) {
        // Setters are marked NotNull, but Java callers can still pass null, and the matching
        // getter then returns "".
        this.name = name;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getName2() {
        String name2 = this.name2;
        return name2 == null ? "" : name2;
    }
    
    public final void setName2(@org.jetbrains.annotations.NotNull
    java.lang.String name2) {
        this.name2 = name2;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getDesc() {
        String desc = this.desc;
        return desc == null ? "" : desc;
    }
    
    public final void setDesc(@org.jetbrains.annotations.NotNull
    java.lang.String desc) {
        this.desc = desc;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getCity() {
        String city = this.city;
        return city == null ? "" : city;
    }
    
    public final void setCity(@org.jetbrains.annotations.NotNull
    java.lang.String city) {
        this.city = city;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getCityCode() {
        String cityCode = this.cityCode;
        return cityCode == null ? "" : cityCode;
    }
    
    public final void setCityCode(@org.jetbrains.annotations.NotNull
    java.lang.String cityCode) {
        this.cityCode = cityCode;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getCover() {
        String cover = this.cover;
        return cover == null ? "" : cover;
    }
    
    public final void setCover(@org.jetbrains.annotations.NotNull
    java.lang.String cover) {
        this.cover = cover;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getCoverDesc() {
        String coverDesc = this.coverDesc;
        return coverDesc == null ? "" : coverDesc;
    }
    
    public final void setCoverDesc(@org.jetbrains.annotations.NotNull
    java.lang.String coverDesc) {
        this.coverDesc = coverDesc;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getAddress() {
        String address = this.address;
        return address == null ? "" : address;
    }
    
    public final void setAddress(@org.jetbrains.annotations.NotNull
    java.lang.String address) {
        this.address = address;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getKeyword() {
        String keyword = this.keyword;
        return keyword == null ? "" : keyword;
    }
    
    public final void setKeyword(@org.jetbrains.annotations.NotNull
    java.lang.String keyword) {
        this.keyword = keyword;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getLogoImg() {
        String logoImg = this.logoImg;
        return logoImg == null ? "" : logoImg;
    }
    
    public final void setLogoImg(@org.jetbrains.annotations.NotNull
    java.lang.String logoImg) {
        this.logoImg = logoImg;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getWebHome() {
        String webHome = this.webHome;
        return webHome == null ? "" : webHome;
    }
    
    public final void setWebHome(@org.jetbrains.annotations.NotNull
    java.lang.String webHome) {
        this.webHome = webHome;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getLogoRound() {
        String logoRound = this.logoRound;
        return logoRound == null ? "" : logoRound;
    }
    
    public final void setLogoRound(@org.jetbrains.annotations.NotNull
    java.lang.String logoRound) {
        this.logoRound = logoRound;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getWxmp() {
        String wxmp = this.wxmp;
        return wxmp == null ? "" : wxmp;
    }
    
    public final void setWxmp(@org.jetbrains.annotations.NotNull
    java.lang.String wxmp) {
        this.wxmp = wxmp;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getMapImage() {
        String mapImage = this.mapImage;
        // getMapInfo reads through this getter, so a null mapImage is parsed as the empty string.
        return mapImage == null ? "" : mapImage;
    }
    
    public final void setMapImage(@org.jetbrains.annotations.NotNull
    java.lang.String mapImage) {
        this.mapImage = mapImage;
    }
    
    // Parses the JSON kept in mapImage; null when it cannot be read
    @org.jetbrains.annotations.Nullable
    public final com.telnovan.huangmei.data.model.MapInfo getMapInfo() {
        try {
            // A new Gson is created on each call. Gson returns null for the default empty string,
            // and malformed JSON throws an exception that the catch turns into null, so callers
            // must handle null either way.
            return new Gson().fromJson(getMapImage(), MapInfo.class);
        } catch (Exception e) {
            return null;
        }
    }
    
    public final void setMapInfo(@org.jetbrains.annotations.NotNull
    com.telnovan.huangmei.data.model.MapInfo info) {
        // Writes the field directly rather than through setMapImage, with the same effect; the
        // stored text is MapInfo.toString(), so getMapInfo recovers it only if that text is JSON
        // that Gson can map to MapInfo.
        mapImage = info.toString();
    }
}
