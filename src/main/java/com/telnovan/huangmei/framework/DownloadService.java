/*
 * Downloads a URL into a file path in the background with ThinDownloadManager and reports progress
 * as intents with action "hmm_download_progress". The static helpers build the start intent.
 * onHandleIntent reads its extras, skips any URL already listed in
 * BaseApplication.downloadingUrls, deletes an existing target file, records the URL and queues a
 * request. The request's listener broadcasts progress, then 100 on completion or -1 on failure,
 * and removes the URL from the shared list. From API 26 on, onCreate puts the service in the
 * foreground with a silent notification channel.
 */
package com.telnovan.huangmei.framework;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.utils.FileUtils;
import com.telnovan.huangmei.utils.LogUtil;
import com.telnovan.huangmei.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * The fields url, filePath, showToast and progressIntent are overwritten by each handled intent,
 * so the listener relies on the final copies made for its own request.
 */
public class DownloadService extends IntentService {

    public String url, filePath;
    public ThinDownloadManager downloadManager;
    public Intent progressIntent;
    public boolean showToast;
    /**
     * Field initializers run in the constructor, so this holds the service instance itself and is
     * used as the toast context.
     */
    public Context context = this;

    public DownloadService() {
        super("DownloadService");
    }
    public DownloadService(String name) {
        super(name);
    }

    /**
     * Used both to create the channel and to build the foreground notification, so the two must
     * stay the same.
     */
    public String channelId ="1031";

    /**
     * A null or empty URL returns without starting the service, and no toast is shown for this
     * path.
     */
    public static void startDownload(Context context,String url,String filePath){
        if(TextUtils.isEmpty(url))return;
        startDownloadService(context,url,filePath,false);
    }

    /**
     * The action and extra keys must match the ones onHandleIntent reads, because intents with any
     * other action are ignored there.
     */
    public static void startDownloadService(Context context,String url,String path,boolean showToast){
        Intent downloadIntent = new Intent(context,DownloadService.class);
        downloadIntent.setAction("hmm_download_progress");
        downloadIntent.putExtra("download_url",url);
        downloadIntent.putExtra("download_file_path_name",path);
        downloadIntent.putExtra("download_show_toast",showToast);
        context.startService(downloadIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once for each service instance and shared by every request queued afterwards.
        downloadManager = new ThinDownloadManager(4);
        // The foreground notification uses id 1025 on a channel with low importance, no sound and
        // no vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(channelId,"正在同步数据", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setSound(null,null);
            notificationChannel.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(getApplicationContext(),channelId).build();
            startForeground(1025,notification);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        if(action!=null&&action.equals("hmm_download_progress")){
            url = intent.getStringExtra("download_url");
            // If a download for the same URL is still listed as running, a repeated request does
            // nothing.
            if(BaseApplication.downloadingUrls!=null&&BaseApplication.downloadingUrls.contains(url))return;
            filePath = intent.getStringExtra("download_file_path_name");
            showToast = intent.getBooleanExtra("download_show_toast",false);
            LogUtil.log(">>>DOWNLOAD:"+url+">>>>>>INTO:"+filePath);
            // A null or empty URL stops here. This check comes after the duplicate check.
            if(url!=null&&url.length()!=0){//不是空串了
                File targetFile = new File(filePath);
                // Any file already at the path is deleted first, so the download writes a fresh
                // file.
                if(targetFile.exists())FileUtils.deleteFile(filePath);
                progressIntent = new Intent();
                progressIntent.putExtra("download_url",url);
                progressIntent.setAction("hmm_download_progress");
                // These locals shadow the fields. The anonymous listener captures them, so a later
                // intent cannot change the values it reports or removes.
                final String url = this.url, filePath = this.filePath; final boolean showToast = this.showToast; final Intent progressIntent = this.progressIntent;
                Uri downloadUri = Uri.parse(url);
                Uri destinationUri = Uri.parse(filePath);
                // The shared list is created lazily. The URL is added before the request is
                // queued, so a repeat request that arrives meanwhile is rejected above.
                if(BaseApplication.downloadingUrls==null){
                    BaseApplication.downloadingUrls = new ArrayList();
                }
                BaseApplication.downloadingUrls.add(url);
                DownloadRequest downloadRequest = new DownloadRequest(downloadUri).s(destinationUri)
                        .setPriority(DownloadRequest.Priority.HIGH).setRetryPolicy(new DefaultRetryPolicy())
                        .setDownloadContext("Download1")
                        .setStatusListener(new DownloadStatusListenerV1() {
                            @Override
                            public void onDownloadComplete(DownloadRequest downloadRequest) {
                                // Every broadcast reuses the same intent and only overwrites its
                                // progress extra. After completion the file is passed to the media
                                // scanner so media apps can find it.
                                progressIntent.putExtra("download_progress", 100);
                                LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(progressIntent);
                                downloadManager.d();
                                MediaScannerConnection.scanFile(getApplicationContext(),
                                        new String[]{filePath}, null, null);
                                if (showToast) {
                                    ToastUtil.showToast(context, getString(R.string.downloaded_to) + filePath);
                                }
                                // The listener reads the url captured for this request, so removal
                                // targets this download's URL.
                                if ( BaseApplication.downloadingUrls != null&&!TextUtils.isEmpty(url)){
                                    BaseApplication.downloadingUrls.remove(url);
                                }
                            }

                            @Override
                            public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                                // The library's progress value is passed through unchanged.
                                progressIntent.putExtra("download_progress", progress);
                                LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(progressIntent);
                            }

                            @Override
                            public void onDownloadFailed(final DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                                // Unlike progress and completion, -1 is sent through the
                                // system-wide sendBroadcast. A receiver registered only with
                                // LocalBroadcastManager does not get it.
                                progressIntent.putExtra("download_progress", -1);
                                sendBroadcast(progressIntent);
                                downloadManager.d();
                                MobclickAgent.onEvent(DownloadService.this, "download_failed",String.valueOf(downloadRequest.p()));
                                ToastUtil.showToast(context, "下载失败，请稍后重试或给我留言，感谢您！");
                                // Removing the URL lets a later request for the same URL start
                                // again.
                                if ( BaseApplication.downloadingUrls != null&&!TextUtils.isEmpty(url)){
                                    BaseApplication.downloadingUrls.remove(url);
                                }
                            }
                        });
                downloadManager.add(downloadRequest);
            }
        }
    }

    @Override
    public void onTimeout(int startId, int flags) {
        // Stops the service when the system calls onTimeout.
        stopSelf();
    }
}
