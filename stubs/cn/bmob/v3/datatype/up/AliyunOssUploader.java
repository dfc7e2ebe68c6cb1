// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.datatype.up;

import android.content.Context;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.http.BmobClient;
import cn.bmob.v3.http.bean.CdnCredential;
import cn.bmob.v3.listener.UploadFileListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts the file in one signed PUT to the OSS host that the credential names (a setting of the
 * server that handed it out) and answers its URL.
 */
public class AliyunOssUploader extends BmobUploader {
    private final CdnCredential credential;

    public AliyunOssUploader(Context context, CdnCredential credential, BmobFile bmobFile, UploadFileListener listener) {
        super(bmobFile, listener);
        this.credential = credential;
    }

    @Override
    public void doUpload() {
        File file = bmobFile.getLocalFile();
        BmobException error = null;
        try {
            String host = credential.resolveOssHost();
            String prefix = credential.getUploadPrefix() == null ? "" : credential.getUploadPrefix();
            String key = prefix + UUID.randomUUID().toString().replace("-", "") + "_" + file.getName();
            String contentType = BmobCdnMultipartUploader.mimeTypeFor(file.getName());
            String date = OssV1Signer.gmtDate();
            Map<String, String> headers = new HashMap<>();
            OssV1Signer.sign("PUT", null, contentType, date, credential.getBucket(), key, null,
                    credential.getAccessKeyId(), credential.getAccessKeySecret(), credential.getSecurityToken(), headers);
            String scheme = host.startsWith("127.") || host.startsWith("localhost") ? "http://" : "https://";
            String url = scheme + host + "/" + key;
            Request.Builder request = new Request.Builder().url(url)
                    .put(RequestBody.create(file, MediaType.parse(contentType)));
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            try (Response response = BmobClient.getInstance().getUploadClient().newCall(request.build()).execute()) {
                if (!response.isSuccessful()) {
                    error = new BmobException(response.code(), "OSS upload failed: HTTP " + response.code());
                } else {
                    String domain = credential.getDomain();
                    bmobFile.obtain(file.getName(), "aliyun", domain == null || domain.isEmpty() ? url : domain + "/" + key);
                }
            }
        } catch (Exception e) {
            error = new BmobException(9015, e.getMessage());
        }
        BmobException result = error;
        AsyncRun.run(() -> {
            if (listener != null) {
                if (result == null) {
                    listener.onProgress(100);
                }
                listener.done(result);
                listener.onFinish();
            }
        });
    }
}
