/*
 * Serializable update notice holding version data, download urls keyed by string, an isForce int
 * and flags for automatic prompting and downloading.
 */
package com.telnovan.huangmei.entity;

import java.io.Serializable;
import java.util.HashMap;

public class VersionUpdateInfo implements Serializable {
    public String versionName;
    public String title;
    public String content;
    public int versionCode;
    public HashMap<String, String> urls;
    public int isForce;
    public String size;

    //是否自动提示
    public boolean autoPrompt;
    //是否自动下载
    public boolean autoDownload;

}
