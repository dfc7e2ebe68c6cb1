package com.telnovan.huangmei.entity;

import java.io.Serializable;

/**
 * Two items with null url are equal; hashCode follows url, so hash sets merge
 * equal items.
 */
public class WebInfo implements Serializable{
    public String id;
    public String title;
    public String dateTime;
    public String abstractX;
    public String image;
    public String url;

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof WebInfo){
            if (((WebInfo) o).url == null) {
                return this.url == null;
            }
            return ((WebInfo) o).url.equals(url);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
