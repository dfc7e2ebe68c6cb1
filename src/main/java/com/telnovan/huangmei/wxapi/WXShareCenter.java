/*
 * Shares content to WeChat through one shared WXShareCenter that holds the WeChat API handle, a
 * context and a main-looper Handler. Companion.getInstance builds the instance on first use and
 * returns the same one afterwards. The share methods first check that WeChat is installed, build a
 * WXMediaMessage and pass it to sendMessage, which catches SDK runtime errors and shows a toast.
 * Web-page shares may first load a thumbnail with Glide and send from the load callbacks. Picture
 * shares go in two steps: sharePicToHandler loads the bitmap by blocking, then posts it with the
 * HmPic to the handler, which copies share text to the clipboard and calls shareImage on the main
 * thread.
 */
package com.telnovan.huangmei.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prinolio.yue.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;

import java.io.Serializable;
import java.util.concurrent.ExecutionException;

import unnamed.Toasts;
import unnamed.WxThumbs;

/**
 * The constructor is public, but only instances kept through setCenter are returned by
 * Companion.getInstance.
 */
public final class WXShareCenter {

  /**
   * Holds a context for the process lifetime; the constructor stores the application context
   * whenever one is available.
   */
  @SuppressLint("StaticFieldLeak")
  private static WXShareCenter sCenter;
  public static final Companion Companion = new Companion();
  private final IWXAPI mApi;
  private final Context mContext;
  /**
   * Bound to the main looper, so messages posted from sharePicToHandler on any thread are handled
   * on the UI thread.
   */
  private Handler handler;

  public static final class Companion {
    /**
     * The first call decides the context; later calls return the stored instance and ignore their
     * argument. The check and the assignment are not synchronized.
     */
    public static WXShareCenter getInstance(@NonNull final Context context) {
      if (getCenter() == null) {
        setCenter(new WXShareCenter(context));
      }
      WXShareCenter center = getCenter();
      return center;
    }
  }

  public WXShareCenter(Context context) {
    // Falls back to the given context only when getApplicationContext returns null, which is the
    // only case where the Activity checks further down can match.
    context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    mContext = context;
    handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // Expects the bundle built by sharePicToHandler: a "shareBitmap" parcelable and a "pic"
        // HmPic.
        Bitmap bitmap = BundleCompat.getParcelable(msg.getData(), "shareBitmap", Bitmap.class);
        Bundle data = msg.getData();
        Serializable serializable;
        // From API 34 the typed getSerializable filters by class; older releases use the untyped
        // call plus the isInstance check, so a non-HmPic value becomes null either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
          serializable = data.getSerializable("pic", HmPic.class);
        } else {
          serializable = data.getSerializable("pic");
          if (!HmPic.class.isInstance(serializable)) {
            serializable = null;
          }
        }
        HmPic pic = (HmPic) serializable;
        // The clipboard copy and its toast happen only when the picture has a non-empty
        // description; the image is shared either way.
        if (pic != null && !TextUtils.isEmpty(pic.description)) {
          ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", buildShareText(pic)));
          Context toastContext = getContext();
          String copiedText = getContext().getString(R.string.copied_to_clipboard);
          if (toastContext != null) {
            Toasts.showToast(toastContext, copiedText, ContextCompat.getMainExecutor(toastContext));
          }
        }
        // what 1 marks a Moments share, as set by sharePicToHandler; any other value shares to a
        // chat.
        shareImage(bitmap, msg.what == 1);
      }
    };
    // A failure in registerApp is only logged, so the instance is still created and later calls
    // rely on the per-call catches.
    mApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

    try {
      mApi.registerApp("YOUR_WECHAT_APP_ID");
    } catch (RuntimeException exception) {
      String message = exception.getMessage();
      if (message != null) {
        Log.e(">>>>>>>>>>>>", message);
      } else {
        Log.e(">>>>>>>>>>>>", "log message is null");
      }
    }

  }

  @NonNull
  private final Context getContext() {
    return mContext;
  }

  /**
   * Builds the text copied with a shared picture, e.g. description "Sunset" and uploader display
   * name "U" give "Sunset (分享自<app_name>app 上传者:U)". A null description contributes nothing before
   * the bracket.
   */
  public final String buildShareText(@NonNull HmPic pic) {
    StringBuilder shareText = new StringBuilder();
    String desc = pic.description;
    if (desc == null) {
      desc = "";
    }
    shareText.append(desc)
        .append(" (分享自").append(mContext.getString(R.string.app_name)).append("app");

    User author = pic.user;

    // The uploader part is added only for non-anonymous pictures whose author has a non-empty
    // display name; otherwise the bracket closes right after "app".
    if (!pic.isAnonymous && author != null && !TextUtils.isEmpty(author.getDisplayName())) {
      shareText.append(" 上传者:").append(author.getDisplayName());
    }
    shareText.append(")");
    return shareText.toString();
  }

  /**
   * A runtime exception from the SDK is logged and reported as not installed, so callers treat a
   * broken API the same as a missing app.
   */
  public final boolean isWxAppInstalled() {
    boolean installed;
    try {
      installed = mApi.isWXAppInstalled();
    } catch (RuntimeException exception) {
      String message = exception.getMessage();
      if (message != null) {
        Log.e(">>>>>>>>>>>>", message);
      } else {
        Log.e(">>>>>>>>>>>>", "log message is null");
      }
      return false;
    }
    return installed;
  }

  /**
   * Any runtime exception from sendReq is logged and shown as the "WeChat not installed" toast,
   * whatever its cause.
   */
  public final void sendMessage(@NonNull WXMediaMessage msg, int scene) {
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    String timestamp = "" + System.currentTimeMillis();
    // The transaction id is two millisecond readings run together as a decimal string, with no
    // separator between them.
    req.transaction = timestamp + System.currentTimeMillis();
    req.message = msg;
    req.scene = scene;
    try {
      mApi.sendReq(req);
    } catch (RuntimeException exception) {
      String message = exception.getMessage();
      if (message != null) {
        Log.e(">>>>>>>>>>>>", message);
      } else {
        Log.e(">>>>>>>>>>>>", "log message is null");
      }
      String notInstalled = mContext.getString(R.string.wechat_not_installed);
      if (mContext != null) {
        Toasts.showToast(mContext, notInstalled, ContextCompat.getMainExecutor(mContext));
      }
    }
  }

  /**
   * Shares the app's store page to a chat, using the slogan as title, the share abstract as
   * description and the logo as thumbnail; it returns silently when WeChat is not installed.
   */
  public final void shareApp() {
    if (!isWxAppInstalled()) {
      return;
    }
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.prinolio.yue";
    WXMediaMessage msg = new WXMediaMessage(webpage);

    msg.title = mContext.getString(R.string.app_slogan);
    msg.description = mContext.getString(R.string.app_share_abs);
    msg.setThumbImage(((BitmapDrawable) mContext.getDrawable(com.telnovan.huangmei.R.drawable.logo_white_rectangle)).getBitmap());
    msg.messageExt = "推荐使用" + mContext.getString(R.string.app_name);
    sendMessage(msg, SendMessageToWX.Req.WXSceneSession);
  }

  public final void shareImage(@Nullable Bitmap bitmap, boolean shareToMoment) {
    if (!isWxAppInstalled()) {
      return;
    }
    // A null bitmap only produces a toast and nothing is sent.
    if (bitmap != null) {
      WXImageObject imageObject = new WXImageObject(bitmap);
      WXMediaMessage msg = new WXMediaMessage();
      msg.mediaObject = imageObject;
      msg.description = mContext.getString(R.string.app_slogan);
      msg.title = mContext.getString(R.string.app_name);
      // The thumbnail is scaled to exactly 200×200 whatever the source ratio, so a 400×200 image
      // is squashed rather than cropped.
      Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
      msg.thumbData = WxThumbs.toBytes(thumbBmp);
      sendMessage(msg, shareToMoment ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
    } else {
      if (mContext != null) {
        Toasts.showToast(mContext, "图片为空", ContextCompat.getMainExecutor(mContext));
      }
    }

  }

  /**
   * Sends a web page to a chat: webPageAbs becomes the title and webPageTitle the description. The
   * logo thumbnail set first is replaced when a page image loads.
   */
  public final void shareWebPageToFriend(@NonNull String webPageAbs,
                                         @NonNull String webPageUrl,
                                         String webPageImageUrl,
                                         @NonNull String webPageTitle) {
    if (!isWxAppInstalled()) {
      return;
    }
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = webPageUrl;
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = webPageAbs;
    msg.description = "分享自" + mContext.getString(R.string.app_name) + "-" + mContext.getString(R.string.app_slogan);
    // This choice overwrites the description assigned just above, so the final description is
    // webPageTitle, or the app_share_abs string when the title is empty.
    if (TextUtils.isEmpty(webPageTitle)) {
      msg.description = mContext.getString(R.string.app_share_abs);
    } else {
      msg.description = webPageTitle;
    }
    msg.setThumbImage(((BitmapDrawable) mContext.getDrawable(com.telnovan.huangmei.R.drawable.logo_white_rectangle)).getBitmap());
    // With no image URL the message is sent at once with the logo thumbnail.
    if (TextUtils.isEmpty(webPageImageUrl)) {
      sendMessage(msg, SendMessageToWX.Req.WXSceneSession);
      return;
    }
    // The Activity check can only match when the constructor kept a non-application context.
    if ((mContext instanceof Activity) && ((Activity) mContext).isDestroyed()) {
      return;
    }
    // The thumbnail request loads the same URL at 0.2 of the target size, so a smaller preview can
    // arrive while the full request continues.
    RequestBuilder<Bitmap> thumb = Glide.with(mContext).asBitmap().load(webPageImageUrl).sizeMultiplier(0.2f);
    RequestBuilder<Bitmap> request = Glide.with(mContext).asBitmap().load(webPageImageUrl).thumbnail(thumb);
    request.into(new CustomTarget<Bitmap>() {
      @Override
      public void onLoadCleared(@Nullable Drawable drawable) {
      }

      @Override
      public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if ((getContext() instanceof Activity) && ((Activity) getContext()).isDestroyed()) {
          return;
        }
        Bitmap bitmap = resource;
        // The logo thumbnail set earlier is replaced by the bytes of the loaded image.
        msg.thumbData = WxThumbs.toBytes(bitmap);
        sendMessage(msg, SendMessageToWX.Req.WXSceneSession);
      }

      @Override
      public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // A failed image load still shares the page, keeping the logo thumbnail.
        sendMessage(msg, SendMessageToWX.Req.WXSceneSession);
      }
    });
  }

  /**
   * Like the chat variant, but the title is nickname and shareAbs run together, e.g. "A" and "B"
   * give "AB", and no description is set.
   */
  public final void shareWebPageToMoment(@NonNull String nickname,
                                         @NonNull String webPageUrl,
                                         String webPageImageUrl,
                                         @NonNull String shareAbs) {
    if (!isWxAppInstalled()) {
      return;
    }
    String str = nickname.concat(shareAbs);
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = webPageUrl;
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = str;
    msg.setThumbImage(((BitmapDrawable) mContext.getDrawable(com.telnovan.huangmei.R.drawable.logo_white_rectangle)).getBitmap());
    if (TextUtils.isEmpty(webPageImageUrl)) {
      sendMessage(msg, SendMessageToWX.Req.WXSceneTimeline);
      return;
    }
    // When canLoad is false the method returns without sending anything, unlike the empty-URL path
    // above, which always sends.
    boolean canLoad = true;
    Context context = getContext();
    if (context == null) {
      canLoad = false;
    } else if (context instanceof Activity) {
      canLoad = !((Activity) context).isDestroyed();
    }
    if (canLoad) {
      RequestBuilder<Bitmap> request = Glide.with(mContext).asBitmap().load(webPageImageUrl);
      request.into(new CustomTarget<Bitmap>() {
        @Override
        public void onLoadCleared(@Nullable Drawable drawable) {
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
          Bitmap bitmap = resource;
          msg.thumbData = WxThumbs.toBytes(bitmap);
          // Sends to scene 1 both after a successful load and, in onLoadFailed, with the logo
          // thumbnail.
          sendMessage(msg, 1);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
          sendMessage(msg, 1);
        }
      });
    }

  }

  /**
   * Blocks the calling thread on Glide's future until the bitmap has loaded, then hands off to the
   * center's main-looper handler, which shares the result. An interrupt or load failure is only
   * logged, and nothing is shared.
   */
  public static final void sharePicToHandler(@NonNull HmPic pic, @NonNull WXShareCenter center, boolean shareToMoment) {
    try {
      int picWidth = pic.width;
      int picHeight = pic.height;
      // limit the width to 1080px, keeping the aspect ratio
      if (picWidth > 1080) {
        // Scales the height with integer arithmetic, e.g. 2160×1440 becomes 1080×720; pictures
        // 1080 wide or narrower keep their size.
        picHeight = picHeight * 1080 / picWidth;
        picWidth = 1080;
      }

      RequestBuilder<Bitmap> request = Glide.with(center.mContext).asBitmap().load(pic.url);
      Bitmap bitmap;
      // Width or height of zero or less means the stored size is unknown, so the request below
      // asks for the original size instead.
      if (picWidth > 0 && picHeight > 0) {
        FutureTarget<Bitmap> future = request.submit(picWidth, picHeight);
        bitmap = (Bitmap) future.get();
      } else {
        // Integer.MIN_VALUE requests the original size
        FutureTarget<Bitmap> future = request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
        bitmap = (Bitmap) future.get();
      }

      // The bitmap and the HmPic travel in the message bundle under the keys the handler reads
      // back.
      Message message = new Message();
      Bundle bundle = new Bundle();
      bundle.putParcelable("shareBitmap", bitmap);
      bundle.putSerializable("pic", pic);
      message.setData(bundle);
      if (shareToMoment) {
        message.what = 1;
      } else {
        message.what = 0;
      }
      // Uses this center's handler, so the clipboard copy and shareImage run on the main thread
      // even though this method may run elsewhere.
      center.handler.sendMessage(message);
    } catch (InterruptedException e) {
      Log.e(">>>>>>>>>>>>", "unexpected exception", e);
    } catch (ExecutionException e) {
      Log.e(">>>>>>>>>>>>", "unexpected exception", e);
    }
  }

  /**
   * Returns null until getInstance or setCenter stores an instance.
   */
  public static final WXShareCenter getCenter() {
    return sCenter;
  }

  public static final void setCenter(WXShareCenter sCenter) {
    WXShareCenter.sCenter = sCenter;
  }
}
