/*
 * Stores a search term as a BmobObject with its text, last search time, count, type, status,
 * delete flag and optional display text.
 */
package com.telnovan.huangmei.data.model;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class SearchKeyword extends cn.bmob.v3.BmobObject {
    public static final int $stable = 8;
    @kotlin.jvm.JvmField
    @org.jetbrains.annotations.NotNull
    public java.lang.String text;
    public long lastSearchTime;
    public int searchCount;
    @org.jetbrains.annotations.NotNull
    public java.lang.String type = "";
    public boolean isDelete;
    @org.jetbrains.annotations.NotNull
    public java.lang.String status = "";
    @org.jetbrains.annotations.Nullable
    public java.lang.String displayText;
    
    public SearchKeyword() {
        super();
        text = "";
    }
    
    public SearchKeyword(@org.jetbrains.annotations.NotNull
    java.lang.String text) {
        super();
        this.text = text;
    }
    
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object obj) {
        // Only text decides equality, so lists and sets treat keywords with the same text as
        // duplicates even if their counts or times differ; hashCode hashes the same field.
        return obj instanceof SearchKeyword && Intrinsics.areEqual(((SearchKeyword) obj).text, text);
    }
    
    @java.lang.Override
    public int hashCode() {
        return Objects.hashCode(text);
    }
}
