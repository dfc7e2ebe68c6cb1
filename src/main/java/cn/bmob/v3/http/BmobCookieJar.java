/*
 * Keeps cookies in memory keyed by host name, replacing a host's whole list whenever a response
 * sets cookies and giving each later request to that host a copy of the list. Both methods
 * synchronize on the jar, so the shared map is never read while it is being replaced.
 */
package cn.bmob.v3.http;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 内存 CookieJar：按 host 保存响应中的 Cookie，并在后续请求中原样带上。
 */
public class BmobCookieJar implements CookieJar {

    /**
     * Maps a host to the list last saved for it; no expiry or path matching is done here, so a
     * cookie is sent until that host's next response replaces the list.
     */
    private final Map<String, List<Cookie>> store = new HashMap<>();

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        if (url == null) {
            return Collections.emptyList();
        }
        List<Cookie> list = store.get(url.host());
        // Hands out a copy so callers never touch the stored list; a host with nothing saved gets
        // an empty list.
        List<Cookie> snapshot = list != null ? new ArrayList<>(list) : Collections.<Cookie>emptyList();
        Log.e("BmobCookie", "loadForRequest host=" + url.host()
                + " count=" + snapshot.size());
        return snapshot;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (url == null || cookies == null) {
            return;
        }
        Log.e("BmobCookie", "saveFromResponse host=" + url.host()
                + " count=" + cookies.size());
        // 按 host 全量替换
        store.put(url.host(), new ArrayList<>(cookies));
    }
}
