/*
 * Builds the DramaDetailActivity intent from a name and an optional drama, then starts it through
 * ActivityStarter, passing a shared-element view only when there is a cover.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.ui.drama.DramaDetailActivity;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.text.StringsKt;

/**
 * Opens a drama's detail page (the app's role of CompatFacade.openDramaDetail, moved here: the
 * rest of that merged class is library code).
 */
public final class DramaNavigator {
    private DramaNavigator() {
    }

    /**
     * Bits 2, 4 and 8 of i reset name, drama and homeLogo before use; a drama with a non-null name
     * always overrides the passed name.
     */
    public static void openDrama(android.content.Context context, String name, Drama drama, View homeLogo, int i) {
        // bits 2, 4 and 8 of i select the defaults for name, drama and homeLogo
        if ((i & 2) != 0) {
            name = "";
        }
        if ((i & 4) != 0) {
            drama = null;
        }
        if ((i & 8) != 0) {
            homeLogo = null;
        }
        // Example: the list calls openDrama(ctx, "", drama, null, 10). Since 10 sets bits 2 and 8,
        // name becomes "" and homeLogo becomes null, while drama is kept and its name becomes the
        // title.
        if (drama != null) {
            String dramaName = drama.getName();
            if (dramaName != null) {
                name = dramaName;
            }
        }
        // Book-title brackets are removed before normalizing, so 《X》 and X yield the same title
        // extra.
        String replacedName = GenreNameCodec.encode(StringsKt.replace(StringsKt.replace(name, "《", "", false), "》", "", false));
        // A null drama and a null image both give an empty cover URL, never null.
        String image = drama != null ? drama.getImage() : null;
        String coverUrl = image != null ? image : "";
        // dramaImage is never null here; the drama extra is null when no drama is given or when
        // bit 4 is set.
        Intent intent = new Intent(context, DramaDetailActivity.class);
        intent.putExtra("drama", drama);
        intent.putExtra("name", replacedName);
        intent.putExtra("dramaImage", coverUrl);
        AtomicLong sequence = ActivityStarter.counter;
        // The shared-element view is passed only when a cover URL exists; a blank cover gives a
        // plain transition.
        ActivityStarter.start(context, intent, ActivityStarter.buildOptions(!StringsKt.isBlank(coverUrl) ? homeLogo : null));
    }
}
