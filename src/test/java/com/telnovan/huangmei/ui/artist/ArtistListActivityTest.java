/*
 * Opens ArtistListActivity on the seed data, lets it load by idling the looper while drawing the
 * window, and reads its text through ScreenText. The order test compares list positions. The
 * filter test moves one seed artist to a new genre and adds that genre row before opening the
 * list, then picks the genre in the dialog. The last test checks the intent that a cell click
 * starts.
 */
package com.telnovan.huangmei.ui.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Artist;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The artist list on the project's sample data (stubs/bmob-seed.json, as the start
 * command has it): its artists by their order, the genre filter, a click to the artist.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtistListActivityTest {

    /** A Genre row with isDeleted false (Genre itself is final). */
    static class StoredGenre extends BmobObject {
        String name;
        Boolean isDeleted = false;

        StoredGenre(String name) {
            // The table name handed to BmobObject makes the row save into Genre rather than a
            // table named after this class.
            super("Genre");
            this.name = name;
        }
    }

    @BeforeClass
    public static void sampleData() {
        System.setProperty("bmob.seed", "stubs/bmob-seed.json");
    }

    private static ArtistListActivity open() {
        // setup runs create, start and resume, so the list's load has begun before idle runs.
        ArtistListActivity activity = Robolectric.buildActivity(ArtistListActivity.class).setup().get();
        idle(activity.getWindow().getDecorView());
        return activity;
    }

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void sampleArtistsAreListedByTheirOrder() {
        List<String> texts = ScreenText.list(open());
        // indexOf returns -1 for a missing name; first >= 0 together with the strict chain means
        // all three appear, in seed order.
        int first = texts.indexOf("示例演员甲"), second = texts.indexOf("示例演员乙"), third = texts.indexOf("示例演员丙");
        assertTrue(texts.toString(), first >= 0 && first < second && second < third);
    }

    @Test
    public void theGenreFilterNarrowsTheList() {
        // One sample artist moves to another genre, which the Genre table offers.
        Artist moved = new Artist("示例演员乙");
        moved.genre = "王派";
        // Updates the existing seed row with that id rather than adding a new artist.
        moved.update("ar00000002", null);
        new StoredGenre("王派").save(null);
        ShadowLooper.idleMainLooper();
        ArtistListActivity activity = open();
        View root = activity.getWindow().getDecorView();
        ScreenText.click(root, "剧种");
        idle(root);
        // The genre picker is the latest dialog shown; the option and the confirm button are
        // searched in its own window.
        View dialog = ((Dialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView();
        ScreenText.click(dialog, "王派");
        ScreenText.click(dialog, "确定");
        idle(root);
        List<String> texts = ScreenText.list(activity);
        assertTrue(texts.toString(), texts.contains("示例演员乙"));
        assertFalse(texts.toString(), texts.contains("示例演员甲"));
        assertFalse(texts.toString(), texts.contains("示例演员丙"));
    }

    @Test
    public void anArtistOpensItsPage() {
        ArtistListActivity activity = open();
        // The clickable cell reads its name and genre as one text.
        ScreenText.click(activity.getWindow().getDecorView(), "示例演员乙越剧");
        // The cell click must start ArtistActivity with both the name and the seed id.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtistActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("示例演员乙", started.getStringExtra("name"));
        assertEquals("ar00000002", started.getStringExtra("artistId"));
    }

    /** Lets the loads finish, drawing the window after each step as a frame would. */
    private static void idle(View root) {
        // Math.max(1, …) keeps the bitmap at least 1×1, because createBitmap throws on a zero
        // width or height, for example before layout.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Each draw lets the window compose and lay out what the looper step changed.
            root.draw(canvas);
        }
    }
}
