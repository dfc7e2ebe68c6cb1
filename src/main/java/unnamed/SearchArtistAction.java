/*
 * Wraps an object as a no-argument callback that opens an artist search in PicPager2Activity for
 * the text currently held in its artistText state.
 */
package unnamed;

import com.telnovan.huangmei.ui.image.PicPager2Activity;

public final class SearchArtistAction implements kotlin.jvm.functions.Function0 {
    public final Object receiver;

    public SearchArtistAction(Object obj) {
        this.receiver = obj;
    }

    public final void invoke_2() {
        // The receiver must be a PicPager2Activity, or the cast throws ClassCastException.
        PicPager2Activity activity = (PicPager2Activity) this.receiver;
        ArtistSearch.openAsArtist(activity.ctx, null, (String) activity.artistText.getValue(), null, 26);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return kotlin.Unit.INSTANCE;
    }
}
