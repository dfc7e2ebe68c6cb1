/*
 * Runs one web page inside a Compose screen. The screen stacks a title bar, a lazily made
 * FrameLayout capped at 480dp, a WebView, a load progress bar, an error overlay, a dismissible
 * tip, a bottom bar with compatible-mode and share actions, and two alert dialogs. onCreate reads
 * the intent extras into the base fields and wraps webController in a new WebPageState. It then
 * either loads the URL or parks it in pendingUrl, and only after that calls setContent. The
 * composition's WebView factory publishes the new WebView into a remembered state, and a one-shot
 * effect hands it to mWvDisplayer. Back presses, the title bar's back arrow and the error overlay
 * all end in goBackOrFinish or finish.
 */
package com.telnovan.huangmei.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.core.content.ContextCompat;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.WebInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.ActivityRunnable;
import unnamed.ComposeFunctions;
import unnamed.DialogSlots;
import unnamed.PrefKeys;
import unnamed.Preferences;
import unnamed.Prefs;
import unnamed.ProgressIndicators;
import unnamed.ReloadMode;
import unnamed.ShareUtils;
import unnamed.Toasts;
import unnamed.TopBars;
import unnamed.Transitions;
import unnamed.WebBaseActivity;
import unnamed.WebPageState;
import unnamed.WebPageUtils;
import unnamed.WebPageViewModel;
import unnamed.ClickableModifiers;
import unnamed.SizeModifiers;
import unnamed.Texts;
import unnamed.ComposeNodeUpdater;
import unnamed.PaddingModifiers;
import unnamed.CompositeKeyHash;

public final class WebActivity extends WebBaseActivity {
    public static final int $stable;
    /**
     * Drives the AnimatedVisibility in renderTip. onCreate sets it from the stored preference, and
     * a tap on the tip text clears it.
     */
    public final MutableState showTip;
    /**
     * While true, renderContent shows the notice dialog. Dismissing the dialog or pressing its
     * button sets it back to false.
     */
    public final MutableState showNoticeDialog;
    /**
     * While true, renderContent shows the confirm dialog, which shows the web_tip string.
     * Dismissing the dialog or pressing its button resets it.
     */
    public final MutableState showConfirmDialog;
    /**
     * One FrameLayout shared by the AndroidView factory in renderContent and by the runnable
     * posted in onCreate. Both get the same instance from the Lazy.
     */
    public final Lazy contentFrame;
    /**
     * Enabled from construction. Once registered in onCreate, it takes every back press away from
     * the default finish-on-back behaviour.
     */
    public final OnBackPressedCallback backHandler;

    static {
        $stable = 0;
    }

    public WebActivity() {
        // All three flags start false, so nothing shows until onCreate reads the tip preference.
        Boolean initial = Boolean.FALSE;
        showTip = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        showNoticeDialog = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        showConfirmDialog = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        // The FrameLayout is built with the activity as its Context on first getValue, not here.
        // The activity's base context is attached only after the constructor, before onCreate.
        Function0<FrameLayout> frameFactory = () -> new FrameLayout(this);
        contentFrame = LazyKt.lazy(frameFactory);
        backHandler = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBackOrFinish();
            }
        };
    }

    /** Steps back through the page history first and only closes the screen when there is none left. */
    public final void goBackOrFinish() {
        // Both steps can be null: mWvDisplayer before onCreate, and its webView before the
        // composition has made and attached one. In either case back closes the screen.
        WebView webView = mWvDisplayer != null ? mWvDisplayer.webView : null;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Draws a full-width row in colorPrimary with the compatible-mode and share text buttons. The
     * weighted spacer pushes both buttons to the end of the row. changed carries two bits per
     * parameter: bits 1–2 for modifier and bits 4–5 for this. A value of 4 or 32 means changed,
     * and 2 or 16 means unchanged.
     */
    public final void renderBottomBar(Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(16433577);
        int dirty;
        // Compares the modifier only when the caller left its slot empty. renderContent passes the
        // slot as zero, so the comparison happens here.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(this) ? 32 : 16;
        }
        // 0x13 keeps the force bit and both "unchanged" bits. A dirty value of 18 (16 | 2) means
        // both arguments are the same and nothing forces a rerun, so the body is skipped.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Modifier order sets the size. The background sits outside the system-bar insets
            // padding, so the colour also fills the inset area. The 58dp height applies inside
            // that padding, so the bar's full height is 58dp plus the insets.
            Modifier barModifier = SizeModifiers.height(WindowInsetsPaddingKt.windowInsetsPadding(ComposeNodeUpdater.background(
                    SizeKt.fillMaxWidth(modifier, 1.0F), ColorResources_androidKt.colorResource(R.color.colorPrimary, composerImpl, 0),
                    RectangleShapeKt.getRectangleShape()), WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composerImpl, 6)), 58.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, barModifier);
            // On first composition a new layout node is created. On later passes the existing node
            // is reused and only the setters below update it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            ComposeNodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = hashCode;
            ComposeNodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            ComposeNodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Weight 1 with fill true lets the spacer take all width the two text buttons leave
            // free.
            SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composerImpl, 0);
            String compatibleMode = StringResources_androidKt.stringResource(R.string.compatible_mode, composerImpl, 0);
            // Compose packs an sRGB colour as its ARGB value shifted into the upper 32 bits.
            // 0xFFFFFFFF therefore gives opaque white text.
            long textColor = 0xFFFFFFFFL << 32;
            boolean changedThis = composerImpl.changedInstance(this);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The click lambda is rebuilt only when this activity instance differs or the slot is
            // empty. Otherwise the same lambda object is kept, so clickable sees a stable
            // argument.
            if (changedThis || remembered == empty) {
                remembered = (Function0<Unit>) () -> { openInBrowser(); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(remembered);
            }
            Function0<Unit> onCompatibleClick = (Function0<Unit>) remembered;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Texts.text(compatibleMode, PaddingModifiers.paddingAll(ClickableModifiers.clickable(modifierCompanion, false, null, onCompatibleClick, 15), 10.0F),
                    textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composerImpl, 384, 0, 262136);
            // The share button follows the same remember pattern as the compatible-mode button,
            // reusing the earlier empty sentinel.
            String shareText = StringResources_androidKt.stringResource(R.string.share, composerImpl, 0);
            boolean changedThis1 = composerImpl.changedInstance(this);
            Object remembered1 = composerImpl.rememberedValue();
            if (changedThis1 || remembered1 == empty) {
                remembered1 = (Function0<Unit>) () -> { share(); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(remembered1);
            }
            Texts.text(shareText, PaddingModifiers.paddingAll(ClickableModifiers.clickable(modifierCompanion, false, null, (Function0<Unit>) remembered1, 15), 10.0F),
                    textColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, 384, 0, 262136);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A scope is returned only when this group read snapshot state. The registered lambda
        // reruns the method with the same arguments, and bit 0 in changed makes shouldExecute run
        // the body rather than skip it.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ch) -> { renderBottomBar(modifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Covers the given modifier area with a translucent yellow box and centres a clickable error
     * image in it. Tapping the image calls onErrorClick with the status this pass received. status
     * uses bits 1–2, modifier bits 4–5, and this bits 7–8.
     */
    public final void renderErrorView(ReloadMode status, Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(438080919);
        int dirty;
        if ((changed & 6) == 0) {
            // The status is compared by ordinal, so the same enum constant always counts as
            // unchanged.
            dirty = (composerImpl.changed(status.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(this) ? 256 : 128;
        }
        boolean statusUnchanged = false;
        // 0x93 keeps the force bit plus the three slots' low bits. 146 is 128 | 16 | 2, meaning
        // all three arguments are unchanged with no force, and then the body is skipped.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier boxModifier = ComposeNodeUpdater.background(modifier, ColorResources_androidKt.colorResource(R.color.yellow_transparent, composerImpl, 0),
                    RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            ComposeNodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = hashCode;
            ComposeNodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            ComposeNodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            int errorImage = com.telnovan.huangmei.R.drawable.ic_opera_error_1;
            // The status counts as changed when its slot holds 4. For example, a switch from a
            // reload status to FINISH sets 4, which rebuilds the click lambda so it captures the
            // new status instead of the old one.
            boolean statusChanged = (dirty & 0xe) == 4 ? true : statusUnchanged;
            boolean invalid = composerImpl.changedInstance(this) | statusChanged;
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0<Unit>) () -> { onErrorClick(status); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(remembered);
            }
            Function0<Unit> onErrorClick = (Function0<Unit>) remembered;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Alignment center = Alignment.Companion.getCenter();
            ImageKt.Image(PainterResources_androidKt.painterResource(errorImage, composerImpl, 0), null,
                    ClickableModifiers.clickable(BoxScopeInstance.INSTANCE.align(modifierCompanion, center), false, null, onErrorClick, 15),
                    null, null, 0.0F, null, composerImpl, 48, 120);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ch) -> { renderErrorView(status, modifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /** The error overlay's tap: reloads the page, or closes the screen on a 404 or error page. */
    public final void onErrorClick(ReloadMode status) {
        if (status == ReloadMode.FINISH) {
            finish();
            return;
        }
        // With no WebView yet, a tap that is not FINISH does nothing.
        WebView webView = mWvDisplayer != null ? mWvDisplayer.webView : null;
        if (webView != null) {
            webView.reload();
        }
    }

    /** Compatible mode: the page opens in the system browser. */
    public final void openInBrowser() {
        // A blank url means the tap does nothing. Otherwise the url goes to whichever app handles
        // ACTION_VIEW for it.
        if (!StringsKt.isBlank(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Builds the whole screen. An outer column holds the title bar and a weighted box. Inside the
     * box, a column holds the FrameLayout and the WebView, and later children of the box are drawn
     * over them: progress, error overlay, tip and bottom bar. The dialogs come after the column.
     * Only bits 1–2 (this) are used in changed.
     */
    public final void renderContent(Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-715957832);
        int dirty = changed | (composerImpl.changedInstance(this) ? 4 : 2);
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Reading uiState.getValue during composition subscribes this group. Each new
            // WebPageUtils value from webController.state recomposes the title, progress and error
            // branches.
            State uiState = SnapshotStateKt.collectAsState(webController.state, null, composerImpl, 0, 1);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Remembered with no key, so a single holder lasts for the life of the composition. It
            // stays null until the WebView factory below runs.
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState viewState = (MutableState) remembered;
            boolean changedThis = composerImpl.changedInstance(this);
            Object remembered1 = composerImpl.rememberedValue();
            if (changedThis || remembered1 == empty) {
                // Runs once the composition is applied, so the page's WebView has been made by then.
                remembered1 = (Function2<Object, Object, Object>) (effectScope, continuation) -> {
                    Object view = viewState.getValue();
                    if (view instanceof WebView) {
                        // mWvDisplayer is dereferenced without a check. This relies on onCreate
                        // assigning it before setContent. If the factory has not filled viewState
                        // yet, nothing is attached.
                        mWvDisplayer.attach((WebView) view);
                    }
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(remembered1);
            }
            // The key is the constant Unit, so the effect starts once when this group enters the
            // composition and never restarts on recomposition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) remembered1, composerImpl, 6);
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            // The node constructor and the four setters are fetched once and reused for each
            // nested node opened below.
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeNodeUpdater.set(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeNodeUpdater.set(composerImpl, setCompositeKeyHash, keyHash);
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeNodeUpdater.set(composerImpl, setModifier, materialized);
            // The title is read from the collected state, so a title change recomposes the top
            // bar. The top bar's back action goes through goBackOrFinish, the same as the hardware
            // back button.
            String pageTitle = ((WebPageUtils) uiState.getValue()).title;
            boolean changedThis1 = composerImpl.changedInstance(this);
            Object remembered2 = composerImpl.rememberedValue();
            if (changedThis1 || remembered2 == empty) {
                remembered2 = (Function0<Unit>) () -> { goBackOrFinish(); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(remembered2);
            }
            TopBars.topBar(pageTitle, (Function0<Unit>) remembered2, null, 0L,
                    null, composerImpl, 0, 28);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Weight 1 with fill gives the box all the height the title bar leaves.
            Modifier weighted = ColumnScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode1 = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap1 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized1 = ComposedModifierKt.materializeModifier(composerImpl, weighted);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            ComposeNodeUpdater.set(composerImpl, setLocalMap, localMap1);
            CompositeKeyHash.set(hashCode1, composerImpl, setCompositeKeyHash, composerImpl);
            ComposeNodeUpdater.set(composerImpl, setModifier, materialized1);
            MeasurePolicy columnPolicy1 = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            int hashCode2 = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy1);
            ComposeNodeUpdater.set(composerImpl, setLocalMap, localMap2);
            CompositeKeyHash.set(hashCode2, composerImpl, setCompositeKeyHash, composerImpl);
            ComposeNodeUpdater.set(composerImpl, setModifier, materialized2);
            Alignment center = Alignment.Companion.getCenter();
            // A full-width box that centres its single child, the FrameLayout view.
            Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            MeasurePolicy centerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int hashCode3 = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composerImpl, fullWidth);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, centerPolicy);
            ComposeNodeUpdater.set(composerImpl, setLocalMap, localMap3);
            CompositeKeyHash.set(hashCode3, composerImpl, setCompositeKeyHash, composerImpl);
            ComposeNodeUpdater.set(composerImpl, setModifier, materialized3);
            boolean changedThis2 = composerImpl.changedInstance(this);
            Object remembered3 = composerImpl.rememberedValue();
            if (changedThis2 || remembered3 == empty) {
                // The factory always returns the same lazy FrameLayout. AndroidView calls the
                // factory only when it creates its view, not on every recomposition.
                remembered3 = (Function1<Object, View>) context -> (FrameLayout) contentFrame.getValue();
                composerImpl.updateRememberedValue(remembered3);
            }
            // The frame fills the width and its height is capped at 480dp. It can also collapse to
            // zero height when empty.
            AndroidView_androidKt.AndroidView((Function1) remembered3, SizeKt.fillMaxWidth(SizeModifiers.heightIn(modifierCompanion, 0.0F, 480.0F, 1), 1.0F),
                    null, composerImpl, 48, 4);
            composerImpl.endNode();
            Object remembered4 = composerImpl.rememberedValue();
            // No key, so the factory lambda stays the same across recompositions. When AndroidView
            // creates its view, the factory makes the WebView with the composition's context and
            // stores it in viewState for the launched effect.
            if (remembered4 == empty) {
                remembered4 = (Function1<android.content.Context, View>) context -> {
                    WebView webView = new WebView(context);
                    viewState.setValue(webView);
                    return webView;
                };
                composerImpl.updateRememberedValue(remembered4);
            }
            // Weight 1 in the inner column gives the WebView whatever height the frame above
            // leaves.
            AndroidView_androidKt.AndroidView((Function1) remembered4, ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 1.0F, true),
                    null, composerImpl, 6, 4);
            // Closes the inner column. Everything until the next endNode becomes a later child of
            // the weighted box, stacked over the frame and WebView.
            composerImpl.endNode();
            int progress = ((WebPageUtils) uiState.getValue()).progress;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The bar shows only while progress is below 100. At 42 the lambda returns 0.42. The
            // indicator gets a lambda, so it reads the current value itself.
            if (progress < 100) {
                // The two branches use different group keys, so Compose treats showing and hiding
                // the bar as different content instead of reusing slots between them.
                composerImpl.startReplaceGroup(2067995800);
                boolean changedState = composerImpl.changed(uiState);
                Object remembered5 = composerImpl.rememberedValue();
                if (changedState || remembered5 == empty) {
                    remembered5 = (Function0<Float>) () -> ((WebPageUtils) uiState.getValue()).progress / 100.0F;
                    composerImpl.updateRememberedValue(remembered5);
                }
                ProgressIndicators.linearProgress((Function0<Float>) remembered5,
                        SizeModifiers.height(SizeKt.fillMaxWidth(boxScope.align(modifierCompanion, Alignment.Companion.getTopCenter()), 1.0F), 3.0F),
                        composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(2061954830);
            }
            composerImpl.endReplaceGroup();
            // The error overlay gets fillMaxSize, so it covers the whole box while showError is
            // true.
            if (((WebPageUtils) uiState.getValue()).showError) {
                composerImpl.startReplaceGroup(2068399792);
                // dirty << 6 moves this activity's bits from slot 1–2 into renderErrorView's 7–8
                // slot. Unchanged gives 2 << 6 = 128 and changed gives 4 << 6 = 256. 0x30 fills
                // the modifier slot so renderErrorView skips comparing it, while the status slot
                // stays zero and is compared there.
                renderErrorView(((WebPageUtils) uiState.getValue()).errorAction, fillMaxSize, composerImpl, dirty << 6 & 0x380 | 0x30);
            } else {
                composerImpl.startReplaceGroup(2061954830);
            }
            composerImpl.endReplaceGroup();
            Modifier tipModifier = boxScope.align(modifierCompanion, Alignment.Companion.getTopEnd());
            // Moves the this-bits into the 0x30 slot that renderTip and renderBottomBar use: 4
            // becomes 32 and 2 becomes 16. Their modifier slot stays zero, so each compares its
            // own modifier.
            int passedDirty = dirty << 3 & 0x70;
            renderTip(tipModifier, composerImpl, passedDirty);
            renderBottomBar(boxScope.align(modifierCompanion, Alignment.Companion.getBottomCenter()), composerImpl, passedDirty);
            // Closes the weighted box, then the outer column. The dialogs below are not part of
            // that layout tree.
            composerImpl.endNode();
            composerImpl.endNode();
            // Dismissing the dialog outside its button also clears the flag, through the
            // remembered onDismiss lambda.
            if ((Boolean) showConfirmDialog.getValue()) {
                composerImpl.startReplaceGroup(-288963591);
                boolean changedThis3 = composerImpl.changedInstance(this);
                Object remembered5 = composerImpl.rememberedValue();
                if (changedThis3 || remembered5 == empty) {
                    remembered5 = (Function0<Unit>) () -> { showConfirmDialog.setValue(false); return Unit.INSTANCE; };
                    composerImpl.updateRememberedValue(remembered5);
                }
                ComposeFunctions.alertDialog((Function0<Unit>) remembered5,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1946695691, true, (Function2<Composer, Integer, Unit>) (c, ch) -> {
                            confirmButton(showConfirmDialog, c);
                            return Unit.INSTANCE;
                        }, composerImpl, 54), null, null,
                        DialogSlots.confirmTitle,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1614052553, true, (Function2<Composer, Integer, Unit>) (c, ch) -> {
                            dialogText(StringResources_androidKt.stringResource(R.string.web_tip, c, 0), c);
                            return Unit.INSTANCE;
                        }, composerImpl, 54), composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(-295813878);
            }
            composerImpl.endReplaceGroup();
            // Same pattern as the confirm dialog, with an icon slot added and a fixed message as
            // the body.
            if ((Boolean) showNoticeDialog.getValue()) {
                composerImpl.startReplaceGroup(-288341173);
                boolean changedThis3 = composerImpl.changedInstance(this);
                Object remembered5 = composerImpl.rememberedValue();
                if (changedThis3 || remembered5 == empty) {
                    remembered5 = (Function0<Unit>) () -> { showNoticeDialog.setValue(false); return Unit.INSTANCE; };
                    composerImpl.updateRememberedValue(remembered5);
                }
                ComposeFunctions.alertDialog((Function0<Unit>) remembered5,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1428602430, true, (Function2<Composer, Integer, Unit>) (c, ch) -> {
                            confirmButton(showNoticeDialog, c);
                            return Unit.INSTANCE;
                        }, composerImpl, 54), null,
                        DialogSlots.noticeIcon, DialogSlots.noticeTitle,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1023889152, true, (Function2<Composer, Integer, Unit>) (c, ch) -> {
                            dialogText("\u957f\u6309\u8bc6\u522b\u4e8c\u7ef4\u7801\u9700\u8981\u8f6c\u53d1\u6587\u7ae0\u5230\u5fae\u4fe1\u4e2d\u6253\u5f00\u540e\u957f\u6309\u8bc6\u522b", c);
                            return Unit.INSTANCE;
                        }, composerImpl, 54), composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(-295813878);
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ch) -> { renderContent(c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /** A dialog's "确定" button: it closes the dialog. */
    private static void confirmButton(MutableState shown, Composer composer) {
        ButtonKt.TextButton(() -> { shown.setValue(false); return Unit.INSTANCE; }, null, false, null, null, null, null, null, null,
                (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1, true, (kotlin.jvm.functions.Function3<Object, Composer, Integer, Unit>) (rowScope, c, ch) -> {
                    dialogText("\u786e\u5b9a", c);
                    return Unit.INSTANCE;
                }, composer, 54), composer, 805306368, 510);
    }

    /**
     * Plain text with every style argument left at its default. Dialog bodies and the button label
     * share it.
     */
    private static void dialogText(String text, Composer composer) {
        Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
    }

    /**
     * Shows the tip at the modifier's position while showTip is true. It fades in, and on hiding
     * it slides out over 300ms with fast-out-slow-in easing while also fading. showTip is read
     * inside this restart group, so a change recomposes only renderTip.
     */
    public final void renderTip(Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(798445252);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(this) ? 32 : 16;
        }
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            AnimatedVisibilityKt.AnimatedVisibility((Boolean) showTip.getValue(), modifier, Transitions.fadeIn(null, 3),
                    Transitions.slideOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 14).plus(Transitions.fadeOut(null, 3)), null,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-719904020, true,
                            (kotlin.jvm.functions.Function3<Object, Composer, Integer, Unit>) (visibilityScope, c, ch) -> {
                                renderTipText(c);
                                return Unit.INSTANCE;
                            }, composerImpl, 54), composerImpl,
                    dirty << 3 & 0x70 | 0x30d80, 16);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ch) -> { renderTip(modifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /** The tip's text; a tap closes it for good. */
    private void renderTipText(Composer composer) {
        // One tap hides the tip at once and stores WEB_TIP_CLOSED as true. onCreate reads that key
        // through Preferences.get on later launches to decide whether the tip starts visible.
        Modifier tipModifier = PaddingModifiers.paddingAll(ComposeNodeUpdater.background(ClickableModifiers.clickable(Modifier.Companion, false, null, () -> {
            showTip.setValue(false);
            Prefs.put(PrefKeys.WEB_TIP_CLOSED, true);
            return Unit.INSTANCE;
        }, 15), ColorResources_androidKt.colorResource(R.color.yellow_transparent, composer, 0), RectangleShapeKt.getRectangleShape()), 10.0F);
        Texts.text(StringResources_androidKt.stringResource(R.string.web_tip, composer, 0), tipModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 0, 0, 262140);
    }

    public final void share() {
        // Uses the base fields. title is set only from a non-blank extra, and cover and summary
        // only from non-null extras, so any field not set that way keeps its base value.
        ShareUtils.shareLink(this, url, title, cover, summary);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow();
        // Registered with this activity as the lifecycle owner, so the callback follows the
        // activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, backHandler);
        // A missing key counts as false, so the tip shows until a user has tapped it away.
        boolean show = !(Boolean) Preferences.get(PrefKeys.WEB_TIP_CLOSED, Boolean.FALSE);
        showTip.setValue(show);
        WebPageViewModel controller;
        // The displayer wraps webController and must exist before setContent. Both the launched
        // effect and the URL handling below dereference it.
        this.mWvDisplayer = new WebPageState(this, controller = this.webController);
        this.webInfo = new WebInfo();
        String webTitle = getIntent().getStringExtra("web_title");
        // A blank or missing title leaves the title field as it was and gives the controller an
        // empty title.
        if (webTitle != null && webTitle.length() != 0 && !StringsKt.isBlank(webTitle)) {
            title = webTitle;
            controller.setTitle(webTitle);
        } else {
            controller.setTitle("");
        }
        String webUrl = getIntent().getStringExtra("web_url");
        if (webUrl != null && webUrl.length() != 0) {
            url = webUrl;
            // URLs with this custom scheme trigger a toast on the main executor and a finish
            // request.
            if (StringsKt.startsWith(webUrl, "snssdk143://", false)) {
                Toasts.showToast(this, "\u6b64\u7248\u672c\u4e0d\u652f\u6301\u6253\u5f00", ContextCompat.getMainExecutor(this));
                finish();
            }
            WebPageState displayer = this.mWvDisplayer;
            if (displayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWvDisplayer");
                throw null;
            }
            // setContent has not run yet, so the composition's WebView has not been created. If
            // the displayer holds no WebView, the URL is stored in pendingUrl instead of being
            // loaded.
            WebView webView = displayer.webView;
            if (webView == null) {
                displayer.pendingUrl = webUrl;
            } else {
                webView.loadUrl(webUrl);
            }
        } else {
            // With no URL extra, a fixed default page is used. The url field is not updated in
            // this branch, so openInBrowser, share and webInfo see its prior value.
            WebPageState displayer = this.mWvDisplayer;
            if (displayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWvDisplayer");
                throw null;
            }
            WebView webView = displayer.webView;
            if (webView == null) {
                displayer.pendingUrl = "http://home.example/";
            } else {
                webView.loadUrl("http://home.example/");
            }
        }
        String webCover = getIntent().getStringExtra("web_cover");
        if (webCover != null) {
            cover = webCover;
        }
        String webAbstract = getIntent().getStringExtra("web_abs");
        if (webAbstract != null) {
            summary = webAbstract;
        }
        getIntent().getStringExtra("web_ext");
        WebInfo info = this.webInfo;
        if (info != null) {
            // Copies whichever url the field holds after the extras above have been read.
            info.url = url;
        }
        getIntent();
        // The runnable is posted only for a non-blank url that contains neither of the two listed
        // hosts (matched case-sensitively). View.post holds it until the frame can run it on the
        // UI thread.
        if (!StringsKt.isBlank(url) && !StringsKt.contains(url, "h5.jingju.com", false) && !StringsKt.contains(url, "jinshuju.net", false)) {
            ((FrameLayout) contentFrame.getValue()).post(new ActivityRunnable(this, 20));
        }
        // The outer lambda skips itself when its own flags say nothing changed. renderContent gets
        // 0 and so computes its own flags.
        Function2<Composer, Integer, Unit> content = (c, ch) -> {
            if (c.shouldExecute((ch & 3) != 2, ch & 1)) {
                renderContent(c, 0);
            } else {
                c.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        };
        // Called last, so every state and field the composition reads is already set when it first
        // runs.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-610699736, true, content));
    }
}
