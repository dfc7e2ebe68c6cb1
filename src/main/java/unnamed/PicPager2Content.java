/*
 * Provides the two composable bodies of the image pager screen as one two-argument function. Kind
 * 0 wraps the screen in the pager theme and nests a kind 1 instance for the same activity and
 * index. Kind 1 reads the activity's current display state, remembers one callback object per user
 * action, and passes everything to PicPagerScreen.render. Both kinds receive the Composer and the
 * changed-flag integer, and both return Unit.
 */
package unnamed;

import android.widget.ImageView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.ui.image.PicPager2Activity;

import java.util.ArrayList;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PicPager2Content implements Function2 {
    /**
     * Chooses which body invoke runs: 0 for the themed wrapper, any other value for the screen
     * content.
     */
    public final int kind;
    public final PicPager2Activity activity;
    /**
     * Starting page passed on to render; kind 0 forwards it unchanged to the nested instance.
     */
    public final int index;

    public PicPager2Content(PicPager2Activity picPager2Activity, int index, int kind) {
        this.kind = kind;
        this.activity = picPager2Activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PicPager2Activity picPager2Activity = this.activity;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                int stability = PicPager2Activity.$stable;
                // The first argument is false only when the low two bits equal 2, the Compose
                // marker for unchanged inputs, and the low bit is passed as the force flag. With
                // flags 2 the body may be skipped; with 0 or 1 it runs.
                if (!composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // A new kind 1 instance is wrapped on each execution, and the fixed integer
                    // key lets Compose match this lambda across recompositions.
                    PicPagerScreenKt.PicPagerTheme((Function2) ComposableLambdaKt.composableLambdaInstance(-432770666, true, new PicPager2Content(picPager2Activity, this.index, 1)), composer, 6);
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = ((Number) changedArg).intValue();
                int stability2 = PicPager2Activity.$stable;
                if (!composer2.shouldExecute((changedFlags2 & 3) != 2, changedFlags2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    // Every display value is read here, before any callback is built, and then
                    // passed positionally to render.
                    ArrayList imageUrlList = picPager2Activity.images;
                    int pageIndex = this.index;
                    ImageView ivHero = picPager2Activity.heroImage;
                    // The hero image view must be assigned before composition; otherwise the body
                    // throws the Kotlin lateinit exception instead of rendering.
                    if (ivHero == null) {
                        throw new UninitializedPropertyAccessException("lateinit property ivHero has not been initialized");
                    }
                    // These values are unwrapped from the activity's holders by casts, so each
                    // holder must contain the Boolean, String or Number its use expects.
                    boolean heroPending = ((Boolean) picPager2Activity.isHeroPending.getValue()).booleanValue();
                    boolean pageVisible = ((Boolean) picPager2Activity.isPageVisible.getValue()).booleanValue();
                    boolean saveable = ((Boolean) picPager2Activity.isSaveable.getValue()).booleanValue();
                    String likeCountText = (String) picPager2Activity.likeCountText.getValue();
                    String descriptionText = (String) picPager2Activity.descriptionText.getValue();
                    boolean descriptionVisible = ((Boolean) picPager2Activity.isDescriptionVisible.getValue()).booleanValue();
                    boolean uploaderVisible = ((Boolean) picPager2Activity.isUploaderVisible.getValue()).booleanValue();
                    String uploaderText = (String) picPager2Activity.uploaderText.getValue();
                    String artistText = (String) picPager2Activity.artistText.getValue();
                    boolean artist2Visible = ((Boolean) picPager2Activity.isArtist2Visible.getValue()).booleanValue();
                    String artist2Text = (String) picPager2Activity.artist2Text.getValue();
                    boolean remote = ((Boolean) picPager2Activity.isRemote.getValue()).booleanValue();
                    boolean addressVisible = ((Boolean) picPager2Activity.isAddressVisible.getValue()).booleanValue();
                    String addressText = (String) picPager2Activity.addressText.getValue();
                    boolean characterVisible = ((Boolean) picPager2Activity.isCharacterVisible.getValue()).booleanValue();
                    String roleText = (String) picPager2Activity.roleText.getValue();
                    String characterText = (String) picPager2Activity.characterText.getValue();
                    boolean faceEnabled = ((Boolean) picPager2Activity.isFaceEnabled.getValue()).booleanValue();
                    int downloadLabel = ((Number) picPager2Activity.downloadLabel.getValue()).intValue();
                    int downloadIcon = ((Number) picPager2Activity.downloadIcon.getValue()).intValue();
                    // These two are plain fields read directly, not through getValue.
                    boolean weChatInstalled = picPager2Activity.isWeChatInstalled;
                    boolean scopedStorage = picPager2Activity.useScopedStorage;
                    boolean liked = ((Boolean) picPager2Activity.isLiked.getValue()).booleanValue();
                    // Every remembered callback follows the same pattern. It is rebuilt when the
                    // activity reference has changed since the last composition or when its slot
                    // is still empty; otherwise the stored object is reused, so callback identity
                    // stays stable across recompositions.
                    boolean likeChanged = composer2.changed(picPager2Activity);
                    // rememberedValue reads slots in call order. These blocks must keep the same
                    // order and count on every execution, or a callback would be read from the
                    // wrong slot.
                    Object likeRef = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Comparing against Composer.Companion.getEmpty detects the first composition,
                    // when no value has been stored yet.
                    if (likeChanged || likeRef == empty) {
                        likeRef = new LikeStatusUpdater(picPager2Activity);
                        composer2.updateRememberedValue(likeRef);
                    }
                    // The casts rely on each stored object having the expected arity: one argument
                    // for the like and page callbacks, none for the click actions.
                    Function1 like = (Function1) likeRef;
                    boolean heroClickChanged = composer2.changed(picPager2Activity);
                    Object heroClickRef = composer2.rememberedValue();
                    if (heroClickChanged || heroClickRef == empty) {
                        // PicPageCallback kinds 0 and 1 back two different one-argument callbacks,
                        // built here and in the last remembered block.
                        heroClickRef = new PicPageCallback(picPager2Activity, 0);
                        composer2.updateRememberedValue(heroClickRef);
                    }
                    Function1 heroClick = (Function1) heroClickRef;
                    boolean closeChanged = composer2.changed(picPager2Activity);
                    Object closeRef = composer2.rememberedValue();
                    if (closeChanged || closeRef == empty) {
                        // The PicClickActions instances below differ only in the kind passed. Each
                        // of 0 to 9 is used once, in the order 0, 1, 3, 4, 5, 6, 7, 8, 2, 9.
                        closeRef = new PicClickActions(picPager2Activity, 0);
                        composer2.updateRememberedValue(closeRef);
                    }
                    Function0 close = (Function0) closeRef;
                    boolean backChanged = composer2.changed(picPager2Activity);
                    Object backRef = composer2.rememberedValue();
                    if (backChanged || backRef == empty) {
                        backRef = new PicClickActions(picPager2Activity, 1);
                        composer2.updateRememberedValue(backRef);
                    }
                    Function0 back = (Function0) backRef;
                    boolean downloadChanged = composer2.changed(picPager2Activity);
                    Object downloadRef = composer2.rememberedValue();
                    if (downloadChanged || downloadRef == empty) {
                        downloadRef = new PicClickActions(picPager2Activity, 3);
                        composer2.updateRememberedValue(downloadRef);
                    }
                    Function0 download = (Function0) downloadRef;
                    boolean shareChanged = composer2.changed(picPager2Activity);
                    Object shareRef = composer2.rememberedValue();
                    if (shareChanged || shareRef == empty) {
                        shareRef = new PicClickActions(picPager2Activity, 4);
                        composer2.updateRememberedValue(shareRef);
                    }
                    Function0 share = (Function0) shareRef;
                    boolean shareFriendsChanged = composer2.changed(picPager2Activity);
                    Object shareFriendsRef = composer2.rememberedValue();
                    if (shareFriendsChanged || shareFriendsRef == empty) {
                        shareFriendsRef = new PicClickActions(picPager2Activity, 5);
                        composer2.updateRememberedValue(shareFriendsRef);
                    }
                    Function0 shareFriends = (Function0) shareFriendsRef;
                    boolean shareMomentsChanged = composer2.changed(picPager2Activity);
                    Object shareMomentsRef = composer2.rememberedValue();
                    if (shareMomentsChanged || shareMomentsRef == empty) {
                        shareMomentsRef = new PicClickActions(picPager2Activity, 6);
                        composer2.updateRememberedValue(shareMomentsRef);
                    }
                    Function0 shareMoments = (Function0) shareMomentsRef;
                    boolean saveChanged = composer2.changed(picPager2Activity);
                    Object saveRef = composer2.rememberedValue();
                    if (saveChanged || saveRef == empty) {
                        saveRef = new PicClickActions(picPager2Activity, 7);
                        composer2.updateRememberedValue(saveRef);
                    }
                    Function0 save = (Function0) saveRef;
                    boolean heroRetryChanged = composer2.changed(picPager2Activity);
                    Object heroRetryRef = composer2.rememberedValue();
                    if (heroRetryChanged || heroRetryRef == empty) {
                        heroRetryRef = new PicClickActions(picPager2Activity, 8);
                        composer2.updateRememberedValue(heroRetryRef);
                    }
                    Function0 heroRetry = (Function0) heroRetryRef;
                    boolean artistChanged = composer2.changed(picPager2Activity);
                    Object artistRef = composer2.rememberedValue();
                    if (artistChanged || artistRef == empty) {
                        // The artist callback is the only one built from SearchArtistAction
                        // instead of the shared action classes.
                        artistRef = new SearchArtistAction(picPager2Activity);
                        composer2.updateRememberedValue(artistRef);
                    }
                    Function0 artist = (Function0) artistRef;
                    boolean locateChanged = composer2.changed(picPager2Activity);
                    Object locateRef = composer2.rememberedValue();
                    if (locateChanged || locateRef == empty) {
                        locateRef = new PicClickActions(picPager2Activity, 2);
                        composer2.updateRememberedValue(locateRef);
                    }
                    Function0 locate = (Function0) locateRef;
                    boolean addressChanged = composer2.changed(picPager2Activity);
                    Object addressRef = composer2.rememberedValue();
                    if (addressChanged || addressRef == empty) {
                        addressRef = new PicClickActions(picPager2Activity, 9);
                        composer2.updateRememberedValue(addressRef);
                    }
                    Function0 address = (Function0) addressRef;
                    boolean removeChanged = composer2.changed(picPager2Activity);
                    Object removeRef = composer2.rememberedValue();
                    if (removeChanged || removeRef == empty) {
                        removeRef = new PicPageCallback(picPager2Activity, 1);
                        composer2.updateRememberedValue(removeRef);
                    }
                    Function1 remove = (Function1) removeRef;
                    // Arguments are positional: first the state values in the order read above,
                    // then the fourteen remembered callbacks in the order built, then the composer
                    // and 0. Swapping two arguments of the same type would still compile but would
                    // mix up values.
                    PicPagerScreen.render(imageUrlList, pageIndex, ivHero, heroPending, pageVisible, saveable, likeCountText, descriptionText, descriptionVisible, uploaderVisible, uploaderText, artistText, artist2Visible, artist2Text, remote, addressVisible, addressText, characterVisible, roleText, characterText, faceEnabled, downloadLabel, downloadIcon, weChatInstalled, scopedStorage, liked, like, heroClick, close, back, download, share, shareFriends, shareMoments, save, heroRetry, artist, locate, address, remove, composer2, 0);
                }
                return unit;
        }
    }
}
