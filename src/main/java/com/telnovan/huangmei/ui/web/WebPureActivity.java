package com.telnovan.huangmei.ui.web;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.prinolio.yue.R;

import unnamed.Alignment;
import unnamed.AnimatorListenerBase;
import unnamed.Assertions;
import unnamed.BaseComposeActivity;
import unnamed.BiasPosition;
import unnamed.BooleanState;
import unnamed.BoxMeasurePolicy;
import unnamed.BoxScopeImpl;
import unnamed.Callback0;
import unnamed.CallbackBase;
import unnamed.Checks;
import unnamed.ClickCallback;
import unnamed.ColorProvider;
import unnamed.ColorResources;
import unnamed.CommonUtils;
import unnamed.ComposableLayout;
import unnamed.ComposeScope;
import unnamed.ComposeSupport;
import unnamed.Composer;
import unnamed.ComposerHelper;
import unnamed.ComposerKt;
import unnamed.ContentSetter;
import unnamed.CornerSize;
import unnamed.Dimensions2;
import unnamed.Divider;
import unnamed.EmptyMarker2;
import unnamed.Function2;
import unnamed.GestureMath;
import unnamed.IconLayout;
import unnamed.ItemKeyFactory;
import unnamed.LayoutUtils;
import unnamed.Modifier;
import unnamed.MultiFunctionLambda;
import unnamed.MutableState;
import unnamed.RememberUtils;
import unnamed.RememberedState;
import unnamed.RestartScope;
import unnamed.ResultKt;
import unnamed.SavedState;
import unnamed.SelectionFactory;
import unnamed.StateLambda;
import unnamed.StyleConfig;
import unnamed.Theme;
import unnamed.Unit;
import unnamed.WebPureActionLambda;
import unnamed.WebPureContentLambda;
import unnamed.WebPureEffectBlock;
import unnamed.WeightModifier;

/**
 * Full-screen page showing one web view under a title bar, with a progress bar while loading and a
 * retry overlay when showError is set.
 */
public final class WebPureActivity extends BaseComposeActivity {
   public static final int STABILITY;
   public WebView webView;
   /**
    * Starts at 100 so no progress bar is drawn until a load reports lower progress.
    */
   public final MutableState progress = Checks.stateOf(100);
   public final MutableState showError = Checks.stateOf(Boolean.FALSE);
   /**
    * Empty until onCreate supplies a non-blank "web_title" extra.
    */
   public final MutableState title = Checks.stateOf("");

   static {
      STABILITY = 0;
   }

   public final void Content(ComposeScope scope, int $changed) {
      Composer $composer = (Composer) scope;
      $composer.startRestartGroup(715396432);
      // Bit 4 marks the activity as changed, 2 as unchanged; when neither input is dirty the whole
      // body is skipped.
      int $dirty = $changed | ($composer.changedInstance(this) ? 4 : 2);
      if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
         Object remembered = $composer.rememberedValue();
         EmptyMarker2 empty = ComposerKt.empty;
         // Created once per composition slot; the same state object is shared by the effect and
         // the view factory below.
         if (remembered == empty) {
            remembered = Checks.stateOf(null);
            $composer.updateRememberedValue(remembered);
         }

         BooleanState premiumShown = (BooleanState) remembered;
         boolean activityChanged = $composer.changedInstance(this);
         Object effect = $composer.rememberedValue();
         // Rebuilt when the activity instance changes so the effect never holds a stale activity.
         if (activityChanged || effect == empty) {
            effect = new WebPureEffectBlock(premiumShown, this, null);
            $composer.updateRememberedValue(effect);
         }

         // Keyed on Unit.INSTANCE, so the effect runs once for the life of this composition and is
         // not restarted on recomposition.
         SelectionFactory.launchedEffect($composer, (Function2) effect, Unit.INSTANCE);

         // Column holding the title bar above the page area
         ColorProvider fillMaxSize = LayoutUtils.fillMaxSize;
         RememberedState columnPolicy = RememberUtils.columnMeasurePolicy(ComposeSupport.top, Theme.start, $composer, 0);
         int columnKey = Long.hashCode($composer.compoundKeyHash);
         SavedState columnLocals = $composer.currentLocalMap();
         Modifier columnModifier = ResultKt.materialize($composer, fillMaxSize);
         $composer.startReusableNode();
         boolean inserting = $composer.inserting;
         CornerSize nodeFactory = Dimensions2.nodeFactory;
         // Inserting means first composition, so a new layout node is created; otherwise the
         // existing node is reused.
         if (inserting) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         ItemKeyFactory setMeasurePolicy = Theme.setMeasurePolicy;
         // The node must receive policy, locals, key hash and modifier in this order before any
         // children are emitted.
         ComposerHelper.set($composer, setMeasurePolicy, columnPolicy);
         ItemKeyFactory setLocalMap = Theme.setLocalMap;
         ComposerHelper.set($composer, setLocalMap, columnLocals);
         Integer boxedColumnKey = columnKey;
         ItemKeyFactory setKeyHash = Theme.setKeyHash;
         ComposerHelper.set($composer, setKeyHash, boxedColumnKey);
         ComposerHelper.syncKeyHash($composer);
         ItemKeyFactory setModifier = Theme.setModifier;
         ComposerHelper.set($composer, setModifier, columnModifier);
         String titleText = (String) this.title.getValue();
         boolean backChanged = $composer.changedInstance(this);
         Object onBack = $composer.rememberedValue();
         // The back lambda is cached so topBar gets a stable callback and does not recompose
         // needlessly.
         if (backChanged || onBack == empty) {
            onBack = new WebPureActionLambda(this, 0);
            $composer.updateRememberedValue(onBack);
         }

         AnimatorListenerBase.topBar(titleText, (Callback0) onBack, null, 0L, null, $composer, 0, 28);

         // Box filling the remaining space with the web page and its overlays
         WeightModifier weight = new WeightModifier(1.0F, true);
         BiasPosition topStart = Theme.topStart;
         BoxMeasurePolicy boxPolicy = IconLayout.boxMeasurePolicy(topStart, false);
         int boxKey = Long.hashCode($composer.compoundKeyHash);
         SavedState boxLocals = $composer.currentLocalMap();
         Modifier boxModifier = ResultKt.materialize($composer, weight);
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         ComposerHelper.set($composer, setMeasurePolicy, boxPolicy);
         ComposerHelper.set($composer, setLocalMap, boxLocals);
         CommonUtils.applyKeyHash(boxKey, $composer, setKeyHash, $composer);
         ComposerHelper.set($composer, setModifier, boxModifier);
         Object factory = $composer.rememberedValue();
         // Remembered without a change check, so the view factory is built once and never swapped
         // while the web view lives.
         if (factory == empty) {
            factory = new StateLambda(premiumShown, 3);
            $composer.updateRememberedValue(factory);
         }

         ComposableLayout.androidView((ClickCallback) factory, fillMaxSize, null, $composer, 54, 4);
         int progressValue = ((Number) this.progress.getValue()).intValue();
         Alignment base = Alignment.base;
         BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
         // Any value below 100 counts as loading; 100 or more hides the bar.
         if (progressValue < 100) {
            $composer.startReplaceGroup(937091362);
            boolean progressChanged = $composer.changedInstance(this);
            Object progressLambda = $composer.rememberedValue();
            if (progressChanged || progressLambda == empty) {
               progressLambda = new WebPureActionLambda(this, 1);
               $composer.updateRememberedValue(progressLambda);
            }

            Divider.progressBar((Callback0) progressLambda, LayoutUtils.height(LayoutUtils.fillWidth(boxScope.align(base, Theme.topCenter), 1.0F), 3.0F), 0L, 0L, 0, 0.0F, null, $composer, 0, 124);
         } else {
            // Both absent branches use the same group key so the slot table stays balanced
            // whatever the state.
            $composer.startReplaceGroup(933493750);
         }

         $composer.endGroup(false);
         // The error overlay is drawn last in the box so it covers the web view.
         if ((Boolean) this.showError.getValue()) {
            $composer.startReplaceGroup(937503600);
            Modifier errorBackground = ComposerHelper.background(fillMaxSize, ColorResources.colorResource($composer, R.color.yellow_transparent), ColorResources.rectangleShape);
            BoxMeasurePolicy errorPolicy = IconLayout.boxMeasurePolicy(topStart, false);
            int errorKey = Long.hashCode($composer.compoundKeyHash);
            SavedState errorLocals = $composer.currentLocalMap();
            Modifier errorModifier = ResultKt.materialize($composer, errorBackground);
            $composer.startReusableNode();
            if ($composer.inserting) {
               $composer.createNode(nodeFactory);
            } else {
               $composer.useNode();
            }

            ComposerHelper.set($composer, setMeasurePolicy, errorPolicy);
            ComposerHelper.set($composer, setLocalMap, errorLocals);
            CommonUtils.applyKeyHash(errorKey, $composer, setKeyHash, $composer);
            ComposerHelper.set($composer, setModifier, errorModifier);
            int errorImage = com.telnovan.huangmei.R.drawable.ic_opera_error_1;
            boolean retryChanged = $composer.changedInstance(this);
            Object onRetry = $composer.rememberedValue();
            if (retryChanged || onRetry == empty) {
               onRetry = new WebPureActionLambda(this, 2);
               $composer.updateRememberedValue(onRetry);
            }

            Checks.imageButton(errorImage, (Callback0) onRetry, boxScope.align(base, Theme.center), $composer, 0, 0);
            // Closes the overlay node before the outer replace group.
            $composer.endGroup(true);
         } else {
            $composer.startReplaceGroup(933493750);
         }

         $composer.endGroup(false);
         // Closes the box node, then the column node, in reverse order of opening.
         $composer.endGroup(true);
         $composer.endGroup(true);
      } else {
         $composer.skipToGroupEnd();
      }

      // A non-null scope means this function may be recomposed alone, re-entering with the same
      // $changed.
      RestartScope scopeUpdate = $composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new WebPureContentLambda(this, $changed);
      }

   }

   /**
    * Steps back through the web history first and only closes the screen when there is none left.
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
      GestureMath.setStatusBarColor(this, this.getColor(R.color.colorPrimary));
      String webTitle = this.getIntent().getStringExtra("web_title");
      if (webTitle != null) {
         if (!Assertions.isBlank(webTitle)) {
            this.title.setValue(webTitle);
         }
      }

      WebPureContentLambda content = new WebPureContentLambda(this, 0, (byte) 0);
      ContentSetter.setContent(this, new StyleConfig(content, 356223400, true));
      // Routes the system back action through the dispatcher, tied to this activity's lifecycle.
      CallbackBase.addCallback(this.getBackDispatcher(), this, new MultiFunctionLambda(this, 2));
   }

   @Override
   public final void onPause() {
      // Pauses page timers and media before the activity itself pauses.
      if (this.webView != null) {
         this.webView.onPause();
      }

      super.onPause();
   }

   @Override
   public final void onResume() {
      // Resumes the web view only after the activity is resumed, mirroring onPause.
      super.onResume();
      if (this.webView != null) {
         this.webView.onResume();
      }

   }

   @Override
   public final void onDestroy() {
      if (this.webView != null) {
         // Loading is stopped and the view detached from its parent before destroy, as destroy
         // expects a view no longer in a hierarchy.
         this.webView.stopLoading();
         this.webView.clearHistory();
         ViewParent p = this.webView.getParent();
         ViewGroup parentGroup = null;
         if (p instanceof ViewGroup) {
            parentGroup = (ViewGroup) p;
         }

         if (parentGroup != null) {
            parentGroup.removeView(this.webView);
         }

         this.webView.destroy();
      }

      super.onDestroy();
   }
}
