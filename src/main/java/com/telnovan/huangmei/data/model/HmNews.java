/*
 * Bmob record for a news article. It holds a title, several link strings (url, webUrl, rawUrl), an
 * image, a description and the search fields titleKey and keyword, along with a read count, a flag
 * and a deletion marker. All String getters map null to "", and all numeric fields start at 0.
 */
package com.telnovan.huangmei.data.model;

import cn.bmob.v3.BmobObject;

public final class HmNews extends BmobObject {
    public static final int $stable = 8;

    private String title = "";
    private String url = "";
    private String webUrl = "";
    private String image = "";
    /**
     * Two kinds of time coexist: time and fetchDate are free-form strings, while timeStamp is a
     * long. No code here keeps them in step, so updating one leaves the others as they were.
     */
    private String time = "";
    private String fetchDate = "";
    private String titleKey = "";
    private String keyword = "";
    private String rawUrl = "";
    private String desc = "";
    private long timeStamp;
    private int flag;
    private int readCount;
    private boolean isDeleted;

    /**
     * Like every String getter here, this returns "" when the field was set to null; for example,
     * setDesc(null) followed by getDesc() gives "".
     */
    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getFetchDate() {
        return fetchDate == null ? "" : fetchDate;
    }

    public int getFlag() {
        return flag;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public String getRawUrl() {
        return rawUrl == null ? "" : rawUrl;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getTitleKey() {
        return titleKey == null ? "" : titleKey;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getWebUrl() {
        return webUrl == null ? "" : webUrl;
    }

    /**
     * Starts false; setDeleted changes only this local flag.
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFetchDate(String fetchDate) {
        this.fetchDate = fetchDate;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRawUrl(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    /**
     * Stores the given count directly, with no increment helper, so raising the count means
     * reading getReadCount, adding and setting the result back.
     */
    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
