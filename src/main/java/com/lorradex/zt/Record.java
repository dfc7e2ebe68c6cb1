/*
 * Holds a record's paging values (limit, offset), descriptive strings, a timeout and an extra JSON
 * object. Getters are instance methods, while setters are static, take the target record and
 * return the value they stored. RecordBuilder collects the same values through chained calls, and
 * build copies them into a fresh Record through those static setters.
 */
package com.lorradex.zt;

import com.lorradex.zs.ClassMetadata;
import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 1075, 39})
public class Record {

    // All fields are public, so they can also be read and written directly without the accessors.
    public int limit;
    public int offset;
    public String name;
    public String label;
    public String url;
    public long timeout;
    public JSONObject extra;

    public int getLimit() {
        return limit;
    }

    // Returning the assigned value lets a caller assign and use it in one expression.
    public static int setLimit(Record record, int limit) {
        record.limit = limit;
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public static int setOffset(Record record, int offset) {
        record.offset = offset;
        return offset;
    }

    public String getName() {
        return name;
    }

    public static String setName(Record record, String name) {
        record.name = name;
        return name;
    }

    public String getLabel() {
        return label;
    }

    public static String setLabel(Record record, String label) {
        record.label = label;
        return label;
    }

    public String getUrl() {
        return url;
    }

    public static String setUrl(Record record, String url) {
        record.url = url;
        return url;
    }

    public long getTimeout() {
        return timeout;
    }

    public static long setTimeout(Record record, long timeout) {
        record.timeout = timeout;
        return timeout;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public static JSONObject setExtra(Record record, JSONObject extra) {
        record.extra = extra;
        return extra;
    }


    // Each chained method returns the same builder, so calls can be strung together in any order.
    // A field that is never set keeps its Java default: 0 for the numbers and null for the strings
    // and extra.
    @ClassMetadata(value = {0, 1, 1075, 33})
    public static class RecordBuilder {

        public int limit;
        public int offset;
        public String name;
        public String label;
        public String url;
        public long timeout;
        public JSONObject extra;

        public RecordBuilder limit(int limit) {
            this.limit = limit;
            return this;
        }

        public RecordBuilder offset(int offset) {
            this.offset = offset;
            return this;
        }

        public RecordBuilder name(String name) {
            this.name = name;
            return this;
        }

        public RecordBuilder label(String label) {
            this.label = label;
            return this;
        }

        public RecordBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RecordBuilder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public RecordBuilder extra(JSONObject extra) {
            this.extra = extra;
            return this;
        }

        // Each call makes a new Record. The extra JSONObject is assigned by reference, so records
        // built from the same builder share one extra object.
        public Record build() {
            Record record = new Record();
            setUrl(record, this.url);
            Record.setName(record, this.name);
            Record.setLabel(record, this.label);
            Record.setOffset(record, this.offset);
            Record.setLimit(record, this.limit);
            Record.setTimeout(record, this.timeout);
            Record.setExtra(record, this.extra);
            return record;
        }
    }

}
