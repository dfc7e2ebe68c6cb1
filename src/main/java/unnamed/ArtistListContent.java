/*
 * Supplies the Compose content of the artist list screen as a two-argument composable function
 * whose behaviour depends on variant. Variant 0 wraps a variant-1 instance, remembered as a
 * composable lambda, inside ScreenSupport.themed. Any other variant reads the activity's
 * observable state and draws the artist grid. It then adds a genre filter dialog, a selection
 * view, a category list and an artist detail view, each only while its matching flag is true.
 * Callbacks handed to those screens are cached in composer slots and rebuilt only when the
 * activity reference changes or the slot is still empty, so the order in which they are read must
 * stay fixed between recompositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.ui.artist.ArtistListActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistListContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 builds the themed wrapper, and every other value renders the
     * screen body.
     */
    public final int variant;
    /**
     * Source of all state, lists and callback targets read during composition; this same instance
     * is captured by every callback built below.
     */
    public final ArtistListActivity activity;

    public ArtistListContent(ArtistListActivity artistListActivity, int variant) {
        this.variant = variant;
        this.activity = artistListActivity;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        ArtistListActivity artistListActivity = this.activity;
        switch (this.variant) {
            case 0: {
                Composer scope = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // When the low two bits of the changed mask equal 2, the caller reports no changed
                // inputs and shouldExecute can let the composer skip this group; otherwise the
                // body runs.
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = scope;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    // Creates the body variant (1) sharing this activity and remembers it as a
                    // composable lambda under a fixed key, so recomposing the wrapper reuses that
                    // lambda instead of allocating a new one each time.
                    ScreenSupport.themed((Function2) ComposableLambdaKt.rememberComposableLambda(-1246253252, true, new ArtistListContent(artistListActivity, 1), composer, 54), composer, 6);
                } else {
                    // Skipping still has to close the current group so the slot table stays
                    // balanced.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer scope = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = scope;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    // Snapshot of the activity state for this composition; reading the state
                    // holders' values here makes this scope recompose when any of them changes.
                    SnapshotStateList jobHolder = artistListActivity.jobHolder;
                    ArrayList tabs = artistListActivity.tabs;
                    int pageNumber = artistListActivity.pageNumber.getIntValue();
                    int loadCount = artistListActivity.loadCount.getIntValue();
                    boolean searching = (Boolean) artistListActivity.isSearching.getValue();
                    boolean dialogShown = (Boolean) artistListActivity.isDialogShown.getValue();
                    boolean online = RangeUtils.isFeatureEnabled();
                    boolean refreshing = (Boolean) artistListActivity.isRefreshing.getValue();
                    boolean reset = (Boolean) artistListActivity.isReset.getValue();
                    // Remember pattern used for every callback below. changed() compares the
                    // activity with the value recorded last time, and a new ArtistValueCallback is
                    // stored when it differs or when the slot is empty on first composition;
                    // otherwise the cached callback is reused. Each changed() and
                    // rememberedValue() call consumes the next slot in order, so reordering these
                    // blocks or skipping one conditionally would hand callbacks the wrong slots.
                    boolean valueStale3 = composer.changed(artistListActivity);
                    Object valueSlot3 = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (valueStale3 || valueSlot3 == empty) {
                        valueSlot3 = new ArtistValueCallback(artistListActivity, 3);
                        composer.updateRememberedValue(valueSlot3);
                    }
                    Function1 valueCallback3 = (Function1) valueSlot3;
                    boolean actionStale0 = composer.changed(artistListActivity);
                    Object actionSlot0 = composer.rememberedValue();
                    if (actionStale0 || actionSlot0 == empty) {
                        // Action callbacks differ only by this index, which is passed to
                        // ArtistListAction together with the activity.
                        actionSlot0 = new ArtistListAction(artistListActivity, 0);
                        composer.updateRememberedValue(actionSlot0);
                    }
                    Function0 action0 = (Function0) actionSlot0;
                    boolean actionStale1 = composer.changed(artistListActivity);
                    Object actionSlot1 = composer.rememberedValue();
                    if (actionStale1 || actionSlot1 == empty) {
                        actionSlot1 = new ArtistListAction(artistListActivity, 1);
                        composer.updateRememberedValue(actionSlot1);
                    }
                    Function0 action1 = (Function0) actionSlot1;
                    boolean actionStale2 = composer.changed(artistListActivity);
                    Object actionSlot2 = composer.rememberedValue();
                    if (actionStale2 || actionSlot2 == empty) {
                        actionSlot2 = new ArtistListAction(artistListActivity, 2);
                        composer.updateRememberedValue(actionSlot2);
                    }
                    Function0 action2 = (Function0) actionSlot2;
                    boolean actionStale3 = composer.changed(artistListActivity);
                    Object actionSlot3 = composer.rememberedValue();
                    if (actionStale3 || actionSlot3 == empty) {
                        actionSlot3 = new ArtistListAction(artistListActivity, 3);
                        composer.updateRememberedValue(actionSlot3);
                    }
                    Function0 action3 = (Function0) actionSlot3;
                    boolean actionStale4 = composer.changed(artistListActivity);
                    Object actionSlot4 = composer.rememberedValue();
                    if (actionStale4 || actionSlot4 == empty) {
                        actionSlot4 = new ArtistListAction(artistListActivity, 4);
                        composer.updateRememberedValue(actionSlot4);
                    }
                    Function0 action4 = (Function0) actionSlot4;
                    boolean valueStale0 = composer.changed(artistListActivity);
                    Object valueSlot0 = composer.rememberedValue();
                    if (valueStale0 || valueSlot0 == empty) {
                        valueSlot0 = new ArtistValueCallback(artistListActivity, 0);
                        composer.updateRememberedValue(valueSlot0);
                    }
                    Function1 valueCallback0 = (Function1) valueSlot0;
                    boolean valueStale1 = composer.changed(artistListActivity);
                    Object valueSlot1 = composer.rememberedValue();
                    if (valueStale1 || valueSlot1 == empty) {
                        valueSlot1 = new ArtistValueCallback(artistListActivity, 1);
                        composer.updateRememberedValue(valueSlot1);
                    }
                    // Draws the main grid from the state read above, with value callback 3,
                    // actions 0 to 4 and value callbacks 0 and 1 in this positional order.
                    // Swapping two arguments of the same type would still compile but would wire
                    // the wrong handler.
                    ArtistScreens.showArtistGrid(jobHolder, tabs, pageNumber, loadCount, searching, dialogShown, online, refreshing, reset, valueCallback3, action0, action1, action2,
                            action3, action4, valueCallback0, (Function1) valueSlot1, composer, 0, 0);
                    if ((Boolean) artistListActivity.isFiltering.getValue()) {
                        // Each optional overlay sits in its own replace group with a distinct key,
                        // and the else branch opens a group under a shared key. The composer
                        // therefore sees a balanced start/end pair whether or not the overlay is
                        // shown, and can replace the overlay's contents when the flag flips.
                        composer.startReplaceGroup(-1432008221);
                        ArrayList filterItems = artistListActivity.genres;
                        boolean actionStale5 = composer.changed(artistListActivity);
                        Object actionSlot5 = composer.rememberedValue();
                        if (actionStale5 || actionSlot5 == empty) {
                            actionSlot5 = new ArtistListAction(artistListActivity, 5);
                            composer.updateRememberedValue(actionSlot5);
                        }
                        Function0 action5 = (Function0) actionSlot5;
                        boolean valueStale2 = composer.changed(artistListActivity);
                        Object valueSlot2 = composer.rememberedValue();
                        if (valueStale2 || valueSlot2 == empty) {
                            valueSlot2 = new ArtistValueCallback(artistListActivity, 2);
                            composer.updateRememberedValue(valueSlot2);
                        }
                        Function1 valueCallback2 = (Function1) valueSlot2;
                        boolean filterStale = composer.changed(artistListActivity);
                        Object filterSlot = composer.rememberedValue();
                        if (filterStale || filterSlot == empty) {
                            filterSlot = new GenreSearchFunction(artistListActivity);
                            composer.updateRememberedValue(filterSlot);
                        }
                        // Shows the genre dialog with the activity's genres, action 5, value
                        // callback 2 and a GenreSearchFunction built on the activity.
                        ListDialogs.show(filterItems, action5, valueCallback2, (Function1) filterSlot, composer, 0);
                    } else {
                        composer.startReplaceGroup(-1442832026);
                    }
                    composer.endReplaceGroup();
                    if ((Boolean) artistListActivity.isSelecting.getValue()) {
                        composer.startReplaceGroup(-1431132068);
                        boolean actionStale7 = composer.changed(artistListActivity);
                        Object actionSlot7 = composer.rememberedValue();
                        if (actionStale7 || actionSlot7 == empty) {
                            actionSlot7 = new ArtistListAction(artistListActivity, 7);
                            composer.updateRememberedValue(actionSlot7);
                        }
                        Function0 action7 = (Function0) actionSlot7;
                        boolean valueStale4 = composer.changed(artistListActivity);
                        Object valueSlot4 = composer.rememberedValue();
                        if (valueStale4 || valueSlot4 == empty) {
                            valueSlot4 = new ArtistValueCallback(artistListActivity, 4);
                            composer.updateRememberedValue(valueSlot4);
                        }
                        // Selection view uses action 7 and value callback 4.
                        ArtistScreens.showArtistSelection(action7, (Function1) valueSlot4, composer, 0);
                    } else {
                        composer.startReplaceGroup(-1442832026);
                    }
                    composer.endReplaceGroup();
                    if ((Boolean) artistListActivity.isExpanded.getValue()) {
                        composer.startReplaceGroup(-1430797795);
                        ArrayList sortItems = artistListActivity.categories;
                        boolean actionStale8 = composer.changed(artistListActivity);
                        Object actionSlot8 = composer.rememberedValue();
                        if (actionStale8 || actionSlot8 == empty) {
                            actionSlot8 = new ArtistListAction(artistListActivity, 8);
                            composer.updateRememberedValue(actionSlot8);
                        }
                        Function0 action8 = (Function0) actionSlot8;
                        boolean valueStale5 = composer.changed(artistListActivity);
                        Object valueSlot5 = composer.rememberedValue();
                        if (valueStale5 || valueSlot5 == empty) {
                            valueSlot5 = new ArtistValueCallback(artistListActivity, 5);
                            composer.updateRememberedValue(valueSlot5);
                        }
                        // Category list fed from the activity's categories, with action 8 and
                        // value callback 5.
                        ArtistScreens.showArtistCategories(sortItems, action8, (Function1) valueSlot5, composer, 0);
                    } else {
                        composer.startReplaceGroup(-1442832026);
                    }
                    composer.endReplaceGroup();
                    if ((Boolean) artistListActivity.isNavigating.getValue()) {
                        composer.startReplaceGroup(-1430392563);
                        ArrayList allArtists = artistListActivity.allArtists;
                        // allArtists behaves as a late-initialised property: if the details view
                        // is requested before it is assigned, this throws
                        // UninitializedPropertyAccessException instead of passing null on.
                        if (allArtists == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("allArtists");
                            throw null;
                        }
                        // Produces a new list sorted by searchCount from highest to lowest and
                        // keeps at most the first 12. For counts 5, 9 and 2 the result is 9, 5, 2,
                        // and a list of 20 artists yields its 12 most searched. allArtists itself
                        // stays unsorted and is passed in full alongside the top list.
                        List topArtists = CollectionsKt.take(CollectionsKt.sortedWith(allArtists, (a, b) -> Integer.compare(((Artist) b).searchCount, ((Artist) a).searchCount)), 12);
                        boolean valueStale6 = composer.changed(artistListActivity);
                        Object valueSlot6 = composer.rememberedValue();
                        if (valueStale6 || valueSlot6 == empty) {
                            valueSlot6 = new ArtistValueCallback(artistListActivity, 6);
                            composer.updateRememberedValue(valueSlot6);
                        }
                        Function1 valueCallback6 = (Function1) valueSlot6;
                        boolean actionStale9 = composer.changed(artistListActivity);
                        Object actionSlot9 = composer.rememberedValue();
                        if (actionStale9 || actionSlot9 == empty) {
                            actionSlot9 = new ArtistListAction(artistListActivity, 9);
                            composer.updateRememberedValue(actionSlot9);
                        }
                        // Details view gets the full list, the top list, value callback 6 and
                        // action 9.
                        ArtistDetailScreens.showArtistDetails(allArtists, topArtists, valueCallback6, (Function0) actionSlot9, composer, 0);
                    } else {
                        composer.startReplaceGroup(-1442832026);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
