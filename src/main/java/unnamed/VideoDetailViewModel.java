package unnamed;

import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.User;

import androidx.lifecycle.ViewModel;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds video detail state; each mutable state is exposed through a read-only wrapper.
 */
public final class VideoDetailViewModel extends ViewModel {
    public final VideoBmobQueries repository;
    public HmVideo video;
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
        VideoBmobQueries e = new VideoBmobQueries();
        e.getClass();
        this.repository = e;
        // Starts with an empty video until one is loaded; user stays null until set.
        this.video = new HmVideo();
        MutableStateFlow b = StateFlowKt.MutableStateFlow(0);
        this.pageNumberState = b;
        this.pageNumber = FlowKt.asStateFlow(b);
        MutableStateFlow b2 = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isRefreshingState = b2;
        this.isRefreshing = FlowKt.asStateFlow(b2);
        // Both lists start from the same shared empty instance.
        Object empty = Collections.emptyList();
        MutableStateFlow b3 = StateFlowKt.MutableStateFlow(empty);
        this.listState = b3;
        this.listFlow = FlowKt.asStateFlow(b3);
        MutableStateFlow b4 = StateFlowKt.MutableStateFlow(empty);
        this.itemsState = b4;
        this.itemsFlow = FlowKt.asStateFlow(b4);
    }
}
