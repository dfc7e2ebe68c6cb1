/*
 * Models a Bmob-stored artist with public display fields, public int counters and a private name.
 * Equality and hashing use the same five values: name, objectId, avatar, banner and order.
 * getSection derives an index heading from the first character of pinyin.
 */
package com.telnovan.huangmei.data.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import cn.bmob.v3.BmobObject;

import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Keep
public class Artist
    extends BmobObject {

    public String pinyin = "", genre = "", role = "", avatar = "", banner = "";

    public String special = "", desc = "", orgName = "", wxmp = "";

    public final String getName() {
        return name;
    }

    private String name = "";
    /**
     * These public counters start at 0, except that the name-only constructor sets operaCount to
     * 1.
     */
    public int searchCount, ratingCount, order, level, state, operaCount;

    /**
     * The first pinyin character decides the heading. A Latin letter gives its uppercase form, so
     * "zhang" gives "Z". A first character of "定" or "热" returns the whole pinyin string. Anything
     * else, and any null or empty pinyin, gives "#".
     */
    @NotNull
    public final String getSection() {
        if (TextUtils.isEmpty(pinyin)) return "#";
        String substring = pinyin.substring(0, 1);
        if (Pattern.compile("[a-zA-Z]")
            .matcher(substring)
            .matches()) {
            String upperCase = substring.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            return upperCase;
        }
        return Intrinsics.areEqual(substring, "定") || Intrinsics.areEqual(substring, "热") ? pinyin : "#";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Artist)) {
            return false;
        }
        Artist artist = (Artist) o;
        return Intrinsics.areEqual(artist.name, name) && Intrinsics.areEqual(artist.getObjectId(), getObjectId()) &&
            Intrinsics.areEqual(artist.avatar, avatar) && Intrinsics.areEqual(artist.banner, banner) &&
            artist.order == order;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the values that equals compares, so equal artists always hash alike.
        return Objects.hash(name, getObjectId(), avatar, banner, order);
    }

    /**
     * This constructor starts operaCount at 1, while the no-arg constructor leaves it at 0.
     */
    public Artist(@NotNull String name) {
        this.name = name;
        operaCount = 1;
    }

    public Artist() {}

    @NotNull
    public String toString() {
        // For example, name "A" with searchCount 5 gives "A(5)".
        return name + "(" + searchCount + ")";
    }
}
