/*
 * Builds the home screen's list of entrance tiles and hosts them in a Compose view. On view
 * creation, loadEntrances reads a JSON list from preferences or built-in defaults, resolves each
 * tile's icon resource, localizes its title and drops tiles by device and install checks. The
 * result goes into entrancesState, then updateUi asks the lazily created view model to load the
 * page. onResume repeats that load when the state has a cache but is not loaded. refreshContent
 * launches a coroutine on the list's scroll state only when the list is scrolled away from the
 * top.
 */
package unnamed;

import android.content.Context;
import android.util.MalformedJsonException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.gson.JsonSyntaxException;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.data.model.HomeEntrance;
import com.telnovan.huangmei.ui.HomeActivity;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class HomeEntranceFragment extends BaseFragment {

    /**
     * Scope that refreshContent prefers for its coroutine; when it is null, the view lifecycle's
     * scope is used instead.
     */
    public CoroutineScope scope;
    /**
     * Scroll state of the entrance list, read by refreshContent; while it is null, refreshContent
     * does nothing.
     */
    public LazyListState holder;
    /**
     * Holds the view model, created by NavigationAction on the first getViewModel call rather than
     * in the constructor.
     */
    public final Lazy viewModelLazy$delegate;
    /**
     * Entrance list read by the Compose content. It starts empty and uses structural equality, so
     * writing a list equal to the current one is not recorded as a change.
     */
    public final MutableState entrancesState;


    public HomeEntranceFragment() {
        NavigationAction action = new NavigationAction(this, 0);
        this.viewModelLazy$delegate = LazyKt.lazy(action);
        this.entrancesState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    }

    public final ArrayList loadEntrances() {
        PreferenceStore store = Preferences.store;
        PrefKey entrancesKey = AppPrefs.homeEntrances;
        // A null, blank or unparsable stored value falls back to OperaCard.homeEntrances(), so bad
        // stored JSON is not an error for callers.
        String entrancesJson = (String) Preferences.get(entrancesKey, entrancesKey.defaultValue);
        ArrayList list;
        if (!(entrancesJson == null || StringsKt.isBlank(entrancesJson))) {
            try {
                // lets the checked MalformedJsonException be caught below
                if (false) {
                    throw (MalformedJsonException) null;
                }

                // A null parse result throws at getClass and lands in the same fallback as a
                // syntax error.
                Object parsed = GsonProvider.get().fromJson(entrancesJson, new EntranceListType().getType());
                parsed.getClass();
                list = (ArrayList) parsed;
            } catch (MalformedJsonException | JsonSyntaxException e) {
                list = OperaCard.homeEntrances();
            } catch (Exception e) {
                list = OperaCard.homeEntrances();
            }
        } else {
            list = OperaCard.homeEntrances();
        }
        for (Object item : list) {
            HomeEntrance entrance = (HomeEntrance) item;
            // Only entrances with no icon id and no remote icon name (one starting with "http",
            // case-sensitive) get a local icon resolved. Others keep their icon as stored.
            if (entrance.getIc() == 0 && !StringsKt.startsWith(entrance.getIcName(), "http", false)) {
                Context context = getContext();
                int ic = 0;
                if (entrance.getIc() > 0) {
                    ic = entrance.getIc();
                } else {
                    // a local icon name is looked up as a drawable resource, without its extension
                    if (!StringsKt.isBlank(entrance.getIcName()) && !StringsKt.startsWith(entrance.getIcName(), "http", false)) {
                        String icName = entrance.getIcName();
                        icName.getClass();
                        if (!StringsKt.isBlank(icName)) {
                            String resName = StringsKt.trim((CharSequence) icName).toString();
                            // Example: " opera_bg.png " trims to "opera_bg.png", the first dot is
                            // at index 8, so the drawable looked up is "opera_bg". getIdentifier
                            // returns 0 when no such drawable exists, which sends control to the
                            // id switch.
                            int dot = resName.indexOf(".");
                            if (dot != -1) {
                                resName = resName.substring(0, dot);
                            }
                            ic = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
                        }
                    }
                    // otherwise the entrance id picks a built-in icon
                    if (ic <= 0) {
                        String id = entrance.getId();
                        id.getClass();
                        // Several ids share one drawable, e.g. facemerge, fm and facepattern. An
                        // unknown id yields 0, leaving the entrance without an icon.
                        ic = switch (id) {
                            case "facemerge" -> R.drawable.ic_home_fm;
                            case "artist" -> R.drawable.ic_home_artist;
                            case "museum" -> R.drawable.ic_home_museum;
                            case "fm" -> R.drawable.ic_home_fm;
                            case "acc" -> R.drawable.ic_home_acc;
                            case "map" -> R.drawable.ic_home_map;
                            case "pic" -> R.drawable.ic_home_pic;
                            case "news" -> R.drawable.ic_home_news;
                            case "show" -> R.drawable.ic_home_show;
                            case "board" -> R.drawable.ic_home_board;
                            case "drama" -> R.drawable.ic_home_opera;
                            case "focus" -> R.drawable.ic_home_news;
                            case "genre" -> R.drawable.ic_home_genre;
                            case "facepattern" -> R.drawable.ic_home_fm;
                            case "opera" -> R.drawable.ic_home_opera;
                            case "video" ->  R.drawable.ic_home_video;
                            case "minamap" ->  R.drawable.ic_home_map;
                            default -> 0;
                        };
                        if (ic <= 0) {
                            ic = 0;
                        }
                    }
                }
                // Even 0 is written back, so the next call still treats the entrance as unresolved
                // and tries again.
                entrance.setIc(ic);
            }
            // Titles are shown in the script the reader chose (TitleFormatter.format, the older
            // screens' displayText, is the app's converter: TextLocalizer.convert).
            entrance.setTitle(TextLocalizer.convert(entrance.getTitle()));
        }
        // Removal predicates are chosen by code: 22 applies only on tablets, 23 always, and 24
        // only when a host activity exists and isWxInstalled reports false.
        if (RangeUtils.isTablet(getContext())) {
            CollectionsKt.removeAll(
                    list,
                    new EntranceComparator(22)
            );
        }
        CollectionsKt.removeAll(
                list,
                new EntranceComparator(23)
        );
        ComponentActivity host = getActivity();
        if (host != null && !WXShareCenterKt.isWxInstalled(host)) {
            CollectionsKt.removeAll(
                    list,
                    new EntranceComparator(24)
            );
        }
        return list;
    }

    /**
     * Does nothing when the list is already at item 0 with offset 0. Otherwise it marks a
     * HomeActivity host as foreground before launching work on the scroll state.
     */
    public final void refreshContent() {
        LazyListState scrollState = this.holder;
        if (scrollState == null) return;
        if (scrollState.getFirstVisibleItemIndex() != 0 || scrollState.getFirstVisibleItemScrollOffset() != 0) {
            ComponentActivity host = getActivity();
            HomeActivity activity = host instanceof HomeActivity ? (HomeActivity) host : null;
            if (activity != null) {
                activity.setForeground(true);
            }
            // The fragment's own scope takes priority. Without it, the view lifecycle owner's
            // scope is used, and when that owner is null only a warning is logged and nothing is
            // launched.
            CoroutineScope launchScope = this.scope;
            if (launchScope != null) {
                ContextRunner.launch(
                        launchScope,
                        null,
                        null,
                        (s, cont) -> new StatePrefetchAction(scrollState).run(cont),
                        3
                );
            } else {
                LifecycleOwner owner = this.viewLifecycleOwner;
                if (owner != null) {
                    ContextRunner.launch(
                            LifecycleOwnerKt.getLifecycleScope(owner),
                            null,
                            null,
                            (s, cont) -> ResetStateCoroutineKt.resetState(scrollState, cont),
                            3
                    );
                    return;
                }
                android.util.Log.w("HomeEntranceFragment", "Can't access the Fragment View's LifecycleOwner for " + this + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
            }
        }
    }

    @Override
    public final View onCreateView2(LayoutInflater inflater) {
        ComposeView composeView = new ComposeView(requireContext());
        // Disposes the composition when the view tree's lifecycle is destroyed, tying it to the
        // fragment's view rather than to window attachment.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        Function2 content = (composer, changed) -> {
            NewsTabFragmentKt.HomeEntranceContent(HomeEntranceFragment.this, (androidx.compose.runtime.Composer) composer, 0);
            return kotlin.Unit.INSTANCE;
        };
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1693829441, true, content));
        return composeView;
    }

    @Override
    public final void onResume() {
        // Reloads only when the state reports cached data but loaded is false, so returning to an
        // already loaded screen does not load again.
        this.resumed = true;
        StateFlow uiState = getViewModel().getState();
        if (!((HomeUiState) uiState.getValue()).getLoaded() && ((HomeUiState) uiState.getValue()).hasCache()) {
            updateUi();
        }
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        // The entrance list is set before updateUi, so the Compose content has tiles while the
        // page loads.
        ArrayList list = loadEntrances();
        this.entrancesState.setValue(list);
        updateUi();
    }

    public final void updateUi()  {
        HomeViewModel viewModel = getViewModel();
        boolean tablet = RangeUtils.isTablet(getContext());
        PrefKey countKey = AppPrefs.countSetting;
        // hasCount is true only for a stored count above zero. Without a host activity,
        // wxInstalled defaults to true.
        boolean hasCount = ((Number) Preferences.get(countKey, countKey.defaultValue)).intValue() > 0;
        ComponentActivity host = getActivity();
        boolean wxInstalled = host != null ? WXShareCenterKt.isWxInstalled(host) : true;
        viewModel.loadPage(2, tablet, hasCount, wxInstalled);
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModelLazy$delegate.getValue();
    }

}
