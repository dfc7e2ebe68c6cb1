/*
 * Compose content lambda with two branches chosen by index. Index 0 renders LoadableContent, whose
 * body is a remembered VideoListContent with index 1. Any other index reads the activity's state
 * holders and renders VideoListScreen. Each screen callback is cached in a composer slot and
 * rebuilt only when the activity instance changed or the slot is empty, so recompositions reuse
 * the same callback objects. Both branches skip their group when the composer says nothing needs
 * to run.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.video.VideoListActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoListContent implements Function2 {
    /**
     * 0 selects the LoadableContent wrapper; every other value selects the screen body.
     */
    public final int index;

    public final VideoListActivity activity;

    public VideoListContent(VideoListActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        VideoListActivity activity = this.activity;
        boolean no = false;
        switch (index) {
            case 0:
                Composer scope = (Composer) composerArg;
                int changedFlags = ((Integer) changedArg).intValue();
                Composer composer = scope;
                // Flags whose low two bits equal 2 count as unchanged. shouldExecute also gets bit
                // 0, and when it returns false the group is skipped.
                boolean changed = (changedFlags & 3) != 2 ? true : no;
                if (composer.shouldExecute(changed, changedFlags & 1)) {
                    // The inner lambda keeps the same activity with index 1, so LoadableContent
                    // receives the screen branch as its content.
                    LoadableContentKt.LoadableContent((Function2) ComposableLambdaKt.rememberComposableLambda(205950134, true, new VideoListContent(activity, 1), composer, 54), composer, 6);
                    return unit;
                } else {
                    // Skipping keeps this group's previous output.
                    composer.skipToGroupEnd();
                    return unit;
                }
            default:
                Composer scope2 = (Composer) composerArg;
                int changedFlags2 = ((Integer) changedArg).intValue();
                Composer composer2 = scope2;
                // Same change test as branch 0, written without the ternary.
                boolean changed2 = (changedFlags2 & 3) != 2;
                if (composer2.shouldExecute(changed2, changedFlags2 & 1)) {
                    // The title is the video_liked string when the show_mine extra is true, and
                    // the video string otherwise, including when the extra is absent.
                    String screenTitle = activity.getIntent().getBooleanExtra("show_mine", false) ? activity.getString(R.string.video_liked) : activity.getString(R.string.video);
                    screenTitle.getClass();
                    boolean enabled = activity.getViewModel().enabled;
                    // Values come from these holders in VideoListScreen's parameter order: videos
                    // from items, types from selectedItems, hasMore from showEmpty, loadFailed
                    // from isEditing.
                    List videos = (List) activity.items.getValue();
                    List types = (List) activity.selectedItems.getValue();
                    // Each Boolean is unboxed, so a null holder value throws NullPointerException.
                    boolean loading = (Boolean) activity.isLoading.getValue();
                    boolean refreshing = (Boolean) activity.isRefreshing.getValue();
                    boolean hasMore = (Boolean) activity.showEmpty.getValue();
                    boolean loadFailed = (Boolean) activity.isEditing.getValue();
                    // changedInstance compares the activity with the instance stored at the last
                    // composition; a new activity object rebuilds every callback, so none keeps
                    // the old one.
                    boolean changed3 = composer2.changedInstance(activity);
                    // rememberedValue returns the next slot in call order, so each of these blocks
                    // must run on every composition in the same order; skipping one conditionally
                    // would shift every later slot.
                    Object tabClickSlot = composer2.rememberedValue();
                    // The empty marker denotes a slot never written, which forces creation on the
                    // first composition.
                    Object empty = Composer.Companion.getEmpty();
                    if (changed3 || tabClickSlot == empty) {
                        // Tab clicks use VideoListItemAction kind 1, and the other list-item
                        // callbacks use kinds 2 and 0; the no-argument callbacks use
                        // VideoListAction kinds 1 to 5 plus VideoListActivityFunction.
                        tabClickSlot = new VideoListItemAction(activity, 1);
                        composer2.updateRememberedValue(tabClickSlot);
                    }
                    Function1 onTabClick = (Function1) tabClickSlot;
                    boolean changed4 = composer2.changedInstance(activity);
                    Object backSlot = composer2.rememberedValue();
                    if (changed4 || backSlot == empty) {
                        backSlot = new VideoListAction(activity, 1);
                        composer2.updateRememberedValue(backSlot);
                    }
                    Function0 onBack = (Function0) backSlot;
                    boolean changed5 = composer2.changedInstance(activity);
                    Object likedSlot = composer2.rememberedValue();
                    if (changed5 || likedSlot == empty) {
                        likedSlot = new VideoListActivityFunction(activity);
                        composer2.updateRememberedValue(likedSlot);
                    }
                    Function0 onLiked = (Function0) likedSlot;
                    boolean changed6 = composer2.changedInstance(activity);
                    Object searchSlot = composer2.rememberedValue();
                    if (changed6 || searchSlot == empty) {
                        searchSlot = new VideoListAction(activity, 2);
                        composer2.updateRememberedValue(searchSlot);
                    }
                    Function0 onSearch = (Function0) searchSlot;
                    boolean changed7 = composer2.changedInstance(activity);
                    Object refreshSlot = composer2.rememberedValue();
                    if (changed7 || refreshSlot == empty) {
                        refreshSlot = new VideoListAction(activity, 3);
                        composer2.updateRememberedValue(refreshSlot);
                    }
                    Function0 onRefresh = (Function0) refreshSlot;
                    boolean changed8 = composer2.changedInstance(activity);
                    Object loadMoreSlot = composer2.rememberedValue();
                    if (changed8 || loadMoreSlot == empty) {
                        loadMoreSlot = new VideoListAction(activity, 4);
                        composer2.updateRememberedValue(loadMoreSlot);
                    }
                    Function0 onLoadMore = (Function0) loadMoreSlot;
                    boolean changed9 = composer2.changedInstance(activity);
                    Object retrySlot = composer2.rememberedValue();
                    if (changed9 || retrySlot == empty) {
                        retrySlot = new VideoListAction(activity, 5);
                        composer2.updateRememberedValue(retrySlot);
                    }
                    Function0 onRetry = (Function0) retrySlot;
                    boolean changed10 = composer2.changedInstance(activity);
                    Object videoClickSlot = composer2.rememberedValue();
                    if (changed10 || videoClickSlot == empty) {
                        videoClickSlot = new VideoListItemAction(activity, 2);
                        composer2.updateRememberedValue(videoClickSlot);
                    }
                    Function1 onVideoClick = (Function1) videoClickSlot;
                    boolean changed11 = composer2.changedInstance(activity);
                    Object loadingMoreChangeSlot = composer2.rememberedValue();
                    if (changed11 || loadingMoreChangeSlot == empty) {
                        loadingMoreChangeSlot = new VideoListItemAction(activity, 0);
                        composer2.updateRememberedValue(loadingMoreChangeSlot);
                    }
                    // Argument order matters: the values and callbacks follow VideoListScreen's
                    // parameter order.
                    VideoListScreenKt.VideoListScreen(screenTitle, enabled, videos, types, loading, refreshing, hasMore, loadFailed, onTabClick, onBack,
                            onLiked, onSearch, onRefresh, onLoadMore, onRetry, onVideoClick, (Function1) loadingMoreChangeSlot, composer2, 0, 0);
                    return unit;
                } else {
                    composer2.skipToGroupEnd();
                    return unit;
                }
        }
    }
}
