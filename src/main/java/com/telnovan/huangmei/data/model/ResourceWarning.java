/*
 * Carries five text fields as a BmobObject: url, type, eInfo, extra and user. Every field starts
 * as "", and every getter returns "" for a null field, so a partly filled instance still reads
 * without null checks.
 */
package com.telnovan.huangmei.data.model;

public final class ResourceWarning extends cn.bmob.v3.BmobObject {
    public static final int $stable = 8;
    private java.lang.String url = "";
    private java.lang.String type = "";
    /**
     * eInfo and extra are free text; nothing here constrains their content or length.
     */
    private java.lang.String eInfo = "";
    private java.lang.String extra = "";
    /**
     * user is a plain string here, not a relation to a User object.
     */
    private java.lang.String user = "";
    
    public ResourceWarning() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getUrl() {
        String url = this.url;
        return url == null ? "" : url;
    }
    
    public final void setUrl(@org.jetbrains.annotations.NotNull
    java.lang.String url) {
        // Setters store the value as given; a null passed from Java reads back as "" through the
        // getter.
        this.url = url;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getType() {
        String type = this.type;
        return type == null ? "" : type;
    }
    
    public final void setType(@org.jetbrains.annotations.NotNull
    java.lang.String type) {
        this.type = type;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getEInfo() {
        String eInfo = this.eInfo;
        return eInfo == null ? "" : eInfo;
    }
    
    public final void setEInfo(@org.jetbrains.annotations.NotNull
    java.lang.String eInfo) {
        this.eInfo = eInfo;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getExtra() {
        String extra = this.extra;
        return extra == null ? "" : extra;
    }
    
    public final void setExtra(@org.jetbrains.annotations.NotNull
    java.lang.String extra) {
        this.extra = extra;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getUser() {
        String user = this.user;
        return user == null ? "" : user;
    }
    
    public final void setUser(@org.jetbrains.annotations.NotNull
    java.lang.String user) {
        this.user = user;
    }
}
