package unnamed;

import android.widget.ImageView;

import com.telnovan.huangmei.ui.artist.ArtistActivity;

import java.util.List;

/**
 * Composable content for the artist screen: kind 0 wraps kind 1 in the theme.
 */
public final class ArtistScreenContent implements Function2 {

    public final int kind;
    public final ArtistActivity activity;

    public ArtistScreenContent(ArtistActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ArtistActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    int staticMarker = ArtistActivity.STATIC_MARKER;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    if (engine.shouldExecute(forceFlag, shouldRun)) {
                        ScreenSupport.themed(ComposableLambdas.remember(-1981714052, new ArtistScreenContent(activity, 1), engine), engine, 6);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    int staticMarker = ArtistActivity.STATIC_MARKER;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    if (engine.shouldExecute(forceFlag, shouldRun)) {
                        String artistName = (String) activity.artistName.getValue();
                        String genre = (String) activity.genre.getValue();
                        String subGenre = (String) activity.subGenre.getValue();
                        boolean hasMultipleGenres = (Boolean) activity.hasMultipleGenres.getValue();
                        String role = (String) activity.role.getValue();
                        String special = (String) activity.special.getValue();
                        String ratingCount = (String) activity.ratingCount.getValue();
                        boolean isEnabled = (Boolean) activity.isEnabled.getValue();
                        boolean hasDetail = (Boolean) activity.hasDetail.getValue();
                        boolean hasDesc = (Boolean) activity.hasDesc.getValue();
                        String orgName = (String) activity.orgName.getValue();
                        boolean canShare = (Boolean) activity.canShare.getValue();
                        boolean isLoading = (Boolean) activity.isLoading.getValue();
                        List tabs = (List) activity.tabs.getValue();
                        ImageView ivArtist = activity.ivArtist;
                        // ivArtist must be set before composition runs, otherwise composing
                        // throws.
                        if (ivArtist == null) {
                            ScreenSupport.throwUninitialized("ivArtist");
                            throw null;
                        }
                        String descText = (String) activity.descText.getValue();
                        // Each callback is kept across recompositions and rebuilt only when the
                        // activity instance changes or nothing has been stored yet.
                        boolean changedForAction = engine.changed(activity);
                        Object remembered = engine.rememberedValue();
                        EmptySlot empty = ComposerSlots.EMPTY;
                        if (changedForAction || remembered == empty) {
                            remembered = new ArtistAction(activity, 1);
                            engine.updateRememberedValue(remembered);
                        }
                        Function0 onAction = (Function0) remembered;
                        boolean changedForBack = engine.changed(activity);
                        Object rememberedBack = engine.rememberedValue();
                        if (changedForBack || rememberedBack == empty) {
                            rememberedBack = new ArtistBackClick(activity);
                            engine.updateRememberedValue(rememberedBack);
                        }
                        Function1 onBackClick = (Function1) (FunctionRef) rememberedBack;
                        boolean changedForBook = engine.changed(activity);
                        Object rememberedBook = engine.rememberedValue();
                        if (changedForBook || rememberedBook == empty) {
                            rememberedBook = new ArtistBookClick(activity);
                            engine.updateRememberedValue(rememberedBook);
                        }
                        Function0 onBookClick = (Function0) (FunctionRef) rememberedBook;
                        boolean changedForShare = engine.changed(activity);
                        Object rememberedShare = engine.rememberedValue();
                        if (changedForShare || rememberedShare == empty) {
                            rememberedShare = new ArtistShareClick(activity);
                            engine.updateRememberedValue(rememberedShare);
                        }
                        Function0 onShareClick = (Function0) (FunctionRef) rememberedShare;
                        boolean changedForExtra = engine.changed(activity);
                        Object rememberedExtra = engine.rememberedValue();
                        if (changedForExtra || rememberedExtra == empty) {
                            rememberedExtra = new ArtistExtraClick(activity);
                            engine.updateRememberedValue(rememberedExtra);
                        }
                        Function0 onExtraClick = (Function0) (FunctionRef) rememberedExtra;
                        boolean changedForMore = engine.changed(activity);
                        Object rememberedMore = engine.rememberedValue();
                        if (changedForMore || rememberedMore == empty) {
                            rememberedMore = new ArtistMoreClick(activity);
                            engine.updateRememberedValue(rememberedMore);
                        }
                        // These remember calls read slots in a fixed order, so the order of the
                        // blocks must not change.
                        ArtistScreen.content(artistName, genre, subGenre, hasMultipleGenres, role, special, ratingCount,
                                isEnabled, hasDetail, hasDesc, orgName, canShare, isLoading, tabs, ivArtist, descText,
                                onAction, onBackClick, onBookClick, onShareClick, onExtraClick,
                                (Function0) (FunctionRef) rememberedMore, engine, 0);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
