/*
 * Shows the accompaniment list, split into category tabs, and routes taps to the detail page,
 * search and the player. onCreate builds the FeedAdLoader from the last saved keyword and a fixed
 * category list, then adds five tab items with only the first selected. It then launches
 * AccListStateCollector in the lifecycle scope and sets ListContent as the Compose content. The
 * MutableState fields and listHolder hold the list state the UI reads. onDestroy releases ad items
 * through listHolder, and onResume refreshes the playing flag.
 */
package com.telnovan.huangmei.ui.acc;

import static unnamed.StateFactory.mutableStateOf;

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
import androidx.lifecycle.ViewModelProvider;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import unnamed.AccListStateCollector;
import unnamed.AccPageLoader;
import unnamed.ActivityStarter;
import unnamed.BaseActivity;
import unnamed.CategoryItem;
import unnamed.ContextRunner;
import unnamed.FeedAdLoader;
import unnamed.ListContent;
import unnamed.PlayerHelper;
import unnamed.PrefsHolder;

public final class AccListActivity extends BaseActivity {
    public static final int $stable = 0;

    /**
     * ViewModelProvider scopes the AccPageLoader to this activity's ViewModelStore, so the same
     * instance is returned across configuration changes.
     */
    public final Lazy<AccPageLoader> toolbarView = LazyKt.lazy(() -> new ViewModelProvider(this).get(AccPageLoader.class));

    public final ArrayList<CategoryItem> tabItems = new ArrayList<>();
    public int selectedTab;
    public FeedAdLoader adapter;
    public List categoryIds;

    public final MutableIntState pageState = SnapshotIntStateKt.mutableIntStateOf(0);
    public final MutableState searchResults = mutableStateOf(CollectionsKt.emptyList());
    public final MutableState<Boolean> isFirstPage = mutableStateOf(true);
    public final MutableState<Boolean> isRefreshing = mutableStateOf(false);
    public final MutableState<Boolean> isEmpty = mutableStateOf(false);
    public final MutableState<Boolean> hasError = mutableStateOf(false);
    public final MutableState<Boolean> isPlaying = mutableStateOf(PlayerService.isRunning);
    public final SnapshotStateList<Object> listHolder = SnapshotStateKt.mutableStateListOf();
    public final MutableState<Boolean> isEditMode = mutableStateOf(false);

    /**
     * Does not start an activity itself; it sends "action_open_opera_page" to PlayerService
     * through PlayerHelper.startService.
     */
    public static final void openPlayerOperaPage(AccListActivity activity) {
        BaseActivity context = activity.mContext;
        Intent intent = new Intent(context, PlayerService.class);
        intent.setAction("action_open_opera_page");
        PlayerHelper.startService(context, intent);
    }

    /**
     * Items with status 1 are ignored. For other items, a null object id throws at requireNonNull
     * before the detail page opens with the "acc_id" and "acc_avatar" extras that
     * AccActivity.onCreate reads.
     */
    public static final void openAccDetail(AccListActivity activity, Acc acc) {
        if (acc.getStatus() == 1) {
            return;
        }
        BaseActivity context = activity.mContext;
        String objectId = acc.getObjectId();
        Objects.requireNonNull(objectId);
        String avatar = acc.getAvatar();
        Intent intent = new Intent(context, AccActivity.class);
        intent.putExtra("acc_id", objectId);
        intent.putExtra("acc_avatar", avatar);
        ActivityStarter.start(context, intent, ActivityStarter.buildOptions(null));
    }

    /**
     * Opens search with an empty "keyword" extra.
     */
    public static final void openSearch(AccListActivity activity) {
        Context context = activity.mContext;
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("keyword", "");
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentNavigation();
        getWindow().setStatusBarColor(mContext.getColor(R.color.transparent));

        List categories = CollectionsKt.listOf(new Integer[]{4, 12, 19});
        String str = PrefsHolder.lastKeyword.getValue();
        // The loader gets the last keyword from PrefsHolder and the category list built just
        // above.
        this.adapter = new FeedAdLoader(this, str, categories);
        // Each tab carries its label and a numeric category (AccRepository.fetchAccs's type);
        // only the first one starts out selected.
        tabItems.add(new CategoryItem(Objects.requireNonNull(this.getString(R.string.all)), "", 0, true));
        tabItems.add(new CategoryItem(Objects.requireNonNull(this.getString(R.string.male_voice)), "", 1, false));
        tabItems.add(new CategoryItem(Objects.requireNonNull(this.getString(R.string.female_voice)), "", 2, false));
        tabItems.add(new CategoryItem(Objects.requireNonNull(this.getString(R.string.duet)), "", 3, false));
        tabItems.add(new CategoryItem(Objects.requireNonNull(this.getString(R.string.acc_wish_list)), "", 4, false));

        // The collector runs in the lifecycle scope, so it is cancelled together with the
        // activity.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> new AccListStateCollector(this).collect(cont), 3);

        ListContent content = new ListContent(this, 0);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-997966155, true, content));
    }

    @Override
    public final void onDestroy() {
        // The ad loader is assigned in onCreate, so this check guards against onDestroy running
        // before that assignment.
        if (adapter != null) {
            FeedAdLoader.release(listHolder);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-sampled on every resume so the flag matches PlayerService.isRunning at that moment.
        isPlaying.setValue(PlayerService.isRunning);
    }
}
