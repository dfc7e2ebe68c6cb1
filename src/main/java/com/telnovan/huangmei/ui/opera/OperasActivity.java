package com.telnovan.huangmei.ui.opera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.VTune;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActivityScopeProvider;
import unnamed.AdIds;
import unnamed.ArtistBmobRepository;
import unnamed.BaseActivity;
import unnamed.BookRepository;
import unnamed.CategoryItem;
import unnamed.Checks;
import unnamed.ComposeHost;
import unnamed.ContextRunner;
import unnamed.EmptyItems;
import unnamed.FeedAdLoader;
import unnamed.GestureMath;
import unnamed.JobHolder;
import unnamed.ListScrollState;
import unnamed.ListUtils;
import unnamed.OperaGenresLoadContinuation;
import unnamed.OperaPlayer;
import unnamed.OperasActivityCollector;
import unnamed.OperasArtistLoader;
import unnamed.OperasContent;
import unnamed.OperasGenresLoader;
import unnamed.OperasInitializer;
import unnamed.RangeUtils;
import unnamed.Repositories;
import unnamed.SelectionFactory;
import unnamed.SongListViewModel;
import unnamed.StyleConfig;
import unnamed.SyncLazy;
import unnamed.UiState;
import unnamed.ViewCache;

/**
 * Opera list with genre, vocal-style ("vt") and artist filter menus; all menu and loading flags
 * start false and isFirstLoad starts true.
 */
public final class OperasActivity extends BaseActivity {
    public ArrayList filterList;
    public final ArtistBmobRepository eventTracker;
    public final BookRepository dataSource;
    public final SyncLazy viewModelDelegate;
    public final UiState sourceList;
    public final UiState isFirstLoad;
    public final UiState isRefreshing;
    public final UiState isEmpty;
    public final UiState loading;
    public final UiState showGenreMenu;
    public final UiState showVtMenu;
    public final UiState showArtistMenu;
    public final ListScrollState scrollState;
    public final JobHolder jobHolder;
    public FeedAdLoader playerHelper;
    public int pageIndex;
    public List pendingItems;

    public static final int DEFAULT_STATE = 0;

    public OperasActivity() {
        this.eventTracker = Repositories.artistRepository();
        this.dataSource = (BookRepository) Repositories.bookRepository.getValue();
        this.viewModelDelegate = new SyncLazy(new OperasInitializer(this, 4), null, 2, null);
        this.sourceList = Checks.stateOf(EmptyItems.INSTANCE);
        this.isFirstLoad = Checks.stateOf(true);
        Boolean valueOf = false;
        this.isRefreshing = Checks.stateOf(valueOf);
        this.isEmpty = Checks.stateOf(valueOf);
        this.loading = Checks.stateOf(valueOf);
        this.showGenreMenu = Checks.stateOf(valueOf);
        this.showVtMenu = Checks.stateOf(valueOf);
        this.showArtistMenu = Checks.stateOf(valueOf);
        this.scrollState = new ListScrollState(0);
        this.jobHolder = new JobHolder();
    }

    /**
     * The shared view is looked up under "hero_opera_" plus the object id; with no object id the
     * lookup key is null.
     */
    public static final void playOpera(OperasActivity activity, Opera material) {
        HashMap playerCache = PlayerService.cache;
        BaseActivity context = activity.mContext;
        List operas = (List) activity.sourceList.getValue();
        ConcurrentHashMap views = ViewCache.views;
        String objectId = material.getObjectId();
        // The whole current source list is passed along with the chosen item, not just the single
        // opera.
        OperaPlayer.play(context, operas, material, ViewCache.getAttachedView(objectId != null ? "hero_opera_".concat(objectId) : null), 16);
    }

    /**
     * An empty keyword opens search with no preset query.
     */
    public static final void openSearch(OperasActivity activity) {
        Context context = activity.mContext;
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("keyword", "");
        context.startActivity(intent);
    }

    /**
     * Clears every filter: collapses all chips, deselects genres and vtunes, forgets the selected
     * artist, restores the default chip titles and empties filterKey. Chips are matched by the
     * keys "artist", "genre" and "vt"; if a key is absent its title is simply left alone.
     */
    public final void resetFilters() {
        SongListViewModel viewModel = getViewModel();
        ArrayList item = viewModel.filterChips;
        int size = item.size();
        // Collapse every chip first so no filter menu stays open after the reset.
        for (int i2 = 0; i2 < size; i2++) {
            ((CategoryItem) item.get(i2)).expanded = false;
        }
        SongListViewModel viewModel2 = getViewModel();
        ArrayList category = viewModel2.filterChips;
        int i3 = 0;
        int size2 = category.size();
        CategoryItem targetCategory = null;
        while (true) {
            if (i3 >= size2) {
                targetCategory = null;
                break;
            }
            CategoryItem it = (CategoryItem) category.get(i3);
            i3++;
            if (it.getKey().equals("artist")) {
                targetCategory = it;
                break;
            }
        }
        CategoryItem item2 = targetCategory;
        if (item2 != null) {
            item2.title = "艺术家▼";
        }
        // The title reset above only changes the label; the artist filter itself is cleared here.
        getViewModel().selectedArtist = null;
        SongListViewModel viewModel3 = getViewModel();
        ArrayList item3 = viewModel3.genres;
        int size3 = item3.size();
        for (int i5 = 0; i5 < size3; i5++) {
            ((Genre) item3.get(i5)).setSelected(false);
        }
        SongListViewModel viewModel4 = getViewModel();
        ArrayList category2 = viewModel4.filterChips;
        int i6 = 0;
        int size4 = category2.size();
        CategoryItem targetCategory2 = null;
        while (true) {
            if (i6 >= size4) {
                targetCategory2 = null;
                break;
            }
            CategoryItem it = (CategoryItem) category2.get(i6);
            i6++;
            if (it.getKey().equals("genre")) {
                targetCategory2 = it;
                break;
            }
        }
        CategoryItem item4 = targetCategory2;
        if (item4 != null) {
            item4.title = "流派▼";
        }
        SongListViewModel viewModel5 = getViewModel();
        ArrayList vTune = viewModel5.vTunes;
        int size5 = vTune.size();
        for (int i8 = 0; i8 < size5; i8++) {
            ((VTune) vTune.get(i8)).setSelected(false);
        }
        SongListViewModel viewModel6 = getViewModel();
        ArrayList category3 = viewModel6.filterChips;
        int i9 = 0;
        int size6 = category3.size();
        CategoryItem targetCategory3 = null;
        while (true) {
            if (i9 >= size6) {
                targetCategory3 = null;
                break;
            }
            CategoryItem it = (CategoryItem) category3.get(i9);
            i9++;
            if (it.getKey().equals("vt")) {
                targetCategory3 = it;
                break;
            }
        }
        CategoryItem item5 = targetCategory3;
        if (item5 != null) {
            item5.title = "声腔▼";
        }
        SongListViewModel viewModel7 = getViewModel();
        // An empty filterKey means no filter is applied.
        viewModel7.filterKey = "";
    }

    public final SongListViewModel getViewModel() {
        return (SongListViewModel) this.viewModelDelegate.getValue();
    }

    public final void setLoading(boolean value) {
        this.loading.setValue(value);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTranslucentNavigation();
        GestureMath.setNavigationBarColor(this, this.mContext.getColor(R.color.transparent));
        // Feed ads go at list positions 4, 12 and 19.
        List positions = ListUtils.asList(new Integer[]{4, 12, 19});
        String appId = (String) AdIds.feedAdId.getValue();
        this.playerHelper = new FeedAdLoader(this, appId, positions);
        // The collector is launched before reload so it is already listening when the first result
        // arrives.
        ContextRunner.launch(ActivityScopeProvider.scopeOf(this), null, null, new OperasActivityCollector(this, null), 3);
        getViewModel().reload();
        ComposeHost.setContent(this, new StyleConfig(new OperasContent(this, 0), -941426641, true));
        ContextRunner.launch(ActivityScopeProvider.scopeOf(this), null, null, new OperasArtistLoader(this, null), 3);
        // Genre data is loaded only in full mode; otherwise the genre lists stay as they are.
        if (RangeUtils.isFullMode()) {
            ContextRunner.launch(ActivityScopeProvider.scopeOf(this), null, null, new OperaGenresLoadContinuation(this, null), 3);
            ContextRunner.launch(ActivityScopeProvider.scopeOf(this), null, null, new OperasGenresLoader(this, null), 3);
        }
    }

    @Override
    public final void onDestroy() {
        // Releasing only when playerHelper was assigned keeps a destroy that happens before
        // onCreate finished from touching the job holder.
        if (this.playerHelper != null) {
            FeedAdLoader.release(SelectionFactory.from(this.jobHolder).handle);
        }
        super.onDestroy();
    }
}
