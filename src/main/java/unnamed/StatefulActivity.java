/*
 * Gives subclasses one call, initWindow, that makes the status bar black and keeps the screen on
 * while this window is visible. Subclasses must call it themselves.
 */
package unnamed;

import android.graphics.Color;
import android.view.WindowManager;

/**
 * Base of the Compose screens that keep their own state (the video player): a black status bar
 * above the picture, and the screen stays on while the screen is shown.
 */
public abstract class StatefulActivity extends BaseActivity {

    public final void initWindow() {
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
