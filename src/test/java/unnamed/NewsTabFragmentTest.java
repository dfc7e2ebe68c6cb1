/*
 * Checks how the home view model orders and filters what the feed shows, and how it reacts to
 * errors. The first test saves shows, focus news, news and operas, opens NewsTabFragment in a bare
 * activity, and polls the view model's state on the main looper until loading has ended and the
 * lists are filled. The second test drives a fresh HomeViewModel directly through handleError and
 * dismissLoading, with no view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;

import cn.bmob.v3.exception.BmobException;

import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.data.model.HmNews;
import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.Opera;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NewsTabFragmentTest {

    private static NewsTabFragment openFeed() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        NewsTabFragment tab = new NewsTabFragment();
        View view = tab.createView(LayoutInflater.from(activity));
        activity.setContentView(view);
        return tab;
    }

    /** Runs the main looper until the condition holds (the caches are read on background threads). */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of one idle plus a 10 ms sleep, about five seconds in all. The final
        // idle runs whatever the last background result posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void feedListsTheSavedRowsInTheCodesOrder() throws InterruptedException {
        long now = System.currentTimeMillis();
        // Shows are saved latest first (show3 at now + 3 h down to show1 at now + 1 h), so the
        // expected show1, show2, show3 means ascending time order, not save order.
        for (int i = 3; i >= 1; i--) {
            HmShow show = new HmShow();
            show.setTitle("show" + i);
            show.setTimeStamp(now + i * 3600_000L);
            show.save(null);
        }
        for (int i = 1; i <= 2; i++) {
            FocusNews focus = new FocusNews();
            focus.title = "focus" + i;
            // Focus rows get sortOrder 1 and 2, and the expected focus2 before focus1 means the
            // higher sortOrder comes first.
            focus.sortOrder = i;
            focus.save(null);
        }
        // One news row has flag 0 and one has flag 1; only the flag 0 row is expected in the
        // state.
        for (int flag = 0; flag <= 1; flag++) {
            HmNews news = new HmNews();
            news.setTitle("news flag " + flag);
            news.setFlag(flag);
            news.save(null);
        }
        for (int i = 1; i <= 2; i++) {
            Opera opera = new Opera();
            opera.setTitle("opera" + i);
            opera.url = "https://example.com/opera" + i + ".mp3";
            opera.avatar = "https://example.com/opera" + i + ".jpg";
            // opera1 gets readCount and sortOrder 9 and opera2 gets 8, so opera1 leads whichever
            // of the two keys orders them, descending.
            opera.readCount = 10 - i;
            opera.sortOrder = 10 - i;
            opera.save(null);
        }
        ShadowLooper.idleMainLooper();

        NewsTabFragment tab = openFeed();
        idleUntil(() -> {
            HomeUiState s = tab.getViewModel().getState().getValue();
            // Waits until loading has ended and shows, news and operas are all non-empty. Focus
            // news is not awaited and is read as it stands.
            return !s.getShowLoading() && !s.getShows().isEmpty() && !s.getNews().isEmpty()
                    && !s.getOperas().isEmpty();
        });

        HomeUiState state = tab.getViewModel().getState().getValue();
        List<String> shows = new ArrayList<>();
        for (HmShow show : state.getShows()) shows.add(show.getTitle());
        assertEquals(List.of("show1", "show2", "show3"), shows);
        List<String> focus = new ArrayList<>();
        for (FocusNews f : state.getFocusNews()) focus.add(f.title);
        assertEquals(List.of("focus2", "focus1"), focus);
        List<String> operas = new ArrayList<>();
        for (Opera o : state.getOperas()) operas.add(o.getTitle());
        assertEquals(List.of("opera1", "opera2"), operas);
        assertEquals(1, state.getNews().size());
        assertEquals("news flag 0", state.getNews().get(0).getTitle());
        assertTrue(!state.getShowError());
    }

    @Test
    public void error9015CountsARetryAndShowsTheErrorPageWhenNothingLoaded() {
        // A fresh view model: its cache read has not answered yet, so nothing is shown.
        HomeViewModel viewModel = new HomeViewModel();

        // Only code 9015 counts a retry, so after one 9015 and one 101 the retry count is 1.
        viewModel.handleError(new BmobException(9015, "timeout"));
        viewModel.handleError(new BmobException(101, "not found"));

        HomeUiState state = viewModel.getState().getValue();
        assertEquals(1, state.getRetryCount());
        // showError is true because nothing had loaded before the errors arrived, and
        // dismissLoading then clears it.
        assertTrue(state.getShowError());
        viewModel.dismissLoading();
        assertTrue(!viewModel.getState().getValue().getShowError());
    }
}
