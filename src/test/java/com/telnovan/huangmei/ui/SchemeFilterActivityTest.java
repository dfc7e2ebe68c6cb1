package com.telnovan.huangmei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Deep links arouter://app.opera.example/<path> reach the router, which starts the path's screen and closes. */
@RunWith(RobolectricTestRunner.class)
public class SchemeFilterActivityTest {

    @Test
    public void imageTinderLinkOpensTheImageSlider() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("arouter://app.opera.example/image/tinder"));
        // resolveActivity goes through the manifest's intent filters, so this checks that the link
        // reaches the router at all.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(SchemeFilterActivity.class.getName(), target.activityInfo.name);

        SchemeFilterActivity router = route(link);

        Intent started = shadowOf(router).getNextStartedActivity();
        assertEquals("com.telnovan.huangmei.ui.image.ImageSliderActivity", started.getComponent().getClassName());
        assertTrue(router.isFinishing());
    }

    @Test
    public void webLinkOpensTheWebPageWithItsUrlAndTitle() {
        // url and title are percent-encoded in the query. The router is expected to pass them on
        // decoded, as web_url and web_title.
        SchemeFilterActivity router = route(new Intent(Intent.ACTION_VIEW,
                Uri.parse("arouter://app.opera.example/web/web?url=https%3A%2F%2Fexample.org%2Fa.html&title=%E9%BB%84%E6%A2%85%E6%88%8F")));

        Intent started = shadowOf(router).getNextStartedActivity();
        assertEquals("com.telnovan.huangmei.ui.web.WebActivity", started.getComponent().getClassName());
        assertEquals("https://example.org/a.html", started.getStringExtra("web_url"));
        assertEquals("黄梅戏", started.getStringExtra("web_title"));
        assertTrue(router.isFinishing());
    }

    @Test
    public void unknownPathOpensNothingAndCloses() {
        SchemeFilterActivity router = route(new Intent(Intent.ACTION_VIEW, Uri.parse("arouter://app.opera.example/no/such/page")));

        assertNull(shadowOf(router).getNextStartedActivity());
        assertTrue(router.isFinishing());
    }

    private static SchemeFilterActivity route(Intent link) {
        // setClass makes the intent explicit for Robolectric while keeping the link's data, which
        // the router reads.
        link.setClass(RuntimeEnvironment.getApplication(), SchemeFilterActivity.class);
        // Only create runs, so routing and finishing must both happen in the create step.
        return Robolectric.buildActivity(SchemeFilterActivity.class, link).create().get();
    }
}
