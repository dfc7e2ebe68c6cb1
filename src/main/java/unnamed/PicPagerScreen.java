/*
 * Lets Java callers reach the Compose pager. render takes the screen's forty values and callbacks
 * as separate parameters, wraps them in one PicPagerUi, and composes PicPagerScreen with the given
 * Composer. The class holds no state and cannot be instantiated.
 */
package unnamed;

import android.widget.ImageView;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The picture pager's layout, called from PicPager2Content with the screen's values and actions;
 * it packs them into PicPagerUi for the composable PicPagerScreenKt.PicPagerScreen.
 */
public final class PicPagerScreen {
    private PicPagerScreen() {
    }

    public static void render(ArrayList images, int index, ImageView ivHero, boolean heroPending, boolean pageVisible,
            boolean saveable, String likeCountText, String descriptionText, boolean descriptionVisible,
            boolean uploaderVisible, String uploaderText, String artistText, boolean artist2Visible, String artist2Text,
            boolean remote, boolean addressVisible, String addressText, boolean characterVisible, String roleText,
            String characterText, boolean faceEnabled, int downloadLabel, int downloadIcon, boolean weChatInstalled,
            boolean scopedStorage, boolean liked, Function1 like, Function1 pageSelected, Function0 close,
            Function0 togglePanel, Function0 download, Function0 share, Function0 shareFriends, Function0 shareMoments,
            Function0 save, Function0 imageFailed, Function0 artist, Function0 locate, Function0 dismissHero,
            Function1 imageReady, Composer composer, int changed) {
        // The arguments are positional and many share a type (booleans, strings, Function0). A
        // swapped pair would still compile but show the wrong text or wire a button to the wrong
        // action, so the order must follow PicPagerUi's constructor exactly.
        PicPagerUi ui = new PicPagerUi(images, index, ivHero, heroPending, pageVisible, saveable, likeCountText,
                descriptionText, descriptionVisible, uploaderVisible, uploaderText, artistText, artist2Visible,
                artist2Text, remote, addressVisible, addressText, characterVisible, roleText, characterText,
                faceEnabled, downloadLabel, downloadIcon, weChatInstalled, scopedStorage, liked, like, pageSelected,
                close, togglePanel, download, share, shareFriends, shareMoments, save, imageFailed, artist, locate,
                dismissHero, imageReady);
        // The caller's changed flags are not passed on; 0 is given instead.
        PicPagerScreenKt.PicPagerScreen(ui, composer, 0);
    }
}
