/*
 * Holds one feedback or report record as a Bmob object, linking a User with a resource named by
 * resId and resType. Its String getters all map a null field to "", so text read back is never
 * null, while getUser still returns whatever was set, null included.
 */
package com.telnovan.huangmei.data.model;

import cn.bmob.v3.BmobObject;

public final class Feedback extends BmobObject {
    public static final int $stable = 8;
    private int resType;
    private User user;
    /**
     * Strings start as "" rather than null, so a fresh Feedback already reads as empty before any
     * setter runs.
     */
    private String pushId = "";
    private String resId = "";
    private String content = "";
    private String reportType = "";
    private String remark = "";
    private String text = "";
    private boolean isDeleted;

    /**
     * Setters keep null as passed and the getter hides it: after setContent(null), getContent()
     * returns "" instead of null.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public String getPushId() {
        return pushId == null ? "" : pushId;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getReportType() {
        return reportType == null ? "" : reportType;
    }

    public String getResId() {
        return resId == null ? "" : resId;
    }

    public int getResType() {
        return resType;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public User getUser() {
        return user;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
