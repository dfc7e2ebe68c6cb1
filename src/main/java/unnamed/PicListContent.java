/*
 * Supplies the composable content for PicListActivity as a Function2 that takes a Composer and
 * change flags. An instance with kind 0 wraps the theme around a nested instance with kind 1. That
 * inner instance collects the view model's UI state, picks a title, and passes the state plus
 * seven remembered activity callbacks to the list screen. Both branches skip their body when the
 * composer reports unchanged inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.image.PicListActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * kind selects the branch in invoke: 0 draws the themed wrapper, and any other value draws the
 * screen itself.
 */
public final class PicListContent implements Function2 {
    public final int kind;
    public final PicListActivity activity;

    public PicListContent(PicListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Returns Unit from both branches; the casts assume it is called with a Composer and an
     * Integer of change flags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PicListActivity activity = this.activity;
        boolean z = false;
        switch (this.kind) {
            case 0: {
                Composer composeScope = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // When the low two flag bits equal 2, changed is false and shouldExecute may
                // choose to skip. The ternary with z gives the same boolean as the plain
                // comparison in the other branch.
                boolean changed = (intValue & 3) != 2 ? true : z;
                Composer composer = composeScope;
                if (composer.shouldExecute(changed, intValue & 1)) {
                    // The nested lambda uses kind 1, so the theme's content falls through to the
                    // default branch of this same class.
                    PicListUi.theme((Function2) ComposableLambdaKt.composableLambdaInstance(899934838, true, new PicListContent(activity, 1)), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composeScope = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                boolean changed = (intValue & 3) != 2;
                Composer composer = composeScope;
                if (composer.shouldExecute(changed, intValue & 1)) {
                    // collectAsState ties this composition to uiState, so each newly emitted value
                    // recomposes the screen and recomputes the title.
                    State state = SnapshotStateKt.collectAsState(activity.getPicListViewModel().uiState, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
                    String title;
                    // Title priority: a non-null deletedPicCount is substituted into the count
                    // title's format string. Failing that, type 1 with a current user gets the
                    // edit title, and every other case gets the fans moment string.
                    if (((PicListState) state.getValue()).deletedPicCount != null) {
                        title = activity.getString(R.string.pic_edit_count_title, ((PicListState) state.getValue()).deletedPicCount);
                    } else if (activity.type == 1 && activity.currentUser != null) {
                        title = activity.getString(R.string.pic_edit_title);
                    } else {
                        title = activity.getString(R.string.fans_moment);
                    }
                    PicListState value = (PicListState) state.getValue();
                    // Each callback is kept in a composition slot and recreated when the activity changes.
                    Object empty = Composer.Companion.getEmpty();
                    boolean changed1 = composer.changed(activity);
                    // rememberedValue reads slots by position, so these seven lookups must run in
                    // the same order on every composition. A conditional lookup inserted between
                    // them would hand each callback another one's slot.
                    Object slot = composer.rememberedValue();
                    if (changed1 || slot == empty) {
                        slot = new PicListAction(activity, 1);
                        composer.updateRememberedValue(slot);
                    }
                    Function0 action1 = (Function0) slot;
                    boolean changed2 = composer.changed(activity);
                    Object slot2 = composer.rememberedValue();
                    if (changed2 || slot2 == empty) {
                        slot2 = new PicListAction(activity, 2);
                        composer.updateRememberedValue(slot2);
                    }
                    Function0 action2 = (Function0) slot2;
                    boolean changed3 = composer.changed(activity);
                    Object slot3 = composer.rememberedValue();
                    if (changed3 || slot3 == empty) {
                        slot3 = new PicListAction(activity, 3);
                        composer.updateRememberedValue(slot3);
                    }
                    Function0 action3 = (Function0) slot3;
                    boolean changed4 = composer.changed(activity);
                    Object slot4 = composer.rememberedValue();
                    if (changed4 || slot4 == empty) {
                        slot4 = new PicListAction(activity, 4);
                        composer.updateRememberedValue(slot4);
                    }
                    Function0 action4 = (Function0) slot4;
                    boolean changed5 = composer.changed(activity);
                    Object slot5 = composer.rememberedValue();
                    if (changed5 || slot5 == empty) {
                        slot5 = new PicListAction(activity, 5);
                        composer.updateRememberedValue(slot5);
                    }
                    Function0 action5 = (Function0) slot5;
                    boolean changed6 = composer.changed(activity);
                    Object slot6 = composer.rememberedValue();
                    if (changed6 || slot6 == empty) {
                        // The last two callbacks are Function1 and take an argument, unlike the
                        // five no-argument PicListAction ones above.
                        slot6 = new PicListArgAction(activity, 0);
                        composer.updateRememberedValue(slot6);
                    }
                    Function1 argAction1 = (Function1) slot6;
                    boolean changed7 = composer.changed(activity);
                    Object slot7 = composer.rememberedValue();
                    if (changed7 || slot7 == empty) {
                        slot7 = new PicListArgAction(activity, 1);
                        composer.updateRememberedValue(slot7);
                    }
                    // Argument order matters: the actions with kinds 1 to 5 come first, then the
                    // argument-taking ones with kinds 0 and 1.
                    PicListUi.screen(title, value, action1, action2, action3, action4, action5, argAction1, (Function1) slot7, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
