/*
 * Carries one knowledge item as a Bmob object: title, content, web URL, tags and image as strings,
 * plus an int background colour and an int type. Each String getter maps null to "", so callers
 * can use the text without null checks even after a setter has stored null.
 */
package com.telnovan.huangmei.data.model;

import cn.bmob.v3.BmobObject;

public final class Knowledge extends BmobObject {

    public static final int $stable = 8;
    

    private String title;
    private String content;
    private String webUrl;
    private String tags;
    private String image;
    /**
     * Stored as a plain int with no range check; it is 0 until set.
     */
    private int backgroundColor;
    private int type;

    /**
     * Only the five strings get a starting value; backgroundColor and type stay 0 until set.
     */
    public Knowledge() {
        String str = "";
        this.title = str;
        this.content = str;
        this.webUrl = str;
        this.tags = str;
        this.image = str;
    }

    public final String getTitle() {
        String value = this.title;
        return value != null ? value : "";
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getContent() {
        String value = this.content;
        return value != null ? value : "";
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getWebUrl() {
        String value = this.webUrl;
        return value != null ? value : "";
    }

    public final void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public final String getTags() {
        String value = this.tags;
        return value != null ? value : "";
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Returns the stored text as is; nothing here checks whether it is a URL or a resource name.
     */
    public final String getImage() {
        String value = this.image;
        return value != null ? value : "";
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
