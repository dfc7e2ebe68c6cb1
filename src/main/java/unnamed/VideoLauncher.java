/*
 * Opens a video either as a web page or in VideoPlayActivity, and keeps a static application
 * context used to read the package name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.ui.video.VideoPlayActivity;

import java.util.concurrent.atomic.AtomicLong;

public abstract class VideoLauncher {
   public static Context appContext;

   public static final String getAppPackageName() {
      Context context = appContext;
      // Returns an empty string until appContext is assigned.
      if (context == null) {
         return "";
      } else {
         return context.getPackageName();
      }
   }

   public static void openVideo(Context context, HmVideo video, View view) {
      // A null context or null video fails here with NullPointerException.
      context.getClass();
      video.getClass();
      // Videos whose sType equals web go to the web page opener; all others start the player
      // activity with the video stored under video_info.
      if (kotlin.jvm.internal.Intrinsics.areEqual(video.getSType(), "web")) {
         String webUrl = video.getWebUrl();
         String title = video.getTitle();
         WebLauncher.openWebPage(context, webUrl, title, null, null, null, 120);
      } else {
         Intent intent = new Intent(context, VideoPlayActivity.class);
         intent.putExtra("video_info", video);
         AtomicLong counter = ActivityStarter.counter;
         // Launch options are built from the given view.
         ActivityStarter.start(context, intent, ActivityStarter.buildOptions(view));
      }
   }
}
