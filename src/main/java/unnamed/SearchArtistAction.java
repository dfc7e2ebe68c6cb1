package unnamed;

import com.telnovan.huangmei.ui.artist.ArtistActivity;
import com.telnovan.huangmei.ui.image.PicPager2Activity;

public final class SearchArtistAction extends FunctionReference implements Function0 {
    public SearchArtistAction(Object obj) {
        // Bound reference to searchArtist1 on a PicPager2Activity receiver.
        super(0, obj, PicPager2Activity.class, "searchArtist1", "searchArtist1()V", 0);
    }

    public final void invoke_2() {
        PicPager2Activity activity = (PicPager2Activity) this.receiver;
        // These reads do nothing visible beyond touching the two classes.
        int picPagerStable = PicPager2Activity.stable;
        int artistStable = ArtistActivity.stable;
        // Only the artist name is passed; 26 is a flag mask for the arguments left out.
        ArtistNavigator.start(activity.ctx, null, (String) activity.artistName.getValue(), null, 26);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
