/*
 * Models a record stored through the Bmob SDK, made of text fields, three int counters, optional
 * lyric lines and optional links to an Opera and a User. Each String getter maps a null field to
 * "", so callers never receive null from them, while setters store their argument as given. Two
 * records count as equal when their titles match. toQueueOpera builds a new Opera from the record,
 * taking the avatar, artist and play name from the linked Opera when the record's own values are
 * blank.
 */
package com.telnovan.huangmei.data.model;

import androidx.annotation.Keep;

import cn.bmob.v3.BmobObject;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Keep
public final class Acc
    extends BmobObject {

    private String title = "", url = "", avatar = "", lyricString = "", duration = "", vocal = "";

    /**
     * These ints start at 0 until set.
     */
    private int order, status, readCount;

    /**
     * Marked transient, so it is left out of serialized data. It is only changed through
     * setPlaying.
     */
    private transient boolean isPlaying;

    private Opera opera;

    private String provider = "", scoreId = "", desc = "";

    /**
     * This list has no default and may be null.
     */
    private ArrayList<String> lyrics;

    private User user;

    @NotNull
    public final String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    @NotNull
    public final String getDesc() {
        return desc == null ? "" : desc;
    }

    @NotNull
    public final String getDuration() {
        return duration == null ? "" : duration;
    }

    @NotNull
    public final String getLyricString() {
        return lyricString == null ? "" : lyricString;
    }

    /**
     * Unlike the String getters, this returns null when no list has been set.
     */
    public final ArrayList<String> getLyrics() {
        return lyrics;
    }

    public final Opera getOpera() {
        return opera;
    }

    public final int getOrder() {
        return order;
    }

    @NotNull
    public final String getProvider() {
        return provider == null ? "" : provider;
    }

    public final int getReadCount() {
        return readCount;
    }

    @NotNull
    public final String getScoreId() {
        return scoreId == null ? "" : scoreId;
    }

    public final int getStatus() {
        return status;
    }

    @NotNull
    public final String getTitle() {
        return title == null ? "" : title;
    }

    @NotNull
    public final String getUrl() {
        return url == null ? "" : url;
    }

    public final User getUser() {
        return user;
    }

    @NotNull
    public final String getVocal() {
        return vocal == null ? "" : vocal;
    }

    /**
     * Adds the "伴唱:" prefix only when vocal is non-empty. For example, vocal "X" gives "伴唱:X", and
     * an empty or null vocal gives "".
     */
    @NotNull
    public final String getVocalString() {
        return getVocal().length() == 0 ? "" : "伴唱:" + getVocal();
    }

    public final boolean isPlaying() {
        return isPlaying;
    }

    public final void setAvatar(@NotNull String avatar) {
        this.avatar = avatar;
    }

    public final void setDesc(@NotNull String desc) {
        this.desc = desc;
    }

    public final void setDuration(@NotNull String duration) {
        this.duration = duration;
    }

    public final void setLyricString(@NotNull String lyricString) {
        this.lyricString = lyricString;
    }

    public final void setLyrics(ArrayList<String> lyrics) {
        this.lyrics = lyrics;
    }

    public final void setOpera(Opera opera) {
        this.opera = opera;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    public final void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public final void setProvider(@NotNull String provider) {
        this.provider = provider;
    }

    public final void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public final void setScoreId(@NotNull String scoreId) {
        this.scoreId = scoreId;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    public final void setUrl(@NotNull String url) {
        this.url = url;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public final void setVocal(@NotNull String vocal) {
        this.vocal = vocal;
    }

    /**
     * Equality compares titles only, and hashCode likewise depends on the title alone, so equal
     * records hash alike.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so null and any non-Acc object compare unequal without a
        // cast.
        if (!(o instanceof Acc)) {
            return false;
        }
        return this == o || Intrinsics.areEqual(getTitle(), ((Acc) o).getTitle());
    }

    /**
     * The new Opera reuses this record's objectId. The linked opera is only read here and is never
     * modified.
     */
    public final Opera toQueueOpera() {
        String playName;
        Opera opera = new Opera();
        opera.setObjectId(getObjectId());
        // For example, the title "Foo" becomes "[伴奏]Foo".
        opera.setTitle("[伴奏]" + getTitle());
        opera.url = getUrl();
        Opera linkedOpera = this.opera;
        // A blank avatar or vocal falls back to the linked opera's value
        String fallbackAvatar = linkedOpera != null ? linkedOpera.avatar : null;
        // isBlank counts whitespace-only text as blank. For example, an avatar of "  " takes the
        // linked opera's avatar, and with no linked opera the result is "".
        opera.avatar = StringsKt.isBlank(getAvatar()) ? (fallbackAvatar == null ? "" : fallbackAvatar) : getAvatar();
        String fallbackArtist = linkedOpera != null ? linkedOpera.artist : null;
        opera.artist = StringsKt.isBlank(getVocal()) ? (fallbackArtist == null ? "" : fallbackArtist) : getVocal();
        String queuePlayName = "";
        // The play name stays "" when there is no linked opera or when its play name is null.
        if (!(linkedOpera == null || (playName = linkedOpera.getPlayName()) == null)) {
            queuePlayName = playName;
        }
        opera.setPlayName(queuePlayName);
        return opera;
    }

    /**
     * getTitle never returns null, so this method never throws on a missing title.
     */
    @Override
    public int hashCode() {
        return getTitle().hashCode();
    }
}
