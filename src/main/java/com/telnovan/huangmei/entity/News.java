/*
 * News article record that is also a Serializable and a multi-type list item. The Gson names map
 * abstract, image_url and article_url onto the Java fields. equals compares url, and getItemType
 * gives type 0 when the abstract is null or empty and 1 otherwise.
 */
package com.telnovan.huangmei.entity;

import android.text.TextUtils;

import cn.bmob.v3.BmobObject;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class News extends BmobObject implements Serializable, MultiItemEntity {
    public String datetime;

    @SerializedName("abstract")
    public String abstractX;

    public String title;

    @SerializedName("image_url")
    public String img_url;

    @SerializedName("article_url")
    public String url;
    public String id;

    private int itemType;

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof News){
            return ((News) o).url.equals(url);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public int getItemType() {
        if (TextUtils.isEmpty(abstractX))
            return 0;
        else
            return 1;
    }
}
