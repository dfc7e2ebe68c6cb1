/*
 * Holds one ad record as public fields with bean-style accessors, plus a filter expression that
 * decides whether the record applies to a given JSON object. matchesFilter parses and compiles
 * that expression through FilterParser and FilterCompiler on every call, then evaluates it against
 * the data. An empty filter matches everything, and any failure along the way is logged and
 * counted as no match.
 */
package com.lorradex.adinfo;

import android.text.TextUtils;

import com.lorradex.logging.DebugLog;
import com.lorradex.filter.FilterParser;
import com.lorradex.expr.FilterCompiler;

import org.json.JSONObject;

@com.lorradex.meta.ClassMetadata(value={0, 1, 453, 39})
public class AdEntry {
    public boolean enabled;
    public String 
    filter;
    public Payload payload;
    public String title;
    public String 
    url,  brandName;
    public TypeInfo typeInfo;
    public String adId;
    public String label;
    public String appName;
    public String source;

    public 
    double price;

    // Entries start enabled; every other field keeps its Java default (null, or 0.0 for price)
    // until it is set.
    public AdEntry() {
        super();
        this.enabled = true;
    }

    public String getAdId() {
        return this.adId;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getFilter() {
        return this.
        filter;
    }

    public String getLabel() {
        return this.label;
    }

    public Payload getPayload() {
        return this.payload;
    }

    public double getPrice() {
        return this.price;
    }

    public String getSource() {
        return this.source;
    }

    public String getTitle() {
        return this.title;
    }

    public TypeInfo getTypeInfo() {
        return this.typeInfo;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    // The enabled flag plays no part in this check; testing it is left to callers.
    public boolean matchesFilter(JSONObject data) {
        String expression = this.getFilter();
        // TextUtils.isEmpty covers both null and "", so an unset filter matches any data.
        if(TextUtils.isEmpty(expression)) {
            return true;
        }

        Object result;
        try {
            result = FilterCompiler.compile(FilterParser.parse(expression)).evaluate(data);
        }
        catch(Exception e) {
            DebugLog.log("TTFeatureAggregate", "匹配filter失败: " + expression, e);
            // A filter that fails to parse, compile or evaluate excludes the entry instead of
            // propagating the exception.
            return false;
        }

        // Only a Boolean TRUE result matches; a truthy non-Boolean such as 1 or the string "true"
        // returns false.
        if(result != null && Boolean.TRUE.equals(result)) {
            return true;
        }

        return false;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFilter(String filter) {
        this.
        filter = filter;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeInfo(TypeInfo typeInfo) {
        this.typeInfo = typeInfo;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
