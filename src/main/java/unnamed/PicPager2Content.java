package unnamed;

import android.widget.ImageView;

import com.telnovan.huangmei.ui.image.PicPager2Activity;

import java.util.ArrayList;

/**
 * Composable body for the picture pager. Kind 0 applies the theme around kind 1, and kind 1
 * renders the screen for the page at index.
 */
public final class PicPager2Content implements Callback2 {
    public final int kind;
    public final PicPager2Activity activity;
    public final int index;

    /**
     * The second int is kind and the first is index, the reverse of the field order.
     */
    public PicPager2Content(PicPager2Activity picPager2Activity, int i, int i2) {
        this.kind = i2;
        this.activity = picPager2Activity;
        this.index = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue unit = UnitValue.INSTANCE;
        PicPager2Activity picPager2Activity = this.activity;
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) ((ComposeContext) composerArg);
                int changedFlags = ((Number) changedArg).intValue();
                int stability = PicPager2Activity.STABILITY;
                // Bit 0 of changedFlags says whether to execute. When the low two bits equal 2,
                // nothing changed and recomposition may skip.
                if (!composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // Builds the inner content with kind 1 and the same index, so both kinds must
                    // stay in step.
                    UiUtils.applyTheme(Lambdas.composable(-432770666, new PicPager2Content(picPager2Activity, this.index, 1), composer), composer, 6);
                }
                return unit;
            default:
                UiComposer composer2 = (UiComposer) ((ComposeContext) composerArg);
                int changedFlags2 = ((Number) changedArg).intValue();
                int stability2 = PicPager2Activity.STABILITY;
                if (!composer2.shouldExecute(changedFlags2 & 1, (changedFlags2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                } else {
                    ArrayList imageUrlList = picPager2Activity.images;
                    int i3 = this.index;
                    ImageView ivHero = picPager2Activity.heroImage;
                    // heroImage is set outside composition; rendering before it exists throws
                    // here.
                    if (ivHero == null) {
                        UiUtils.throwUninitialized("ivHero");
                        throw null;
                    }
                    // Each getValue read subscribes this scope, so a change to any of these states
                    // recomposes the screen.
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
                    boolean weChatInstalled = picPager2Activity.isWeChatInstalled;
                    boolean scopedStorage = picPager2Activity.useScopedStorage;
                    boolean liked = ((Boolean) picPager2Activity.isLiked.getValue()).booleanValue();
                    // Each callback is remembered and rebuilt only when the activity instance
                    // changes or no slot is stored yet. The slots are positional, so reordering or
                    // removing one block shifts every later one.
                    boolean likeChanged = composer2.changed(picPager2Activity);
                    Object likeRef = composer2.rememberedValue();
                    EmptyMarker empty = EmptyState.EMPTY;
                    if (likeChanged || likeRef == empty) {
                        likeRef = new LikeStatusUpdater(picPager2Activity);
                        composer2.updateRememberedValue(likeRef);
                    }
                    ClickCallback like = (ClickCallback) ((CallableRef) likeRef);
                    boolean heroClickChanged = composer2.changed(picPager2Activity);
                    Object heroClickRef = composer2.rememberedValue();
                    if (heroClickChanged || heroClickRef == empty) {
                        heroClickRef = new PagerItemCallback(picPager2Activity, 0);
                        composer2.updateRememberedValue(heroClickRef);
                    }
                    ClickCallback heroClick = (ClickCallback) heroClickRef;
                    boolean closeChanged = composer2.changed(picPager2Activity);
                    Object closeRef = composer2.rememberedValue();
                    if (closeChanged || closeRef == empty) {
                        closeRef = new CloseAction(picPager2Activity);
                        composer2.updateRememberedValue(closeRef);
                    }
                    Callback0 close = (Callback0) ((CallableRef) closeRef);
                    boolean backChanged = composer2.changed(picPager2Activity);
                    Object backRef = composer2.rememberedValue();
                    if (backChanged || backRef == empty) {
                        backRef = new PagerCallback(picPager2Activity, 1);
                        composer2.updateRememberedValue(backRef);
                    }
                    Callback0 back = (Callback0) backRef;
                    boolean downloadChanged = composer2.changed(picPager2Activity);
                    Object downloadRef = composer2.rememberedValue();
                    if (downloadChanged || downloadRef == empty) {
                        downloadRef = new DownloadAction(picPager2Activity);
                        composer2.updateRememberedValue(downloadRef);
                    }
                    Callback0 download = (Callback0) ((CallableRef) downloadRef);
                    boolean shareChanged = composer2.changed(picPager2Activity);
                    Object shareRef = composer2.rememberedValue();
                    if (shareChanged || shareRef == empty) {
                        shareRef = new ShareAction(picPager2Activity);
                        composer2.updateRememberedValue(shareRef);
                    }
                    Callback0 share = (Callback0) ((CallableRef) shareRef);
                    boolean shareFriendsChanged = composer2.changed(picPager2Activity);
                    Object shareFriendsRef = composer2.rememberedValue();
                    if (shareFriendsChanged || shareFriendsRef == empty) {
                        shareFriendsRef = new ShareFriendsAction(picPager2Activity);
                        composer2.updateRememberedValue(shareFriendsRef);
                    }
                    Callback0 shareFriends = (Callback0) ((CallableRef) shareFriendsRef);
                    boolean shareMomentsChanged = composer2.changed(picPager2Activity);
                    Object shareMomentsRef = composer2.rememberedValue();
                    if (shareMomentsChanged || shareMomentsRef == empty) {
                        shareMomentsRef = new ShareMomentsAction(picPager2Activity);
                        composer2.updateRememberedValue(shareMomentsRef);
                    }
                    Callback0 shareMoments = (Callback0) ((CallableRef) shareMomentsRef);
                    boolean saveChanged = composer2.changed(picPager2Activity);
                    Object saveRef = composer2.rememberedValue();
                    if (saveChanged || saveRef == empty) {
                        saveRef = new SaveAction(picPager2Activity);
                        composer2.updateRememberedValue(saveRef);
                    }
                    Callback0 save = (Callback0) ((CallableRef) saveRef);
                    boolean heroRetryChanged = composer2.changed(picPager2Activity);
                    Object heroRetryRef = composer2.rememberedValue();
                    if (heroRetryChanged || heroRetryRef == empty) {
                        heroRetryRef = new HeroRetryAction(picPager2Activity);
                        composer2.updateRememberedValue(heroRetryRef);
                    }
                    Callback0 heroRetry = (Callback0) ((CallableRef) heroRetryRef);
                    boolean artistChanged = composer2.changed(picPager2Activity);
                    Object artistRef = composer2.rememberedValue();
                    if (artistChanged || artistRef == empty) {
                        artistRef = new ArtistAction(picPager2Activity);
                        composer2.updateRememberedValue(artistRef);
                    }
                    Callback0 artist = (Callback0) ((CallableRef) artistRef);
                    boolean locateChanged = composer2.changed(picPager2Activity);
                    Object locateRef = composer2.rememberedValue();
                    if (locateChanged || locateRef == empty) {
                        locateRef = new PagerCallback(picPager2Activity, 2);
                        composer2.updateRememberedValue(locateRef);
                    }
                    Callback0 locate = (Callback0) locateRef;
                    boolean addressChanged = composer2.changed(picPager2Activity);
                    Object addressRef = composer2.rememberedValue();
                    if (addressChanged || addressRef == empty) {
                        addressRef = new DismissHeroOverlayRef(picPager2Activity);
                        composer2.updateRememberedValue(addressRef);
                    }
                    Callback0 address = (Callback0) ((CallableRef) addressRef);
                    boolean removeChanged = composer2.changed(picPager2Activity);
                    Object removeRef = composer2.rememberedValue();
                    if (removeChanged || removeRef == empty) {
                        removeRef = new PagerItemCallback(picPager2Activity, 1);
                        composer2.updateRememberedValue(removeRef);
                    }
                    ClickCallback remove = (ClickCallback) removeRef;
                    // Argument order must match render exactly; several adjacent parameters share
                    // a type, so a swap would not fail to compile.
                    PicPagerScreen.render(imageUrlList, i3, ivHero, heroPending, pageVisible, saveable, likeCountText, descriptionText, descriptionVisible, uploaderVisible, uploaderText, artistText, artist2Visible, artist2Text, remote, addressVisible, addressText, characterVisible, roleText, characterText, faceEnabled, downloadLabel, downloadIcon, weChatInstalled, scopedStorage, liked, like, heroClick, close, back, download, share, shareFriends, shareMoments, save, heroRetry, artist, locate, address, remove, composer2, 0);
                }
                return unit;
        }
    }
}
