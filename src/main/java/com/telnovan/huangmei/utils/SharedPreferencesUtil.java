/*
 * Wraps a single process-wide SharedPreferences file named "telnovan" behind static put and get
 * helpers. init must run first: only putString2 and getStringWithDefault check for a null
 * instance, and the other methods throw NullPointerException before init. Writes use apply, which
 * commits to memory at once and persists to disk asynchronously.
 */
package com.telnovan.huangmei.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesUtil {

    public static SharedPreferences preferences;

    /**
     * 初始化
     */
    public static void init(Context context) {
        // MODE_PRIVATE limits the file to this app's user ID.
        preferences = context.getSharedPreferences("telnovan", Context.MODE_PRIVATE);
    }

    /**
     * 返回SharedPreferences对象，供外部直接使用
     */
    public static SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * 保存键值对
     */
    public static void putInt2(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void putBoolean2(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putString2(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static void putLong2(String key, Long value) {
        // A null Long throws NullPointerException on unboxing.
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * 获取值,如果不存在，则返回默认值
     */
    public static int getInt(String key) {
        // A missing key reads as 0, so it is indistinguishable from a stored 0.
        return getIntWithDefault(key, 0);
    }

    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public static String getString(String key) {
        // Unlike the other getters, this one also returns "" instead of throwing when init has not
        // run.
        return getStringWithDefault(key, "");
    }

    public static long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    /**
     * 获取值,提供默认值
     */
    public static boolean getBooleanWithDefault(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static String getStringWithDefault(String key, String defValue) {
        if (preferences != null) {
            return preferences.getString(key, defValue);
        } else {
            return defValue;
        }

    }

    public static int getIntWithDefault(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }


    /**
     * 获取全部键值对
     */
    public static Map<String, ?> getAll() {
        return preferences.getAll();
    }
}
