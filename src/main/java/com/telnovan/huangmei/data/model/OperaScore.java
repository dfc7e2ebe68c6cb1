/*
 * Holds one entry of a score list as a BmobObject, referring to an opera through operaId and to
 * another record through accId, with an order number, play name, images, description and a deleted
 * flag. String getters turn null into "", while operaId and accId are returned as stored and may
 * be null.
 */
package com.telnovan.huangmei.data.model;

/**
 * 戏单
 */
public final class OperaScore extends cn.bmob.v3.BmobObject {
    public static final int $stable = 8;
    @org.jetbrains.annotations.Nullable
    private java.lang.String operaId;
    /**
     * title and excerpt are final, are set to "" in the constructor and are exposed only through
     * getters, so no shown code changes them after construction.
     */
    private final java.lang.String title;
    /**
     * Plain int with no range check; defaults to 0.
     */
    private int order;
    @org.jetbrains.annotations.NotNull
    private java.lang.String playName = "";
    private final java.lang.String excerpt;
    @org.jetbrains.annotations.NotNull
    private java.lang.String image = "";
    @org.jetbrains.annotations.NotNull
    private java.lang.String coverImage = "";
    @org.jetbrains.annotations.NotNull
    private java.lang.String desc = "";
    /**
     * Read and written through isDeleted and setDeleted; defaults to false.
     */
    private boolean isDeleted;
    @org.jetbrains.annotations.Nullable
    private java.lang.String accId;
    
    public OperaScore() {
        super();
        title = "";
        excerpt = "";
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }
    
    public final int getOrder() {
        return order;
    }
    
    public final void setOrder(int order) {
        this.order = order;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getPlayName() {
        String playName = this.playName;
        return playName == null ? "" : playName;
    }
    
    public final void setPlayName(@org.jetbrains.annotations.NotNull
    java.lang.String playName) {
        this.playName = playName;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getExcerpt() {
        String excerpt = this.excerpt;
        return excerpt == null ? "" : excerpt;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getImage() {
        // Image fields default to "" and come back as "" rather than null.
        String image = this.image;
        return image == null ? "" : image;
    }
    
    public final void setImage(@org.jetbrains.annotations.NotNull
    java.lang.String image) {
        this.image = image;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getCoverImage() {
        String coverImage = this.coverImage;
        return coverImage == null ? "" : coverImage;
    }
    
    public final void setCoverImage(@org.jetbrains.annotations.NotNull
    java.lang.String coverImage) {
        this.coverImage = coverImage;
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
    
    public final boolean isDeleted() {
        return isDeleted;
    }
    
    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
    
    /**
     * operaId has no setter, and this getter returns it without the null-to-empty mapping the
     * string getters apply.
     */
    @org.jetbrains.annotations.Nullable
    public final java.lang.String getOperaId() {
        return operaId;
    }
    
    @org.jetbrains.annotations.Nullable
    public final java.lang.String getAccId() {
        return accId;
    }
    
    /**
     * Accepts null, unlike the NotNull setters above.
     */
    public final void setAccId(@org.jetbrains.annotations.Nullable
    java.lang.String accId) {
        this.accId = accId;
    }
}
