package unnamed;

import com.telnovan.huangmei.ui.artist.ArtistListActivity;

import java.util.ArrayList;
import java.util.List;

public final class ArtistListContent implements TwoArgFunction {
    public final int variant;
    public final ArtistListActivity activity;

    public ArtistListContent(ArtistListActivity artistListActivity, int variant) {
        this.variant = variant;
        this.activity = artistListActivity;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        UnitResult unit = UnitResult.INSTANCE;
        ArtistListActivity artistListActivity = this.activity;
        // Variant 0 provides content that re-enters this class as variant 1; the key must stay
        // fixed for slot identity.
        switch (this.variant) {
            case 0: {
                ComposeScope scope = (ComposeScope) composerArg;
                int changed = (Integer) changedArg;
                int defaultTab = ArtistListActivity.DEFAULT_TAB;
                boolean shouldRun = (changed & 3) != 2;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(changed & 1, shouldRun)) {
                    RuntimeHelpers.provideContent(LambdaFactory.composableLambda(-1246253252, new ArtistListContent(artistListActivity, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposeScope scope = (ComposeScope) composerArg;
                int changed = (Integer) changedArg;
                int defaultTab = ArtistListActivity.DEFAULT_TAB;
                boolean shouldRun = (changed & 3) != 2;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(changed & 1, shouldRun)) {
                    ArtistJobHolder jobHolder = artistListActivity.jobHolder;
                    ArrayList tabs = artistListActivity.tabs;
                    int pageNumber = artistListActivity.pageNumber.getIntValue();
                    int loadCount = artistListActivity.loadCount.getIntValue();
                    boolean searching = (Boolean) artistListActivity.isSearching.getValue();
                    boolean dialogShown = (Boolean) artistListActivity.isDialogShown.getValue();
                    boolean online = RangeUtils.isOnline();
                    boolean refreshing = (Boolean) artistListActivity.isRefreshing.getValue();
                    boolean reset = (Boolean) artistListActivity.isReset.getValue();
                    // Remembered callbacks are consumed in this exact order on every pass. Adding,
                    // removing or reordering any of them misaligns the slot table.
                    boolean valueStale3 = composer.changed(artistListActivity);
                    Object valueSlot3 = composer.rememberedValue();
                    SentinelValue empty = ComposerSentinels.EMPTY;
                    if (valueStale3 || valueSlot3 == empty) {
                        valueSlot3 = new ArtistValueCallback(artistListActivity, 3);
                        composer.updateRememberedValue(valueSlot3);
                    }
                    OneArgFunction valueCallback3 = (OneArgFunction) valueSlot3;
                    boolean actionStale0 = composer.changed(artistListActivity);
                    Object actionSlot0 = composer.rememberedValue();
                    if (actionStale0 || actionSlot0 == empty) {
                        actionSlot0 = new ArtistCallback(artistListActivity, 0);
                        composer.updateRememberedValue(actionSlot0);
                    }
                    NoArgFunction action0 = (NoArgFunction) actionSlot0;
                    boolean actionStale1 = composer.changed(artistListActivity);
                    Object actionSlot1 = composer.rememberedValue();
                    if (actionStale1 || actionSlot1 == empty) {
                        actionSlot1 = new ArtistCallback(artistListActivity, 1);
                        composer.updateRememberedValue(actionSlot1);
                    }
                    NoArgFunction action1 = (NoArgFunction) actionSlot1;
                    boolean actionStale2 = composer.changed(artistListActivity);
                    Object actionSlot2 = composer.rememberedValue();
                    if (actionStale2 || actionSlot2 == empty) {
                        actionSlot2 = new ArtistCallback(artistListActivity, 2);
                        composer.updateRememberedValue(actionSlot2);
                    }
                    NoArgFunction action2 = (NoArgFunction) actionSlot2;
                    boolean actionStale3 = composer.changed(artistListActivity);
                    Object actionSlot3 = composer.rememberedValue();
                    if (actionStale3 || actionSlot3 == empty) {
                        actionSlot3 = new ArtistCallback(artistListActivity, 3);
                        composer.updateRememberedValue(actionSlot3);
                    }
                    NoArgFunction action3 = (NoArgFunction) actionSlot3;
                    boolean actionStale4 = composer.changed(artistListActivity);
                    Object actionSlot4 = composer.rememberedValue();
                    if (actionStale4 || actionSlot4 == empty) {
                        actionSlot4 = new ArtistCallback(artistListActivity, 4);
                        composer.updateRememberedValue(actionSlot4);
                    }
                    NoArgFunction action4 = (NoArgFunction) actionSlot4;
                    boolean valueStale0 = composer.changed(artistListActivity);
                    Object valueSlot0 = composer.rememberedValue();
                    if (valueStale0 || valueSlot0 == empty) {
                        valueSlot0 = new ArtistValueCallback(artistListActivity, 0);
                        composer.updateRememberedValue(valueSlot0);
                    }
                    OneArgFunction valueCallback0 = (OneArgFunction) valueSlot0;
                    boolean valueStale1 = composer.changed(artistListActivity);
                    Object valueSlot1 = composer.rememberedValue();
                    if (valueStale1 || valueSlot1 == empty) {
                        valueSlot1 = new ArtistValueCallback(artistListActivity, 1);
                        composer.updateRememberedValue(valueSlot1);
                    }
                    ArtistScreens.showArtistGrid(jobHolder, tabs, pageNumber, loadCount, searching, dialogShown, online, refreshing, reset, valueCallback3, action0, action1, action2,
                            action3, action4, valueCallback0, (OneArgFunction) valueSlot1, composer, 0);
                    // Each optional dialog opens a replaceable group with its own key when shown,
                    // and a shared empty key when hidden. Both paths close it, so the group
                    // structure stays balanced.
                    if ((Boolean) artistListActivity.isFiltering.getValue()) {
                        composer.startReplaceableGroup(-1432008221);
                        ArrayList filterItems = artistListActivity.filterItems;
                        boolean actionStale5 = composer.changed(artistListActivity);
                        Object actionSlot5 = composer.rememberedValue();
                        if (actionStale5 || actionSlot5 == empty) {
                            actionSlot5 = new ArtistCallback(artistListActivity, 5);
                            composer.updateRememberedValue(actionSlot5);
                        }
                        NoArgFunction action5 = (NoArgFunction) actionSlot5;
                        boolean valueStale2 = composer.changed(artistListActivity);
                        Object valueSlot2 = composer.rememberedValue();
                        if (valueStale2 || valueSlot2 == empty) {
                            valueSlot2 = new ArtistValueCallback(artistListActivity, 2);
                            composer.updateRememberedValue(valueSlot2);
                        }
                        OneArgFunction valueCallback2 = (OneArgFunction) valueSlot2;
                        boolean filterStale = composer.changed(artistListActivity);
                        Object filterSlot = composer.rememberedValue();
                        if (filterStale || filterSlot == empty) {
                            filterSlot = new ArtistFilterRef(artistListActivity);
                            composer.updateRememberedValue(filterSlot);
                        }
                        ListDialogs.show(filterItems, action5, valueCallback2, (OneArgFunction) filterSlot, composer, 0);
                    } else {
                        composer.startReplaceableGroup(-1442832026);
                    }
                    composer.endReplaceableGroup(false);
                    if ((Boolean) artistListActivity.isSelecting.getValue()) {
                        composer.startReplaceableGroup(-1431132068);
                        boolean actionStale7 = composer.changed(artistListActivity);
                        Object actionSlot7 = composer.rememberedValue();
                        if (actionStale7 || actionSlot7 == empty) {
                            actionSlot7 = new ArtistCallback(artistListActivity, 7);
                            composer.updateRememberedValue(actionSlot7);
                        }
                        NoArgFunction action7 = (NoArgFunction) actionSlot7;
                        boolean valueStale4 = composer.changed(artistListActivity);
                        Object valueSlot4 = composer.rememberedValue();
                        if (valueStale4 || valueSlot4 == empty) {
                            valueSlot4 = new ArtistValueCallback(artistListActivity, 4);
                            composer.updateRememberedValue(valueSlot4);
                        }
                        ArtistScreens.showArtistSelection(action7, (OneArgFunction) valueSlot4, composer, 0);
                    } else {
                        composer.startReplaceableGroup(-1442832026);
                    }
                    composer.endReplaceableGroup(false);
                    if ((Boolean) artistListActivity.isExpanded.getValue()) {
                        composer.startReplaceableGroup(-1430797795);
                        ArrayList sortItems = artistListActivity.sortItems;
                        boolean actionStale8 = composer.changed(artistListActivity);
                        Object actionSlot8 = composer.rememberedValue();
                        if (actionStale8 || actionSlot8 == empty) {
                            actionSlot8 = new ArtistCallback(artistListActivity, 8);
                            composer.updateRememberedValue(actionSlot8);
                        }
                        NoArgFunction action8 = (NoArgFunction) actionSlot8;
                        boolean valueStale5 = composer.changed(artistListActivity);
                        Object valueSlot5 = composer.rememberedValue();
                        if (valueStale5 || valueSlot5 == empty) {
                            valueSlot5 = new ArtistValueCallback(artistListActivity, 5);
                            composer.updateRememberedValue(valueSlot5);
                        }
                        ArtistScreens.showArtistCategories(sortItems, action8, (OneArgFunction) valueSlot5, composer, 0);
                    } else {
                        composer.startReplaceableGroup(-1442832026);
                    }
                    composer.endReplaceableGroup(false);
                    if ((Boolean) artistListActivity.isNavigating.getValue()) {
                        composer.startReplaceableGroup(-1430392563);
                        ArrayList allArtists = artistListActivity.allArtists;
                        // allArtists is lateinit; reaching this branch before it is loaded throws.
                        if (allArtists == null) {
                            RuntimeHelpers.throwUninitialized("allArtists");
                            throw null;
                        }
                        // The twelve highest-ranked artists by comparator 8 are shown; fewer are
                        // returned when the list is shorter.
                        List topArtists = ListOps.take(ListOps.sortedWith(allArtists, new ArtistComparator(8)), 12);
                        boolean valueStale6 = composer.changed(artistListActivity);
                        Object valueSlot6 = composer.rememberedValue();
                        if (valueStale6 || valueSlot6 == empty) {
                            valueSlot6 = new ArtistValueCallback(artistListActivity, 6);
                            composer.updateRememberedValue(valueSlot6);
                        }
                        OneArgFunction valueCallback6 = (OneArgFunction) valueSlot6;
                        boolean actionStale9 = composer.changed(artistListActivity);
                        Object actionSlot9 = composer.rememberedValue();
                        if (actionStale9 || actionSlot9 == empty) {
                            actionSlot9 = new ArtistCallback(artistListActivity, 9);
                            composer.updateRememberedValue(actionSlot9);
                        }
                        ArtistDetailScreens.showArtistDetails(allArtists, topArtists, valueCallback6, (NoArgFunction) actionSlot9, composer, 0);
                    } else {
                        composer.startReplaceableGroup(-1442832026);
                    }
                    composer.endReplaceableGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
