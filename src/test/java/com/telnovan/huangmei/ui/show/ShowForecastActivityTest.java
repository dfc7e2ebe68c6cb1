/*
 * Saves five HmShow rows with different end dates and deleted flags, then opens
 * ShowForecastActivity and checks the order and selection of the titles on screen. The rows go in
 * through a minimal ShowRow with the backend's column names. Each end date is derived from the
 * current time plus a whole number of days, so the test does not depend on the calendar. The main
 * looper is settled after the test.
 */
package com.telnovan.huangmei.ui.show;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;

import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Saved upcoming shows are listed soonest-ending first; past and deleted shows are not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowForecastActivityTest {

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void listsUpcomingShowsSoonestEndFirst() {
        // End offsets in days are 20, 3, -5 (already past), 10 but deleted, and 10. The expected
        // listing is 天仙配 (3), 罗帕记 (10), 女驸马 (20).
        save("女驸马", 20, false);
        save("天仙配", 3, false);
        save("牛郎织女", -5, false);
        save("孟丽君", 10, true);
        save("罗帕记", 10, false);
        // Runs the pending saves before the activity is built, so its first load sees all five
        // rows.
        ShadowLooper.idleMainLooper();

        ShowForecastActivity activity = Robolectric.buildActivity(ShowForecastActivity.class).setup().get();
        // Two seconds of looper time in 100 ms steps for the forecast's load.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        List<String> texts = ScreenText.list(activity);
        int first = texts.indexOf("天仙配");
        int second = texts.indexOf("罗帕记");
        int third = texts.indexOf("女驸马");
        // indexOf gives -1 for a missing title, so the first >= 0 check plus the strict chain also
        // proves all three titles are present.
        assertTrue(texts.toString(), first >= 0 && first < second && second < third);
        assertTrue(texts.toString(), !texts.contains("牛郎织女") && !texts.contains("孟丽君"));
    }

    /** An HmShow row as the backend holds it, with its end date column (end_dt). */
    private static void save(String title, int endInDays, boolean deleted) {
        ShowRow row = new ShowRow();
        row.title = title;
        row.isDeleted = deleted;
        // endInDays * 86_400_000L is computed as a long, so -5 gives a date five days in the past
        // without int overflow.
        row.end_dt = new BmobDate(new java.util.Date(System.currentTimeMillis() + endInDays * 86_400_000L));
        row.save(null);
    }

    /**
     * Only title, isDeleted, type and end_dt are sent to the HmShow table; type stays 0 for every
     * row.
     */
    static final class ShowRow extends BmobObject {
        String title;
        boolean isDeleted;
        int type;
        BmobDate end_dt;

        ShowRow() {
            super("HmShow");
        }
    }
}
