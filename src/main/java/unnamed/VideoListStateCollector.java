/*
 * Copies each state emitted by the list's view model into the activity's separate observable
 * fields, which the screen reads. The activity is stored as Object and cast on every emit, and any
 * value that isn't a UiState3 fails its cast. It never suspends and always returns Unit.
 */
package unnamed;

import com.telnovan.huangmei.ui.video.VideoListActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The video list screen's collector of its view model's state, split out of the UiEventCollector
 * lambda group, where it was case 7.
 */
public final class VideoListStateCollector implements FlowCollector {
    public final Object target;

    public VideoListStateCollector(VideoListActivity activity) {
        this.target = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
                UiState3 videoListUiState = (UiState3) value;
                VideoListActivity videoListActivity = (VideoListActivity) this.target;
                // The model's isLoading drives the pull-to-refresh indicator, not the footer
                // spinner.
                videoListActivity.isRefreshing.setValue(Boolean.valueOf(videoListUiState.isLoading));
                videoListActivity.items.setValue(videoListUiState.videos);
                videoListActivity.selectedItems.setValue(videoListUiState.types);
                boolean hasMore = videoListUiState.hasMore;
                // hasMore is written into showEmpty and isLoadFailed into isEditing; the flags are
                // routed exactly as written.
                videoListActivity.showEmpty.setValue(Boolean.valueOf(hasMore));
                boolean isLoadFailed = videoListUiState.isLoadFailed;
                videoListActivity.isEditing.setValue(Boolean.valueOf(isLoadFailed));
                return Unit.INSTANCE;
    }
}
