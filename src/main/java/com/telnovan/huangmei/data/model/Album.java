/*
 * Extends HmVideo with a cover image string and a list of HmVideo entries. Both getters return a
 * non-null value, falling back to "" or to an empty list.
 */
package com.telnovan.huangmei.data.model;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@Keep
public final class Album
    extends HmVideo {
    private String image = "";

    private ArrayList<HmVideo> videos = new ArrayList<>();

    @NotNull
    public final String getImage() {
        return image == null ? "" : image;
    }

    @NotNull
    public final ArrayList<HmVideo> getVideos() {
        // When the field is null, each call returns a new empty list that is not stored. Items
        // added to that list are therefore lost.
        return videos == null ? new ArrayList<>() : videos;
    }

    public final void setImage(@NotNull String image) {
        this.image = image;
    }

    public final void setVideos(@NotNull ArrayList<HmVideo> videos) {
        this.videos = videos;
    }
}
