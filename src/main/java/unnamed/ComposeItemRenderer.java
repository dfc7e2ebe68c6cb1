/*
 * Renders one item per invoke call, chosen by kind. Kind 0 treats obj as a Context and items as
 * face patterns; any other kind treats obj as an x52 callback and items as artists. Both paths
 * fold scope and index into dirty bits and let R decide whether to run the body. A click action is
 * kept in the composer slot and rebuilt only when its inputs change.
 */
package unnamed;

import android.content.Context;

import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.FacePattern;

import java.util.ArrayList;
import java.util.List;

public final class ComposeItemRenderer implements d62 {
    public final int kind; public final List items; public final Object obj;

    public ComposeItemRenderer(Object obj, int kind, List items) {
        this.kind = kind; this.items = items; this.obj = obj;
    }

    @Override public final Object invoke(Object a1, Object a2, Object a3, Object a4) {
        switch (kind) {
            case 0: return facePatternItem((rz2) a1, ((Number) a2).intValue(), (to0) a3, ((Number) a4).intValue());
            default: return artistItem((s03) a1, ((Number) a2).intValue(), (to0) a3, ((Number) a4).intValue());
        }
    }

    sk6 facePatternItem(rz2 itemScope, int index, to0 composer, int changed) {
        Context ctx = (Context) obj;
        int dirty;
        // When the caller's bits 6 say nothing about the scope, 4 is added if f(itemScope) is true
        // and 2 otherwise; bits 0x30 do the same for the index with 32 and 16.
        if ((changed & 6) == 0) {
            dirty = changed | (!((x62) composer).f(itemScope) ? 2 : 4);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((x62) composer).d(index) ? 32 : 16;
        }
        // Mask 0x93 keeps bits 1, 2, 16 and 128; e.g. changed 128 with f and d false gives dirty
        // 146, so R gets false as its second argument.
        x62 composer2 = (x62) composer;
        // skip recomposition when nothing the item depends on has changed
        if (composer2.R(dirty & 1, (dirty & 0x93) != 146)) {
            FacePattern facePattern = (FacePattern) items.get(index);
            composer2.a0(-716011955);
            ew3 modifier = b92.a0(bw3.a);
            boolean inputsChanged = composer2.h(ctx) | composer2.h(facePattern);
            Object onClick = composer2.O();
            // A new ContextAction is built only when h reports a changed input or the slot still
            // holds so0.a; otherwise the cached one is reused.
            if (inputsChanged || onClick == so0.a) {
                onClick = new ContextAction(ctx, facePattern, 3);
                composer2.k0(onClick);
            }
            TabRowLayout.FacePatternItem(facePattern, ComposableLayout.clickable(modifier, false, null, (w52) onClick, 15), composer2, 0);
            composer2.p(false);
        } else {
            composer2.U();
        }
        return sk6.a;
    }

    sk6 artistItem(s03 itemScope, int index, to0 composer, int changed) {
        x52 cb = (x52) obj;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (!((x62) composer).f(itemScope) ? 2 : 4);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((x62) composer).d(index) ? 32 : 16;
        }
        x62 composer2 = (x62) composer;
        if (composer2.R(dirty & 1, (dirty & 0x93) != 146)) {
            // On this path items must be an ArrayList, or the cast throws.
            Artist artist = (Artist) ((ArrayList) items).get(index);
            composer2.a0(-1742457942);
            boolean inputsChanged = composer2.f(cb) | composer2.h(artist);
            Object onClick = composer2.O();
            if (inputsChanged || onClick == so0.a) {
                onClick = new CallbackAction(cb, artist, 2);
                composer2.k0(onClick);
            }
            ew3 modifier2 = ComposableLayout.clickable(bw3.a, false, null, (w52) onClick, 15);
            ma5 circleShape = na5.b(40.0F);
            String aux = artist.getObjectId();
            // The hero key is null when the artist has no object id.
            ComposableLayout.ArtistAvatar(artist, modifier2, circleShape, aux != null ? "hero_artist_".concat(aux) : null, composer2, 0);
            composer2.p(false);
        } else {
            composer2.U();
        }
        return sk6.a;
    }
}
