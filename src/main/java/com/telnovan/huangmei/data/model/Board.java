/*
 * Bmob-stored record made only of public string fields, plus one transient list of Opera. Marked
 * transient, the list stays out of serialized data and starts empty and non-null.
 */
package com.telnovan.huangmei.data.model;

import androidx.annotation.Keep;

import cn.bmob.v3.BmobObject;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@Keep
public class Board
    extends BmobObject {

    public String title = "", artist = "", desc = "", avatar = "", coverImage = "";

    public String newsKeyword = "", imageKeyword = "", color = "";

    public String link = "", relatedOperaString = "";

    @NotNull
    public transient ArrayList<Opera> relatedOperas = new ArrayList<>();

    public String operaString = "";
}
