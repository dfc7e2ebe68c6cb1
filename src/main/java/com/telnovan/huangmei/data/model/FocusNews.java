/*
 * Bmob record for a focus news item, exposed purely through public fields with no getters, so
 * nothing turns a null field into "".
 */
package com.telnovan.huangmei.data.model;

import cn.bmob.v3.BmobObject;

public class FocusNews extends BmobObject {

    public static final int $stable = 8;
    public int sortOrder;
    public boolean selected;
    public User user;
    public String title = "";
    public String url = "";
    public String imageUrl = "";
    public String targetUrl = "";
    public String albumName = "";
    public String abs = "";
    public String targetParam = "";
    public int albumId;
    public int pinned;
    public int type;
    /**
     * Unlike the other strings, deleteUser has no default and stays null until assigned.
     */
    public String deleteUser;
    public boolean isDeleted;
    public int readCount;
    public int status;
    public long deleteTime;
    public long cTime;
    public boolean isAnonymous;
}
