/*
 * Serializable record of a web item with abstractX, image, title, url, id and dateTime, all
 * nullable public strings; equality and hashing depend on url alone.
 */
package com.telnovan.huangmei.data.model;

import kotlin.jvm.internal.Intrinsics;

public class WebInfo implements java.io.Serializable {
    public static final int $stable = 8;
    @org.jetbrains.annotations.Nullable
    public java.lang.String abstractX;
    @org.jetbrains.annotations.Nullable
    public java.lang.String image;
    @org.jetbrains.annotations.Nullable
    public java.lang.String title;
    @org.jetbrains.annotations.Nullable
    public java.lang.String url;
    @org.jetbrains.annotations.Nullable
    public java.lang.String id;
    @org.jetbrains.annotations.Nullable
    public java.lang.String dateTime;

    public WebInfo() {
        super();
    }

    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object obj) {
        if (!(obj instanceof WebInfo)) {
            return false;
        }
        String otherUrl = ((WebInfo) obj).url;
        String url = this.url;
        // Two null urls are equal, a null and a non-null url are not, and otherwise the strings
        // are compared; other fields such as title are ignored.
        if (otherUrl == null) {
            return url == null;
        }
        return Intrinsics.areEqual(otherUrl, url);
    }

    @java.lang.Override
    public int hashCode() {
        String url = this.url;
        if (url != null) {
            return url.hashCode();
        }
        // Null-url items are equal to each other, so they share one hash.
        return 0;
    }
}
