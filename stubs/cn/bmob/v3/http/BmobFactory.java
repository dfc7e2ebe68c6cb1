// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.http;

import cn.bmob.v3.http.bean.CdnCredential;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/** Asks the file server (BmobURL) how to upload a file of a given size. */
public final class BmobFactory {
    private static final BmobFactory INSTANCE = new BmobFactory();

    private BmobFactory() {
    }

    public static BmobFactory getInstance() {
        return INSTANCE;
    }

    /** POST {"filesize", "directUpload": true} to base + "cdn"; the answer's data is the credential. */
    public Observable<CdnCredential> createCDNObservable(long size) {
        return Observable.fromCallable(() -> {
            JSONObject body = new JSONObject().put("filesize", size).put("directUpload", true);
            Request request = new Request.Builder()
                    .url(BmobURL.getDefault().getDefaultBaseUrl() + "cdn")
                    .post(RequestBody.create(new JSONObject().put("data", body).toString(), BmobClient.MEDIA_TYPE))
                    .build();
            try (Response response = BmobClient.getInstance().getHttpClient().newCall(request).execute()) {
                String text = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code() + " " + text);
                }
                JSONObject json = new JSONObject(text);
                return CdnCredential.parse(json.optJSONObject("data") != null ? json.getJSONObject("data") : json);
            }
        });
    }
}
