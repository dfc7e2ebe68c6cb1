/*
 * Provides the composable bodies of a show forecast screen, with the kind code choosing one of
 * three bodies. Kind 0 wraps a kind-1 instance in ScreenSupport.themed. Kind 1 reads the
 * activity's state holders, builds its callbacks from remembered slots and draws
 * ShowForecastScreen, adding ShowSourceDialog when emptyState is true. Any other kind draws
 * ShowSourceConfirm and serves as that dialog's content. All three share one activity, which every
 * callback captures.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.ui.show.ShowForecastActivity;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShowForecastContent implements Function2<Composer, Integer, Unit> {
    public final ShowForecastActivity activity;
    public final int kind;

    /**
     * Instances are also created inside invoke itself: kind 0 builds a kind-1 instance and kind 1
     * builds a kind-2 instance, each passing the same activity on.
     */
    public ShowForecastContent(ShowForecastActivity showForecastActivity, int kind) {
        this.kind = kind;
        this.activity = showForecastActivity;
    }

    @Override
    public final Unit invoke(Composer composerArg, Integer changedArg) {
        int kind = this.kind;
        // rememberedValue returns this sentinel for a slot that has never been written, so each
        // remember block below compares against it to detect the first composition.
        Object empty = Composer.Companion.getEmpty();
        final ShowForecastActivity showForecastActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        boolean shouldRun = false;
        switch (kind) {
            case 0: {
                Composer composeScope = composerArg;
                int intValue = changedArg.intValue();
                // shouldRun stays false only when the low two flag bits are exactly 2. In that case
                // shouldExecute may skip the body and fall through to skipToGroupEnd.
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                }
                // shouldExecute receives the run decision and the lowest flag bit; when it returns
                // false the composer skips to the end of the group and keeps the previous output.
                if (composeScope.shouldExecute(shouldRun, intValue & 1)) {
                    // The kind-1 body is wrapped by rememberComposableLambda under a fixed key.
                    // The same lambda object is then reused across recompositions instead of a new
                    // ShowForecastContent being handed to themed each time.
                    ScreenSupport.themed((Function2) ComposableLambdaKt.rememberComposableLambda(-1605458778, true, new ShowForecastContent(showForecastActivity, 1), composeScope, 54), composeScope, 6);
                } else {
                    composeScope.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composeScope2 = composerArg;
                int intValue2 = changedArg.intValue();
                if ((intValue2 & 3) != 2) {
                    shouldRun = true;
                }
                Composer composer = composeScope2;
                if (composer.shouldExecute(shouldRun, intValue2 & 1)) {
                    // The three lists, five flags and two page numbers are read on every pass
                    // through this branch and passed by value into ShowForecastScreen.
                    List shows = (List) showForecastActivity.showsState.getValue();
                    List genres = (List) showForecastActivity.genresState.getValue();
                    List filters = (List) showForecastActivity.filterState.getValue();
                    boolean loading = ((Boolean) showForecastActivity.loadingState.getValue()).booleanValue();
                    boolean error = ((Boolean) showForecastActivity.errorState.getValue()).booleanValue();
                    boolean refreshing = ((Boolean) showForecastActivity.refreshState.getValue()).booleanValue();
                    boolean enabled = ((Boolean) showForecastActivity.enabledState.getValue()).booleanValue();
                    boolean visible = ((Boolean) showForecastActivity.visibleState.getValue()).booleanValue();
                    int firstPageValue = showForecastActivity.firstPage.getIntValue();
                    int secondPageValue = showForecastActivity.secondPage.getIntValue();
                    // The install check runs with the activity's ctx on every pass, so the flag
                    // passed to the screen reflects the state at the time of that pass.
                    boolean isWxInstalled = WXShareCenterKt.isWxInstalled(showForecastActivity.ctx);
                    // Each callback is cached and only recreated when the activity instance changes.
                    boolean changed = composer.changed(showForecastActivity);
                    // Remember slots are matched by position, so these twelve blocks must run in
                    // the same order on every pass; making any of them conditional would misalign
                    // every later slot.
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        // The integer given to ShowForecastValueAction and ShowForecastAction
                        // selects which activity operation the callback runs. The same class
                        // appears with several codes, so the code, not the class, tells the
                        // callbacks apart.
                        remembered = new ShowForecastValueAction(showForecastActivity, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 clickCallback = (Function1) remembered;
                    boolean changed2 = composer.changed(showForecastActivity);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new ShowForecastFunctionRef(showForecastActivity);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 callback0 = (Function0) remembered2;
                    boolean changed3 = composer.changed(showForecastActivity);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new ShowForecastAction(showForecastActivity, 6);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function0 callback02 = (Function0) remembered3;
                    boolean changed4 = composer.changed(showForecastActivity);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == empty) {
                        remembered4 = new ShowForecastConsumerRef(showForecastActivity);
                        composer.updateRememberedValue(remembered4);
                    }
                    Function1 clickCallback2 = (Function1) remembered4;
                    boolean changed5 = composer.changed(showForecastActivity);
                    Object remembered5 = composer.rememberedValue();
                    if (changed5 || remembered5 == empty) {
                        remembered5 = new ShowForecastHandlerRef(showForecastActivity);
                        composer.updateRememberedValue(remembered5);
                    }
                    Function1 clickCallback3 = (Function1) remembered5;
                    boolean changed6 = composer.changed(showForecastActivity);
                    Object remembered6 = composer.rememberedValue();
                    if (changed6 || remembered6 == empty) {
                        remembered6 = new ShowForecastValueAction(showForecastActivity, 1);
                        composer.updateRememberedValue(remembered6);
                    }
                    Function1 clickCallback4 = (Function1) remembered6;
                    boolean changed7 = composer.changed(showForecastActivity);
                    Object remembered7 = composer.rememberedValue();
                    if (changed7 || remembered7 == empty) {
                        remembered7 = new ShowForecastValueAction(showForecastActivity, 2);
                        composer.updateRememberedValue(remembered7);
                    }
                    Function1 clickCallback5 = (Function1) remembered7;
                    boolean changed8 = composer.changed(showForecastActivity);
                    Object remembered8 = composer.rememberedValue();
                    if (changed8 || remembered8 == empty) {
                        remembered8 = new ShowForecastAction(showForecastActivity, 7);
                        composer.updateRememberedValue(remembered8);
                    }
                    Function0 callback03 = (Function0) remembered8;
                    boolean changed9 = composer.changed(showForecastActivity);
                    Object remembered9 = composer.rememberedValue();
                    if (changed9 || remembered9 == empty) {
                        remembered9 = new ShowForecastAction(showForecastActivity, 8);
                        composer.updateRememberedValue(remembered9);
                    }
                    Function0 callback04 = (Function0) remembered9;
                    boolean changed10 = composer.changed(showForecastActivity);
                    Object remembered10 = composer.rememberedValue();
                    if (changed10 || remembered10 == empty) {
                        remembered10 = new ShowForecastAction(showForecastActivity, 0);
                        composer.updateRememberedValue(remembered10);
                    }
                    Function0 callback05 = (Function0) remembered10;
                    boolean changed11 = composer.changed(showForecastActivity);
                    Object remembered11 = composer.rememberedValue();
                    if (changed11 || remembered11 == empty) {
                        remembered11 = new ShowForecastAction(showForecastActivity, 1);
                        composer.updateRememberedValue(remembered11);
                    }
                    Function0 callback06 = (Function0) remembered11;
                    boolean changed12 = composer.changed(showForecastActivity);
                    Object remembered12 = composer.rememberedValue();
                    if (changed12 || remembered12 == empty) {
                        remembered12 = new ShowForecastAction(showForecastActivity, 2);
                        composer.updateRememberedValue(remembered12);
                    }
                    // Arguments are positional: the three lists, the five flags, the two page
                    // numbers, the install flag and the activity come first. The twelve callbacks
                    // follow in exactly the order they were remembered above, so reordering either
                    // list changes which callback the screen gets.
                    ShowForecastScreenKt.ShowForecastScreen(shows, genres, filters, loading, error, refreshing, enabled, visible, firstPageValue, secondPageValue, isWxInstalled, showForecastActivity, clickCallback, callback0, callback02, clickCallback2, clickCallback3, clickCallback4, clickCallback5, callback03, callback04, callback05, callback06, (Function0) remembered12, composer, 0, 0, 0);
                    // The dialog sits in a replaceable group whose key differs between the two
                    // branches, so the composer treats shown and absent as different content. The
                    // else branch opens an empty group so the single endReplaceGroup below always
                    // has a matching start.
                    if (((Boolean) showForecastActivity.emptyState.getValue()).booleanValue()) {
                        composer.startReplaceGroup(535144164);
                        // This remembered callback exists only while the dialog branch runs, so
                        // its slot lives inside the replaceable group rather than among the
                        // unconditional slots above.
                        boolean changed13 = composer.changed(showForecastActivity);
                        Object remembered13 = composer.rememberedValue();
                        if (changed13 || remembered13 == empty) {
                            remembered13 = new ShowForecastAction(showForecastActivity, 3);
                            composer.updateRememberedValue(remembered13);
                        }
                        // The dialog's content is a kind-2 instance of this class, remembered
                        // under its own fixed key.
                        ShowForecastScreenKt.ShowSourceDialog((Function0) remembered13, (Function2) ComposableLambdaKt.rememberComposableLambda(-1698526925, true, new ShowForecastContent(showForecastActivity, 2), composer, 54), composer, 0);
                    } else {
                        composer.startReplaceGroup(528671612);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Every kind other than 0 and 1 reaches this branch, which draws ShowSourceConfirm
            // with one callback cached against the activity.
            default: {
                Composer composeScope3 = composerArg;
                int intValue3 = changedArg.intValue();
                if ((intValue3 & 3) != 2) {
                    shouldRun = true;
                }
                Composer composer2 = composeScope3;
                if (composer2.shouldExecute(shouldRun, intValue3 & 1)) {
                    boolean changed = composer2.changed(showForecastActivity);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ShowForecastAction(showForecastActivity, 4);
                        composer2.updateRememberedValue(remembered);
                    }
                    ShowForecastScreenKt.ShowSourceConfirm((Function0) remembered, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
