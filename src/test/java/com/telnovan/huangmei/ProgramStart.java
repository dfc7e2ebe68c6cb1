/*
 * Command-line entry that runs one Robolectric test to start the app from its launcher intent,
 * follows the activities it starts for a set time, and saves the last screen. main passes the
 * output path and the seconds through system properties, since JUnitCore gives the test no
 * arguments. Run.start reads them and advances the main looper in 100 ms steps. It then writes
 * OUT.png from the last activity's decor view and OUT.txt from its shown texts.
 */
package com.telnovan.huangmei;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;



import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program in its host as Android does: Robolectric creates the application from the
 * manifest, the launcher intent starts the launcher activity, and each activity that the program
 * starts is created in turn while the clock runs on (a bind to the player service reaches the
 * service). Then the window of the last one is written
 * as OUT.png and the text it shows as OUT.txt.
 * Usage: ProgramStart OUT [SECONDS]
 */
public final class ProgramStart {
    public static void main(String[] args) {
        System.setProperty("start.out", args[0]);
        // Five seconds when no second argument is given.
        System.setProperty("start.seconds", args.length > 1 ? args[1] : "5");
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit code is 0 only when the test passed, and any failures are printed to standard
        // error first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes the decor view draw real pixels into the bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Run {
        @Test
        public void start() throws Exception {
            android.content.Context app = RuntimeEnvironment.getApplication();
            // Binding to the player service reaches a created PlayerService, as on a device.
            com.telnovan.huangmei.tool.music.PlayerServiceBinding.install();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = launch(intent);
            int seconds = Integer.parseInt(System.getProperty("start.seconds"));
            // Ten 100 ms steps per second, so 5 seconds gives 50 steps. Each step follows at most
            // one started activity, and intents without a component are skipped.
            for (int s = 0; s < seconds * 10; s++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Intent next = shadowOf(current).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    current = launch(next);
                }
            }
            String out = System.getProperty("start.out");
            View root = current.getWindow().getDecorView();
            // A window that was never laid out has zero width or height, and createBitmap then
            // throws.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(out + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            // The text starts with the last activity's class name, followed by one shown text per
            // line.
            String text = current.getClass().getName() + "\n" + ScreenText.of(current);
            Files.writeString(new File(out + ".txt").toPath(), text);
            System.out.println(text);
        }

        @SuppressWarnings("unchecked")
        private static Activity launch(Intent intent) throws ClassNotFoundException {
            // The component's class name is loaded directly. setup takes the activity through
            // create, start, resume and visible.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        }
    }
}
