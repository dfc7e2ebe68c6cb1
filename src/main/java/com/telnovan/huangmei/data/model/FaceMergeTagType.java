package com.telnovan.huangmei.data.model;

import unnamed.AppHelpers;
import unnamed.EnumEntryList;

/**
 * Category kinds for tags; the entry list is built once from values().
 */
public enum FaceMergeTagType {

    POPULAR, GENRE, LATEST, ARTIST, TAG, TAG1, TAG2, TYPE;

    private static final /* synthetic */ EnumEntryList $ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
