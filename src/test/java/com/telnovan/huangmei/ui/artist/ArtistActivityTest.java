package com.telnovan.huangmei.ui.artist;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Opera;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A saved artist's page shows the artist's name and the operas saved under that name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ArtistActivityTest {

    @Test
    public void savedArtistShowsNameAndOperas() throws Exception {
        Artist artist = new Artist("严凤英");
        artist.desc = "黄梅戏表演艺术家";
        artist.banner = "file:///banner.jpg";
        artist.save(null);
        Opera opera = new Opera();
        opera.name = "天仙配·夫妻双双把家还";
        opera.artist = "严凤英";
        opera.save(null);
        ShadowLooper.idleMainLooper();

        Intent intent = new Intent().putExtra("artist", artist);
        ArtistActivity activity = Robolectric.buildActivity(ArtistActivity.class, intent).setup().get();
        List<String> texts = ScreenText.list(activity);
        for (int i = 0; i < 50 && !texts.contains(opera.name); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            texts = ScreenText.list(activity);
        }
        assertTrue(texts.toString(), texts.contains("严凤英"));
        assertTrue(texts.toString(), texts.contains(opera.name));
    }
}
