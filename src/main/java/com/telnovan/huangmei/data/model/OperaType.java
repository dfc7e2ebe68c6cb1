/*
 * Enumerates opera categories, each with a numeric id, a display name and an optional color
 * resource. At class initialisation every entry is indexed by id in typeMap.
 * Companion.getOperaType uses that map to turn a stored id back into an entry, and returns null
 * rather than UNKNOWN for ids that are not listed.
 */
package com.telnovan.huangmei.data.model;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum OperaType {
    /**
     * Mask 6 sets bits 2 and 4, so UNKNOWN and NORMAL get an empty typeName and a null color.
     */
    UNKNOWN(-1, null, null, 6, null),

    NORMAL(0, null, null, 6, null),

    FULL(1, "全本", com.prinolio.yue.R.color.logo_blue),

    EXCERPT(7, "折子戏", com.prinolio.yue.R.color.red400),

    QU_PAI(61, "曲牌", com.prinolio.yue.R.color.pink),

    TALK(2, "访谈", com.prinolio.yue.R.color.logo_yellow),

    LESSON(3, "教学", com.prinolio.yue.R.color.logo_purple),

    SONG(5, "戏歌", com.prinolio.yue.R.color.logo_green),

    /**
     * Mask 4 clears only the color, so OTHER keeps its name and has a null color.
     */
    OTHER(6, "其他", null, 4, null);

    /**
     * $ENTRIES is declared above the static block, so it is already set when that block calls
     * getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final com.telnovan.huangmei.data.model.OperaType.Companion Companion = new com.telnovan.huangmei.data.model.OperaType.Companion(null);
    private final int id;
    @org.jetbrains.annotations.NotNull
    private final java.lang.String typeName;
    @org.jetbrains.annotations.Nullable
    private final java.lang.Integer color;

    private static final java.util.Map<java.lang.Integer, com.telnovan.huangmei.data.model.OperaType> typeMap;

    static {
        // Index all entries by their id
        Iterable entries = getEntries();
        // Sizes the map for all entries, with a floor of 16; the ids are distinct, so no entry
        // overwrites another.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Map<Integer, OperaType> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object entry : entries) {
            OperaType operaType = (OperaType) entry;
            map.put(operaType.id, operaType);
        }
        typeMap = map;
    }

    // Replaces the arguments flagged in defaultsMask with their defaults
    OperaType(int id, java.lang.String typeName, java.lang.Integer color, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: (id, null, null, 6) becomes (id, "", null); bit 1 is not tested, so id is
        // always taken as given.
        this(id, (defaultsMask & 2) != 0 ? "" : typeName, (defaultsMask & 4) != 0 ? null : color);
    }

    public final int getId() {
        return id;
    }

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getTypeName() {
        return typeName;
    }

    OperaType(int id, @org.jetbrains.annotations.NotNull java.lang.String typeName, @org.jetbrains.annotations.Nullable java.lang.Integer color) {
        this.id = id;
        this.typeName = typeName;
        this.color = color;
    }

    @org.jetbrains.annotations.Nullable
    public final java.lang.Integer getColor() {
        return color;
    }

    @org.jetbrains.annotations.NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            super();
        }

        @org.jetbrains.annotations.Nullable
        public final com.telnovan.huangmei.data.model.OperaType getOperaType(int id) {
            // The int id is boxed for the lookup; e.g. 61 yields QU_PAI and 4 yields null.
            return OperaType.typeMap.get(id);
        }
    }
}
