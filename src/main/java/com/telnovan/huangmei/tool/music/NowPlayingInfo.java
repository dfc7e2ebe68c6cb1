/*
 * Immutable value object filled once by its constructor; its five fields are public final and read
 * directly. The constructor checks none of them, so any field is null if a caller passes null.
 */
package com.telnovan.huangmei.tool.music;

import android.content.Intent;

/**
 * What the player shows for the item it plays: the screen a tap opens, the title, the subtitle,
 * the avatar for the artwork and the header picture.
 */
public final class NowPlayingInfo {
    public final Intent intent;
    public final String title;
    public final String subtitle;
    public final String avatar;
    public final String headerPic;

    public NowPlayingInfo(Intent intent, String title, String subtitle, String avatar, String headerPic) {
        this.intent = intent;
        this.title = title;
        this.subtitle = subtitle;
        this.avatar = avatar;
        this.headerPic = headerPic;
    }
}
