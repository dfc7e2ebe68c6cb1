/*
 * Lists eight tag categories. getEntries returns an EnumEntries built once from values(), in
 * declaration order.
 */
package com.telnovan.huangmei.data.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum FaceMergeTagType {

    POPULAR, GENRE, LATEST, ARTIST, TAG, TAG1, TAG2, TYPE;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
