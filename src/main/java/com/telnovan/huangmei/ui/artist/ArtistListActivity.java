/*
 * Shows a filterable list of artists in a Compose screen and sends the chosen filters to a lazily
 * created ArtistListViewModel. Each tab, genre, role or special-category choice first clears all
 * filter state with resetFilters, then marks the new choice, then calls applyFilters. applyFilters
 * writes genre, role and country into the view model, cancels any running load and loads page 1
 * again. onCreate builds the tab row, sets the content, starts a collector and the genre and index
 * loaders, and requests the first unfiltered page. The MutableState flags are shared with the
 * Compose content and decide which chooser dialog or panel is open.
 */
package com.telnovan.huangmei.ui.artist;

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
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Genre;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;

import unnamed.AdIds;
import unnamed.AppHelper;
import unnamed.ArtistBmobRepository;
import unnamed.ArtistCategory;
import unnamed.ArtistGenresLoadSuspendKt;
import unnamed.ArtistIndexLoaderKt;
import unnamed.ArtistListAction;
import unnamed.ArtistListContent;
import unnamed.ArtistListLifecycleCollector;
import unnamed.ArtistListLoader2Kt;
import unnamed.ArtistListViewModel;
import unnamed.ArtistSearch;
import unnamed.BaseActivity;
import unnamed.BookRepository;
import unnamed.CategoryItem;
import unnamed.ContextRunner;
import unnamed.CounterUpdater;
import unnamed.FeedAdLoader;
import unnamed.ServiceLocator;

public final class ArtistListActivity extends BaseActivity {
    public static final int companionToken = 0;
    public static final int INITIAL_ZERO = 0;
    public static final int DEFAULT_TAB = 0;
    public int currentIndex;
    public List unusedList;
    public FeedAdLoader adapter;
    public ArrayList pendingItems;
    /**
     * Both repositories come from ServiceLocator when the activity object is constructed, before
     * onCreate runs.
     */
    public final ArtistBmobRepository scope = ServiceLocator.INSTANCE.artistRepository();
    public final BookRepository dataStore = ServiceLocator.bookRepository.getValue();
    public final String starIcon;
    /**
     * Built by ArtistListAction on the first getValue call; applyFilters casts the value to
     * ArtistListViewModel and writes the filter fields into it.
     */
    public final Lazy searchState;
    public final MutableState artists;
    public final MutableState isReset;
    public final MutableState isLoading;
    /**
     * onTabClick sets these flags: isSelecting opens the role choice, isFiltering the genre
     * choice, isNavigating the index tab and isExpanded the special-category panel. The matching
     * choice handler, or openArtist, sets its flag back to false.
     */
    public final MutableState isSelecting;
    public final MutableState isFiltering;
    public final MutableState isNavigating;
    public final MutableState isSearching;
    public final MutableState isRefreshing;
    public final MutableState isExpanded;
    public final MutableState isDialogShown;
    public final MutableIntState pageNumber;
    public final MutableIntState loadCount;
    /**
     * Passed to FeedAdLoader.release in onDestroy.
     */
    public final SnapshotStateList<Object> jobHolder;
    public final ArrayList tabs;
    public final ArrayList categories;
    public ArrayList genres;
    /**
     * An empty string is the cleared state that the constructor and resetFilters set.
     * selectedCountry holds the special category name picked in onSpecialSelected, and
     * applyFilters passes it on as the view model's country.
     */
    public String selectedRole;
    public String selectedCountry;
    /** Every artist, for the index panel; loaded once by the index loader. */
    public ArrayList allArtists;
    
    /**
     * Closes the special panel before opening the artist by object id, name and avatar, then
     * increments the artist's searchCount counter.
     */
    public static final void openArtist(final ArtistListActivity $this, final Artist artist) {
        $this.isExpanded.setValue(Boolean.FALSE);
        ArtistSearch.openAsArtist($this.mContext, artist.getObjectId(), artist.getName(), artist.avatar, 0);
        CounterUpdater.increment(artist, "searchCount", 2);
    }
    
    /**
     * Puts every filter back to its cleared state without reloading. All tabs are deselected and
     * retitled, every genre is deselected, and role and country are emptied. Callers then mark
     * their new choice and call applyFilters.
     */
    public final void resetFilters() {
        final ArrayList tabs = this.tabs;
        for (final Object tab : tabs) {
            ((CategoryItem) tab).selected = false;
        }
        // only the first tab of each kind gets its default title back
        CategoryItem genreTab = null;
        for (final Object tab : tabs) {
            if (((CategoryItem) tab).getKey().equals("genre")) {
                genreTab = (CategoryItem) tab;
                break;
            }
        }
        if (genreTab != null) {
            genreTab.title = this.getString(R.string.genre);
        }
        CategoryItem roleTab = null;
        for (final Object tab : tabs) {
            if (((CategoryItem) tab).getKey().equals("role")) {
                roleTab = (CategoryItem) tab;
                break;
            }
        }
        if (roleTab != null) {
            roleTab.title = this.getString(R.string.role);
        }
        CategoryItem specialTab = null;
        for (final Object tab : tabs) {
            if (((CategoryItem) tab).getKey().equals("special")) {
                specialTab = (CategoryItem) tab;
                break;
            }
        }
        if (specialTab != null) {
            specialTab.title = this.starIcon;
        }
        final ArrayList genres = this.genres;
        for (final Object genre : genres) {
            ((Genre) genre).setSelected(false);
        }
        this.selectedRole = "";
        this.selectedCountry = "";
        // isReset goes back to true, the value it had from the constructor.
        this.isReset.setValue(Boolean.TRUE);
    }
    
    public final void applyFilters() {
        final ArtistListViewModel value = (ArtistListViewModel) this.searchState.getValue();
        final ArrayList list = this.genres;
        Object o = null;
        // The first selected genre is used. If no genre is selected, the view model's genre
        // becomes null.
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
        // Any load still running for the previous filters is cancelled before page 1 is requested.
        final Job loadJob = value.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        // Paging starts again at page 1, so a filter change never continues from the page count of
        // the old filters.
        value.currentPage = 1;
        value.load(1);
    }
    
    /** Marks the tab of [key] selected with [title] shown on it (a tab this app lacks is skipped). */
    private void selectTab(final String key, final String title) {
        // Every tab with the key is updated. resetFilters, by contrast, restores the title of only
        // the first match.
        for (final Object tab : this.tabs) {
            final CategoryItem item = (CategoryItem) tab;
            if (item.getKey().equals(key)) {
                item.selected = true;
                item.title = title;
            }
        }
    }

    /** A tab of the filter row: "all" clears the filters, the others open their choice. */
    public final void onTabClick(final CategoryItem tab) {
        final String key = tab.getKey();
        // resetFilters deselects every tab, so the all tab is selected again before the unfiltered
        // reload.
        if (key.equals("all")) {
            this.resetFilters();
            tab.selected = true;
            this.applyFilters();
        } else if (key.equals("search")) {
            this.isNavigating.setValue(Boolean.TRUE);
        } else if (key.equals("genre")) {
            this.isFiltering.setValue(Boolean.TRUE);
        } else if (key.equals("role")) {
            this.isSelecting.setValue(Boolean.TRUE);
        } else if (key.equals("special")) {
            this.isExpanded.setValue(Boolean.TRUE);
        }
    }

    /** The genre filter's choice: only artists of this genre are listed. */
    public final void searchGenre(final Genre genre) {
        this.isFiltering.setValue(Boolean.FALSE);
        // The reset has to come before the genre is marked, because resetFilters deselects every
        // genre. In the other order, applyFilters would find no selected genre.
        this.resetFilters();
        genre.setSelected(true);
        this.selectTab("genre", genre.getName());
        this.applyFilters();
    }

    /** The role choice: 0 生, 1 旦, 2 净, 3 丑. */
    public final void onRoleSelected(final int index) {
        this.isSelecting.setValue(Boolean.FALSE);
        this.resetFilters();
        final String[] roles = { "生", "旦", "净", "丑" };
        // Example: index 1 picks roles[1]. An index outside 0 to 3 leaves the role empty, and the
        // role tab is then titled with that empty string.
        this.selectedRole = index >= 0 && index < roles.length ? roles[index] : "";
        this.selectTab("role", this.selectedRole);
        this.applyFilters();
    }

    /** A special category (梅花奖 ...): the artists holding that honour. */
    public final void onSpecialSelected(final ArtistCategory category) {
        this.isExpanded.setValue(Boolean.FALSE);
        this.resetFilters();
        // The category name is stored in selectedCountry, so applyFilters sends it as the view
        // model's country.
        this.selectedCountry = category.name;
        this.selectTab("special", category.name);
        this.applyFilters();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setTranslucentNavigation();
        this.getWindow().setStatusBarColor(this.mContext.getColor(R.color.transparent));
        // The list 4, 12, 19 is passed to FeedAdLoader together with the feed ad unit id. A
        // non-null adapter later tells onDestroy that ad state needs releasing.
        final List s = CollectionsKt.listOf(new Integer[] { 4, 12, 19 });
        final String artistAdUnit = (String) AdIds.feedAdId.getValue();
        this.adapter = new FeedAdLoader(this, artistAdUnit, s);
        // Tabs are added in display order. First comes all, the only tab that starts selected,
        // then the index tab keyed search, then genre, role and special, each behind its own
        // condition.
        final ArrayList tabs = this.tabs;
        tabs.add(new CategoryItem(Objects.requireNonNull(this.getString(R.string.all)), "all", 1, true));
        tabs.add(new CategoryItem(Objects.requireNonNull(this.getString(R.string.index)), "search", 0, false));
        if (AppHelper.hasGenres()) {
            tabs.add(new CategoryItem(Objects.requireNonNull(this.getString(R.string.genre)), "genre", 2, false));
        }
        if (CollectionsKt.mutableListOf(new String[] { "jing", "yu", "qin", "chuan", "kun" }).contains("yue")) {
            tabs.add(new CategoryItem(Objects.requireNonNull(this.getString(R.string.role)), "role", 3, false));
        }
        if (AppHelper.hasSpecial()) {
            tabs.add(new CategoryItem(this.starIcon, "special", 4, false));
        }
        // The content is set before any loading starts. applyFilters then requests page 1 with the
        // cleared filters left by the constructor.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1254814749, true, new ArtistListContent(this, 0)));
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> new ArtistListLifecycleCollector(this).collect(cont), 3);
        this.applyFilters();
        // Both genre loaders run only when AppHelper.hasGenres holds, the same check that added
        // the genre tab.
        if (AppHelper.hasGenres()) {
            ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> ArtistListLoader2Kt.refreshArtistGenres(this, cont), 3);
            ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> ArtistGenresLoadSuspendKt.loadArtistGenres(this, cont), 3);
        }
        // The index loader is launched whatever tabs were added.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> ArtistIndexLoaderKt.loadArtistIndex(this, cont), 3);
    }
    
    @Override
    public final void onDestroy() {
        // Release happens only when onCreate got far enough to create the ad loader.
        if (this.adapter != null) {
            final SnapshotStateList jobHolder = this.jobHolder;
            FeedAdLoader.release(jobHolder);
        }
        super.onDestroy();
    }
    
    public ArtistListActivity() {
        this.starIcon = "\u2b50";
        this.searchState = LazyKt.lazy(new ArtistListAction(this, 6));
        // These states use structural equality, so setting a value equal to the current one does
        // not count as a change.
        this.artists = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        // isReset starts true, the same state that resetFilters produces.
        this.isReset = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        final Boolean b = Boolean.FALSE;
        this.isLoading = SnapshotStateKt.mutableStateOf(b, SnapshotStateKt.structuralEqualityPolicy());
        this.isSelecting = SnapshotStateKt.mutableStateOf(b, SnapshotStateKt.structuralEqualityPolicy());
        this.isFiltering = SnapshotStateKt.mutableStateOf(b, SnapshotStateKt.structuralEqualityPolicy());
        this.isNavigating = SnapshotStateKt.mutableStateOf(b, SnapshotStateKt.structuralEqualityPolicy());
        this.isSearching = SnapshotStateKt.mutableStateOf(b, SnapshotStateKt.structuralEqualityPolicy());
        this.isRefreshing = SnapshotStateKt.mutableStateOf(b, SnapshotStateKt.structuralEqualityPolicy());
        this.isExpanded = SnapshotStateKt.mutableStateOf(b, SnapshotStateKt.structuralEqualityPolicy());
        this.isDialogShown = SnapshotStateKt.mutableStateOf(b, SnapshotStateKt.structuralEqualityPolicy());
        this.pageNumber = SnapshotIntStateKt.mutableIntStateOf(0);
        this.loadCount = SnapshotIntStateKt.mutableIntStateOf(0);
        this.jobHolder = new SnapshotStateList<>();
        this.tabs = new ArrayList();
        // The five special categories are fixed here, each with a display name and a drawable icon
        // id.
        final ArrayList listOf = new ArrayList();
        final int ic_ppa = R.drawable.ic_ppa;
        final ArtistCategory categoryItem = new ArtistCategory();
        categoryItem.name = "\u6885\u82b1\u5956";
        categoryItem.iconRes = ic_ppa;
        listOf.add(categoryItem);
        final int p_master = R.drawable.p_master;
        final ArtistCategory categoryItem2 = new ArtistCategory();
        categoryItem2.name = "\u6d41\u6d3e\u5b97\u5e08";
        categoryItem2.iconRes = p_master;
        listOf.add(categoryItem2);
        final int the10 = R.drawable.the10;
        final ArtistCategory categoryItem3 = new ArtistCategory();
        categoryItem3.name = "\u8d8a\u5267\u5341\u59d0\u59b9";
        categoryItem3.iconRes = the10;
        listOf.add(categoryItem3);
        final int the5 = R.drawable.the5;
        final ArtistCategory categoryItem4 = new ArtistCategory();
        categoryItem4.name = "\u4e94\u6735\u91d1\u82b1";
        categoryItem4.iconRes = the5;
        listOf.add(categoryItem4);
        final int the4_2 = R.drawable.the4_2;
        final ArtistCategory categoryItem5 = new ArtistCategory();
        categoryItem5.name = "\u56db\u5927\u8001\u751f";
        categoryItem5.iconRes = the4_2;
        listOf.add(categoryItem5);
        this.categories = listOf;
        // genres starts empty, so resetFilters and applyFilters find no genre until the list is
        // filled.
        this.genres = new ArrayList();
        this.selectedRole = "";
        this.selectedCountry = "";
    }
}
