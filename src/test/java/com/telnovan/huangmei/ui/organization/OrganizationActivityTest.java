/*
 * Tests the troupe page, which is opened with only a name extra. Before the class runs, a system
 * property points the data layer at a sample-data file. One test saves its own troupe and checks
 * the name, address and description texts. The other opens a sample troupe that has no homepage,
 * taps 官网, and follows the started intent into WebActivity to see which page its WebView loaded.
 * Both tests run idle so the page loads and draws before its text is read.
 */
package com.telnovan.huangmei.ui.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.ui.web.WebActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A saved troupe, opened by its name as the other screens open it, shows its name and details; the
 * sample troupe's 官网 (no homepage) opens the web screen on the start page it falls back to.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizationActivityTest {

    @BeforeClass
    public static void sampleData() {
        // This is set in @BeforeClass, so the seed path is in place before any activity in the
        // class is built.
        System.setProperty("bmob.seed", "stubs/bmob-seed.json");
    }

    @Test
    public void savedOrganizationShowsItsName() {
        Organization organization = new Organization();
        organization.setName("安庆市黄梅戏剧院");
        organization.setCity("安庆");
        organization.setAddress("安庆市人民路");
        organization.setDesc("以演出黄梅戏为主的专业剧院。");
        // The details are checked as separate texts, and the address is expected with the 地址：
        // prefix shown on the page.
        organization.save(null);
        ShadowLooper.idleMainLooper();

        // Only the name is passed, so the page has to find the saved record from that name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrganizationActivity.class).putExtra("name", "安庆市黄梅戏剧院");
        OrganizationActivity activity = Robolectric.buildActivity(OrganizationActivity.class, intent).setup().get();
        idle(activity.getWindow().getDecorView());

        List<String> texts = ScreenText.list(activity);
        assertTrue(texts.toString(), texts.contains("安庆市黄梅戏剧院"));
        assertTrue(texts.toString(), texts.contains("地址：安庆市人民路"));
        assertTrue(texts.toString(), texts.contains("以演出黄梅戏为主的专业剧院。"));
    }

    @Test
    public void aBlankHomepageOpensTheWebScreenOnItsOwnStartPage() {
        // The sample data's troupe (stubs/bmob-seed.json), which has no homepage.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrganizationActivity.class).putExtra("name", "示例越剧剧团");
        OrganizationActivity activity = Robolectric.buildActivity(OrganizationActivity.class, intent).setup().get();
        idle(activity.getWindow().getDecorView());
        ScreenText.click(activity.getWindow().getDecorView(), "官网");

        // The blank homepage is passed on as it is; the web screen then opens its own start page.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // getStringExtra returns "" here rather than null, which shows the extra was sent with the
        // empty homepage and was not left out.
        assertEquals("", web.getStringExtra("web_url"));
        assertEquals("示例越剧剧团", web.getStringExtra("web_title"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        ShadowLooper.idleMainLooper();
        // The last loaded url is read through Robolectric's shadow of the page's WebView; on an
        // empty web_url it must be WebActivity's own start page.
        assertEquals("http://home.example/", shadowOf(page.mWvDisplayer.webView).getLastLoadedUrl());
    }

    /** Runs the main looper on for two seconds (the load), drawing the window after each step. */
    private static void idle(View root) {
        // Twenty steps of 100 ms each, and each step ends with a draw of the window into a bitmap
        // the size of the decor view.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }
}
