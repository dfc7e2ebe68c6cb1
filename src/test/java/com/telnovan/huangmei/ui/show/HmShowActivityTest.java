/*
 * Covers the path from the show forecast to a show's own page. openFromForecast optionally saves a
 * ShowRow, builds ShowForecastActivity, and calls openShow(0) as a tap would. It catches the
 * intent that starts and builds HmShowActivity from it. The first test relies on the seed data
 * named before the class runs. The second saves its own show and checks that the info text breaks
 * its lines, that the loading flag clears, and that tapping a play starts SearchResActivity with
 * that play as keyword. The main looper is settled after each test so pending work does not spill
 * into the next.
 */
package com.telnovan.huangmei.ui.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.ui.search.SearchResActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A show tapped in the forecast opens its own page, which shows the show's details (the sample
 * data's show among them); a play there opens the search for it.
 */
@RunWith(RobolectricTestRunner.class)
public class HmShowActivityTest {

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @BeforeClass
    public static void sampleData() {
        // Set before any test of the class runs, so the backend stub starts from this seed file in
        // every test.
        System.setProperty("bmob.seed", "stubs/bmob-seed.json");
    }

    @Test
    public void forecastShowOpensItsDetail() {
        // The project's sample show (stubs/bmob-seed.json), the forecast's first.
        HmShowActivity detail = openFromForecast(null);
        List<String> texts = ScreenText.list(detail);
        // The theater line is shown as "[city]name", so the seed show's city and theater appear as
        // one text.
        assertTrue(texts.toString(), texts.contains("《梁山伯与祝英台》全本演出") && texts.contains("[安庆]示例大剧院"));
    }

    @Test
    public void aPlayOpensItsSearchAndTheInfoBreaksItsLines() {
        ShowRow row = new ShowRow();
        row.plays = "女驸马";
        // The Java literal holds a backslash followed by n, not a line break; the page is expected
        // to turn it into a real newline.
        row.info = "第一场\\n第二场";
        HmShowActivity detail = openFromForecast(row);

        List<String> texts = ScreenText.list(detail);
        // Worked example: "第一场\\n第二场" is shown as four spaces of indent, then 第一场, a newline and
        // 第二场.
        assertTrue(texts.toString(), texts.contains("    第一场\n第二场"));
        // The page's loading flag follows the view model's once the pictures are in.
        assertFalse(detail.isLoading.getValue());

        // Tapping the play's text must start the search rather than finish the page; the next
        // started activity is read from the shadow.
        ScreenText.click(detail.getWindow().getDecorView(), "女驸马");
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(SearchResActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("女驸马", started.getStringExtra("keyword"));
    }

    /** Saves the show (if any), lists the forecast and opens its first show as a tap there does. */
    private static HmShowActivity openFromForecast(ShowRow row) {
        if (row != null) {
            // Ends three days ahead (3 × 86,400,000 ms), so the row is an upcoming show that the
            // forecast lists.
            row.title = "天仙配";
            row.theater = "安庆大剧院";
            row.end_dt = new BmobDate(new java.util.Date(System.currentTimeMillis() + 3 * 86_400_000L));
            row.save(null);
            // Runs the save before the forecast is built, so the forecast's load sees the new row.
            ShadowLooper.idleMainLooper();
        }

        ShowForecastActivity forecast = Robolectric.buildActivity(ShowForecastActivity.class).setup().get();
        idle();
        // Opens the first listed show the way a tap in the list does; the detail activity is not
        // started by Robolectric, only its intent is recorded.
        forecast.openShow(0);
        Intent intent = shadowOf(forecast).getNextStartedActivity();
        assertEquals(HmShowActivity.class.getName(), intent.getComponent().getClassName());

        // The detail page gets exactly the extras the forecast put on the intent.
        HmShowActivity detail = Robolectric.buildActivity(HmShowActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    /**
     * Advances the main looper in 20 steps of 100 ms, two seconds in all, so delayed loads and
     * posts get to run.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** An HmShow row as the backend holds it, with its end date column (end_dt). */
    static final class ShowRow extends BmobObject {
        String title;
        String theater;
        String plays;
        String info;
        boolean isDeleted;
        int type;
        BmobDate end_dt;

        ShowRow() {
            super("HmShow");
        }
    }
}
