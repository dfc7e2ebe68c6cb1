/*
 * ViewModel owning a query repository, a current video and user, and four state flows. Each
 * MutableStateFlow is paired with a read-only StateFlow view from asStateFlow, so readers of
 * pageNumber, isRefreshing, listFlow and itemsFlow see the current values but cannot set them
 * through those views.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.User;

import androidx.lifecycle.ViewModel;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VideoDetailViewModel extends ViewModel {
    public final VideoBmobQueries repository;
    public HmVideo video;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public User user;

    public final MutableStateFlow pageNumberState;

    public final StateFlow pageNumber;

    public final MutableStateFlow isRefreshingState;

    public final StateFlow isRefreshing;

    public final MutableStateFlow listState;

    public final StateFlow listFlow;

    public final MutableStateFlow itemsState;

    public final StateFlow itemsFlow;

    public VideoDetailViewModel() {
        super();
        VideoBmobQueries repository = new VideoBmobQueries();
        repository.getClass();
        this.repository = repository;
        this.video = new HmVideo();
        // Page numbering starts at 0 and refreshing starts at false.
        MutableStateFlow pageNumberState = StateFlowKt.MutableStateFlow(0);
        this.pageNumberState = pageNumberState;
        this.pageNumber = FlowKt.asStateFlow(pageNumberState);
        MutableStateFlow isRefreshingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isRefreshingState = isRefreshingState;
        this.isRefreshing = FlowKt.asStateFlow(isRefreshingState);
        // listState and itemsState both start with this same immutable empty list.
        Object empty = Collections.emptyList();
        MutableStateFlow listState = StateFlowKt.MutableStateFlow(empty);
        this.listState = listState;
        this.listFlow = FlowKt.asStateFlow(listState);
        MutableStateFlow itemsState = StateFlowKt.MutableStateFlow(empty);
        this.itemsState = itemsState;
        this.itemsFlow = FlowKt.asStateFlow(itemsState);
    }
}
