/*
 * Serializable page of News items with paging counters; serializing it also requires each News to
 * be serializable.
 */
package com.telnovan.huangmei.entity.gson;

import com.telnovan.huangmei.entity.News;

import java.io.Serializable;
import java.util.ArrayList;

public class ToutiaoNewsEntity implements Serializable
{

    public int return_count;
    public int has_more;
    public int count;
    public int offset;
    public ArrayList<News> data;

}
