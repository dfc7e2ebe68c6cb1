package com.telnovan.huangmei.ui.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A show tapped in the forecast opens its own page, which shows the show's details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HmShowActivityTest {

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void forecastShowOpensItsDetail() {
        ShowRow row = new ShowRow();
        row.title = "天仙配";
        row.theater = "安庆大剧院";
        row.end_dt = new BmobDate(new java.util.Date(System.currentTimeMillis() + 3 * 86_400_000L));
        row.save(null);
        ShadowLooper.idleMainLooper();

        ShowForecastActivity forecast = Robolectric.buildActivity(ShowForecastActivity.class).setup().get();
        idle();
        forecast.openShow(0);
        Intent intent = shadowOf(forecast).getNextStartedActivity();
        assertEquals(HmShowActivity.class.getName(), intent.getComponent().getClassName());

        HmShowActivity detail = Robolectric.buildActivity(HmShowActivity.class, intent).setup().get();
        idle();
        List<String> texts = ScreenText.list(detail);
        assertTrue(texts.toString(), texts.contains("天仙配") && texts.contains("安庆大剧院"));
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** An HmShow row as the backend holds it, with its end date column (end_dt). */
    static final class ShowRow extends BmobObject {
        String title;
        String theater;
        boolean isDeleted;
        int type;
        BmobDate end_dt;

        ShowRow() {
            super("HmShow");
        }
    }
}
