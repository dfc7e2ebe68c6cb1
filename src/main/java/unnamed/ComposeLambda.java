/*
 * Packs many small two-argument callbacks into one class: the case number chosen at construction
 * picks which body invoke runs, and three untyped capture slots carry that body's inputs, which
 * are cast back on each call. Most bodies take a ComposeScope and an Integer flags word and
 * forward to a composable helper together with their captures. Cases 0 and 6 build a layout node
 * inline, case 1 emits one tab per title, case 8 builds the callbacks handed to
 * RangeUtils.homeScreen, case 5 takes a SelectionItem and LongBox, and case 16 takes two Floats.
 * Objects built inside a body are stored with composer.k0 and reused from composer.O() unless a
 * key check on the composer is true or O() returns the empty marker. The constructor used must put
 * each value in the slot its case expects, or the casts fail.
 */
package unnamed;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.data.model.HmAd;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.OperaScore;
import com.telnovan.huangmei.data.model.Organization;

import java.util.ArrayList;
import java.util.List;

public final class ComposeLambda implements b62 {
    /**
     * Selects the branch of invoke; 0 to 20 each have their own case, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int caseIndex;

    /**
     * The three capture slots hold the inputs of whichever case caseIndex picks, and their types
     * differ per case. Every call casts them back, so a value in the wrong slot fails with
     * ClassCastException at invoke time, not at construction.
     */
    public final Object capture2;
    public final Object capture1;
    public final Object capture3;

    /**
     * Runs the body picked by caseIndex with the two call arguments. In most cases these are a
     * ComposeScope and Integer flags, but case 5 gets a SelectionItem and a LongBox and case 16
     * gets two Floats; every branch returns unit.
     */
    @Override
    public final Object invoke(Object lastValue, Object modifier) {
        int caseIndex = this.caseIndex;
        // Node factory passed to composer.k in cases 0 and 6, in the branch where composer.S is
        // true.
        np0 cornerSize = Dimensions2.nodeFactory;
        // Sentinel compared with composer.O() results; when a read returns it, the case builds a
        // new object and passes it to k0.
        EmptyMarker2 emptyMarker = so0.a;
        // Only case 19 reads this, as the false arm of its flag test, and it is never reassigned.
        boolean hasVisibilityBehavior = false;

        sk6 unit = sk6.a;
        Object capture3 = this.capture3;
        Object capture2 = this.capture2;
        Object capture1 = this.capture1;
        switch (caseIndex) {
            case 0: {
                ew3 modifier1 = (ew3) capture1;
                ResultHolder stroke = (ResultHolder) capture2;
                StyleConfig content = (StyleConfig) capture3;

                ComposeScope composeScope = (ComposeScope) lastValue;
                int flags = (Integer) modifier;

                // Flag decoding shared by cases 0, 1, 6, 8, 19 and the default. With flags 2, (2 &
                // 3) is 2, so needDefaultPackage is false and i is 0; with flags 3 or 1 it is true
                // and i is 1. Both values go to composer.R, whose result picks between emitting
                // content and calling composer.U().
                boolean needDefaultPackage = (flags & 3) != 2;
                int i = flags & 1;

                x62 composer = (x62) composeScope;

                if (composer.R(i, needDefaultPackage)) {
                    Object rememberCache = composer.O();
                    // ValueSetter is built only when the read returns the empty marker, with no
                    // key check, so the stored object keeps the stroke captured on that first
                    // build.
                    if (rememberCache == emptyMarker) {
                        rememberCache = new ValueSetter(stroke, 0);
                        composer.k0(rememberCache);
                    }
                    x52 callback = (x52) rememberCache;
                    // The stored callback is attached to the caller's modifier before the modifier
                    // is materialized below.
                    ew3 modifier1WithCache = ComposeKt.withCallback(modifier1, callback);

                    // Passes true here and false in case 6; otherwise the two cases build the node
                    // the same way.
                    LayoutPolicy measurePolicy = IconLayout.policyFor(Theme.defaultAlignment, true);
                    // Long.hashCode folds the 64-bit value into an int as high ^ low 32 bits, e.g.
                    // 0x0000000100000002 gives 1 ^ 2 = 3. The result reaches the node through
                    // hashSetter.
                    int i2 = Long.hashCode(composer.T);
                    jl4 save = composer.l();
                    ew3 materializedModifier = uj5.L(composer, modifier1WithCache);
                    // Evaluated only so that a null companion throws NullPointerException here; it
                    // has no other effect.
                    PaddingDefaults.companion.getClass();

                    composer.d0();

                    // creates the node when inserting, reuses it otherwise
                    if (composer.S) {
                        composer.k(cornerSize);
                    } else {
                        composer.n0();
                    }

                    // The setters run after the insert-or-reuse branch, in the order policy,
                    // locals, hash, modifier, and content is invoked only after all of them and
                    // before composer.p(true).
                    ComposerHelper.set(composer, Theme.policySetter, measurePolicy);
                    ComposerHelper.set(composer, Theme.localsSetter, save);

                    Integer i5 = i2;
                    ComposerHelper.set(composer, Theme.hashSetter, i5);
                    ComposerHelper.applyHash(composer);

                    ComposerHelper.set(composer, Theme.modifierSetter, materializedModifier);

                    content.invoke(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 1: {
                // capture1 is the title list, capture2 the mh4 whose d.c value gives the selected
                // index, and capture3 the callback each tab's click object is built from.
                ArrayList list = (ArrayList) capture1;
                mh4 pagingState = (mh4) capture2;
                x52 function1 = (x52) capture3;

                ComposeScope composeScope = (ComposeScope) lastValue;
                int flags = (Integer) modifier;

                boolean needDefaultPackage = (flags & 3) != 2;
                int i = flags & 1;

                x62 composer = (x62) composeScope;

                if (composer.R(i, needDefaultPackage)) {
                    // Manual index counter: idx takes the value before the increment, so the first
                    // title gets 0.
                    int i2 = 0;
                    for (Object item : list) {
                        int idx = i2;
                        i2 = (i2 + 1);
                        // idx goes negative only after the counter wraps past Integer.MAX_VALUE.
                        // throwIndexOverflow is called then, and the throw null after it raises
                        // NullPointerException if that call returns.
                        if (idx < 0) {
                            IndexChecks.throwIndexOverflow();
                            throw null;
                        }

                        String title = (String) item;
                        IntStateHolder state = (IntStateHolder) pagingState.d.c;
                        // With the state at 2, only the third title (idx 2) is drawn selected.
                        boolean selected = state.intValue() == idx;

                        // The non-short-circuit | makes both checks run for every item. A true
                        // from either check, or the empty marker, rebuilds the IndexCallback, so
                        // the click object carries the current function1 and idx.
                        boolean r2 = composer.f(function1) | composer.d(idx);

                        Object rememberCache = composer.O();
                        if (r2 || rememberCache == emptyMarker) {
                            rememberCache = new IndexCallback(idx, 2, function1);
                            composer.k0(rememberCache);
                        }
                        w52 onClick = (w52) rememberCache;
                        // Each tab's label is a PageTitleContent built from the title, the same
                        // paging state and idx, wrapped by pt2.P.
                        TabComponents.tab(selected, onClick, null, false, pt2.P(-1236998517, new PageTitleContent(title, pagingState, idx, 2), composer), 0L, 0L, composer, 24576);
                    }
                } else {
                    composer.U();
                }
                return unit;
            }
            case 2: {
                SnackbarInfo snackbar = (SnackbarInfo) capture1;
                SelectionInfo selection = (SelectionInfo) capture2;
                StyleConfig content = (StyleConfig) capture3;

                ComposeScope composeScope = (ComposeScope) lastValue;
                ((Integer) modifier).getClass();

                // The flags value is only checked, by the cast and the getClass call above: null
                // throws NullPointerException and a non-Integer value throws ClassCastException.
                // The helper gets fresh flags from ComposeFlags.updateChanged instead; cases 3, 4,
                // 7 and 9 to 18 and 20 do the same.
                SnackbarViews.snackbarItem(snackbar, selection, content, composeScope, ComposeFlags.updateChanged(1));
                return unit;
            }
            case 3: {
                ew3 modifier1 = (ew3) capture1;
                ContentStyle lambda = (ContentStyle) capture2;
                StyleConfig content = (StyleConfig) capture3;

                ComposeScope composeScope = (ComposeScope) lastValue;
                ((Integer) modifier).getClass();

                // Same forwarding shape as case 2, with the modifier in capture1 and a
                // ContentStyle in capture2.
                SelectionFactory.decorated(modifier1, lambda, content, composeScope, ComposeFlags.updateChanged(385));
                return unit;
            }
            case 4: {
                Drama color = (Drama) capture2;
                ew3 modifier1 = (ew3) capture1;
                String str2 = (String) capture3;

                ComposeScope composeScope = (ComposeScope) lastValue;
                ((Integer) modifier).getClass();

                // capture2 holds the Drama and capture1 the modifier, which is the order the
                // five-argument constructor with an ew3 parameter fills.
                SelectionFactory.dramaItem(color, modifier1, str2, composeScope, ComposeFlags.updateChanged(1));
                return unit;
            }
            case 5: {
                dv0 coroutineScope = (dv0) capture1;
                SharedState state = (ResultHolder) capture2;
                AnimatableValue offsetAnimator = (AnimatableValue) capture3;

                // Here the arguments are a SelectionItem and a LongBox rather than a scope and
                // flags.
                SelectionItem selectionItem = (SelectionItem) lastValue;
                LongBox longBox = (LongBox) modifier;
                // A null item throws NullPointerException here, before consume runs.
                selectionItem.getClass();

                selectionItem.consume();

                // The DragOffsetUpdater is launched only while the shared state holds false; with
                // true the item is still consumed but nothing is launched. The state value must be
                // a Boolean or the cast fails.
                if (!((Boolean) state.getValue())) {
                    DragOffsetUpdater coroutine = new DragOffsetUpdater(offsetAnimator, longBox, null);
                    ContextRunner.launch(coroutineScope, null, null, coroutine, 3);
                }
                return unit;
            }
            case 6: {
                AnimatableValue offsetAnimator = (AnimatableValue) capture1;
                ResultHolder stroke = (ResultHolder) capture2;
                StyleConfig content = (StyleConfig) capture3;

                ComposeScope composeScope = (ComposeScope) lastValue;
                int flags = (Integer) modifier;

                boolean needDefaultPackage = (flags & 3) != 2;
                int i = flags & 1;

                x62 composer = (x62) composeScope;

                if (composer.R(i, needDefaultPackage)) {
                    // Base modifier: fillFraction with 1.0f is applied to bw3.a before the stored
                    // callback transforms it.
                    ew3 fillMaxSize = LayoutUtils.fillFraction(bw3.a, 1.0f);

                    // Unlike case 0, the OffsetCallback is rebuilt whenever the check on
                    // offsetAnimator is true; stroke is captured but not checked.
                    boolean r2 = composer.h(offsetAnimator);
                    Object rememberCache = composer.O();
                    if (r2 || rememberCache == emptyMarker) {
                        rememberCache = new OffsetCallback(offsetAnimator, 18, stroke);
                        composer.k0(rememberCache);
                    }
                    x52 callback = (x52) rememberCache;
                    ew3 circleTransformed = AudioComposeUtils.applyModifier(fillMaxSize, callback);
                    // Passes false here, where case 0 passes true; the rest of the node building
                    // matches case 0.
                    LayoutPolicy measurePolicy = IconLayout.policyFor(Theme.defaultAlignment, false);
                    int i2 = Long.hashCode(composer.T);
                    jl4 save = composer.l();
                    ew3 materializedModifier = uj5.L(composer, circleTransformed);
                    PaddingDefaults.companion.getClass();

                    composer.d0();

                    // creates the node when inserting, reuses it otherwise
                    if (composer.S) {
                        composer.k(cornerSize);
                    } else {
                        composer.n0();
                    }

                    ComposerHelper.set(composer, Theme.policySetter, measurePolicy);
                    ComposerHelper.set(composer, Theme.localsSetter, save);

                    Integer i5 = i2;
                    ComposerHelper.set(composer, Theme.hashSetter, i5);
                    ComposerHelper.applyHash(composer);

                    ComposerHelper.set(composer, Theme.modifierSetter, materializedModifier);

                    content.invoke(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 7: {
                Genre origin = (Genre) capture2;
                ew3 modifier1 = (ew3) capture1;
                String str2 = (String) capture3;

                ComposeScope composeScope = (ComposeScope) lastValue;

                ((Integer) modifier).getClass();

                // Same slot order as case 4, with a Genre in capture2 and a string in capture3.
                GenreViews.genreTile(origin, modifier1, str2, composeScope, ComposeFlags.updateChanged(1));
                return unit;
            }
            case 8: {
                // The three-argument constructor fixes caseIndex at 8 and fills these slots. Any
                // other constructor given 8 must use the same order: view model in capture1,
                // shared state in capture2, list state in capture3.
                HomeScreenModel viewModel = (HomeScreenModel) capture1;
                k33 listState = (k33) capture3;
                SharedState state = (ResultHolder) capture2;

                ComposeScope composeScope = (ComposeScope) lastValue;
                int flags = (Integer) modifier;

                boolean needDefaultPackage = (flags & 3) != 2;
                int i = flags & 1;

                x62 composer = (x62) composeScope;

                if (composer.R(i, needDefaultPackage)) {
                    // uiState comes from the shared state and norm from viewModel.items, both read
                    // again on each pass through this branch; the casts fail unless they hold a
                    // HomeUiState and a List.
                    HomeUiState uiState = (HomeUiState) state.getValue();

                    List norm = (List) viewModel.items.getValue();

                    // Each block below follows one pattern: check viewModel (or its repository)
                    // with composer.h, read composer.O(), and build a new object only if the check
                    // is true or the read gives the empty marker, storing it with k0. The cast
                    // after each block expects the object read at that step to be the type built
                    // there, so keep the blocks in this order when adding or removing one.
                    boolean r1 = composer.h(viewModel);
                    Object rememberCache = composer.O();
                    if (r1 || rememberCache == emptyMarker) {
                        rememberCache = new HomeRunnableRef(viewModel);
                        composer.k0(rememberCache);
                    }

                    w52 callback = (w52) (CallableRef) rememberCache;
                    // This ref and the one built from repository2 are checked against the
                    // HomeViewModel returned by homeViewModel(), not against viewModel itself.
                    HomeViewModel repository = viewModel.homeViewModel();
                    boolean r8 = composer.h(repository);
                    rememberCache = composer.O();
                    if (r8 || rememberCache == emptyMarker) {
                        rememberCache = new ViewModelRunnableRef(repository);
                        composer.k0(rememberCache);
                    }

                    w52 callback2 = (w52) (CallableRef) rememberCache;
                    boolean r13 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r13 || rememberCache == emptyMarker) {
                        // HomeConsumer and HomeAction both take a variant number after the view
                        // model. Each number appears at most once per class here, so no two
                        // callbacks are the same variant.
                        rememberCache = new HomeConsumer(viewModel, 4);
                        composer.k0(rememberCache);
                    }

                    x52 callback3 = (x52) rememberCache;
                    boolean r14 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r14 || rememberCache == emptyMarker) {
                        rememberCache = new HomeConsumerRef(viewModel);
                        composer.k0(rememberCache);
                    }

                    x52 callback4 = (x52) (CallableRef) rememberCache;
                    boolean r19 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r19 || rememberCache == emptyMarker) {
                        rememberCache = new HomeHandlerRef(viewModel);
                        composer.k0(rememberCache);
                    }

                    x52 callback5 = (x52) (CallableRef) rememberCache;
                    boolean r23 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r23 || rememberCache == emptyMarker) {
                        rememberCache = new HomeConsumer(viewModel, 1);
                        composer.k0(rememberCache);
                    }

                    x52 callback6 = (x52) rememberCache;
                    boolean r24 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r24 || rememberCache == emptyMarker) {
                        rememberCache = new HomeConsumer(viewModel, 2);
                        composer.k0(rememberCache);
                    }

                    x52 callback7 = (x52) rememberCache;
                    boolean r25 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r25 || rememberCache == emptyMarker) {
                        rememberCache = new HomeAction(viewModel, 3);
                        composer.k0(rememberCache);
                    }

                    w52 callback8 = (w52) rememberCache;
                    boolean r27 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r27 || rememberCache == emptyMarker) {
                        rememberCache = new HomeSelectRef(viewModel);
                        composer.k0(rememberCache);
                    }

                    x52 callback9 = (x52) (CallableRef) rememberCache;
                    boolean r28 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r28 || rememberCache == emptyMarker) {
                        rememberCache = new HomeConsumer(viewModel, 3);
                        composer.k0(rememberCache);
                    }

                    x52 callback10 = (x52) rememberCache;
                    boolean r29 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r29 || rememberCache == emptyMarker) {
                        rememberCache = new HomeAction(viewModel, 4);
                        composer.k0(rememberCache);
                    }

                    w52 callback11 = (w52) rememberCache;
                    boolean r32 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r32 || rememberCache == emptyMarker) {
                        rememberCache = new HomeBiConsumerRef(viewModel);
                        composer.k0(rememberCache);
                    }

                    // content, header and footer are two-argument b62 callbacks placed among the
                    // one-argument ones; their positions in the homeScreen call must match its
                    // parameter order.
                    b62 content = (b62) (CallableRef) rememberCache;
                    boolean r33 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r33 || rememberCache == emptyMarker) {
                        rememberCache = new HomeAction(viewModel, 5);
                        composer.k0(rememberCache);
                    }

                    w52 callback12 = (w52) rememberCache;
                    boolean r38 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r38 || rememberCache == emptyMarker) {
                        rememberCache = new HomeBiConsumer(viewModel, 0);
                        composer.k0(rememberCache);
                    }

                    b62 header = (b62) rememberCache;
                    boolean r39 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r39 || rememberCache == emptyMarker) {
                        rememberCache = new HomeAction(viewModel, 6);
                        composer.k0(rememberCache);
                    }

                    w52 callback13 = (w52) rememberCache;
                    boolean r43 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r43 || rememberCache == emptyMarker) {
                        rememberCache = new HomeBiHandlerRef(viewModel);
                        composer.k0(rememberCache);
                    }

                    b62 footer = (b62) (CallableRef) rememberCache;
                    boolean r44 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r44 || rememberCache == emptyMarker) {
                        rememberCache = new HomeAction(viewModel, 7);
                        composer.k0(rememberCache);
                    }

                    w52 callback14 = (w52) rememberCache;
                    boolean r48 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r48 || rememberCache == emptyMarker) {
                        rememberCache = new HomeUpdateRef(viewModel);
                        composer.k0(rememberCache);
                    }

                    x52 callback15 = (x52) (CallableRef) rememberCache;
                    boolean r49 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r49 || rememberCache == emptyMarker) {
                        rememberCache = new HomeAction(viewModel, 8);
                        composer.k0(rememberCache);
                    }

                    w52 callback16 = (w52) rememberCache;
                    boolean r54 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r54 || rememberCache == emptyMarker) {
                        rememberCache = new HomeAction(viewModel, 1);
                        composer.k0(rememberCache);
                    }

                    w52 callback17 = (w52) rememberCache;
                    boolean r55 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r55 || rememberCache == emptyMarker) {
                        rememberCache = new HomeAction(viewModel, 2);
                        composer.k0(rememberCache);
                    }

                    w52 callback18 = (w52) rememberCache;
                    HomeViewModel repository2 = viewModel.homeViewModel();
                    boolean r59 = composer.h(repository2);
                    rememberCache = composer.O();
                    if (r59 || rememberCache == emptyMarker) {
                        rememberCache = new ViewModelTaskRef(repository2);
                        composer.k0(rememberCache);
                    }

                    w52 callback19 = (w52) (CallableRef) rememberCache;
                    boolean r60 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r60 || rememberCache == emptyMarker) {
                        rememberCache = new HomeChangeRef(viewModel);
                        composer.k0(rememberCache);
                    }

                    x52 callback20 = (x52) (CallableRef) rememberCache;
                    boolean r64 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r64 || rememberCache == emptyMarker) {
                        rememberCache = new HomeInputRef(viewModel);
                        composer.k0(rememberCache);
                    }

                    x52 callback21 = (x52) (CallableRef) rememberCache;
                    boolean r65 = composer.h(viewModel);
                    rememberCache = composer.O();
                    if (r65 || rememberCache == emptyMarker) {
                        rememberCache = new HomeConsumer(viewModel, 0);
                        composer.k0(rememberCache);
                    }

                    x52 callback22 = (x52) rememberCache;
                    // After uiState, norm and listState, the callbacks are passed in the order
                    // they were built, and the composer and 0 close the list.
                    RangeUtils.homeScreen(
                            uiState,
                            norm,
                            listState,
                            callback,
                            callback2,
                            callback3,
                            callback4,
                            callback5,
                            callback6,
                            callback7,
                            callback8,
                            callback9,
                            callback10,
                            callback11,
                            content,
                            callback12,
                            header,
                            callback13,
                            footer,
                            callback14,
                            callback15,
                            callback16,
                            callback17,
                            callback18,
                            callback19,
                            callback20,
                            callback21,
                            callback22,
                            composer,
                            0
                    );
                } else

                {
                    composer.U();
                }
                return unit;
            }
            case 9: {
                HmAd hmAd = (HmAd) capture1;
                w52 function0 = (w52) capture2;
                w52 function02 = (w52) capture3;
                ComposeScope composeScope = (ComposeScope) lastValue;
                ((Integer) modifier).getClass();

                // Both w52 callbacks are passed through unchanged from capture2 and capture3.
                RangeUtils.adBanner(hmAd, function0, function02, composeScope, ComposeFlags.updateChanged(1));

                return unit;
            }
            case 10: {
                HmPic hmPic = (HmPic) capture1;
                String title = (String) capture2;
                w52 onCancel = (w52) capture3;

                ComposeScope composeScope = (ComposeScope) lastValue;
                ((Integer) modifier).getClass();

                // Uses the plain slot order: HmPic in capture1, the title in capture2 and onCancel
                // in capture3.
                TabRowLayout.picItem(hmPic, title, onCancel, composeScope, ComposeFlags.updateChanged(1));
                return unit;
            }
            case 11: {
                OperaScore opera = (OperaScore) capture2;
                ew3 modifier1 = (ew3) capture1;
                String str2 = (String) capture3;

                ComposeScope composeScope = (ComposeScope) lastValue;

                ((Integer) modifier).getClass();

                // Same slot order as case 4, with an OperaScore in capture2.
                ComposerHelper.operaScoreItem(opera, modifier1, str2, composeScope, ComposeFlags.updateChanged(1));
                return unit;
            }
            case 12: {
                Opera opera = (Opera) capture2;
                ew3 modifier1 = (ew3) capture1;
                x52 function1 = (x52) capture3;


                ComposeScope composeScope = (ComposeScope) lastValue;

                ((Integer) modifier).getClass();

                // Same slot order as case 4, but capture3 holds an x52 callback instead of a
                // string.
                pt2.i(opera, modifier1, function1, composeScope, ComposeFlags.updateChanged(1));
                return unit;
            }
            case 13: {
                Genre origin = (Genre) capture2;
                ew3 modifier1 = (ew3) capture1;
                x52 function1 = (x52) capture3;

                ComposeScope composeScope = (ComposeScope) lastValue;

                ((Integer) modifier).getClass();

                ComposeKt.genreItem(origin, modifier1, function1, composeScope, ComposeFlags.updateChanged(1));
                return unit;
            }
            case 14: {
                Organization org = (Organization) capture2;
                ew3 modifier1 = (ew3) capture1;
                String str = (String) capture3;
                ComposeScope composeScope = (ComposeScope) lastValue;
                ((Integer) modifier).getClass();
                // Same slot order as case 4, with an Organization in capture2.
                CoroutineUtils.organizationItem(org, modifier1, str, composeScope, ComposeFlags.updateChanged(1));
                return unit;
            }
            case 15: {
                SettingsFragment settingsFragment = (SettingsFragment) capture1;
                SettingsAction callback = (SettingsAction) capture2;
                SettingsState settingsState = (SettingsState) capture3;
                ComposeScope composeScope = (ComposeScope) lastValue;
                ((Integer) modifier).getClass();
                // The fragment held in capture1 renders the item itself, taking the action and
                // state captured at construction.
                settingsFragment.renderItem(callback, settingsState, composeScope, ComposeFlags.updateChanged(1));

                return unit;
            }
            case 16: {
                // capture1 holds the running offset and capture2 the FlingAnimator used for
                // conversions. capture3 must be a StateHandle, because its flingAnimator is read
                // through that cast.
                FloatHolder offset = (FloatHolder) capture1;
                FlingAnimator fling = (FlingAnimator) capture2;
                HandleSource state = (HandleSource) capture3;

                // Both arguments are Floats here; only the first is used, and the second is only
                // null- and type-checked.
                float currentOffset = (Float) lastValue;
                ((Float) modifier).getClass();

                // Worked step: with offset.element 10 and currentOffset 25, delta is 15. It is
                // passed through adjust and toOffset into a long for dispatch. The amount dispatch
                // returns is converted and adjusted again before being added, so offset.element
                // grows only by that amount, reaching 25 if all 15 come back.
                float delta = currentOffset - offset.element;
                float requestedPx = fling.adjust(delta);

                long translated = fling.toOffset(requestedPx);

                // dispatch runs on the StateHandle's own animator and scope, while the conversions
                // use the captured fling; the two need not be the same object.
                FlingAnimator animator = ((StateHandle) state).flingAnimator;

                float consumedPx = fling.adjust(fling.toFloat(animator.dispatch(animator.scope, translated, 1)));
                offset.element += consumedPx;

                return unit;
            }
            case 17: {
                String str = (String) capture1;
                List list = (List) capture2;
                x52 function1 = (x52) capture3;

                ComposeScope composeScope = (ComposeScope) lastValue;
                ((Integer) modifier).getClass();

                // The string, list and callback are forwarded exactly as captured.
                ComposeSupport.chipGroup(str, list, function1, composeScope, ComposeFlags.updateChanged(1));
                return unit;
            }
            case 18: {
                String id = (String) capture1;
                w52 scope = (w52) capture2;
                w52 screenTitle = (w52) capture3;
                ComposeScope composeScope = (ComposeScope) lastValue;
                ((Integer) modifier).getClass();
                // pt2.m receives the id and both w52 values as captured.
                pt2.m(id, scope, screenTitle, composeScope, ComposeFlags.updateChanged(1));
                return unit;
            }
            case 19: {
                x52 owner = (x52) capture1;
                ResultHolder view = (ResultHolder) capture2;
                ResultHolder writer = (ResultHolder) capture3;

                ComposeScope composeScope = (ComposeScope) lastValue;
                int flags = (Integer) modifier;

                // The same test as the other cases, written as a conditional: flags 2 yields false
                // through hasVisibilityBehavior, and any flags with (flags & 3) != 2 yield true.
                boolean needDefaultPackage = (flags & 3) != 2 ? true : hasVisibilityBehavior;

                int i = flags & 1;
                x62 composer = (x62) composeScope;

                if (composer.R(i, needDefaultPackage)) {
                    // Only owner is checked, through composer.f; view and writer are captured into
                    // StateUpdateLambda but not checked.
                    boolean r1 = composer.f(owner);
                    Object rememberCache = composer.O();
                    if (r1 || rememberCache == emptyMarker) {
                        rememberCache = new StateUpdateLambda(owner, 18, view, writer);
                        composer.k0(rememberCache);
                    }

                    w52 callback = (w52) rememberCache;
                    // The icon comes from ActivityScopeProvider.iconContent, and the stored
                    // callback is the only argument that varies per call.
                    TabRowLayout.iconButton(callback, null, false, null, null, null, ActivityScopeProvider.iconContent, composer, 805306368);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 20: {
                HmVideo video = (HmVideo) capture2;
                ew3 modifier1 = (ew3) capture1;
                String str2 = (String) capture3;

                ComposeScope composeScope = (ComposeScope) lastValue;

                ((Integer) modifier).getClass();

                // Same slot order as case 4, with an HmVideo in capture2.
                VideoViews.videoItem(video, modifier1, str2, composeScope, ComposeFlags.updateChanged(1));
                return unit;
            }
            // Runs for any caseIndex outside 0 to 20.
            default: {
                EffectHost factory = (EffectHost) capture1;
                ErrorStateRenderer errorState = (ErrorStateRenderer) capture2;
                StyleConfig content = (StyleConfig) capture3;

                ComposeScope composeScope = (ComposeScope) lastValue;
                int flags = (Integer) modifier;

                boolean needDefaultPackage = (flags & 3) != 2;
                int i = flags & 1;

                x62 composer = (x62) composeScope;

                if (composer.R(i, needDefaultPackage)) {
                    // factory.target is read once and used as the key for both launchEffect calls
                    // and as the first argument to render.
                    EffectTarget factories = factory.target;
                    // Two separate coroutine blocks, HostLaunchBlock and then HostWatchBlock, are
                    // each rebuilt when the check on factory is true, and both are handed to
                    // launchEffect before the error state renders.
                    boolean r1 = composer.h(factory);
                    Object rememberCache = composer.O();
                    if (r1 || rememberCache == emptyMarker) {
                        rememberCache = new HostLaunchBlock(factory, null);
                        composer.k0(rememberCache);
                    }

                    b62 coroutine = (b62) rememberCache;
                    SelectionFactory.launchEffect(composer, coroutine, factories);

                    boolean r2 = composer.h(factory);
                    rememberCache = composer.O();
                    if (r2 || rememberCache == emptyMarker) {
                        rememberCache = new HostWatchBlock(factory, null);
                        composer.k0(rememberCache);
                    }

                    b62 coroutine2 = (b62) rememberCache;
                    SelectionFactory.launchEffect(composer, coroutine2, factories);
                    // errorState renders only after both launchEffect calls, receiving factories
                    // and content.
                    errorState.render(factories, content, composer, 0);
                } else {
                    composer.U();
                }
                return unit;
            }


        }
    }

    /**
     * Stores the arguments in capture1, capture2 and capture3 in parameter order, the layout cases
     * 0, 5, 6, 16 and 19 read.
     */
    public ComposeLambda(Object floatRef, int n, Object rect, Object fling) {
        this.caseIndex = n;
        this.capture1 = floatRef;
        this.capture2 = rect;
        this.capture3 = fling;
    }

    /**
     * Puts the model object in capture2 and the modifier in capture1, the layout read by cases 4,
     * 7, 11, 12, 13, 14 and 20.
     */
    public ComposeLambda(BmobObject isRenamed, ew3 fkClauseGetter, Object fkSourceGetter, int i, int n) {
        this.caseIndex = n;
        this.capture2 = isRenamed;
        this.capture1 = fkClauseGetter;
        this.capture3 = fkSourceGetter;
    }

    /**
     * Same slot order as the four-argument constructor; suits cases such as 1, 2, 9, 10, 15, 17
     * and 18 that read three objects in order.
     */
    public ComposeLambda(Object title, Object onTitleSelect, Object onTitleDraw, int i, int n) {
        this.caseIndex = n;
        this.capture1 = title;
        this.capture2 = onTitleSelect;
        this.capture3 = onTitleDraw;
    }

    /**
     * Fixed to case 8: the view model goes to capture1, the list state to capture3 and the shared
     * state to capture2, matching that case's casts.
     */
    public ComposeLambda(HomeScreenModel songPlayerViewModel, k33 isReminding, ResultHolder dayOfWeek) {
        this.caseIndex = 8;
        this.capture1 = songPlayerViewModel;
        this.capture3 = isReminding;
        this.capture2 = dayOfWeek;
    }

}
