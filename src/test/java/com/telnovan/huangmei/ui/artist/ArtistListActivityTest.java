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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The artist list (issue 8): saved artists by their order, the genre filter, a click to the artist. */
@RunWith(RobolectricTestRunner.class)
public class ArtistListActivityTest {

    /** An Artist row as the backend holds it: with isDeleted false, which the list asks for. */
    static class StoredArtist extends Artist {
        Boolean isDeleted = false;

        StoredArtist(String name) {
            super(name);
            setTableName("Artist");
        }
    }

    /** A Genre row with isDeleted false (Genre itself is final). */
    static class StoredGenre extends BmobObject {
        String name;
        Boolean isDeleted = false;

        StoredGenre(String name) {
            super("Genre");
            this.name = name;
        }
    }

    private static Artist artist(String name, String genre, int order) {
        Artist artist = new StoredArtist(name);
        artist.genre = genre;
        artist.order = order;
        artist.save(null);
        return artist;
    }

    private static ArtistListActivity open() {
        artist("严凤英", "严派", 10);
        artist("王少舫", "王派", 30);
        artist("马兰", "马派", 20);
        new StoredGenre("王派").save(null);
        ShadowLooper.idleMainLooper();
        ArtistListActivity activity = Robolectric.buildActivity(ArtistListActivity.class).setup().get();
        idle(activity.getWindow().getDecorView());
        return activity;
    }

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void savedArtistsAreListedByTheirOrder() {
        List<String> texts = ScreenText.list(open());
        int wang = texts.indexOf("王少舫"), ma = texts.indexOf("马兰"), yan = texts.indexOf("严凤英");
        assertTrue(texts.toString(), wang >= 0 && wang < ma && ma < yan);
    }

    @Test
    public void theGenreFilterNarrowsTheList() {
        ArtistListActivity activity = open();
        View root = activity.getWindow().getDecorView();
        ScreenText.click(root, "剧种");
        idle(root);
        View dialog = ((Dialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView();
        ScreenText.click(dialog, "王派");
        ScreenText.click(dialog, "确定");
        idle(root);
        List<String> texts = ScreenText.list(activity);
        assertTrue(texts.toString(), texts.contains("王少舫"));
        assertFalse(texts.toString(), texts.contains("严凤英"));
        assertFalse(texts.toString(), texts.contains("马兰"));
    }

    @Test
    public void anArtistOpensItsPage() {
        ArtistListActivity activity = open();
        // The clickable cell reads its name and genre as one text.
        ScreenText.click(activity.getWindow().getDecorView(), "马兰马派");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtistActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("马兰", started.getStringExtra("name"));
        assertTrue(started.getStringExtra("artistId") != null);
    }

    /** Lets the loads finish, drawing the window after each step as a frame would. */
    private static void idle(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }
}
