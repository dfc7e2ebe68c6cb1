/*
 * Shows a drama's detail page: a banner image, a pager of keyword tabs and an optional info panel,
 * with a placeholder layout while data is missing. onCreate reads the "drama", "dramaImage" and
 * "name" extras and prepares a native ImageView, filled from a cache helper or by Glide. It then
 * asks the view model to load the drama or its description, and sets Content as the Compose root.
 * Content collects the view model's detailFlow, starts effects keyed on the image URL, the drama
 * and the close flag, and chooses between Skeleton and the pager. The fields imageUrl,
 * imageLoaded, dramaImageView and showTopBar are shared, so onCreate sets them before calling
 * setContent.
 */
package com.telnovan.huangmei.ui.drama;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.core.content.IntentCompat;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Drama;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ActivityLambda;
import unnamed.ActivityStarter;
import unnamed.BaseActivity;
import unnamed.ContentBlock;
import unnamed.ContextRunner;
import unnamed.DramaBannerLoadCoroutineKt;
import unnamed.DramaByNameLoader;
import unnamed.SkeletonBars;
import unnamed.DramaDescriptionLoader;
import unnamed.DramaDetailFinishCoroutineKt;
import unnamed.DramaDetailState;
import unnamed.DramaDetailViewModel;
import unnamed.DramaHeaderContent;
import unnamed.DramaImageDetacher;
import unnamed.DramaTitleContent;
import unnamed.ImageComposables;
import unnamed.ImageUrlCoroutineKt;
import unnamed.PageLambda;
import unnamed.PagerComposables;
import unnamed.SkeletonBlock;
import unnamed.SlotLambda;
import unnamed.SpacedArrangements;
import unnamed.TabItem;
import unnamed.TextUtils;
import unnamed.ClickableModifiers;
import unnamed.SizeModifiers;
import unnamed.ComposeNodeUpdater;
import unnamed.PaddingModifiers;
import unnamed.CompositeKeyHash;

public final class DramaDetailActivity extends BaseActivity {
    /**
     * Created on the first getValue from the factory, after which onCreate and Content read the
     * same instance.
     */
    public final Lazy viewModel;
    /**
     * Built in onCreate before setContent, so it exists by the first composition; both the cache
     * helper and Glide draw into it.
     */
    public ImageView dramaImageView;
    /**
     * Holds the result of the cache lookup in onCreate. While it is false and no drama has
     * arrived, Content shows Skeleton instead of the pager.
     */
    public boolean imageLoaded;
    /**
     * Resolved in onCreate from the extras. Content copies it once into remembered state, which
     * its image-URL effect is keyed on.
     */
    public String imageUrl = "";
    /**
     * Holds the "name" extra, or an empty string; onCreate falls back to it when choosing the name
     * for the description request.
     */
    public String dramaName = "";
    /**
     * Snapshot state, so writing it recomposes Content. When it is true and a drama is loaded, the
     * info panel is drawn after the pager.
     */
    public final MutableState showTopBar;

    public DramaDetailActivity() {
        ActivityLambda factory = new ActivityLambda(this, 3);
        this.viewModel = LazyKt.lazy(factory);
        this.showTopBar = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    // Placeholder layout shown while the drama is still loading.
    public final void Skeleton(long color, Composer composer, int compositionHash) {
        // Pairs with endRestartGroup at the end. The key must stay the same for the composer to
        // match this call across recompositions.
        composer.startRestartGroup(1169364687);
        int flags;
        // When the caller gave no change bits for the color (its low bits are zero), the color is
        // compared here: 4 means changed, 2 means the same. For example, compositionHash 0 with an
        // unchanged color gives flags 2.
        if ((compositionHash & 6) == 0) {
            flags = compositionHash | (composer.changed(color) ? 4 : 2);
        } else {
            flags = compositionHash;
        }
        // Runs the same check for this activity instance, using the next pair of bits (32 for
        // changed, 16 for the same).
        if ((compositionHash & 48) == 0) {
            flags |= composer.changedInstance(this) ? 32 : 16;
        }

        // The body is skipped only when flags & 19 equals 18, meaning both arguments were reported
        // unchanged and bit 1 is clear. For example, flags 18 skips, while flags 20 (color
        // changed) runs.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            Modifier emptyModifier = Modifier.Companion;
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            // The outer column is filled with the given color in a rectangle shape.
            Modifier backgroundDecorator = ComposeNodeUpdater.background(emptyModifier, color, rectangleShape);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, columnAlignment, composer, 0);
            // Each layout node below repeats one sequence: read the key hash and locals,
            // materialize the modifier, start a reusable node, create it on insertion or reuse it
            // otherwise, then set the measure policy, locals, key hash and modifier. Every such
            // node must be closed by endNode in nesting order.
            int compoundKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, backgroundDecorator);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeNodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeNodeUpdater.set(composer, setLocalMap, compositionLocalMap);
            Integer keyHash = compoundKeyHash;
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeNodeUpdater.set(composer, setKeyHash, keyHash);
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeNodeUpdater.set(composer, setModifier, modifier);

            Modifier modifier2 = Modifier.Companion;
            // The top bar row fills the width, is padded by the system-bar insets and is 56 dp
            // tall.
            Modifier modifier4 = SizeModifiers.height(
                    WindowInsetsPaddingKt.windowInsetsPadding(SizeKt.fillMaxWidth(modifier2, 1.0f), WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 6)), 56.0f);
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            Alignment.Vertical top = Alignment.Companion.getTop();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(start, top, composer, 0);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier5 = ComposedModifierKt.materializeModifier(composer, modifier4);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeUpdater.set(composer, setMeasurePolicy, rowMeasurePolicy);
            ComposeNodeUpdater.set(composer, setLocalMap, compositionLocalMap2);
            CompositeKeyHash.set(hashCode, composer, setKeyHash, composer);
            ComposeNodeUpdater.set(composer, setModifier, modifier5);
            Painter painter = PainterResources_androidKt.painterResource(com.telnovan.huangmei.R.drawable.ic_back, composer, 0);
            String stringResource = StringResources_androidKt.stringResource(R.string.back, composer, 0);
            Modifier modifier6 = PaddingModifiers.paddingAll(modifier2, 12.0f);
            // The back-click lambda is remembered and rebuilt only when this activity instance
            // changes or nothing is stored yet, so recomposition does not allocate a new one.
            boolean changedBack = composer.changedInstance(this);
            Object backClick = composer.rememberedValue();
            Object marker = Composer.Companion.getEmpty();
            if (changedBack || backClick == marker) {
                backClick = new ActivityLambda(this, 2);
                composer.updateRememberedValue(backClick);
            }
            ImageKt.Image(painter, stringResource,
                    ClickableModifiers.clickable(modifier6, false, null, (Function0<Unit>) backClick, 15),
                    null, null, 0.0f, null, composer, 8, 120);
            // Closes the top bar row.
            composer.endNode();

            // A full-width box, 250 dp tall, for the banner area.
            Modifier modifier7 = SizeModifiers.height(SizeKt.fillMaxWidth(modifier2, 1.0f), 250.0f);
            MeasurePolicy box = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap compositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier8 = ComposedModifierKt.materializeModifier(composer, modifier7);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeUpdater.set(composer, setMeasurePolicy, box);
            ComposeNodeUpdater.set(composer, setLocalMap, compositionLocalMap3);
            CompositeKeyHash.set(hashCode2, composer, setKeyHash, composer);
            ComposeNodeUpdater.set(composer, setModifier, modifier8);
            boolean changedImage = composer.changedInstance(this);
            Object imageViewFactory = composer.rememberedValue();
            // Uses the same remember pattern for the factory passed to AndroidView, so
            // recomposition reuses the stored factory object.
            if (changedImage || imageViewFactory == marker) {
                imageViewFactory = new DramaImageDetacher(this, 1);
                composer.updateRememberedValue(imageViewFactory);
            }
            AndroidView_androidKt.AndroidView((Function1) imageViewFactory, emptyModifier, null, composer, 48, 4);
            composer.endNode();

            Modifier modifier17 = SizeKt.fillMaxWidth(modifier2, 1.0f);
            // Opaque white, used behind both placeholder cards below.
            long cardColor = ColorKt.Color(0xFFFFFFFF);
            Modifier modifier19 = PaddingModifiers.paddingAll(ComposeNodeUpdater.background(modifier17, cardColor, rectangleShape), 16.0f);
            MeasurePolicy infoColumnPolicy = ColumnKt.columnMeasurePolicy(
                    SpacedArrangements.spacedBy(12.0f), columnAlignment, composer, 6);
            int hashCode3 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap compositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            Modifier modifier20 = ComposedModifierKt.materializeModifier(composer, modifier19);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeUpdater.set(composer, setMeasurePolicy, infoColumnPolicy);
            ComposeNodeUpdater.set(composer, setLocalMap, compositionLocalMap4);
            CompositeKeyHash.set(hashCode3, composer, setKeyHash, composer);
            ComposeNodeUpdater.set(composer, setModifier, modifier20);
            // Three placeholder bars, 180, 240 and 200 dp wide and 18, 14 and 14 dp tall, spaced
            // 12 dp apart by the column.
            SkeletonBars.ProfileSpacer(180.0f, 18.0f, 0.0f, null, composer, 54, 12);
            SkeletonBars.ProfileSpacer(240.0f, 14.0f, 0.0f, null, composer, 54, 12);
            SkeletonBars.ProfileSpacer(200.0f, 14.0f, 0.0f, null, composer, 54, 12);
            composer.endNode();

            // The second card has 16 dp horizontal and 10 dp vertical padding, and its row spaces
            // children 20 dp apart.
            Modifier modifier23 = PaddingModifiers.paddingSymmetric(
                    ComposeNodeUpdater.background(SizeKt.fillMaxWidth(modifier2, 1.0f), cardColor, rectangleShape), 16.0f, 10.0f);
            MeasurePolicy rowMeasurePolicy3 = RowKt.rowMeasurePolicy(
                    SpacedArrangements.spacedBy(20.0f), top, composer, 6);
            int hashCode4 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap compositionLocalMap5 = composer.getCurrentCompositionLocalMap();
            Modifier modifier24 = ComposedModifierKt.materializeModifier(composer, modifier23);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeUpdater.set(composer, setMeasurePolicy, rowMeasurePolicy3);
            ComposeNodeUpdater.set(composer, setLocalMap, compositionLocalMap5);
            CompositeKeyHash.set(hashCode4, composer, setKeyHash, composer);
            ComposeNodeUpdater.set(composer, setModifier, modifier24);
            // The replace group wraps the loop so its five 44 by 16 dp bars share one group.
            composer.startReplaceGroup(1753388475);
            for (int i = 0; i < 5; i++) {
                SkeletonBars.ProfileSpacer(44.0f, 16.0f, 0.0f, null, composer, 54, 12);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Closes the outer column opened first; the four inner nodes were already closed.
            composer.endNode();
        } else {
            // Nothing changed, so the composer keeps this group's previous output.
            composer.skipToGroupEnd();
        }

        // endRestartGroup returns null when nothing read here can invalidate the group. Otherwise
        // SkeletonBlock lets the runtime call Skeleton again with the same color and bits.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SkeletonBlock(this, color, compositionHash));
        }
    }

    public final void Content(Composer composer, int compositionHash) {
        composer.startRestartGroup(-550455665);
        // The change bits for the activity instance are computed here in every case and merged
        // with the caller's bits.
        int dirty = (composer.changedInstance(this) ? 4 : 2) | compositionHash;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DramaDetailViewModel viewModel = (DramaDetailViewModel) this.viewModel.getValue();
            // Recomposes whenever detailFlow emits; drama and shouldClose are read from the latest
            // DramaDetailState.
            State state = SnapshotStateKt.collectAsState(viewModel.detailFlow, null, composer, 0, 1);
            Drama drama = ((DramaDetailState) state.getValue()).drama;
            Object rememberedValue = composer.rememberedValue();
            Object marker = Composer.Companion.getEmpty();

            // Seeded from imageUrl only on the first composition. After that, only writes to this
            // state change it, not writes to the field.
            if (rememberedValue == marker) {
                rememberedValue = SnapshotStateKt.mutableStateOf(imageUrl, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState mutableImageUrl = (MutableState) rememberedValue;
            String currentImageUrl = (String) mutableImageUrl.getValue();

            boolean changedDramaDetail = composer.changedInstance(this);
            Object rememberedValueChange = composer.rememberedValue();
            if (changedDramaDetail || rememberedValueChange == marker) {
                rememberedValueChange = (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, cont) -> ImageUrlCoroutineKt.imageUrlCoroutine(this, mutableImageUrl, cont);
                composer.updateRememberedValue(rememberedValueChange);
            }
            // Keyed on the current URL, so each new value cancels the running coroutine and starts
            // imageUrlCoroutine again with the same mutable state.
            EffectsKt.LaunchedEffect(currentImageUrl, (Function2) rememberedValueChange, composer, 0);

            // Rebuilt when the drama or the activity instance changes, so the coroutine captures
            // the current drama.
            boolean changedDrama = composer.changedInstance(drama) | composer.changedInstance(this);
            Object rememberedDrama = composer.rememberedValue();
            if (changedDrama || rememberedDrama == marker) {
                rememberedDrama = (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, cont) -> DramaBannerLoadCoroutineKt.dramaBannerLoadCoroutine(drama, mutableImageUrl, this, cont);
                composer.updateRememberedValue(rememberedDrama);
            }
            // Restarts the banner load each time the collected drama changes, including the change
            // from null to a value.
            EffectsKt.LaunchedEffect(drama, (Function2) rememberedDrama, composer, 0);

            Boolean closeState = ((DramaDetailState) state.getValue()).shouldClose;
            boolean changedFinish = composer.changed(state) | composer.changedInstance(this);
            Object rememberedFinish = composer.rememberedValue();
            if (changedFinish || rememberedFinish == marker) {
                rememberedFinish = (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, cont) -> {
                    DramaDetailFinishCoroutineKt.dramaDetailFinishCoroutine(this, state);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedFinish);
            }
            // Keyed on the close flag from the state, so each change of it runs the coroutine
            // again.
            EffectsKt.LaunchedEffect(closeState, (Function2) rememberedFinish, composer, 0);

            String imageTab = StringResources_androidKt.stringResource(R.string.image, composer, 0);
            String appreciationTab = StringResources_androidKt.stringResource(R.string.appreciation, composer, 0);
            String operaTab = StringResources_androidKt.stringResource(R.string.opera, composer, 0);
            String accompanimentTab = StringResources_androidKt.stringResource(R.string.accompaniment, composer, 0);
            String showTab = StringResources_androidKt.stringResource(R.string.show, composer, 0);

            // Null until a drama arrives, which makes the tab list empty.
            String dramaName = drama != null ? drama.getName() : null;

            boolean changedName = composer.changed(dramaName);
            Object tabsRemembered = composer.rememberedValue();
            if (changedName || tabsRemembered == marker) {
                // A missing or blank name gives an empty list, so the pager has zero pages.
                // Otherwise there are five tabs in a fixed order, each pairing a localized title
                // with a fixed key and the drama name.
                if (dramaName != null && !StringsKt.isBlank(dramaName)) {
                    tabsRemembered = CollectionsKt.listOf(new TabItem[]{
                        new TabItem(imageTab, "pic", dramaName),
                        new TabItem(appreciationTab, "mpByKeyword", dramaName),
                        new TabItem(operaTab, "opera", dramaName),
                        new TabItem(accompanimentTab, "acc", dramaName),
                        new TabItem(showTab, "show", dramaName)
                    });
                } else {
                    tabsRemembered = CollectionsKt.emptyList();
                }
                composer.updateRememberedValue(tabsRemembered);
            }
            // The list is remembered per name, so it keeps its identity until the name changes.
            // That keeps the page-count lambda below from being rebuilt.
            java.util.List tabsList = (java.util.List) tabsRemembered;

            String normalizedName = null;
            if (drama != null) {
                String rawName = drama.getName();
                if (rawName != null) {
                    normalizedName = TextUtils.normalizeName(rawName);
                }
            }
            // Holds the normalizeName result, or an empty string when the drama or its name is
            // null; it is passed to the title content.
            String filteredDramaName = normalizedName == null ? "" : normalizedName;

            boolean tabsChanged = composer.changedInstance(tabsList);
            Object pagerStateRemembered = composer.rememberedValue();
            if (tabsChanged || pagerStateRemembered == marker) {
                // The page count is read from the current list when asked for: 5 for the full tab
                // list, 0 for the empty one.
                pagerStateRemembered = (Function0<Integer>) () -> tabsList.size();
                composer.updateRememberedValue(pagerStateRemembered);
            }
            // The pager starts on page 0 with no offset.
            PagerState rememberedPagerState = PagerStateKt.rememberPagerState(0, 0.0f, (Function0<Integer>) pagerStateRemembered, composer, 0, 3);

            Object pageCache = composer.rememberedValue();
            // Created once for this slot. The same map is handed to both PageLambda and
            // SlotLambda, so both see the same entries.
            if (pageCache == marker) {
                pageCache = new java.util.LinkedHashMap();
                composer.updateRememberedValue(pageCache);
            }
            java.util.Map pageContentCache = (java.util.Map) pageCache;

            long primaryColor = ColorResources_androidKt.colorResource(R.color.colorPrimary, composer, 0);

            // The placeholder shows only while no drama is loaded and the cache lookup missed; a
            // cache hit skips it even when the drama is null.
            if (drama == null && !imageLoaded) {
                composer.startReplaceGroup(-437348505);
                Skeleton(primaryColor, composer, (dirty << 3) & 112);
                composer.endReplaceGroup();
                // Because of the early return, the restart group is closed and its scope
                // registered here, as at the end of the method, so both exits leave the groups
                // balanced.
                ScopeUpdateScope skeletonScope = composer.endRestartGroup();
                if (skeletonScope != null) {
                    skeletonScope.updateScope(new ContentBlock(this, compositionHash, 3));
                }
                return;
            } else {
                // This empty group keeps the group structure matching the skeleton branch.
                composer.startReplaceGroup(-443885165);
                composer.endReplaceGroup();

                // Titles are copied in tab order. The pager receives them separately from the full
                // TabItem list used by the slot content.
                java.util.List titlesList = new java.util.ArrayList(CollectionsKt.collectionSizeOrDefault(tabsList, 10));
                java.util.Iterator iterator = tabsList.iterator();
                while (iterator.hasNext()) {
                    titlesList.add(((TabItem) iterator.next()).title);
                }
                java.util.List pageTitles = titlesList;

                // The page callback is rebuilt when the cache map or the pager state changes
                // identity.
                boolean pagerChanged = composer.changedInstance(pageContentCache) | composer.changed(rememberedPagerState);
                Object pageContent = composer.rememberedValue();
                if (pagerChanged || pageContent == marker) {
                    pageContent = new PageLambda(pageContentCache, rememberedPagerState, 1);
                    composer.updateRememberedValue(pageContent);
                }
                Function0 pageBlock = (Function0) pageContent;

                PagerComposables.HorizontalPager(rememberedPagerState, pageTitles, null, 0.0f, 0.0f, pageBlock,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1101447608, true, new DramaTitleContent(primaryColor, this, filteredDramaName, drama), composer, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-2095392869, true, new DramaHeaderContent(drama, 0, this), composer, 54),
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1224864579, true, new SlotLambda(1, tabsList, pageContentCache), composer, 54), composer, 114819072);

                // Read from snapshot state, so toggling showTopBar recomposes this block.
                boolean topBarVisibility = (Boolean) showTopBar.getValue();
                if (topBarVisibility) {
                    composer.startReplaceGroup(-706613431);
                    // Each branch opens a group with its own key, and the endReplaceGroup below
                    // closes either one; a null drama draws nothing there.
                    if (drama == null) {
                        composer.startReplaceGroup(-430160009);
                    } else {
                        composer.startReplaceGroup(-430160008);
                        boolean shouldReload = composer.changedInstance(this);
                        Object retryContent = composer.rememberedValue();
                        // Remembered per activity instance and passed as the info panel's
                        // callback.
                        if (shouldReload || retryContent == marker) {
                            retryContent = new ActivityLambda(this, 4);
                            composer.updateRememberedValue(retryContent);
                        }
                        ImageComposables.showDramaInfo(drama, (Function0) retryContent, composer, 0);
                    }
                    composer.endReplaceGroup();
                } else {
                    // A hidden top bar still opens a group, so the shared endReplaceGroup below
                    // has a partner.
                    composer.startReplaceGroup(-443885165);
                }
                composer.endReplaceGroup();
            }
        } else {
            // The inputs are unchanged, so the previous output is reused.
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Registers ContentBlock so the runtime can call Content again with the same bits.
            recomposeScope.updateScope(new ContentBlock(this, compositionHash, 1));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStatusBarStyle();
        // Built from mContext before the cache lookup and the Glide call below, since both need
        // it.
        this.dramaImageView = new ImageView(this.mContext);
        this.dramaImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Drama drama = IntentCompat.getSerializableExtra(getIntent(), "drama", Drama.class);
        String imageStr = getIntent().getStringExtra("dramaImage");
        if (imageStr == null) imageStr = "";

        // The image source is chosen in this order: the "dramaImage" extra if not blank, then the
        // drama's own image, then an empty string. For example, a blank extra and a drama that has
        // an image use the drama's image.
        if (StringsKt.isBlank(imageStr)) {
            imageStr = drama != null ? drama.getImage() : null;
            if (imageStr == null) imageStr = "";
        }
        this.imageUrl = imageStr;

        String nameIntent = getIntent().getStringExtra("name");
        this.dramaName = nameIntent != null ? nameIntent : "";

        AtomicLong atomicLong = ActivityStarter.counter;
        ImageView targetImageView = this.dramaImageView;
        if (targetImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivDrama");
            throw null;
        }
        // True when the cache helper set the image. This result decides both the Glide fallback
        // below and the skeleton check in Content.
        this.imageLoaded = ActivityStarter.tryLoadCached(this, targetImageView, null, 12);

        // Glide loads from the network only on a cache miss with a non-blank URL.
        if (!this.imageLoaded && !StringsKt.isBlank(this.imageUrl)) {
            ImageView targetImageView2 = this.dramaImageView;
            if (targetImageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivDrama");
                throw null;
            }
            Glide.with(targetImageView2).load(this.imageUrl).into(targetImageView2);
        }

        Lazy viewModelLazy = this.viewModel;
        // When the intent carries a drama, the view model is loaded with it directly; a
        // description request is added only when the drama's description is null or empty.
        if (drama != null) {
            DramaDetailViewModel dramaDetailViewModel = (DramaDetailViewModel) viewModelLazy.getValue();
            String name = this.dramaName;
            dramaDetailViewModel.load(drama);
            String keywordDesc = drama.getDesc();
            if (keywordDesc == null || keywordDesc.length() == 0) {
                // Uses the drama's name when present, otherwise the "name" extra; a blank result
                // skips the request.
                String name2 = drama.getName();
                if (name2 != null) name = name2;
                if (!StringsKt.isBlank(name)) {
                    ContextRunner.launch(ViewModelKt.getViewModelScope(dramaDetailViewModel), null, null,
                            new DramaDescriptionLoader(dramaDetailViewModel, name), 3);
                }
            }
        } else {
            // Without a drama, loading goes through the "name" extra. A missing extra starts no
            // request here, but a blank one is still passed on.
            String nameIntent2 = getIntent().getStringExtra("name");
            if (nameIntent2 != null) {
                DramaDetailViewModel dramaDetailViewModel2 = (DramaDetailViewModel) viewModelLazy.getValue();
                ContextRunner.launch(ViewModelKt.getViewModelScope(dramaDetailViewModel2), null, null,
                        new DramaByNameLoader(dramaDetailViewModel2, nameIntent2), 3);
            }
        }

        // Called last, so the first composition sees the fields and view-model calls set above.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1312452539, true, new ContentBlock(this, 0)));
    }

    public static final int DEFAULT_FLAG = 0;
}
