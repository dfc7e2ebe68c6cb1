/*
 * Saves two face patterns for one character in two plays and opens the pattern screen with the
 * first one passed as the face_pattern extra. The screen's text must hold the character, its own
 * play in title brackets, and the other play as a related pattern.
 */
package com.telnovan.huangmei.ui.fp;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.FacePattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A saved face pattern opened from the list shows its character, its play and a related one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FacePatternActivityTest {

    @Test
    public void savedPatternShowsItsName() {
        FacePattern shown = save("关羽", "单刀会");
        // Same character, other play: this is the row that must show as related.
        save("关羽", "古城会");
        ShadowLooper.idleMainLooper();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FacePatternActivity.class);
        intent.putExtra("face_pattern", shown);
        FacePatternActivity activity = Robolectric.buildActivity(FacePatternActivity.class, intent).setup().get();
        // Lets the screen load the related patterns before its text is read.
        ShadowLooper.idleMainLooper();

        String text = ScreenText.of(activity);
        assertTrue(text, text.contains("关羽"));
        assertTrue(text, text.contains("《单刀会》"));
        assertTrue(text, text.contains("《古城会》"));
    }

    private static FacePattern save(String character, String playName) {
        FacePattern pattern = new FacePattern();
        pattern.setCharacter(character);
        pattern.setPlayName(playName);
        // The image URL is built from the play name, so each pattern gets its own.
        pattern.setImage("https://img.example/" + playName + ".png");
        pattern.save(null);
        return pattern;
    }
}
