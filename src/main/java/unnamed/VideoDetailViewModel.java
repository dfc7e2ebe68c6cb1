package unnamed;

import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.User;

/**
 * Holds video detail state; each mutable state is exposed through a read-only wrapper.
 */
public final class VideoDetailViewModel extends hu6 {
    public final VideoBmobQueries repository;
    public HmVideo video;
    public User user;

    public final ry5 pageNumberState;

    public final e05 pageNumber;

    public final ry5 isRefreshingState;

    public final e05 isRefreshing;

    public final ry5 listState;

    public final e05 listFlow;

    public final ry5 itemsState;

    public final e05 itemsFlow;

    public VideoDetailViewModel() {
        super();
        VideoBmobQueries e = yj5.e();
        e.getClass();
        this.repository = e;
        // Starts with an empty video until one is loaded; user stays null until set.
        this.video = new HmVideo();
        ry5 b = xz0.b(0);
        this.pageNumberState = b;
        this.pageNumber = new e05(b);
        ry5 b2 = xz0.b(Boolean.FALSE);
        this.isRefreshingState = b2;
        this.isRefreshing = new e05(b2);
        // Both lists start from the same shared empty instance.
        wh1 empty = wh1.INSTANCE;
        ry5 b3 = xz0.b(empty);
        this.listState = b3;
        this.listFlow = new e05(b3);
        ry5 b4 = xz0.b(empty);
        this.itemsState = b4;
        this.itemsFlow = new e05(b4);
    }
}
