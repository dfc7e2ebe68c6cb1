/*
 * Composable body for the artist screen, chosen by kind. Kind 0 wraps a kind-1 instance in
 * ScreenSupport.themed as a remembered composable lambda. Any other kind reads the activity's
 * state holders, builds click callbacks cached in the composer's slot table, and hands all of them
 * to ArtistScreen.content. Both branches skip their body when the composer reports unchanged
 * inputs.
 */
package unnamed;

import android.widget.ImageView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.ui.artist.ArtistActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistScreenContent implements Function2<Composer, Integer, Unit> {

    /**
     * Picks the branch in invoke: 0 builds the themed wrapper, and any other value builds the
     * screen content itself.
     */
    public final int kind;
    public final ArtistActivity activity;

    public ArtistScreenContent(ArtistActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Composer composerArg, Integer changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ArtistActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    Composer composer = composerArg;
                    int changed = changedArg;
                    // Compose change flags: low bits equal to 2 mean the caller saw no change, so
                    // changed 2 gives shouldRun false and the body is skipped, while 0, 1 or 3 run
                    // it; bit 0 is the force bit.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer engine = composer;
                    if (engine.shouldExecute(shouldRun, forceFlag)) {
                        // The key -1981714052 identifies this lambda in the slot table, so the
                        // same lambda instance is kept across recompositions rather than a new one
                        // being allocated each time.
                        ScreenSupport.themed((Function2) ComposableLambdaKt.rememberComposableLambda(-1981714052, true, new ArtistScreenContent(activity, 1), engine, 0), engine, 6);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = composerArg;
                    int changed = changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer engine = composer;
                    if (engine.shouldExecute(shouldRun, forceFlag)) {
                        // Each getValue reads the current value of a state holder on the activity;
                        // the casts require the holders to contain a String, Boolean or List
                        // exactly as written, or a ClassCastException follows.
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
                        // ivArtist is a late-initialised property: composing before it is assigned
                        // throws UninitializedPropertyAccessException, so the view must exist
                        // before this content runs.
                        ImageView ivArtist = activity.ivArtist;
                        if (ivArtist == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivArtist");
                            throw null;
                        }
                        String descText = (String) activity.descText.getValue();
                        // Each callback below uses the same remember pattern: it is rebuilt only
                        // when changed(activity) reports a different activity or its slot is still
                        // empty, then stored with updateRememberedValue. Slots are positional, so
                        // these six blocks must keep their order and count on every recomposition.
                        boolean changedForAction = engine.changed(activity);
                        Object remembered = engine.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (changedForAction || remembered == empty) {
                            remembered = (Function0<Unit>) () -> { activity.rate(); return Unit.INSTANCE; };
                            engine.updateRememberedValue(remembered);
                        }
                        Function0 onAction = (Function0) remembered;
                        boolean changedForBack = engine.changed(activity);
                        Object rememberedBack = engine.rememberedValue();
                        if (changedForBack || rememberedBack == empty) {
                            // The back handler takes one argument, ignores it and finishes the
                            // activity.
                            rememberedBack = (Function1<Object, Unit>) view -> { activity.finish(); return Unit.INSTANCE; };
                            engine.updateRememberedValue(rememberedBack);
                        }
                        Function1 onBackClick = (Function1) rememberedBack;
                        boolean changedForBook = engine.changed(activity);
                        Object rememberedBook = engine.rememberedValue();
                        if (changedForBook || rememberedBook == empty) {
                            // The handler is later cast to Function0, so OrgClickHandler must
                            // implement Function0 or the cast fails.
                            rememberedBook = new OrgClickHandler(activity);
                            engine.updateRememberedValue(rememberedBook);
                        }
                        Function0 onBookClick = (Function0) rememberedBook;
                        boolean changedForShare = engine.changed(activity);
                        Object rememberedShare = engine.rememberedValue();
                        if (changedForShare || rememberedShare == empty) {
                            rememberedShare = (Function0<Unit>) () -> { activity.share(); return Unit.INSTANCE; };
                            engine.updateRememberedValue(rememberedShare);
                        }
                        Function0 onShareClick = (Function0) rememberedShare;
                        boolean changedForExtra = engine.changed(activity);
                        Object rememberedExtra = engine.rememberedValue();
                        if (changedForExtra || rememberedExtra == empty) {
                            rememberedExtra = (Function0<Unit>) () -> { activity.showGenres(); return Unit.INSTANCE; };
                            engine.updateRememberedValue(rememberedExtra);
                        }
                        Function0 onExtraClick = (Function0) rememberedExtra;
                        boolean changedForMore = engine.changed(activity);
                        Object rememberedMore = engine.rememberedValue();
                        if (changedForMore || rememberedMore == empty) {
                            // This last callback does nothing, but it still takes a slot, which
                            // keeps the slot order the same.
                            rememberedMore = (Function0<Unit>) () -> Unit.INSTANCE;
                            engine.updateRememberedValue(rememberedMore);
                        }
                        // The three trailing zeros are the change-flag words for the 22
                        // parameters; zero marks every parameter as unknown, so the callee
                        // compares each one itself.
                        ArtistScreen.content(artistName, genre, subGenre, hasMultipleGenres, role, special, ratingCount,
                                isEnabled, hasDetail, hasDesc, orgName, canShare, isLoading, tabs, ivArtist, descText,
                                onAction, onBackClick, onBookClick, onShareClick, onExtraClick,
                                (Function0) rememberedMore, engine, 0, 0, 0);
                    } else {
                        // Skipping leaves the previous output and the remembered callbacks as they
                        // were.
                        engine.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
