/*
 * Keeps the UI state for a video list that is split into category tabs. The constructor builds the
 * tabs from a saved JSON preference, or from six built-in defaults. It may select the tab with
 * typeId 1 once and publishes the tabs in the state flow. It then starts a tabs collector and
 * calls refresh for page 1. Paging is driven by pageType: refresh resets it to 1 and loadMore
 * increments it. loadVideos sends that page and the selected tab's typeId to the page loader in a
 * cancellable job.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.telnovan.huangmei.data.model.User;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public final class CategoryViewModel2 extends ViewModel {
    public Job loadJob;
    public final boolean enabled;
    public final VideoBmobQueries repository;
    public final MutableStateFlow uiState;
    public final ArrayList tabs;
    public final User currentUser;
    /**
     * This is the page number requested from the loader. It starts at 1 and goes up by one on each
     * accepted loadMore.
     */
    public int pageType;

    public CategoryViewModel2(boolean enabled) {
        VideoBmobQueries repo = ServiceLocator.INSTANCE.videoQueries();
        this.enabled = enabled;
        this.repository = repo;
        // The starting state has two empty lists, three true flags and one false flag. The tabs
        // are placed into it a few steps later.
        this.uiState = StateFlowKt.MutableStateFlow(new UiState3(CollectionsKt.emptyList(), true, true, true, CollectionsKt.emptyList(), false));
        ArrayList list = new ArrayList<>();
        PrefKey tabConfigKey = PrefKeys.TAB_CONFIG;
        String tabConfig = (String) Prefs.get(tabConfigKey, tabConfigKey.defaultValue);
        // An empty saved string skips parsing. When a saved list does parse, each entry's badge is
        // reset to "0" before the list is used.
        if (tabConfig.length() > 0) {
            Type type = new TabListTypeToken().getType();
            ArrayList savedTabs = (ArrayList) new Gson().fromJson(tabConfig, type);
            if (savedTabs != null) {
                Iterator savedIterator = savedTabs.iterator();
                while (savedIterator.hasNext()) {
                    Object savedTab = savedIterator.next();
                    ((ListEntry) savedTab).badge = "0";
                }
                list = savedTabs;
            }
        }
        // This fallback runs when nothing was saved, when parsing returned null or when the saved
        // list was empty. It supplies typeIds 0, 1, 2, 6, 5 and 10.
        if (list.isEmpty()) {
            list.add(new ListEntry("最新", 0, 12));
            list.add(new ListEntry("最热", 1, 28));
            list.add(new ListEntry("名段", 2, 28));
            list.add(new ListEntry("访谈", 6, 28));
            list.add(new ListEntry("教学", 5, 28));
            list.add(new ListEntry("其他", 10, 28));
        }
        this.tabs = list;
        User currentUser = User.Companion.getCurrentUser(User.class);
        this.currentUser = currentUser;
        this.pageType = 1;
        // Users whose level is above 9 get one extra entry appended after the saved or default
        // tabs.
        if (currentUser != null && currentUser.level > 9) {
            this.tabs.add(new ListEntry("?", "", -1, false));
        }
        PrefKey selectHotTabKey = PrefKeys.SELECT_HOT_TAB_ONCE;
        Boolean selectFirstTabOnce = (Boolean) Prefs.get(selectHotTabKey, Boolean.TRUE);
        // The preference is set to false before anything is selected, so this block runs only
        // while the stored value is still true. It clears every selection, then marks the first
        // tab with typeId 1. If no tab has typeId 1, nothing stays selected.
        if (selectFirstTabOnce.booleanValue()) {
            Prefs.put(selectHotTabKey, Boolean.FALSE);
            Iterator iterator = this.tabs.iterator();
            while (iterator.hasNext()) {
                Object nextValue = iterator.next();
                ((ListEntry) nextValue).selected = false;
            }
            Object initialTab = null;
            Iterator iterator2 = this.tabs.iterator();
            while (iterator2.hasNext()) {
                Object entry = iterator2.next();
                ListEntry tab = (ListEntry) entry;
                if (tab.typeId == 1) {
                    initialTab = entry;
                    break;
                }
            }
            ListEntry entry2 = (ListEntry) initialTab;
            if (entry2 != null) {
                entry2.selected = true;
            }
        }
        Object _value = null;
        MutableStateFlow uiState2 = this.uiState;
        // This compare-and-set loop retries until no other update has slipped in between the read
        // and the write. The state gets its own ArrayList copied from tabs, although the entries
        // in it are shared.
        do {
            _value = uiState2.getValue();
        } while (!uiState2.compareAndSet(_value,
                UiState3.copy((UiState3) _value, null, false, false, false, new ArrayList<>(this.tabs), false, 47)));
        // The collector runs in viewModelScope, so it stops when the ViewModel is cleared. refresh
        // then starts the first load.
        ContextRunner.launch(ViewModelKt.getViewModelScope(this), null, null, (scope, cont) -> new TabsCollector(this).invoke(cont), 3);
        refresh();
    }

    public final void loadVideos() {
        UiState3 _state = null;
        Object _value = null;
        // The page is read once here so the launched coroutine keeps this value even if refresh or
        // loadMore changes pageType later.
        int _page = pageType;

        MutableStateFlow loading = uiState;
        while (true) {
            _value = loading.getValue();
            _state = (UiState3) _value;
            // This marks the state as loading. The next flag is true only when the page is 1, so a
            // first page and a later page can be told apart.
            if (loading.compareAndSet(_value, UiState3.copy(_state, null, true, _page == 1, false, null, false, 57))) break;
        }

        PrefKey qualityKey = Prefs.SHOW_VIDEO;
        int quality = ((Number) Prefs.get(qualityKey, qualityKey.defaultValue)).intValue();
        // Only the stored value 2 sets the flag that is passed to the loader.
        boolean highQuality = quality == 2;
        Object tab = null;
        Iterator it = tabs.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            ListEntry tabItem = (ListEntry) item;
            if (tabItem.selected) {
                tab = item;
                break;
            }
        }
        ListEntry selectedTab = (ListEntry) tab;
        // When no tab is selected, cid is null and the loader gets no category.
        Integer cid = selectedTab != null ? Integer.valueOf(selectedTab.typeId) : null;
        // The job is kept so that the next refresh can cancel it.
        loadJob = ContextRunner.launch(ViewModelKt.getViewModelScope(this), null, null, (scope, cont) -> VideoPageLoaderKt.loadVideoPage(this, cid, highQuality, _page, cont), 3);
    }

    public final void refresh() {
        Job _loadJob = loadJob;
        // Cancelling the running load keeps an older page load from running alongside the new
        // page-1 load.
        if (_loadJob != null) {
            _loadJob.cancel((java.util.concurrent.CancellationException) null);
        }

        pageType = 1;

        UiState3 _state = null;
        Object _value = null;
        MutableStateFlow loading = uiState;
        while (true) {
            _value = loading.getValue();
            _state = (UiState3) _value;
            if (loading.compareAndSet(_value, UiState3.copy(_state, null, false, false, true, null, false, 23))) break;
        }

        loadVideos();
    }

    /** A tab was tapped: it becomes the only selected one and the list reloads from page 1. */
    public final void selectTab(ListEntry selectedTab) {
        // The comparison is by reference. Passing an entry that is not in tabs leaves every tab
        // unselected.
        for (Object item : tabs) {
            ((ListEntry) item).selected = item == selectedTab;
        }
        Object _value;
        do {
            _value = uiState.getValue();
        } while (!uiState.compareAndSet(_value,
                UiState3.copy((UiState3) _value, null, false, false, false, new ArrayList<>(this.tabs), false, 47)));
        refresh();
    }

    /** The end of the list was reached: the next page loads, unless one is loading or none is left. */
    public final void loadMore() {
        UiState3 state = (UiState3) uiState.getValue();
        // This guard stops overlapping loads and stops requests after the last page. For example,
        // page 1 moves to page 2 only when nothing is loading and hasMore is true.
        if (state.isLoading || !state.hasMore) {
            return;
        }
        pageType++;
        loadVideos();
    }
}
