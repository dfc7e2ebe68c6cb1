/*
 * Opera browsing screen with a list, filter menus for genre, vt and artist, and feed ads. The
 * lazily built SongListViewModel holds the filter chips, genres, artists, selected artist and
 * keyword, and resetFilters clears all of them. onCreate creates the ad loader, starts a
 * collector, reloads the view model and sets the Compose content. It then launches an artist
 * loader and, only in full mode, two genre loaders. Snapshot states here hold the current list,
 * the loading and menu flags and the scroll position. onDestroy releases ads through jobHolder.
 */
package com.telnovan.huangmei.ui.opera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.LifecycleOwnerKt;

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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import unnamed.AdIds;
import unnamed.ArtistBmobRepository;
import unnamed.BaseActivity;
import unnamed.BookRepository;
import unnamed.CategoryItem;
import unnamed.ContextRunner;
import unnamed.FeedAdLoader;
import unnamed.OperaActions;
import unnamed.OperaGenresLoadContinuationKt;
import unnamed.OperasActivityCollector;
import unnamed.OperasArtistLoaderKt;
import unnamed.OperasContent;
import unnamed.OperasGenresLoaderKt;
import unnamed.OperasInitializer;
import unnamed.RangeUtils;
import unnamed.ServiceLocator;
import unnamed.SongListViewModel;
import unnamed.ViewCache;

public final class OperasActivity extends BaseActivity {
    public ArrayList filterList;
    public final ArtistBmobRepository eventTracker;
    public final BookRepository dataSource;
    public final Lazy viewModelDelegate;
    public final MutableState sourceList;
    public final MutableState isFirstLoad;
    public final MutableState isRefreshing;
    public final MutableState isEmpty;
    public final MutableState loading;
    public final MutableState showGenreMenu;
    public final MutableState showVtMenu;
    public final MutableState showArtistMenu;
    /**
     * Integer scroll state, starting at offset 0.
     */
    public final MutableIntState scrollState;
    /**
     * Handed to FeedAdLoader.release in onDestroy.
     */
    public final SnapshotStateList jobHolder;
    /**
     * Created in onCreate and null before that, which is why onDestroy checks it.
     */
    public FeedAdLoader playerHelper;
    public int pageIndex;
    public List pendingItems;

    public static final int DEFAULT_STATE = 0;

    public OperasActivity() {
        this.eventTracker = ServiceLocator.INSTANCE.artistRepository();
        this.dataSource = ServiceLocator.bookRepository.getValue();
        this.viewModelDelegate = LazyKt.lazy(new OperasInitializer(this, 4));
        this.sourceList = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        // Unlike the other flags, isFirstLoad starts as true.
        this.isFirstLoad = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
        // One boxed false seeds all six flags below; sharing it is harmless because Boolean is
        // immutable.
        Boolean valueOf = false;
        this.isRefreshing = SnapshotStateKt.mutableStateOf(valueOf, SnapshotStateKt.structuralEqualityPolicy());
        this.isEmpty = SnapshotStateKt.mutableStateOf(valueOf, SnapshotStateKt.structuralEqualityPolicy());
        this.loading = SnapshotStateKt.mutableStateOf(valueOf, SnapshotStateKt.structuralEqualityPolicy());
        this.showGenreMenu = SnapshotStateKt.mutableStateOf(valueOf, SnapshotStateKt.structuralEqualityPolicy());
        this.showVtMenu = SnapshotStateKt.mutableStateOf(valueOf, SnapshotStateKt.structuralEqualityPolicy());
        this.showArtistMenu = SnapshotStateKt.mutableStateOf(valueOf, SnapshotStateKt.structuralEqualityPolicy());
        this.scrollState = SnapshotIntStateKt.mutableIntStateOf(0);
        this.jobHolder = new SnapshotStateList();
    }

    /**
     * Plays the chosen opera within the current sourceList. It passes the view attached under
     * "hero_opera_" plus the object id, or a null key when the opera has no object id.
     */
    public static final void playOpera(OperasActivity activity, Opera material) {
        HashMap playerCache = PlayerService.mediaInfo;
        BaseActivity context = activity.mContext;
        List operas = (List) activity.sourceList.getValue();
        ConcurrentHashMap views = ViewCache.cache;
        String objectId = material.getObjectId();
        OperaActions.playOpera(context, operas, material, ViewCache.getAttachedView(objectId != null ? "hero_opera_".concat(objectId) : null), 16);
    }

    /**
     * Opens SearchActivity with an empty "keyword" extra, started from mContext.
     */
    public static final void openSearch(OperasActivity activity) {
        Context context = activity.mContext;
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("keyword", "");
        context.startActivity(intent);
    }

    /**
     * Clears every filter in one fixed sequence. All chips are deselected first. Then, for artist,
     * genre and vt in turn, the matching selection is cleared and the chip with that key gets its
     * default title back. Each chip is found by a linear scan that stops at the first key match;
     * if no chip has the key, its title step is skipped. resetFilters does not reload the list
     * itself.
     */
    public final void resetFilters() {
        SongListViewModel viewModel = getViewModel();
        ArrayList item = viewModel.filterChips;
        int size = item.size();
        for (int i2 = 0; i2 < size; i2++) {
            ((CategoryItem) item.get(i2)).selected = false;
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
            // Keys are compared with equals on getKey(), so a chip whose key is null would throw
            // here.
            if (it.getKey().equals("artist")) {
                targetCategory = it;
                break;
            }
        }
        CategoryItem item2 = targetCategory;
        if (item2 != null) {
            // Restores the artist chip's default title, ending in ▼.
            item2.title = "艺术家▼";
        }
        // The artist filter is cleared by nulling selectedArtist, not by flags on list items.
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
        // The artists list holds VTune entries, and clearing their flags pairs with resetting the
        // "vt" chip below.
        ArrayList vTune = viewModel5.artists;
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
        // The keyword is emptied last, so all filter state is at its defaults when the method
        // returns.
        viewModel7.keyword = "";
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
        getWindow().setNavigationBarColor(this.mContext.getColor(R.color.transparent));
        // Positions 4, 12 and 19 are handed to FeedAdLoader together with the feed ad id.
        List positions = CollectionsKt.listOf(new Integer[]{4, 12, 19});
        String appId = (String) AdIds.feedAdId.getValue();
        this.playerHelper = new FeedAdLoader(this, appId, positions);
        // The collector is launched on the lifecycle scope before reload is called.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> new OperasActivityCollector(this).collect(cont), 3);
        getViewModel().reload();
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-941426641, true, new OperasContent(this, 0)));
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> OperasArtistLoaderKt.operasArtistLoader(this, cont), 3);
        // The genre loaders run only in full mode, while the artist loader above runs in every
        // mode.
        if (RangeUtils.isFullMode()) {
            ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> OperaGenresLoadContinuationKt.OperaGenresLoadContinuation(this, cont), 3);
            ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> OperasGenresLoaderKt.loadGenres(this, cont), 3);
        }
    }

    @Override
    public final void onDestroy() {
        // release is static and takes jobHolder rather than the loader; it is skipped when
        // onCreate never created playerHelper.
        if (this.playerHelper != null) {
            FeedAdLoader.release(this.jobHolder);
        }
        super.onDestroy();
    }
}
