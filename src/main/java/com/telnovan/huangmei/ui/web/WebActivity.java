package com.telnovan.huangmei.ui.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.WebInfo;

import unnamed.ActivityCompose;
import unnamed.ActivityContentLambda;
import unnamed.ActivityLambda;
import unnamed.ActivityRunnable;
import unnamed.ActivityViewFactory;
import unnamed.Alignment;
import unnamed.Arrangements;
import unnamed.BackPressedHandler;
import unnamed.BoxLayout;
import unnamed.BoxScopeInstance;
import unnamed.Callback0;
import unnamed.Callback1;
import unnamed.Callback2;
import unnamed.Colors;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnModifiers;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeFunctions;
import unnamed.ComposeNodes;
import unnamed.ComposeResources;
import unnamed.ComposeSupport;
import unnamed.ComposeUtils;
import unnamed.ComposeViews;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.DialogSlots;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.FillModifier;
import unnamed.HorizontalAlignment;
import unnamed.KotlinChecks;
import unnamed.LayoutConstants;
import unnamed.LayoutWeightElement;
import unnamed.LazyHolder;
import unnamed.LoadStatus;
import unnamed.Materializer;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierRestartLambda;
import unnamed.MutableState;
import unnamed.NodeConstructor;
import unnamed.NodeFactories;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.PrefKeys;
import unnamed.Preferences;
import unnamed.PrefixChecks;
import unnamed.ProgressIndicators;
import unnamed.RecomposeScopeImpl;
import unnamed.ResourceHelpers;
import unnamed.RestartLambda;
import unnamed.RowLayout;
import unnamed.RowMeasurePolicy;
import unnamed.ShareHelper;
import unnamed.SizeModifiers;
import unnamed.Spacers;
import unnamed.State;
import unnamed.StateLambda;
import unnamed.StateViewFactory;
import unnamed.StringChecks;
import unnamed.StringSearch;
import unnamed.Texts;
import unnamed.ToastRunnable;
import unnamed.TopBars;
import unnamed.Transitions;
import unnamed.Unit;
import unnamed.ValueLambda;
import unnamed.VerticalAlignment;
import unnamed.VerticalArrangement;
import unnamed.WebActivityLambda;
import unnamed.WebBaseActivity;
import unnamed.WebDisplayer;
import unnamed.WebStateCollector;
import unnamed.WebUiController;
import unnamed.WebUiState;

public final class WebActivity extends WebBaseActivity {
    public static final int $stable;
    public final MutableState showTip;
    public final MutableState showNoticeDialog;
    public final MutableState showConfirmDialog;
    public final LazyHolder contentFrame;
    public final BackPressedHandler backHandler;

    static {
        $stable = 0;
    }

    public WebActivity() {
        Boolean initial = Boolean.FALSE;
        showTip = ComposeUtils.mutableStateOf(initial);
        showNoticeDialog = ComposeUtils.mutableStateOf(initial);
        showConfirmDialog = ComposeUtils.mutableStateOf(initial);
        ActivityLambda frameFactory = new ActivityLambda(this, 9);
        contentFrame = new LazyHolder(frameFactory, null, 2, null);
        backHandler = new BackPressedHandler(this);
    }

    public final void renderBottomBar(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(16433577);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(this) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            VerticalAlignment centerVertically = LayoutConstants.centerVertically;
            Modifier barModifier = SizeModifiers.height(ComposeSupport.windowInsetsPadding(NodeUpdater.background(
                    SizeModifiers.fillMaxWidth(modifier, 1.0F), ComposeResources.colorResource(composerImpl, R.color.colorPrimary),
                    ComposeResources.rectangleShape), ComposeSupport.systemBars), 58.0F);
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = Materializer.materialize(composerImpl, barModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, LayoutConstants.setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composerImpl, LayoutConstants.setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composerImpl, LayoutConstants.setCompositeKeyHash, keyHash);
            NodeUpdater.reconcile(composerImpl);
            NodeUpdater.set(composerImpl, LayoutConstants.setModifier, materialized);
            Spacers.spacer(composerImpl, new LayoutWeightElement(1.0F, true));
            String compatibleMode = ResourceHelpers.stringResource(composerImpl, R.string.compatible_mode);
            long textColor = Colors.white;
            boolean changedThis = composerImpl.changedInstance(this);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (changedThis || remembered == empty) {
                remembered = new ActivityLambda(this, 3);
                composerImpl.updateRememberedValue(remembered);
            }
            Callback0 onCompatibleClick = (Callback0) remembered;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Texts.text(compatibleMode, ComposeUtils.padding(ComposeViews.clickable(modifierCompanion, false, null, onCompatibleClick, 15), 10.0F),
                    textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composerImpl, 384, 0, 262136);
            String shareText = ResourceHelpers.stringResource(composerImpl, R.string.share);
            boolean changedThis1 = composerImpl.changedInstance(this);
            Object remembered1 = composerImpl.rememberedValue();
            if (changedThis1 || remembered1 == empty) {
                remembered1 = new ActivityLambda(this, 4);
                composerImpl.updateRememberedValue(remembered1);
            }
            Texts.text(shareText, ComposeUtils.padding(ComposeViews.clickable(modifierCompanion, false, null, (Callback0) remembered1, 15), 10.0F),
                    textColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, 384, 0, 262136);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestartLambda(this, modifier, changed, 0);
        }
    }

    public final void renderErrorView(LoadStatus status, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(438080919);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInt(status.ordinal()) ? 4 : 2) | changed;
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
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier boxModifier = NodeUpdater.background(modifier, ComposeResources.colorResource(composerImpl, R.color.yellow_transparent),
                    ComposeResources.rectangleShape);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutConstants.topStart, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = Materializer.materialize(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, LayoutConstants.setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composerImpl, LayoutConstants.setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composerImpl, LayoutConstants.setCompositeKeyHash, keyHash);
            NodeUpdater.reconcile(composerImpl);
            NodeUpdater.set(composerImpl, LayoutConstants.setModifier, materialized);
            int errorImage = com.telnovan.huangmei.R.drawable.ic_opera_error_1;
            boolean statusChanged = (dirty & 0xe) == 4 ? true : statusUnchanged;
            boolean invalid = composerImpl.changedInstance(this) | statusChanged;
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == ComposerConstants.EMPTY) {
                remembered = new ValueLambda(status, 24, this);
                composerImpl.updateRememberedValue(remembered);
            }
            Callback0 onErrorClick = (Callback0) remembered;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Alignment center = LayoutConstants.center;
            ComposeUtils.image(errorImage, onErrorClick, BoxScopeInstance.INSTANCE.align(modifierCompanion, center), composerImpl, 0, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(this, status, modifier, changed, 19, false);
        }
    }

    public final void renderContent(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-715957832);
        int dirty = changed | (composerImpl.changedInstance(this) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            State uiState = ResourceHelpers.collectAsState(webController.uiState, composerImpl);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (remembered == empty) {
                remembered = ComposeUtils.mutableStateOf(null);
                composerImpl.updateRememberedValue(remembered);
            }
            State viewState = (State) remembered;
            boolean changedThis = composerImpl.changedInstance(this);
            Object remembered1 = composerImpl.rememberedValue();
            if (changedThis || remembered1 == empty) {
                remembered1 = new WebStateCollector(viewState, this, null);
                composerImpl.updateRememberedValue(remembered1);
            }
            Effects.launchedEffect(composerImpl, (Callback2) remembered1, Unit.INSTANCE);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment start = LayoutConstants.start;
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = Materializer.materialize(composerImpl, fillMaxSize);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor constructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalMap;
            NodeUpdater.set(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeSetter setCompositeKeyHash = LayoutConstants.setCompositeKeyHash;
            NodeUpdater.set(composerImpl, setCompositeKeyHash, keyHash);
            NodeUpdater.reconcile(composerImpl);
            NodeSetter setModifier = LayoutConstants.setModifier;
            NodeUpdater.set(composerImpl, setModifier, materialized);
            String pageTitle = ((WebUiState) uiState.getValue()).title;
            boolean changedThis1 = composerImpl.changedInstance(this);
            Object remembered2 = composerImpl.rememberedValue();
            if (changedThis1 || remembered2 == empty) {
                remembered2 = new ActivityLambda(this, 12);
                composerImpl.updateRememberedValue(remembered2);
            }
            TopBars.topBar(pageTitle, (Callback0) remembered2, null, 0L,
                    ComposeFunctions.composableLambda(908313485, new ActivityContentLambda(this, 1), composerImpl), composerImpl, 24576, 12);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier weighted = ColumnModifiers.weightFill(modifierCompanion);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutConstants.topStart, false);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap1 = composerImpl.currentCompositionLocalMap();
            Modifier materialized1 = Materializer.materialize(composerImpl, weighted);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, localMap1);
            ComposeNodes.updateCompositeKeyHash(hashCode1, composerImpl, setCompositeKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, materialized1);
            ColumnMeasurePolicy columnPolicy1 = ColumnLayout.columnMeasurePolicy(top, start, composerImpl, 0);
            int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap2 = composerImpl.currentCompositionLocalMap();
            Modifier materialized2 = Materializer.materialize(composerImpl, fillMaxSize);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy1);
            NodeUpdater.set(composerImpl, setLocalMap, localMap2);
            ComposeNodes.updateCompositeKeyHash(hashCode2, composerImpl, setCompositeKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, materialized2);
            Alignment center = LayoutConstants.center;
            Modifier fullWidth = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F);
            MeasurePolicy centerPolicy = BoxLayout.measurePolicy(center, false);
            int hashCode3 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap3 = composerImpl.currentCompositionLocalMap();
            Modifier materialized3 = Materializer.materialize(composerImpl, fullWidth);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, centerPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, localMap3);
            ComposeNodes.updateCompositeKeyHash(hashCode3, composerImpl, setCompositeKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, materialized3);
            boolean changedThis2 = composerImpl.changedInstance(this);
            Object remembered3 = composerImpl.rememberedValue();
            if (changedThis2 || remembered3 == empty) {
                remembered3 = new ActivityViewFactory(this, 1);
                composerImpl.updateRememberedValue(remembered3);
            }
            ComposeViews.androidView((Callback1) remembered3, SizeModifiers.fillMaxWidth(SizeModifiers.heightIn(modifierCompanion, 480.0F, 1), 1.0F),
                    null, composerImpl, 48, 4);
            composerImpl.end(true);
            Object remembered4 = composerImpl.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = new StateViewFactory(viewState, 2);
                composerImpl.updateRememberedValue(remembered4);
            }
            ComposeViews.androidView((Callback1) remembered4, ColumnModifiers.weightFill(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F)),
                    null, composerImpl, 6, 4);
            composerImpl.end(true);
            int progress = ((WebUiState) uiState.getValue()).progress;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            if (progress < 100) {
                composerImpl.startReplaceGroup(2067995800);
                boolean changedState = composerImpl.changed(uiState);
                Object remembered5 = composerImpl.rememberedValue();
                if (changedState || remembered5 == empty) {
                    remembered5 = new StateLambda(uiState, 25);
                    composerImpl.updateRememberedValue(remembered5);
                }
                ProgressIndicators.linearProgress((Callback0) remembered5,
                        SizeModifiers.height(SizeModifiers.fillMaxWidth(boxScope.align(modifierCompanion, LayoutConstants.topCenter), 1.0F), 3.0F),
                        0L, 0L, 0, 0.0F, null, composerImpl, 0, 124);
            } else {
                composerImpl.startReplaceGroup(2061954830);
            }
            composerImpl.end(false);
            if (((WebUiState) uiState.getValue()).showError) {
                composerImpl.startReplaceGroup(2068399792);
                renderErrorView(((WebUiState) uiState.getValue()).status, fillMaxSize, composerImpl, dirty << 6 & 0x380 | 0x30);
            } else {
                composerImpl.startReplaceGroup(2061954830);
            }
            composerImpl.end(false);
            Modifier tipModifier = boxScope.align(modifierCompanion, LayoutConstants.topEnd);
            int passedDirty = dirty << 3 & 0x70;
            renderTip(tipModifier, composerImpl, passedDirty);
            renderBottomBar(boxScope.align(modifierCompanion, LayoutConstants.bottomCenter), composerImpl, passedDirty);
            composerImpl.end(true);
            composerImpl.end(true);
            if ((Boolean) showConfirmDialog.getValue()) {
                composerImpl.startReplaceGroup(-288963591);
                boolean changedThis3 = composerImpl.changedInstance(this);
                Object remembered5 = composerImpl.rememberedValue();
                if (changedThis3 || remembered5 == empty) {
                    remembered5 = new ActivityLambda(this, 0);
                    composerImpl.updateRememberedValue(remembered5);
                }
                ComposeFunctions.alertDialog((Callback0) remembered5,
                        ComposeFunctions.composableLambda(1946695691, new WebActivityLambda(this, 0, (byte) 0), composerImpl), null,
                        ComposeFunctions.composableLambda(1614052553, new WebActivityLambda(this, 1, (byte) 0), composerImpl), null,
                        DialogSlots.confirmTitle, null, 0L, 0L, 0L, 0L, null, composerImpl,
                        1575984, 16308);
            } else {
                composerImpl.startReplaceGroup(-295813878);
            }
            composerImpl.end(false);
            if ((Boolean) showNoticeDialog.getValue()) {
                composerImpl.startReplaceGroup(-288341173);
                boolean changedThis3 = composerImpl.changedInstance(this);
                Object remembered5 = composerImpl.rememberedValue();
                if (changedThis3 || remembered5 == empty) {
                    remembered5 = new ActivityLambda(this, 1);
                    composerImpl.updateRememberedValue(remembered5);
                }
                ComposeFunctions.alertDialog((Callback0) remembered5,
                        ComposeFunctions.composableLambda(-1428602430, new WebActivityLambda(this, 2, (byte) 0), composerImpl), null,
                        ComposeFunctions.composableLambda(1023889152, new WebActivityLambda(this, 5, (byte) 0), composerImpl),
                        DialogSlots.noticeIcon, DialogSlots.noticeTitle, null, 0L, 0L, 0L, 0L, null, composerImpl,
                        1772592, 16276);
            } else {
                composerImpl.startReplaceGroup(-295813878);
            }
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new WebActivityLambda(this, changed);
        }
    }

    public final void renderTip(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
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
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeFunctions.animatedVisibility((Boolean) showTip.getValue(), modifier, Transitions.fadeIn(null, 3),
                    Transitions.slideOut(ComposeSupport.tween(300, 6, null), 14).plus(Transitions.fadeOut(null, 3)), null,
                    ComposeFunctions.composableLambda(-719904020, new ActivityContentLambda(this, 0), composerImpl), composerImpl,
                    dirty << 3 & 0x70 | 0x30d80, 16);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestartLambda(this, modifier, changed, 1);
        }
    }

    public final void share() {
        ShareHelper.share(this, url, title, cover, summary);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupWindow();
        boolean show = !(Boolean) Preferences.get(PrefKeys.WEB_TIP_CLOSED, Boolean.FALSE);
        showTip.setValue(show);
        WebUiController controller;
        this.mWvDisplayer = new WebDisplayer(this, controller = this.webController);
        this.webInfo = new WebInfo();
        String webTitle = getIntent().getStringExtra("web_title");
        if (webTitle != null && webTitle.length() != 0 && !StringChecks.isBlank(webTitle)) {
            title = webTitle;
            controller.setTitle(webTitle);
        } else {
            controller.setTitle("");
        }
        String webUrl = getIntent().getStringExtra("web_url");
        if (webUrl != null && webUrl.length() != 0) {
            url = webUrl;
            if (PrefixChecks.startsWith(webUrl, "snssdk143://", false)) {
                ComposeViews.mainExecutor(this).execute(new ToastRunnable(this, "\u6b64\u7248\u672c\u4e0d\u652f\u6301\u6253\u5f00", 1));
                finish();
            }
            WebDisplayer displayer = this.mWvDisplayer;
            if (displayer == null) {
                KotlinChecks.throwUninitialized("mWvDisplayer");
                throw null;
            }
            WebView webView = displayer.webView;
            if (webView == null) {
                displayer.pendingUrl = webUrl;
            } else {
                webView.loadUrl(webUrl);
            }
        } else {
            WebDisplayer displayer = this.mWvDisplayer;
            if (displayer == null) {
                KotlinChecks.throwUninitialized("mWvDisplayer");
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
            info.url = url;
        }
        getIntent();
        if (!StringSearch.isBlank(url) && !StringSearch.contains(url, "h5.jingju.com", false) && !StringSearch.contains(url, "jinshuju.net", false)) {
            ((FrameLayout) contentFrame.getValue()).post(new ActivityRunnable(this, 20));
        }
        WebActivityLambda content = new WebActivityLambda(this, 3, (byte) 0);
        ActivityCompose.setContent(this, new ComposableLambdaImpl(content, -610699736, true));
    }
}
