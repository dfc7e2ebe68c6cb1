/*
 * Persists per-day show counts in the hty_show table, with one row per day, component id, page
 * name and t-name, and reads them back grouped by component and show id. saveShow adds to the
 * stored count for its key, and trimHistory deletes every day outside the newest maxDays.
 * loadShowStats picks today plus up to maxDays earlier days, preferring the days reported by
 * ShowDays and falling back to the days present in the table. Each public method calls ensureTable
 * before touching the table.
 */
package com.lorradex.showcache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.lorradex.app.AppContext;
import com.lorradex.db.DbStore;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.showcache.ShowDays.ComponentInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

@ClassMetadata({0, 1, 315, 82}) public final class ShowHistoryStore {
    /**
     * 作用 ：曝光落库
     */
    public static void saveShow(long day, ComponentInfo info, int addCount) {
        // Null info, zero or negative increments, and empty component or show ids write nothing.
        if (info == null || addCount <= 0) return;
        String componentId = info.componentId;
        String showId = info.showId;
        if (TextUtils.isEmpty(componentId) || TextUtils.isEmpty(showId)) return;
        ensureTable();
        // Null page and t-names are stored as empty strings because they are part of the key, and
        // the lookup and update below must match the same row.
        String s_page_name = (info.pageName == null) ? "" : info.pageName;
        String s_t_name = (info.tName == null) ? "" : info.tName;
        ContentValues cv = new ContentValues();
        cv.put("day", day);
        cv.put("load_component_id", componentId);
        cv.put("s_page_name", s_page_name);
        cv.put("s_t_name", s_t_name);
        cv.put("show_id", showId);
        int existingCount = 0;
        // Reads the current count for the same key so that the new total can be written; stored 4
        // plus addCount 3 writes 7, and with no row the total is just addCount.
        Cursor cursor = DbStore.query(AppContext.getContext(), "hty_show", new String[]{"show_count"}, "day=? AND load_component_id=? AND s_page_name=? AND s_t_name=?", new String[]{String.valueOf(day), componentId, s_page_name, s_t_name}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    existingCount = cursor.getInt(0);
                }
            } finally {
                cursor.close();
            }
        }
        cv.put("show_count", existingCount + addCount);
        cv.put("update_time", System.currentTimeMillis());
        // Update first, then insert when no row matched; the key matches the table's primary key,
        // so one row per day, component, page and t-name. Note show_count is the stored count
        // plus addCount.
        int updated = DbStore.update(AppContext.getContext(), "hty_show", cv, "day=? AND load_component_id=? AND s_page_name=? AND s_t_name=?", new String[]{String.valueOf(day), componentId, s_page_name, s_t_name});
        if (updated <= 0) {
            DbStore.insert(AppContext.getContext(), "hty_show", cv);
        }
    }

    /**
     * 作用 ：清理历史
     */
    public static void trimHistory(int maxDays) {
        ensureTable();
        // A non-positive limit clears the whole table.
        if (maxDays <= 0) {
            DbStore.delete(AppContext.getContext(), "hty_show", null, null);
            return;
        }
        // Long.MAX_VALUE as the upper bound lets every stored day qualify, so this returns the
        // newest maxDays distinct days.
        long[] keepDays = queryRecentDays(maxDays, Long.MAX_VALUE);
        // An empty table leaves nothing to delete, and returning here also avoids a NOT IN clause
        // with no placeholders.
        if (keepDays == null || keepDays.length == 0) {
            return;
        }
        // Deletes rows whose day is not among the kept days; kept days 12, 11 and 10 build day NOT
        // IN (?,?,?) with those three values.
        DbStore.delete(AppContext.getContext(), "hty_show", "day NOT IN " + buildPlaceholders(keepDays.length), toStringArray(keepDays));
    }

    /**
     * 作用 ：创建表
     */
    private static void ensureTable() {
        String createSql = "CREATE TABLE IF NOT EXISTS hty_show (" + "day INTEGER," + "load_component_id TEXT," + "s_page_name TEXT," + "s_t_name TEXT," + "show_id TEXT," + "show_count INTEGER," + "update_time INTEGER," + "PRIMARY KEY(day,load_component_id,s_page_name,s_t_name)" + ")";
        DbStore.createTable(AppContext.getContext(), createSql, "hty_show");
        Cursor cursor = DbStore.query(AppContext.getContext(), "hty_show", new String[]{"day"}, "1=0", null, null, null, null);
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * 作用 ：获取最近多少天的天数
     */
    private static long[] queryRecentDays(int maxDays, long beforeDay) {
        Cursor cursor = null;
        try {
            // Grouping by day returns each stored day once, newest first, limited to days strictly
            // before beforeDay.
            cursor = DbStore.query(AppContext.getContext(), "hty_show", new String[]{"day"}, "day<?", new String[]{String.valueOf(beforeDay)}, "day", null, "day DESC");
            if (cursor == null) return null;

            LinkedHashSet<Long> days = new LinkedHashSet<>(Math.max(maxDays * 2, 8));
            // The loop stops right after the maxDays-th distinct day is added, and a day already
            // in the set keeps it going. For maxDays 3 over days 20, 19, 18, 17 it stops after
            // adding 18 and returns [20, 19, 18]. With maxDays of zero or less the first day is
            // still added.
            while (cursor.moveToNext() && (!days.add(cursor.getLong(0)) || days.size() < maxDays)) {
                // keepAdding
            }

            long[] out = new long[days.size()];
            int idx = 0;
            for (long day : days) {
                out[idx++] = day;
            }
            return out;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 作用 ：计算占位符
     */
    private static String buildPlaceholders(int size) {
        // Produces a parenthesised list of size question marks: 3 gives (?,?,?) and 0 gives ().
        StringBuilder sb = new StringBuilder(2 + size * 2);
        sb.append('(');
        for (int i = 0; i < size; i++) {
            if (i > 0) sb.append(',');
            sb.append('?');
        }
        sb.append(')');
        return sb.toString();
    }

    /**
     * 作用 ：转换为字符串数组
     */
    private static String[] toStringArray(long[] values) {
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = String.valueOf(values[i]);
        }
        return out;
    }

    /**
     * 作用 ：选出今天之前最近的若干天
     */
    private static long[] selectTopDays(long[] days, int maxDays, long today) {
        // Keeps the largest maxDays values strictly earlier than today, using a fixed array plus
        // the index of its smallest slot as the replacement target. For days [5, 9, 3, 7], maxDays
        // 2 and today 8, 9 is skipped, 5 and 3 fill the slots, then 7 replaces 3, giving [5, 7].
        // The result is not sorted.
        if (days == null || days.length == 0 || maxDays <= 0) {
            return new long[0];
        }
        int keep = Math.min(days.length, maxDays);
        long[] top = new long[keep];
        int size = 0;
        int minIdx = 0;
        for (long day : days) {
            if (day >= today) {
                continue;
            }
            if (size < keep) {
                top[size] = day;
                if (top[size] < top[minIdx]) {
                    minIdx = size;
                }
                size++;
            } else if (day > top[minIdx]) {
                top[minIdx] = day;
                minIdx = 0;
                for (int i = 1; i < keep; i++) {
                    if (top[i] < top[minIdx]) {
                        minIdx = i;
                    }
                }
            }
        }
        // When fewer days qualify than there are slots, the unused slots are left at the end, so
        // only the filled prefix is copied out.
        if (size == keep) {
            return top;
        }
        long[] out = new long[size];
        System.arraycopy(top, 0, out, 0, size);
        return out;
    }

    /**
     * 作用 ：加载曝光数据
     */
    public static QueryResult loadShowStats(int maxDays, long today) {
        ensureTable();
        long[] recentDays;
        // With no earlier days allowed, only today's rows are loaded.
        if (maxDays <= 0) {
            recentDays = new long[0];
        } else {
            // Candidate days come from ShowDays first; the table is consulted only when none of
            // them lies before today.
            recentDays = selectTopDays(ShowDays.recentDays(), maxDays, today);
            if (recentDays.length == 0) {
                long[] fallbackDays = queryRecentDays(maxDays, today);
                if (fallbackDays == null || fallbackDays.length <= 0) {
                    recentDays = new long[0];
                } else {
                    ArrayList<Long> candidates = new ArrayList<>(fallbackDays.length);
                    for (long day : fallbackDays) {
                        candidates.add(day);
                    }
                    ShowDays.trimDays(candidates, maxDays);
                    // The days read from the table, newest first and all before today, become the
                    // earlier days.
                    recentDays = fallbackDays;
                }
            }
        }
        // Today is always placed first, so the IN clause has at least one placeholder even when no
        // earlier day was found.
        long[] days = new long[recentDays.length + 1];
        days[0] = today;
        System.arraycopy(recentDays, 0, days, 1, recentDays.length);
        return loadShowCounts(buildInClause(days), toStringArray(days), today);
    }

    private static String buildInClause(long[] days) {
        return "day IN " + buildPlaceholders(days.length);
    }

    private static QueryResult loadShowCounts(String where, String[] args, long today) {
        Map<String, Map<String, ComponentInfo>> todayShows = new HashMap<>();
        Map<String, Map<String, ComponentInfo>> earlierShows = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = DbStore.query(AppContext.getContext(), "hty_show", null, where, args, null, null, null);
            if (cursor == null) {
                // A failed query raises an exception instead of returning empty maps, which
                // separates a read failure from having no data.
                throw new IllegalStateException("history_show query failed");
            }
            int dayIndex = cursor.getColumnIndex("day");
            int componentIndex = cursor.getColumnIndex("load_component_id");
            int s_page_nameIndex = cursor.getColumnIndex("s_page_name");
            int t_nameIndex = cursor.getColumnIndex("s_t_name");
            int showIndex = cursor.getColumnIndex("show_id");
            int countIndex = cursor.getColumnIndex("show_count");
            while (cursor.moveToNext()) {
                // Missing columns fall back to defaults, and a missing id column or count column
                // causes the row to be skipped below.
                long day = dayIndex >= 0 ? cursor.getLong(dayIndex) : -1L;
                String componentId = componentIndex >= 0 ? cursor.getString(componentIndex) : null;
                String pageName = s_page_nameIndex >= 0 ? cursor.getString(s_page_nameIndex) : "";
                String tName = t_nameIndex >= 0 ? cursor.getString(t_nameIndex) : "";
                String showId = showIndex >= 0 ? cursor.getString(showIndex) : null;
                int count = (countIndex >= 0) ? cursor.getInt(countIndex) : 0;
                ShowLog.debug("queryByWhereSplit,row=(" + day + "," + componentId + "," + pageName + "," + tName + "," + showId + "," + count + ")");
                // Rows with an empty component or show id, or a non-positive count, are ignored.
                if (TextUtils.isEmpty(componentId) || TextUtils.isEmpty(showId) || count <= 0) continue;

                // Today's rows and earlier rows are kept apart. Within each group, rows sharing a
                // component and show id but differing in page or t-name are merged by summing
                // their counts, and the merged record keeps the page and t-name of the last row
                // read.
                if (day == today) {
                    Map<String, ComponentInfo> byComponent = todayShows.get(componentId);
                    if (byComponent == null) {
                        byComponent = new HashMap<>();
                        todayShows.put(componentId, byComponent);
                    }
                    ComponentInfo split_record = byComponent.get(showId);
                    if (split_record != null) {
                        count += split_record.showCount;
                    }
                    byComponent.put(showId, new ComponentInfo(componentId, showId, pageName, tName, count));
                    continue;
                }

                Map<String, ComponentInfo> byComponent = earlierShows.get(componentId);
                if (byComponent == null) {
                    byComponent = new HashMap<>();
                    earlierShows.put(componentId, byComponent);
                }
                ComponentInfo split_record = byComponent.get(showId);
                if (split_record != null) {
                    count += split_record.showCount;
                }
                byComponent.put(showId, new ComponentInfo(componentId, showId, pageName, tName, count));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new QueryResult(toListMap(todayShows), toListMap(earlierShows));
    }

    // Flattens each inner show-id map into a list of its records; the list order follows HashMap
    // iteration and is not defined.
    private static Map<String, ArrayList<ComponentInfo>> toListMap(Map<String, Map<String, ComponentInfo>> input) {
        Map<String, ArrayList<ComponentInfo>> out = new HashMap<>();
        for (Map.Entry<String, Map<String, ComponentInfo>> e : input.entrySet()) {
            out.put(e.getKey(), new ArrayList<>(e.getValue().values()));
        }
        return out;
    }

    // ===================== result  ==========================

    @ClassMetadata({0, 1, 315, 791}) public static final class QueryResult {
        // Records for today and for the selected earlier days, each map keyed by component id.
        public final Map<String, ArrayList<ComponentInfo>> todayShows;
        public final Map<String, ArrayList<ComponentInfo>> earlierShows;

        public QueryResult(Map<String, ArrayList<ComponentInfo>> todayShows, Map<String, ArrayList<ComponentInfo>> earlierShows) {
            this.todayShows = todayShows;
            this.earlierShows = earlierShows;
        }
    }
}
