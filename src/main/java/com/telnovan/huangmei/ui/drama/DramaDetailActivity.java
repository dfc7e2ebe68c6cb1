package com.telnovan.huangmei.ui.drama;

import android.os.Bundle;
import android.widget.ImageView;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.Drama;

import java.util.concurrent.atomic.AtomicLong;

import unnamed.ColorResources;
import unnamed.DramaTitleContent;
import unnamed.MutableState;
import unnamed.StyleConfig;
import unnamed.Function2;
import unnamed.DramaHeaderContent;
import unnamed.Alignment;
import unnamed.ImageUrlCoroutine;
import unnamed.TextHelper;
import unnamed.TabItem;
import unnamed.DramaBannerLoadCoroutine;
import unnamed.ComposableLayout;
import unnamed.DramaDetailFinishCoroutine;
import unnamed.AudioComposeUtils;
import unnamed.PagerComposables;
import unnamed.SelectionFactory;
import unnamed.Modifier;
import unnamed.DramaDetailState;
import unnamed.ViewModelLazy;
import unnamed.DramaDescriptionLoader;
import unnamed.Lazy;
import unnamed.RecomposeScope;
import unnamed.DramaByNameLoader;
import unnamed.Theme;
import unnamed.DramaDetailViewModel;
import unnamed.Arrangement;
import unnamed.LayoutUtils;
import unnamed.SavedState;
import unnamed.TypographyDefaults;
import unnamed.ColorProvider;
import unnamed.ExpandingRectShape;
import unnamed.ListLambda;
import unnamed.NodeSetter;
import unnamed.RoundedShape;
import unnamed.ModifierHelper;
import unnamed.UiNode;
import unnamed.MeasurePolicy;
import unnamed.Dimensions2;
import unnamed.HorizontalAlignment;
import unnamed.PagingDefaults;
import unnamed.ImageComposables;
import unnamed.PageLambda;
import unnamed.NodeFactories;
import unnamed.SharedState;
import unnamed.VerticalAlignment;
import unnamed.ProfileComposables;
import unnamed.ComposableLambdaKt;
import unnamed.IconLayout;
import unnamed.RememberUtils;
import unnamed.PropertyChecks;
import unnamed.BaseActivity;
import unnamed.CornerSizeValue;
import unnamed.CollectionsUtil;
import unnamed.SlotLambda;
import unnamed.ComposeSupport;
import unnamed.RowLayouts;
import unnamed.Painter;
import unnamed.RememberedState;
import unnamed.ComposerKt;
import unnamed.ComposerHelper;
import unnamed.ContextRunner;
import unnamed.RowPolicy;
import unnamed.Checks;
import unnamed.ComposeScope;
import unnamed.CommonUtils;
import unnamed.GestureMath;
import unnamed.ComposeKt;
import unnamed.ComposeHost;
import unnamed.PagerState;
import unnamed.Function0;
import unnamed.ContentBlock;
import unnamed.EmptyList;
import unnamed.Strings;
import unnamed.ResultHolder;
import unnamed.Function1;
import unnamed.Composer;
import unnamed.DramaImageDetacher;
import unnamed.ColorTokens;
import unnamed.Lists;
import unnamed.ImageCacheUtils;
import unnamed.ActivityLambda;
import unnamed.EmptyMarker2;
import unnamed.ActivityScopeProvider;
import unnamed.SkeletonBlock;

public final class DramaDetailActivity extends BaseActivity {
    /**
     * The view model is created lazily through the factory on first getValue, so reading it in
     * onCreate or Content triggers creation.
     */
    public final ViewModelLazy viewModel;
    public ImageView dramaImageView;
    public boolean imageLoaded;
    public String imageUrl = "";
    public String dramaName = "";
    /**
     * Starts false, so the drama info overlay in Content stays hidden until something sets it.
     */
    public final MutableState showTopBar;

    public DramaDetailActivity() {
        ActivityLambda factory = new ActivityLambda(this, 3);
        this.viewModel = new ViewModelLazy(factory, null, 2, null);
        this.showTopBar = Checks.mutableStateOf(Boolean.FALSE);
    }

    // Placeholder layout shown while the drama is still loading.
    public final void Skeleton(long color, ComposeScope scope, int compositionHash) {
        Composer composer = (Composer) scope;
        composer.startGroup(1169364687);
        int flags;
        // Bit groups 6 and 48 mark parameters whose change state the caller already knows; only
        // unknown ones are asked of the composer.
        if ((compositionHash & 6) == 0) {
            flags = compositionHash | (composer.changed(color) ? 4 : 2);
        } else {
            flags = compositionHash;
        }
        if ((compositionHash & 48) == 0) {
            flags |= composer.changedInstance(this) ? 32 : 16;
        }

        // When nothing changed, the whole body is skipped and the existing nodes are kept.
        if (composer.shouldRecompose(flags & 1, (flags & 19) != 18)) {
            ColorProvider colorProvider = LayoutUtils.colorProvider;
            ExpandingRectShape expandingRectShape = ColorResources.shape;
            Modifier backgroundDecorator = ComposerHelper.background(colorProvider, color, expandingRectShape);
            TypographyDefaults typographyDefaults = ComposeSupport.typographyDefaults;
            HorizontalAlignment columnAlignment = Theme.columnAlignment;
            RememberedState shapeState = RememberUtils.rememberState(typographyDefaults, columnAlignment, composer, 0);
            int localMap = Long.hashCode(composer.compositeKeyHash);
            SavedState compositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifier = ComposeKt.composed(composer, backgroundDecorator);
            UiNode.companion.getClass();
            // Every node follows the same order: start, create or reuse, set measure policy,
            // locals, key hash and modifier, then end. Changing that order would mismatch the slot
            // table.
            composer.startNode();
            boolean inserting = composer.inserting;
            Dimensions2 dimensions2 = NodeFactories.factory;
            if (inserting) {
                composer.createNode(dimensions2);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Theme.setMeasurePolicy;
            ComposerHelper.setNode(composer, setMeasurePolicy, shapeState);
            NodeSetter setLocalMap = Theme.setLocalMap;
            ComposerHelper.setNode(composer, setLocalMap, compositionLocalMap);
            Integer keyHash = localMap;
            NodeSetter setKeyHash = Theme.setKeyHash;
            ComposerHelper.setNode(composer, setKeyHash, keyHash);
            ComposerHelper.endNode(composer);
            NodeSetter setModifier = Theme.setModifier;
            ComposerHelper.setNode(composer, setModifier, modifier);

            Alignment modifier2 = Alignment.INSTANCE;
            // Top row fixed at 56 high and padded by the system insets so the back button stays
            // clear of the status bar.
            Modifier modifier4 = LayoutUtils.height(
                    ModifierHelper.applyInsets(LayoutUtils.weight(modifier2, 1.0f), ModifierHelper.systemInsets), 56.0f);
            Arrangement start = ComposeSupport.startArrangement;
            VerticalAlignment top = Theme.rowAlignment;
            RowPolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(start, top, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            SavedState compositionLocalMap2 = composer.currentCompositionLocalMap();
            Modifier modifier5 = ComposeKt.composed(composer, modifier4);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(dimensions2);
            } else {
                composer.useNode();
            }
            ComposerHelper.setNode(composer, setMeasurePolicy, rowMeasurePolicy);
            ComposerHelper.setNode(composer, setLocalMap, compositionLocalMap2);
            CommonUtils.applyKeyHash(hashCode, composer, setKeyHash, composer);
            ComposerHelper.setNode(composer, setModifier, modifier5);
            Painter painter = ActivityScopeProvider.painterResource(R$drawable.ic_back, 0, composer);
            String stringResource = ContextRunner.stringResource(composer, R.string.back);
            Modifier modifier6 = Checks.padding(modifier2, 12.0f);
            boolean changedBack = composer.changedInstance(this);
            Object backClick = composer.rememberedValue();
            EmptyMarker2 marker = ComposerKt.EMPTY;
            // The click lambda is rebuilt only when the activity instance changes, so
            // recompositions keep the same callback.
            if (changedBack || backClick == marker) {
                backClick = new ActivityLambda(this, 2);
                composer.updateRememberedValue(backClick);
            }
            AudioComposeUtils.drawIconButton(painter, stringResource,
                    ComposableLayout.clickable(modifier6, false, null, (Function0) backClick, 15),
                    null, null, 0.0f, null, composer, 8, 120);
            composer.end(true);

            // Image area fixed at 250 high.
            Modifier modifier7 = LayoutUtils.height(LayoutUtils.weight(modifier2, 1.0f), 250.0f);
            MeasurePolicy box = IconLayout.box(Theme.boxAlignment, false);
            int hashCode2 = Long.hashCode(composer.compositeKeyHash);
            SavedState compositionLocalMap3 = composer.currentCompositionLocalMap();
            Modifier modifier8 = ComposeKt.composed(composer, modifier7);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(dimensions2);
            } else {
                composer.useNode();
            }
            ComposerHelper.setNode(composer, setMeasurePolicy, box);
            ComposerHelper.setNode(composer, setLocalMap, compositionLocalMap3);
            CommonUtils.applyKeyHash(hashCode2, composer, setKeyHash, composer);
            ComposerHelper.setNode(composer, setModifier, modifier8);
            boolean changed4 = composer.changedInstance(this);
            Object obj4 = composer.rememberedValue();
            if (changed4 || obj4 == marker) {
                obj4 = new DramaImageDetacher(this, 1);
                composer.updateRememberedValue(obj4);
            }
            ComposableLayout.topBarIcon((Function1) obj4, colorProvider, null, composer, 48, 4);
            composer.end(true);

            Modifier modifier17 = LayoutUtils.weight(modifier2, 1.0f);
            long cone2 = ColorTokens.surface;
            Modifier modifier19 = Checks.padding(ComposerHelper.background(modifier17, cone2, expandingRectShape), 16.0f);
            RememberedState shapeState2 = RememberUtils.rememberState(
                    new RoundedShape(12.0f, true, new CornerSizeValue(22)), columnAlignment, composer, 6);
            int hashCode3 = Long.hashCode(composer.compositeKeyHash);
            SavedState compositionLocalMap4 = composer.currentCompositionLocalMap();
            Modifier modifier20 = ComposeKt.composed(composer, modifier19);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(dimensions2);
            } else {
                composer.useNode();
            }
            ComposerHelper.setNode(composer, setMeasurePolicy, shapeState2);
            ComposerHelper.setNode(composer, setLocalMap, compositionLocalMap4);
            CommonUtils.applyKeyHash(hashCode3, composer, setKeyHash, composer);
            ComposerHelper.setNode(composer, setModifier, modifier20);
            // Three placeholder lines of widths 180, 240 and 200 stand in for the title and
            // description.
            ProfileComposables.ProfileSpacer(180.0f, 18.0f, 0.0f, null, composer, 54, 12);
            ProfileComposables.ProfileSpacer(240.0f, 14.0f, 0.0f, null, composer, 54, 12);
            ProfileComposables.ProfileSpacer(200.0f, 14.0f, 0.0f, null, composer, 54, 12);
            composer.end(true);

            Modifier modifier23 = Checks.paddingHV(
                    ComposerHelper.background(LayoutUtils.weight(modifier2, 1.0f), cone2, expandingRectShape), 16.0f, 10.0f);
            RowPolicy rowMeasurePolicy3 = RowLayouts.rowMeasurePolicy(
                    new RoundedShape(20.0f, true, new CornerSizeValue(22)), top, composer, 6);
            int hashCode4 = Long.hashCode(composer.compositeKeyHash);
            SavedState compositionLocalMap5 = composer.currentCompositionLocalMap();
            Modifier modifier24 = ComposeKt.composed(composer, modifier23);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(dimensions2);
            } else {
                composer.useNode();
            }
            ComposerHelper.setNode(composer, setMeasurePolicy, rowMeasurePolicy3);
            ComposerHelper.setNode(composer, setLocalMap, compositionLocalMap5);
            CommonUtils.applyKeyHash(hashCode4, composer, setKeyHash, composer);
            ComposerHelper.setNode(composer, setModifier, modifier24);
            // A replace group wraps the loop so the five chips stay grouped as one unit across
            // recompositions.
            composer.startReplaceGroup(1753388475);
            for (int i = 0; i < 5; i++) {
                ProfileComposables.ProfileSpacer(44.0f, 16.0f, 0.0f, null, composer, 54, 12);
            }
            composer.end(false);
            // Closes the chip row, then the outer column.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Registers this method with the same arguments so the runtime can recompose the
            // skeleton alone.
            recomposeScope.updateBlock = new SkeletonBlock(this, color, compositionHash);
        }
    }

    /**
     * Main screen. While no drama has arrived and no cached image loaded, it shows the skeleton.
     * Otherwise it shows a pager with five tabs keyed by the drama name, plus an optional info
     * overlay.
     */
    public final void Content(ComposeScope scope, int compositionHash) {
        Composer composer = (Composer) scope;
        composer.startGroup(-550455665);
        int sensorHandler = (composer.changedInstance(this) ? 4 : 2) | compositionHash;
        if (composer.shouldRecompose(sensorHandler & 1, (sensorHandler & 3) != 2)) {
            DramaDetailViewModel viewModel = (DramaDetailViewModel) this.viewModel.getValue();
            SharedState state = ContextRunner.collectAsState(viewModel.detailFlow, composer);
            Drama drama = ((DramaDetailState) state.getValue()).drama;
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker2 marker = ComposerKt.EMPTY;

            // The image URL state is seeded once from the field set in onCreate; later
            // compositions reuse it.
            if (rememberedValue == marker) {
                rememberedValue = Checks.mutableStateOf(imageUrl);
                composer.updateRememberedValue(rememberedValue);
            }
            ResultHolder mutableImageUrl = (ResultHolder) rememberedValue;
            String currentImageUrl = (String) mutableImageUrl.getValue();

            boolean changedDramaDetail = composer.changedInstance(this);
            Object rememberedValueChange = composer.rememberedValue();
            if (changedDramaDetail || rememberedValueChange == marker) {
                rememberedValueChange = new ImageUrlCoroutine(this, mutableImageUrl, null);
                composer.updateRememberedValue(rememberedValueChange);
            }
            // Restarts whenever the current image URL value changes.
            SelectionFactory.launchedEffect(composer, (Function2) rememberedValueChange, currentImageUrl);

            boolean changedDrama = composer.changedInstance(drama) | composer.changedInstance(this);
            Object rememberedDrama = composer.rememberedValue();
            if (changedDrama || rememberedDrama == marker) {
                rememberedDrama = new DramaBannerLoadCoroutine(drama, mutableImageUrl, this, null);
                composer.updateRememberedValue(rememberedDrama);
            }
            // Keyed on the drama, so each newly loaded drama restarts the banner load once.
            SelectionFactory.launchedEffect(composer, (Function2) rememberedDrama, drama);

            Boolean favoriteState = ((DramaDetailState) state.getValue()).isFavorite;
            boolean changedFavorite = composer.changed(state) | composer.changedInstance(this);
            Object rememberedFavorite = composer.rememberedValue();
            if (changedFavorite || rememberedFavorite == marker) {
                rememberedFavorite = new DramaDetailFinishCoroutine(this, state, null);
                composer.updateRememberedValue(rememberedFavorite);
            }
            // Keyed on the favorite flag from the state, so each change of it runs the coroutine
            // again.
            SelectionFactory.launchedEffect(composer, (Function2) rememberedFavorite, favoriteState);

            String stringResource3 = ContextRunner.stringResource(composer, R.string.image);
            String stringResource4 = ContextRunner.stringResource(composer, R.string.appreciation);
            String stringResource5 = ContextRunner.stringResource(composer, R.string.opera);
            String stringResource6 = ContextRunner.stringResource(composer, R.string.accompaniment);
            String stringResource7 = ContextRunner.stringResource(composer, R.string.show);

            String dramaName = drama != null ? drama.getName() : null;

            boolean changedName = composer.changed(dramaName);
            Object tabsRemembered = composer.rememberedValue();
            // Tabs are rebuilt only when the name changes. A null or blank name gives an empty
            // list, so the pager has no pages.
            if (changedName || tabsRemembered == marker) {
                if (dramaName != null && !Strings.isBlank(dramaName)) {
                    tabsRemembered = Lists.asList(new TabItem[]{
                        new TabItem(stringResource3, "pic", dramaName, null, 24),
                        new TabItem(stringResource4, "mpByKeyword", dramaName, null, 24),
                        new TabItem(stringResource5, "opera", dramaName, null, 24),
                        new TabItem(stringResource6, "acc", dramaName, null, 24),
                        new TabItem(stringResource7, "show", dramaName, null, 24)
                    });
                } else {
                    tabsRemembered = EmptyList.INSTANCE;
                }
                composer.updateRememberedValue(tabsRemembered);
            }
            java.util.List tabsList = (java.util.List) tabsRemembered;

            String normalizedName = null;
            if (drama != null) {
                String rawName = drama.getName();
                if (rawName != null) {
                    normalizedName = TextHelper.normalizeName(rawName);
                }
            }
            // A drama without a name yields an empty title instead of null.
            String filteredDramaName = normalizedName == null ? "" : normalizedName;

            boolean tabSize = composer.changedInstance(tabsList);
            Object pagerStateRemembered = composer.rememberedValue();
            // The page count supplier follows the tab list, so rebuilding tabs also refreshes the
            // pager size.
            if (tabSize || pagerStateRemembered == marker) {
                pagerStateRemembered = new ListLambda(tabsList, 2);
                composer.updateRememberedValue(pagerStateRemembered);
            }
            PagerState rememberedPagerState = PagingDefaults.rememberPagerState(0, (Function0) pagerStateRemembered, composer, 3);

            Object pageCache = composer.rememberedValue();
            // Page cache map is created once and survives recompositions; the pager's page block
            // and page slots share it.
            if (pageCache == marker) {
                pageCache = new java.util.LinkedHashMap();
                composer.updateRememberedValue(pageCache);
            }
            java.util.Map pageContentCache = (java.util.Map) pageCache;

            long c = ColorResources.colorResource(composer, R.color.colorPrimary);

            // A cached image alone is enough to leave the skeleton, even if the drama is still
            // null.
            if (drama == null && !imageLoaded) {
                composer.startReplaceGroup(-437348505);
                // Shifting left by 3 moves this activity's change bits into the skeleton's second
                // parameter slot (mask 112).
                Skeleton(c, composer, (sensorHandler << 3) & 112);
                composer.end(false);
                RecomposeScope skeletonScope = composer.endRestartGroup();
                if (skeletonScope != null) {
                    skeletonScope.updateBlock = new ContentBlock(this, compositionHash, 3);
                }
                // This early return bypasses the endRestartGroup at the end of the method, so the
                // restart group is closed and its update block set here.
                return;
            } else {
                composer.startReplaceGroup(-443885165);
                composer.end(false);

                // Titles keep tab order, so page index i matches tabsList entry i.
                java.util.List titlesList = new java.util.ArrayList(CollectionsUtil.sizeOrDefault(tabsList));
                java.util.Iterator iterator = tabsList.iterator();
                while (iterator.hasNext()) {
                    titlesList.add(((TabItem) iterator.next()).title);
                }
                java.util.List pageTitles = titlesList;

                boolean liveSate = composer.changedInstance(pageContentCache) | composer.changed(rememberedPagerState);
                Object pageContent = composer.rememberedValue();
                if (liveSate || pageContent == marker) {
                    pageContent = new PageLambda(pageContentCache, rememberedPagerState, 1);
                    composer.updateRememberedValue(pageContent);
                }
                Function0 pageBlock = (Function0) pageContent;

                PagerComposables.HorizontalPager(rememberedPagerState, pageTitles, null, 0.0f, 0.0f, pageBlock,
                    ComposableLambdaKt.composableLambda(1101447608, new DramaTitleContent(c, this, filteredDramaName, drama), composer),
                    ComposableLambdaKt.composableLambda(-2095392869, new DramaHeaderContent(drama, 0, this), composer),
                    ComposableLambdaKt.composableLambda(1224864579, new SlotLambda(1, tabsList, pageContentCache), composer), composer, 114819072);

                boolean topBarVisibility = (Boolean) showTopBar.getValue();
                if (topBarVisibility) {
                    composer.startReplaceGroup(-706613431);
                    // The two group keys differ, so the drama and no-drama branches are never
                    // confused when the overlay toggles.
                    if (drama == null) {
                        composer.startReplaceGroup(-430160009);
                    } else {
                        composer.startReplaceGroup(-430160008);
                        boolean shouldReload = composer.changedInstance(this);
                        Object retryContent = composer.rememberedValue();
                        if (shouldReload || retryContent == marker) {
                            retryContent = new ActivityLambda(this, 4);
                            composer.updateRememberedValue(retryContent);
                        }
                        ImageComposables.showDramaInfo(drama, (Function0) retryContent, composer, 0);
                    }
                    composer.end(false);
                } else {
                    // The hidden branch uses its own replace group, which the shared end call
                    // below closes.
                    composer.startReplaceGroup(-443885165);
                }
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ContentBlock(this, compositionHash, 1);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStatusBarStyle();
        this.dramaImageView = new ImageView(this.mContext);
        this.dramaImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Drama drama = (Drama) GestureMath.getParcelableExtraCompat(getIntent(), "drama", Drama.class);
        String imageStr = getIntent().getStringExtra("dramaImage");
        // Image source order is the dramaImage extra, then the drama's own image, then an empty
        // string.
        if (imageStr == null) imageStr = "";

        if (Strings.isBlank(imageStr)) {
            imageStr = drama != null ? drama.getImage() : null;
            if (imageStr == null) imageStr = "";
        }
        this.imageUrl = imageStr;

        String nameIntent = getIntent().getStringExtra("name");
        // Absent name extra becomes an empty string.
        this.dramaName = nameIntent != null ? nameIntent : "";

        AtomicLong atomicLong = ImageCacheUtils.counter;
        ImageView targetImageView = this.dramaImageView;
        if (targetImageView == null) {
            PropertyChecks.throwUninitialized("ivDrama");
            throw null;
        }
        // The cached result decides both whether a network load follows and whether Content may
        // skip the skeleton.
        this.imageLoaded = ImageCacheUtils.tryLoadCached(this, targetImageView, null, 12);

        // Only loads from the network when the cache missed and there is a non-blank URL.
        if (!this.imageLoaded && !Strings.isBlank(this.imageUrl)) {
            ImageView targetImageView2 = this.dramaImageView;
            if (targetImageView2 == null) {
                PropertyChecks.throwUninitialized("ivDrama");
                throw null;
            }
            ImageComposables.loadImage(targetImageView2, this.imageUrl, 0, false, null, 62);
        }

        Lazy viewModelLazy = this.viewModel;
        if (drama != null) {
            DramaDetailViewModel dramaDetailViewModel = (DramaDetailViewModel) viewModelLazy.getValue();
            String name = this.dramaName;
            dramaDetailViewModel.load(drama);
            String keywordDesc = drama.getDesc();
            // A missing description is fetched by name. The drama's own name wins over the intent
            // name, and a blank result skips the fetch.
            if (keywordDesc == null || keywordDesc.length() == 0) {
                String name2 = drama.getName();
                if (name2 != null) name = name2;
                if (!Strings.isBlank(name)) {
                    ContextRunner.launch(ComposerHelper.viewModelScope(dramaDetailViewModel), null, null,
                            new DramaDescriptionLoader(dramaDetailViewModel, name, null), 3);
                }
            }
        } else {
            // Without a parcelled drama, the name extra alone drives the lookup; with neither,
            // nothing loads and the skeleton stays until an image loads.
            String nameIntent2 = getIntent().getStringExtra("name");
            if (nameIntent2 != null) {
                DramaDetailViewModel dramaDetailViewModel2 = (DramaDetailViewModel) viewModelLazy.getValue();
                ContextRunner.launch(ComposerHelper.viewModelScope(dramaDetailViewModel2), null, null,
                        new DramaByNameLoader(dramaDetailViewModel2, nameIntent2, null), 3);
            }
        }

        // Content is set after loading starts, so the first frame already reflects the image cache
        // result.
        ComposeHost.setContent(this, new StyleConfig(new ContentBlock(this, 0), 1312452539, true));
    }
}
