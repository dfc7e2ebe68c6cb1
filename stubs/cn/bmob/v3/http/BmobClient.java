// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/** The HTTP client of the uploaders and the request parameters they send. */
public final class BmobClient {
    public static final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=utf-8");
    private static final BmobClient INSTANCE = new BmobClient();
    private static volatile boolean initialised;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .cookieJar(new BmobCookieJar())
            .connectTimeout(15, TimeUnit.SECONDS)
            .build();

    private BmobClient() {
    }

    public static BmobClient getInstance() {
        return INSTANCE;
    }

    public static boolean hasInit() {
        return initialised;
    }

    /** Nothing to fetch from a server: marks the client ready. */
    public void syncInitSDK() {
        initialised = true;
    }

    public OkHttpClient getHttpClient() {
        return client;
    }

    public OkHttpClient getUploadClient() {
        return client;
    }

    /** The request root plus the package name, the url and a timestamp. */
    public static JSONObject createParams(Context context, JSONObject root, String url) throws JSONException {
        JSONObject params = new JSONObject(root.toString());
        params.put("appSign", context.getPackageName());
        params.put("url", url);
        params.put("timestamp", System.currentTimeMillis() / 1000);
        return params;
    }
}
