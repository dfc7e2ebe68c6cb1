/*
 * Chooses the upload path for one BmobFile from its size and a credential fetched from the server.
 * It asks BmobFactory's CDN observable for a CdnCredential, blocking until the first item, then
 * compares the local file size with the credential's threshold, which defaults to 10 MiB. Smaller
 * files go to BmobApiUploader. Larger ones go to the OSS uploader when the credential carries OSS
 * credentials, and otherwise back to BmobApiUploader. The chosen uploader runs synchronously on
 * the calling thread.
 */
package cn.bmob.v3.datatype.up;

import android.content.Context;
import android.util.Log;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.http.BmobFactory;
import cn.bmob.v3.http.bean.CdnCredential;
import cn.bmob.v3.listener.UploadFileListener;

import io.reactivex.rxjava3.schedulers.Schedulers;

//获取他文件的大小（例如选择的图片），向服务器询问上传方式在走哪边
public class BmobRoutedUploader extends BmobUploader {

    private static final String TAG = "BmobUpload";
    private final Context context;

    public BmobRoutedUploader(Context context, BmobFile bmobFile, UploadFileListener listener) {
        super(bmobFile, listener);
        this.context = context;
    }

    @Override
    public void doUpload() {
        if (isCancelled()) {
            onCancelled();
            return;
        }

        // With no local file the size stays 0, which is below any threshold and routes to
        // BmobApiUploader.
        long size = 0L;
        if (bmobFile.getLocalFile() != null) {
            size = bmobFile.getLocalFile().length();
        }

        CdnCredential credential = null;
        // Default of 10 MiB (10,485,760 bytes), kept when the request fails or the server gives no
        // positive threshold.
        long threshold = 10L * 1024L * 1024L;

        try {
            Log.e(TAG, "POST /8/cdn data={filesize:" + size + ",directUpload:true}");
            // blockingFirst holds the calling thread until the first emission; any error it throws
            // is caught below and leaves credential null.
            credential = (CdnCredential) BmobFactory.getInstance()
                    .createCDNObservable(size)
                    .observeOn(Schedulers.io())
                    .blockingFirst();
            if (credential != null && credential.getUploadThreshold() > 0) {
                threshold = credential.getUploadThreshold();
            }
            Log.e(TAG, "cdn platform=" + (credential != null ? credential.getPlatform() : "null")
                    + " threshold=" + threshold
                    + " hasSts=" + (credential != null && credential.hasOssCredentials())
                    + " size=" + size);
        } catch (Exception e) {
            Log.e(TAG, "fetch /8/cdn failed, use default threshold=" + threshold + ": " + e.getMessage());
        }

        // Checked again because the request above can take a while; a cancel during it stops
        // routing before any upload starts.
        if (isCancelled()) {
            onCancelled();
            return;
        }

        // Example with the default threshold: a 4 MB file goes to /8/files, while a 12 MB file
        // moves on to the OSS credential check.
        if (size < threshold) {
            Log.e(TAG, "route size=" + size + " < threshold=" + threshold + " → /8/files");
            new BmobApiUploader(context, bmobFile, listener).doUpload();
            return;
        }

        if (credential != null && credential.hasOssCredentials()) {
            Log.e(TAG, "route size=" + size + " >= threshold=" + threshold + " → Aliyun OSS multipart");
            new AliyunOssUploader(context, credential, bmobFile, listener).doUpload();
            return;
        }

        Log.e(TAG, "route size=" + size + " >= threshold=" + threshold + " but no OSS STS → fallback /8/files");
        new BmobApiUploader(context, bmobFile, listener).doUpload();
    }
}
