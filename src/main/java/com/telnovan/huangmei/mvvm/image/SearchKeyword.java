/*
 * Bmob record for a search keyword, holding its text, display text, search count, last search
 * time, type and status.
 */
package com.telnovan.huangmei.mvvm.image;

import cn.bmob.v3.BmobObject;

public class SearchKeyword extends BmobObject {

    public String text = "";
    public int searchCount ;
    public long lastSearchTime ;
    public String type = "";
    public String status = "";
    public String displayText ;
    public boolean isDelete ;

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on text, so two keywords with the same text but different counts
        // compare equal.
        return (obj instanceof SearchKeyword) && ((SearchKeyword)obj).text.equals(text);
    }

    public SearchKeyword(String text) {
        this.text = text;
    }

    public SearchKeyword() {
    }
}
