/*
 * Wraps a method reference on a PicPager2Activity so that calling it as a no-argument function
 * starts an artist search with the activity's current artistName and returns Unit.
 */
package unnamed;

import com.telnovan.huangmei.ui.artist.ArtistActivity;
import com.telnovan.huangmei.ui.image.PicPager2Activity;

public final class SearchArtistReference extends MethodReference implements Function0 {
    public SearchArtistReference(Object obj) {
        super(0, obj, PicPager2Activity.class, "searchArtist2", "searchArtist2()V", 0);
    }

    public final void searchArtist() {
        PicPager2Activity picPager2Activity = (PicPager2Activity) this.receiver;
        int i2 = PicPager2Activity.DEFAULT_FLAG;
        int i3 = ArtistActivity.DEFAULT_FLAG;
        // The receiver must be a PicPager2Activity or the cast fails, and artistName is read at
        // call time rather than when the reference is built.
        EmptyMarker2.start(picPager2Activity.ctx, null, (String) picPager2Activity.artistName.getValue(), null, 26);
    }

    @Override
    public Object invoke() {
        searchArtist();
        return Unit.INSTANCE;
    }
}
