/*
 * Function0 bound to a VideoPlayActivity that shares the activity's current video; invoke calls
 * shareCurrentVideo and returns Unit.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.ui.video.VideoPlayActivity;
import com.telnovan.huangmei.wxapi.MinaUtil;

public final class ShareVideoFunction extends FunctionReference implements Function0 {
   public ShareVideoFunction(Object receiver) {
      super(0, receiver, VideoPlayActivity.class, "share", "share()V", 0);
   }

   public final void shareCurrentVideo() {
      VideoPlayActivity activity = (VideoPlayActivity)this.receiver;
      VideoBmobQueries companion = VideoPlayActivity.logTag;
      HmVideo video = activity.getViewModel().video;
      // A null video throws NullPointerException here, before its URL is read.
      video.getClass();
      String url = video.getUrl();
      // A URL containing any of the three listed substrings gets a toast instead; all others go to
      // MinaUtil.shareVideo with the view model's video.
      if (!StringExtKt.contains(url, ".m3u8", false) && !StringExtKt.contains(url, "bdstatic", false) && !StringExtKt.contains(url, "hls.cntv.myalicdn.com", false)) {
         MinaUtil.shareVideo(MinaUtil.INSTANCE, activity.ctx, null, activity.getViewModel().video, 2);
         return;
      }
      SurfaceLayout.showToast(null, "本段视频暂不支持分享");
   }

   @Override
   public Object invoke() {
      this.shareCurrentVideo();
      return Unit.INSTANCE;
   }
}
