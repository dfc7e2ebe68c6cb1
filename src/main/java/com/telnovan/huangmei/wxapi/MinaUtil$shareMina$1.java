/*
 * A Glide target that finishes a mini-program share once the thumbnail load settles, for success
 * or failure. It holds only the context and the prepared message. Both outcomes stop without
 * sending when the context is a destroyed Activity.
 */
package com.telnovan.huangmei.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import unnamed.WxThumbs;

/**
 * 缩略图加载成功后写入 thumbData 并发送；加载失败则发送无缩略图消息。
 */
public final class MinaUtil$shareMina$1 extends CustomTarget<Bitmap> {
   final Context ctx;
   final WXMediaMessage msg;

   public MinaUtil$shareMina$1(Context context, WXMediaMessage wXMediaMessage) {
      super();
      ctx = context;
      msg = wXMediaMessage;
   }

   @Override
   public final void onResourceReady(@NonNull Bitmap res, @Nullable Transition<? super Bitmap> transition) {
      Bitmap thumbBm = res;
      // Leaving out this check would send a share request from a screen that is already gone.
      if (ctx instanceof Activity && ((Activity) ctx).isDestroyed()) return;
      // The compressed bytes go into the same message object that buildShareMessage produced, and
      // that message is then sent.
      msg.thumbData = WxThumbs.compressBitmap(thumbBm);
      MinaUtil.sendToWeChat(ctx, msg);
   }

   @Override
   public final void onLoadFailed(Drawable error) {
      if (ctx instanceof Activity && ((Activity) ctx).isDestroyed()) return;
      MinaUtil.sendToWeChat(ctx, msg);
   }

   @Override
   public final void onLoadCleared(Drawable placeholder) { }
}
