package com.telnovan.huangmei.ui.artist;

import android.os.Bundle;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Genre;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityScopeProvider;
import unnamed.AdCacheHelper;
import unnamed.AppHelper;
import unnamed.ArtistBmobRepository;
import unnamed.ArtistGenresLoadSuspend;
import unnamed.ArtistListLifecycleCollector;
import unnamed.ArtistListLoader2;
import unnamed.ArtistSearchModel;
import unnamed.BaseActivity;
import unnamed.BookRepository;
import unnamed.CategoryItem;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeHost;
import unnamed.Config;
import unnamed.ContextRunner;
import unnamed.EmptyListValue;
import unnamed.FbCommandQueue;
import unnamed.FeedAdLoader;
import unnamed.FilterTab;
import unnamed.GestureMath;
import unnamed.JobHolder;
import unnamed.JobRef;
import unnamed.Lists;
import unnamed.MutableState;
import unnamed.Navigator;
import unnamed.PagingSource;
import unnamed.Repositories;
import unnamed.SelectionFactory;
import unnamed.SyncLazy;
import unnamed.gt;
import unnamed.ys;
import unnamed.zs;

/**
 * Artist browser screen: filter tabs, genre, role and country selections feed one shared search
 * model whose paging load is restarted on every filter change.
 */
public final class ArtistListActivity extends BaseActivity {
    public int currentIndex;
    public List unusedList;
    public FeedAdLoader adapter;
    public ArrayList pendingItems;
    public final ArtistBmobRepository scope = Repositories.artistRepository();
    public final BookRepository dataStore = (BookRepository) Repositories.bookRepository.getValue();
    public final String starIcon;
    public final SyncLazy searchState;
    public final MutableState artists;
    public final MutableState isReset;
    public final MutableState isLoading;
    public final MutableState isSelecting;
    public final MutableState isFiltering;
    public final MutableState isNavigating;
    public final MutableState isSearching;
    public final MutableState isRefreshing;
    public final MutableState isExpanded;
    public final PagingSource pageNumber;
    public final PagingSource loadCount;
    public final JobHolder jobHolder;
    public final ArrayList tabs;
    public final ArrayList categories;
    public ArrayList genres;
    public String selectedRole;
    public String selectedCountry;
    
    /**
     * Collapses the expanded panel before leaving the screen so it is closed on return, then bumps
     * the artist's "searchCount".
     */
    public static final void openArtist(final ArtistListActivity $this, final Artist artist) {
        $this.isExpanded.setValue(Boolean.FALSE);
        Navigator.openArtist($this.mContext, artist, null, null, 28);
        AdCacheHelper.increment(artist, "searchCount", 2);
    }
    
    /**
     * Clears every tab, genre, role and country selection and restores tab titles; isReset tells
     * the UI that the filters are back at their defaults.
     */
    public final void resetFilters() {
        final ArrayList tabs = this.tabs;
        for (final Object tab : tabs) {
            ((FilterTab) tab).selected = false;
        }
        // only the first tab of each kind gets its default title back
        FilterTab genreTab = null;
        for (final Object tab : tabs) {
            if (((FilterTab) tab).getKey().equals("genre")) {
                genreTab = (FilterTab) tab;
                break;
            }
        }
        if (genreTab != null) {
            genreTab.title = this.getString(R.string.genre);
        }
        FilterTab roleTab = null;
        for (final Object tab : tabs) {
            if (((FilterTab) tab).getKey().equals("role")) {
                roleTab = (FilterTab) tab;
                break;
            }
        }
        if (roleTab != null) {
            roleTab.title = this.getString(R.string.role);
        }
        FilterTab specialTab = null;
        for (final Object tab : tabs) {
            if (((FilterTab) tab).getKey().equals("special")) {
                specialTab = (FilterTab) tab;
                break;
            }
        }
        if (specialTab != null) {
            specialTab.title = this.starIcon;
        }
        // Deselecting genres here makes applyFilters send a null genre next time.
        final ArrayList genres = this.genres;
        for (final Object genre : genres) {
            ((Genre) genre).setSelected(false);
        }
        this.selectedRole = "";
        this.selectedCountry = "";
        this.isReset.setValue(Boolean.TRUE);
    }
    
    /**
     * Copies the current selections into the search model and reloads from page 1.
     */
    public final void applyFilters() {
        final ArtistSearchModel value = (ArtistSearchModel) this.searchState.getValue();
        final ArrayList list = this.genres;
        Object o = null;
        // Only the first selected genre is used; any later selected genres are ignored.
        for (final Object next : list) {
            if (((Genre) next).isSelected()) {
                o = next;
                break;
            }
        }
        final Genre genre = (Genre) o;
        value.genre = (genre != null) ? genre.getName() : null;
        value.role = this.selectedRole;
        value.country = this.selectedCountry;
        // Cancels the running load first, so a page from the old filter cannot land after the new
        // filter's first page.
        final JobRef loadJob = value.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        // The page is reset to 1 before loading, so a new filter never continues an older filter's
        // paging.
        value.page = 1;
        value.load(1);
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setTranslucentNavigation();
        GestureMath.setStatusBarColor(this, this.mContext.getColor(R.color.transparent));
        // Feed ads are placed at these list positions, e.g. after the 4th, 12th and 19th artist
        // rows.
        final List s = Lists.listOf(new Integer[] { 4, 12, 19 });
        final String artistAdUnit = (String) Config.artistAdUnit.getValue();
        this.adapter = new FeedAdLoader(this, artistAdUnit, s);
        final ArrayList tabs = this.tabs;
        tabs.add(new FilterTab(Objects.requireNonNull(this.getString(R.string.all)), "all", 1, true));
        tabs.add(new FilterTab(Objects.requireNonNull(this.getString(R.string.index)), "search", 0, false));
        if (AppHelper.hasGenres()) {
            tabs.add(new FilterTab(Objects.requireNonNull(this.getString(R.string.genre)), "genre", 2, false));
        }
        // The list literal never contains "yue", so this check is always false and the role tab is
        // never added; resetFilters handles its absence through the null check.
        if (Lists.mutableListOf(new String[] { "jing", "yu", "qin", "chuan", "kun" }).contains("yue")) {
            tabs.add(new FilterTab(Objects.requireNonNull(this.getString(R.string.role)), "role", 3, false));
        }
        if (AppHelper.hasSpecial()) {
            tabs.add(new FilterTab(this.starIcon, "special", 4, false));
        }
        ComposeHost.setContent(this, new ComposableLambdaImpl(new ys(this, 0), -1254814749, true));
        ContextRunner.launch(ActivityScopeProvider.lifecycleScope(this), null, null, new ArtistListLifecycleCollector(this, null), 3);
        // Runs after the tabs and collector are in place, so the first page load for the default
        // "all" tab starts with empty role and country and no genre.
        this.applyFilters();
        if (AppHelper.hasGenres()) {
            ContextRunner.launch(ActivityScopeProvider.lifecycleScope(this), null, null, new ArtistListLoader2(this, null), 3);
            ContextRunner.launch(ActivityScopeProvider.lifecycleScope(this), null, null, new ArtistGenresLoadSuspend(this, null), 3);
        }
        // Started last, after the genre loaders, so it sees the fully built tab list.
        ContextRunner.launch(ActivityScopeProvider.lifecycleScope(this), null, null, new gt(this, null), 3);
    }
    
    @Override
    public final void onDestroy() {
        // The adapter is only set in onCreate, so this guards an activity destroyed before
        // onCreate finished; the ad jobs are then released before the base class tears down.
        if (this.adapter != null) {
            final JobHolder jobHolder = this.jobHolder;
            FeedAdLoader.release(SelectionFactory.wrap(jobHolder).handle);
        }
        super.onDestroy();
    }
    
    public ArtistListActivity() {
        this.starIcon = "\u2b50";
        // The search model is built lazily on first use; applyFilters in onCreate is the first
        // caller, so it exists before any loading coroutine starts.
        this.searchState = new SyncLazy(new zs(this, 6), null, 2, null);
        this.artists = FbCommandQueue.stateOf(EmptyListValue.INSTANCE);
        this.isReset = FbCommandQueue.stateOf(Boolean.TRUE);
        final Boolean b = Boolean.FALSE;
        this.isLoading = FbCommandQueue.stateOf(b);
        this.isSelecting = FbCommandQueue.stateOf(b);
        this.isFiltering = FbCommandQueue.stateOf(b);
        this.isNavigating = FbCommandQueue.stateOf(b);
        this.isSearching = FbCommandQueue.stateOf(b);
        this.isRefreshing = FbCommandQueue.stateOf(b);
        this.isExpanded = FbCommandQueue.stateOf(b);
        this.pageNumber = new PagingSource(0);
        this.loadCount = new PagingSource(0);
        this.jobHolder = new JobHolder();
        this.tabs = new ArrayList();
        final ArrayList listOf = new ArrayList();
        // Fixed category shortcuts, each with its display name and icon resource, kept in this
        // order.
        final int ic_ppa = R$drawable.ic_ppa;
        final CategoryItem categoryItem = new CategoryItem();
        categoryItem.name = "\u6885\u82b1\u5956";
        categoryItem.iconRes = ic_ppa;
        listOf.add(categoryItem);
        final int p_master = R$drawable.p_master;
        final CategoryItem categoryItem2 = new CategoryItem();
        categoryItem2.name = "\u6d41\u6d3e\u5b97\u5e08";
        categoryItem2.iconRes = p_master;
        listOf.add(categoryItem2);
        final int the10 = R$drawable.the10;
        final CategoryItem categoryItem3 = new CategoryItem();
        categoryItem3.name = "\u8d8a\u5267\u5341\u59d0\u59b9";
        categoryItem3.iconRes = the10;
        listOf.add(categoryItem3);
        final int the5 = R$drawable.the5;
        final CategoryItem categoryItem4 = new CategoryItem();
        categoryItem4.name = "\u4e94\u6735\u91d1\u82b1";
        categoryItem4.iconRes = the5;
        listOf.add(categoryItem4);
        final int the4_2 = R$drawable.the4_2;
        final CategoryItem categoryItem5 = new CategoryItem();
        categoryItem5.name = "\u56db\u5927\u8001\u751f";
        categoryItem5.iconRes = the4_2;
        listOf.add(categoryItem5);
        this.categories = listOf;
        this.genres = new ArrayList();
        this.selectedRole = "";
        this.selectedCountry = "";
    }
}
