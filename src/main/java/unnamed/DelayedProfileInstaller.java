/*
 * Implements a Choreographer frame callback whose behaviour is fixed by the constructor used. Kind
 * 0 runs the wrapped TaskRunnable when the frame arrives. Kind 1 keeps only the Context and, on
 * the frame, posts a DelayedInstallTask to the main looper after a randomized delay.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedProfileInstaller implements Choreographer.FrameCallback {
  public final int kind;
  public final Object payload;

  public DelayedProfileInstaller(TaskRunnable taskRunnable) {
    kind = 0;
    payload = taskRunnable;
  }

  @Override
  public final void doFrame(long j) {
    switch (kind) {
      case 0:
        TaskRunnable taskRunnable = (TaskRunnable) payload;
        taskRunnable.run();
        break;
      default:
        Context context = (Context) payload;
        // On API 28 and above the handler comes from um.f on the main looper; older versions use a
        // plain main-looper Handler.
        Handler handler = Build.VERSION.SDK_INT >= 28 ? um.f(Looper.getMainLooper())
            : new Handler(Looper.getMainLooper());
        // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999, and adding 5000 makes the delay
        // 5000 to 5999 ms.
        int nextInt = new Random().nextInt(Math.max(1000, 1));
        handler.postDelayed(new DelayedInstallTask(context, 2), nextInt + 5000);
        return;
    }
  }

  public DelayedProfileInstaller(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
    kind = 1;
    payload = context;
  }
}
