/*
 * Plain title and type pair, not a BmobObject; both fields default to "", and the getters map null
 * to "".
 */
package com.telnovan.huangmei.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 资源分类
 */
public final class ResCategory {
    public static final int $stable = 8;
    private java.lang.String title;
    private java.lang.String type;
    
    // Replaces the arguments flagged in defaultsMask with empty strings
    public ResCategory(java.lang.String title, java.lang.String type, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 replaces title and bit 2 replaces type; the passed value is used when its bit is
        // clear.
        this((defaultsMask & 1) != 0 ? "" : title, (defaultsMask & 2) != 0 ? "" : type);
    }
    
    public ResCategory(@org.jetbrains.annotations.NotNull
    java.lang.String title, @org.jetbrains.annotations.NotNull
    java.lang.String type) {
        super();
        this.title = title;
        this.type = type;
    }
    
    public ResCategory() {
        // Mask 3 sets both bits, so the null arguments are discarded and the instance starts with
        // title "" and type "".
        this(null, null, 3, null);
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }
    
    public final void setTitle(@org.jetbrains.annotations.NotNull
    java.lang.String title) {
        this.title = title;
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
}
