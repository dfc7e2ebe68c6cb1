/*
 * Wraps an ArrayList of TjShow items under info, starting with an empty list.
 */
package com.telnovan.huangmei.data.model;

import java.util.ArrayList;

public final class TjShowResponse {
    public static final int $stable = 8;
    @org.jetbrains.annotations.NotNull
    private java.util.ArrayList<com.telnovan.huangmei.data.model.TjShow> info = new ArrayList<>();
    
    public TjShowResponse() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.util.ArrayList<com.telnovan.huangmei.data.model.TjShow> getInfo() {
        ArrayList<TjShow> info = this.info;
        // A null field yields a new empty list that is not stored back, so items added to it are
        // lost.
        return info == null ? new ArrayList<>() : info;
    }
    
    public final void setInfo(@org.jetbrains.annotations.NotNull
    java.util.ArrayList<com.telnovan.huangmei.data.model.TjShow> info) {
        this.info = info;
    }
}
