/*
 * Holds one opera media record as a BmobObject, with public fields for links, artist, genre,
 * lyrics and counters, plus private text fields (title, playName, epigraph, excerpt, vTune) whose
 * getters turn null into an empty string. The display helpers read those getters, so they never
 * see null text, and combine title, playName, excerpt and epigraph with 《》 brackets and middle
 * dots. The type field decides whether getKTitle builds a composite or returns the title. Equality
 * and hashing use only title and artist, so two records with the same pair count as one in sets
 * and maps.
 */
package com.telnovan.huangmei.data.model;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

public final class Opera extends cn.bmob.v3.BmobObject implements java.io.Serializable, java.lang.Cloneable {
    public static final int $stable = 8;
    public java.lang.String name;
    public java.lang.String url;
    public java.lang.String avatar;
    public java.lang.String headerPic;
    public java.lang.String desc;
    /**
     * Private text fields start empty, and the getters below still check for null, so callers
     * receive "" even if null is stored through a setter.
     */
    private java.lang.String title = "";
    @org.jetbrains.annotations.NotNull
    private java.lang.String playName = "";
    private java.lang.String epigraph = "";
    private java.lang.String excerpt = "";
    public int length;
    public java.lang.String artist;
    public int sortOrder;
    public boolean isDeleted;
    public int status;
    public int vt;
    public java.lang.String videoUrlWeb;
    private java.lang.String vTune = "";
    public java.lang.String[] lyrics;
    public java.lang.String lyricString;
    public java.lang.String searchKeyword;
    public com.telnovan.huangmei.data.model.Acc acc;
    public java.lang.String scoreId;
    public java.lang.String genre;
    public java.lang.String genre2;
    /**
     * Numeric key that getJuzhongName resolves through Juzhong.Companion.find; 0 by default.
     */
    private int juzhong;
    /**
     * Compared against OperaType ids in getKTitle and against a fixed list in shouldShowPlayName.
     */
    public int type;
    public int readCount;
    public java.lang.String tag;
    
    public Opera() {
        super();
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
    public final java.lang.String getPlayName() {
        String playName = this.playName;
        return playName == null ? "" : playName;
    }
    
    public final void setPlayName(@org.jetbrains.annotations.NotNull
    java.lang.String playName) {
        this.playName = playName;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getEpigraph() {
        String epigraph = this.epigraph;
        return epigraph == null ? "" : epigraph;
    }
    
    public final void setEpigraph(@org.jetbrains.annotations.NotNull
    java.lang.String epigraph) {
        this.epigraph = epigraph;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getExcerpt() {
        String excerpt = this.excerpt;
        return excerpt == null ? "" : excerpt;
    }
    
    public final void setExcerpt(@org.jetbrains.annotations.NotNull
    java.lang.String excerpt) {
        this.excerpt = excerpt;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getVTune() {
        String vTune = this.vTune;
        return vTune == null ? "" : vTune;
    }
    
    public final void setVTune(@org.jetbrains.annotations.NotNull
    java.lang.String vTune) {
        this.vTune = vTune;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getKTitle() {
        // Only type 0 or the QU_PAI id (61) takes the composite path; every other type, including
        // unlisted values, returns the plain title.
        int type = this.type;
        if (type != 0 && type != OperaType.QU_PAI.getId()) {
            return getTitle();
        }
        // Joins play name, excerpt and epigraph with a middle dot, skipping empty parts
        StringBuilder builder = new StringBuilder();
        // Example: playName "A", excerpt "" and epigraph "C" give "A·C"; the separator is added
        // only when text already precedes it, and all three empty give "".
        if (getPlayName().length() > 0) {
            builder.append(getPlayName());
        }
        if (getExcerpt().length() > 0) {
            if (builder.length() > 0) {
                builder.append("·");
            }
            builder.append(getExcerpt());
        }
        if (getEpigraph().length() > 0) {
            if (builder.length() > 0) {
                builder.append("·");
            }
            builder.append(getEpigraph());
        }
        return builder.toString();
    }
    
    public final int getJuzhong() {
        return juzhong;
    }
    
    public final void setJuzhong(int juzhong) {
        this.juzhong = juzhong;
    }
    
    public final boolean shouldShowPlayName() {
        // The int type is boxed for the lookup, so contains compares by Integer.equals against the
        // listed ids; a type outside the list, such as 1, returns false.
        return ArraysKt.asList(new Integer[]{0, 7, 11, 12, 13, 21, 22, 51, 52}).contains(type);
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String displayTitle() {
        // Splits four ways on whether playName equals title and whether playName is empty; e.g.
        // title "T", playName "P" and artist "A" give "T《P》A", and both names equal to "P" give
        // "《P》A". When both names are empty, only the artist, or "", is returned.
        if (Intrinsics.areEqual(getPlayName(), getTitle()) && getPlayName().length() == 0) {
            String artist = this.artist;
            return artist == null ? "" : artist;
        }
        if (Intrinsics.areEqual(getPlayName(), getTitle())) {
            return "《" + getPlayName() + "》" + this.artist;
        }
        if (getPlayName().length() == 0) {
            return "《" + getTitle() + "》" + this.artist;
        }
        return getTitle() + "《" + getPlayName() + "》" + this.artist;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String displayTitleWithoutArtist() {
        // Uses the same case split as displayTitle without the artist: equal names give "《P》", an
        // empty playName gives the bare title, and otherwise the title is followed by "《P》".
        if (Intrinsics.areEqual(getPlayName(), getTitle())) {
            return "《" + getPlayName() + "》";
        }
        if (getPlayName().length() == 0) {
            return getTitle();
        }
        return getTitle() + "《" + getPlayName() + "》";
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getDisplayPlayName() {
        return "《" + getPlayName() + "》";
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getPlayAndExcerptName() {
        // Example: playName "P" with excerpt "E" gives "《P·E》", "P" alone gives "《P》", "E" alone
        // gives the excerpt without brackets, and neither gives "".
        if (getPlayName().length() > 0 && getExcerpt().length() > 0) {
            return "《" + getPlayName() + "·" + getExcerpt() + "》";
        }
        if (getPlayName().length() > 0 && getExcerpt().length() == 0) {
            return "《" + getPlayName() + "》";
        }
        if (getPlayName().length() == 0 && getExcerpt().length() > 0) {
            return getExcerpt();
        }
        return "";
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getJuzhongName() {
        // The lookup may return null for an unmatched key; both that and an empty name produce "",
        // and otherwise the name is wrapped as "[name]".
        Juzhong juzhongItem = Juzhong.Companion.find(this.juzhong);
        String jzName = juzhongItem != null ? juzhongItem.getJzName() : null;
        if (jzName != null && jzName.length() > 0) {
            return "[" + jzName + "]";
        }
        return "";
    }
    
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object obj) {
        if (!(obj instanceof Opera)) {
            return false;
        }
        Opera opera = (Opera) obj;
        // Compares the concatenation title + artist, using getTitle so that a null title acts as
        // empty.
        return (opera.getTitle() + opera.artist).equals(getTitle() + artist);
    }
    
    @java.lang.Override
    public int hashCode() {
        // Builds the hash from title and artist, the only fields equals looks at.
        String title = getTitle();
        String artist = this.artist;
        return (title + (artist == null ? "" : artist)).hashCode();
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getDisplayGenre() {
        ArrayList<String> list = new ArrayList<>();
        // Keeps genre then genre2, dropping null or whitespace-only values; e.g. genre "X" with
        // genre2 " " gives "X", and "X" with "Y" gives "X,Y".
        for (String genreName : ArraysKt.asList(new String[]{genre, genre2})) {
            if (genreName != null && !StringsKt.isBlank(genreName)) {
                list.add(genreName);
            }
        }
        // Joins with "," and no prefix, postfix or limit (-1), so the "..." truncation marker
        // never appears; an empty list gives "".
        return CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public java.lang.String toString() {
        // Lists a subset of the fields in brace-delimited key=value form; epigraph, excerpt, vt,
        // vTune, juzhong and readCount are not included.
        StringBuilder builder = new StringBuilder("{");
        builder.append("name='" + name + "'");
        builder.append(", url='" + url + "'");
        builder.append(", avatar='" + avatar + "'");
        builder.append(", headerPic='" + headerPic + "'");
        builder.append(", desc='" + desc + "'");
        builder.append(", title='" + getTitle() + "'");
        builder.append(", playName='" + getPlayName() + "'");
        builder.append(", length=" + this.length).append(", artist='" + artist + "'")
                .append(", sortOrder=" + sortOrder).append(", isDeleted=" + isDeleted).append(", status=" + status)
                .append(", videoUrlWeb='" + videoUrlWeb + "'");
        String[] lyrics = this.lyrics;
        // Arrays.toString prints the elements as [a, b]; a null array prints as null.
        String lyricsText = lyrics != null ? Arrays.toString(lyrics) : null;
        return builder.append(", lyrics=" + lyricsText).append(", lyricString='" + lyricString + "'")
                .append(", searchKeyword='" + searchKeyword + "'").append(", acc=" + acc)
                .append(", scoreId='" + scoreId + "'").append(", genre='" + genre + "'")
                .append(", genre2='" + genre2 + "'").append(", type=" + type).append(", tag='" + tag + "'").append("}")
                .toString();
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getArtistWithGenre() {
        String genre = this.genre;
        String genre2 = this.genre2;
        // Treats null and empty alike for both genres; e.g. artist "A" with only genre "X" gives
        // "A(X)", with "X" and "Y" gives "A(X,Y)", and with neither gives just the artist or "".
        if ((genre == null || genre.length() == 0) && (genre2 == null || genre2.length() == 0)) {
            String artist = this.artist;
            return artist == null ? "" : artist;
        }
        if (genre != null && genre.length() != 0 && genre2 != null && genre2.length() != 0) {
            return this.artist + "(" + genre + "," + genre2 + ")";
        }
        return this.artist + "(" + (genre == null ? "" : genre) + (genre2 == null ? "" : genre2) + ")";
    }
    
    @java.lang.Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        // Object.clone requires this class to declare Cloneable, which it does, to avoid
        // CloneNotSupportedException.
        return super.clone();
    }
}
