package com.telnovan.huangmei.ui.artist;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Opera;

import java.util.ArrayList;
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
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 50 && !texts.contains(opera.name); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            texts.clear();
            collect(composeRoot(activity.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        assertTrue(texts.toString(), texts.contains("严凤英"));
        assertTrue(texts.toString(), texts.contains(opera.name));
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            for (AnnotatedString t : texts) {
                out.add(t.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = composeRoot(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
