/*
 * Shows a web page inside a Compose screen: a title bar sits above a box that holds an Android
 * FrameLayout for the page, with a progress bar and an error overlay drawn on top of it. Four
 * values are shared between the UI and other code: the progress, showError and title state cells
 * and the webView field. Changing any of the three state cells redraws the screen. The FrameLayout
 * is put into a remembered state cell that is passed to setupWebView, which runs once when the
 * screen enters composition. The top-bar arrow, the system back press and the overlay tap all end
 * in goBackOrFinish or retry, and the lifecycle methods forward pause, resume and destroy to the
 * WebView.
 */
package com.telnovan.huangmei.ui.web;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.prinolio.yue.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import unnamed.BaseComposeActivity;
import unnamed.ProgressIndicators;
import unnamed.TopBars;
import unnamed.WebPureWebViewKt;
import unnamed.ClickableModifiers;
import unnamed.SizeModifiers;
import unnamed.ComposeNodeUpdater;
import unnamed.CompositeKeyHash;

public final class WebPureActivity extends BaseComposeActivity {
   public static final int STABILITY;
   /**
    * Nothing in this class assigns it; every use is null-checked, so while it is null back simply
    * finishes the activity and retry only hides the overlay.
    */
   public WebView webView;
   /**
    * Starts at 100, so no progress bar shows until something lowers it; the value is a percentage,
    * so 45 draws the bar at 0.45.
    */
   public final MutableState progress = SnapshotStateKt.mutableStateOf(100, SnapshotStateKt.structuralEqualityPolicy());
   /**
    * While true, the error overlay covers the page area; retry sets it back to false.
    */
   public final MutableState showError = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
   /**
    * Stays empty unless onCreate finds a non-blank title extra.
    */
   public final MutableState title = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

   static {
      STABILITY = 0;
   }

   public final void Content(Composer scope, int $changed) {
      Composer $composer = scope;
      $composer.startRestartGroup(715396432);
      // Bit value 4 marks this activity as a new instance and 2 marks it unchanged; the body is
      // skipped only when the low two bits equal 2 and the composer allows skipping.
      int $dirty = $changed | ($composer.changedInstance(this) ? 4 : 2);
      if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
         Object remembered = $composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (remembered == empty) {
            // Created only on the first composition and kept across recompositions; it stays null
            // until the AndroidView factory stores the FrameLayout.
            remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            $composer.updateRememberedValue(remembered);
         }

         MutableState webContainer = (MutableState) remembered;
         boolean activityChanged = $composer.changedInstance(this);
         Object effect = $composer.rememberedValue();
         // The effect lambda is rebuilt only for a new activity instance, so recompositions reuse
         // the stored one.
         if (activityChanged || effect == empty) {
            effect = (Function2<Object, Object, Object>) (effectScope, cont) -> WebPureWebViewKt.setupWebView(this, webContainer, (kotlin.coroutines.Continuation) cont);
            $composer.updateRememberedValue(effect);
         }

         // Keyed on Unit.INSTANCE, so the setup runs once when the screen enters composition and
         // is not restarted by later recompositions.
         EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) effect, $composer, 6);

         // Column holding the title bar above the page area
         Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
         // Children stack from the top and are aligned to the start edge.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
         int columnKey = Long.hashCode($composer.getCompoundKeyHash());
         CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier($composer, fillMaxSize);
         $composer.startReusableNode();
         boolean inserting = $composer.getInserting();
         Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
         // The layout node is created on the first composition and reused afterwards, so the node
         // is not rebuilt on each redraw.
         if (inserting) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         ComposeNodeUpdater.set($composer, setMeasurePolicy, columnPolicy);
         Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         ComposeNodeUpdater.set($composer, setLocalMap, columnLocals);
         Integer boxedColumnKey = columnKey;
         Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         ComposeNodeUpdater.set($composer, setKeyHash, boxedColumnKey);
         Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
         ComposeNodeUpdater.set($composer, setModifier, columnModifier);
         String titleText = (String) this.title.getValue();
         boolean backChanged = $composer.changedInstance(this);
         Object onBack = $composer.rememberedValue();
         if (backChanged || onBack == empty) {
            // Uses the same path as the system back press, so both behave alike.
            onBack = (Function0<Unit>) () -> { goBackOrFinish(); return Unit.INSTANCE; };
            $composer.updateRememberedValue(onBack);
         }

         TopBars.topBar(titleText, (Function0<Unit>) onBack, null, 0L, null, $composer, 0, 28);

         // Box filling the remaining space with the web page and its overlays
         Modifier weight = new LayoutWeightElement(1.0F, true);
         Alignment topStart = Alignment.Companion.getTopStart();
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
         int boxKey = Long.hashCode($composer.getCompoundKeyHash());
         CompositionLocalMap boxLocals = $composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ComposedModifierKt.materializeModifier($composer, weight);
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         ComposeNodeUpdater.set($composer, setMeasurePolicy, boxPolicy);
         ComposeNodeUpdater.set($composer, setLocalMap, boxLocals);
         CompositeKeyHash.set(boxKey, $composer, setKeyHash, $composer);
         ComposeNodeUpdater.set($composer, setModifier, boxModifier);
         Object factory = $composer.rememberedValue();
         // Remembered only when the slot is empty, so at most one factory and one FrameLayout
         // exist for this slot; handing the frame to webContainer is how setupWebView gets the
         // view that hosts the page.
         if (factory == empty) {
            factory = (Function1<Context, View>) context -> {
               FrameLayout frame = new FrameLayout(context);
               webContainer.setValue(frame);
               return frame;
            };
            $composer.updateRememberedValue(factory);
         }

         AndroidView_androidKt.AndroidView((Function1) factory, fillMaxSize, null, $composer, 54, 4);
         int progressValue = ((Number) this.progress.getValue()).intValue();
         Modifier.Companion base = Modifier.Companion;
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // The bar shows only below 100; for example, 30 shows the bar with the lambda returning
         // 0.3, and 100 or more shows nothing.
         if (progressValue < 100) {
            // The two branches use different group keys, so Compose can tell the bar branch from
            // the empty branch when progress crosses 100.
            $composer.startReplaceGroup(937091362);
            boolean progressChanged = $composer.changedInstance(this);
            Object progressLambda = $composer.rememberedValue();
            if (progressChanged || progressLambda == empty) {
               progressLambda = (Function0<Float>) () -> ((Number) this.progress.getValue()).intValue() / 100.0F;
               $composer.updateRememberedValue(progressLambda);
            }

            // A full-width bar 3 units high pinned to the top centre of the box.
            ProgressIndicators.linearProgress((Function0<Float>) progressLambda, SizeModifiers.height(SizeKt.fillMaxWidth(boxScope.align(base, Alignment.Companion.getTopCenter()), 1.0F), 3.0F), $composer, 0);
         } else {
            $composer.startReplaceGroup(933493750);
         }

         $composer.endReplaceGroup();
         // Drawn after the page view, so the overlay lies on top of it and fills the whole box
         // with a translucent background; its centred image is the only clickable part.
         if ((Boolean) this.showError.getValue()) {
            $composer.startReplaceGroup(937503600);
            Modifier errorBackground = ComposeNodeUpdater.background(fillMaxSize, ColorResources_androidKt.colorResource(R.color.yellow_transparent, $composer, 0), RectangleShapeKt.getRectangleShape());
            MeasurePolicy errorPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int errorKey = Long.hashCode($composer.getCompoundKeyHash());
            CompositionLocalMap errorLocals = $composer.getCurrentCompositionLocalMap();
            Modifier errorModifier = ComposedModifierKt.materializeModifier($composer, errorBackground);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
               $composer.createNode(nodeFactory);
            } else {
               $composer.useNode();
            }

            ComposeNodeUpdater.set($composer, setMeasurePolicy, errorPolicy);
            ComposeNodeUpdater.set($composer, setLocalMap, errorLocals);
            CompositeKeyHash.set(errorKey, $composer, setKeyHash, $composer);
            ComposeNodeUpdater.set($composer, setModifier, errorModifier);
            int errorImage = com.telnovan.huangmei.R.drawable.ic_opera_error_1;
            boolean retryChanged = $composer.changedInstance(this);
            Object onRetry = $composer.rememberedValue();
            if (retryChanged || onRetry == empty) {
               onRetry = (Function0<Unit>) () -> { retry(); return Unit.INSTANCE; };
               $composer.updateRememberedValue(onRetry);
            }

            ImageKt.Image(PainterResources_androidKt.painterResource(errorImage, $composer, 0), null, ClickableModifiers.clickable(boxScope.align(base, Alignment.Companion.getCenter()), false, null, (Function0<Unit>) onRetry, 15), null, null, 0.0F, null, $composer, 48, 120);
            // Ends the overlay box; the two endNode calls below close the page box and then the
            // column, in the reverse order they were opened.
            $composer.endNode();
         } else {
            $composer.startReplaceGroup(933493750);
         }

         $composer.endReplaceGroup();
         $composer.endNode();
         $composer.endNode();
      } else {
         $composer.skipToGroupEnd();
      }

      // Non-null only when something read during this pass can change; Compose then reruns just
      // Content through the lambda below.
      ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope((c, ch) -> { Content(c, RecomposeScopeImplKt.updateChangedFlags($changed | 1)); return Unit.INSTANCE; });
      }

   }

   /**
    * The error overlay's tap: hides the overlay and loads the page again.
    */
   public final void retry() {
      // The flag is cleared before the reload, so the overlay goes away even when there is no
      // WebView to reload.
      this.showError.setValue(Boolean.FALSE);
      if (this.webView != null) {
         this.webView.reload();
      }
   }

   /**
    * Steps back one page while the WebView has history; for example, after two links it takes two
    * presses to reach the first page and a third to close the activity.
    */
   public final void goBackOrFinish() {
      if (this.webView != null) {
         if (this.webView.canGoBack()) {
            this.webView.goBack();
            return;
         }
      }

      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Status bar colour is set before the content is attached.
      this.getWindow().setStatusBarColor(this.getColor(R.color.colorPrimary));
      String webTitle = this.getIntent().getStringExtra("web_title");
      if (webTitle != null) {
         // A missing or all-whitespace extra leaves the title empty.
         if (!StringsKt.isBlank(webTitle)) {
            this.title.setValue(webTitle);
         }
      }

      // Root of the screen; it calls Content with no changed flags, so Content works out for
      // itself whether this activity instance changed.
      Function2<Composer, Integer, Unit> content = (c, ch) -> {
         if (c.shouldExecute((ch & 3) != 2, ch & 1)) {
            Content(c, 0);
         } else {
            c.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      };
      ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(356223400, true, content));
      // Tied to this activity's lifecycle and enabled from the start, so every system back press
      // goes through goBackOrFinish instead of closing at once.
      OnBackPressedDispatcherKt.addCallback(this.getOnBackPressedDispatcher(), this, true, (Function1<OnBackPressedCallback, Unit>) callback -> { goBackOrFinish(); return Unit.INSTANCE; });
   }

   @Override
   public final void onPause() {
      // The WebView is paused before the activity, and in onResume it resumes after the activity.
      if (this.webView != null) {
         this.webView.onPause();
      }

      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      if (this.webView != null) {
         this.webView.onResume();
      }

   }

   @Override
   public final void onDestroy() {
      if (this.webView != null) {
         // Loading is stopped and the history is cleared before the view is taken out of its
         // parent.
         this.webView.stopLoading();
         this.webView.clearHistory();
         ViewParent p = this.webView.getParent();
         ViewGroup parentGroup = null;
         if (p instanceof ViewGroup) {
            parentGroup = (ViewGroup) p;
         }

         // The view is removed from its parent before destroy, and only when that parent is a
         // ViewGroup.
         if (parentGroup != null) {
            parentGroup.removeView(this.webView);
         }

         this.webView.destroy();
      }

      super.onDestroy();
   }
}
