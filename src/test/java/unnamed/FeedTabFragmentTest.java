/*
 * Tests the picture wall tab and the home screen's entries into it. savePics logs a user in by
 * phone through the Bmob SMS calls and saves 53 HmPic rows with sort 1 to 53. openWall creates the
 * fragment's view directly in a bare ComponentActivity and idles so the first page loads. The
 * assertions read the pics list in the view model's ui state, which holds the loaded pages in
 * display order, and the intent the wall starts. The last test drives the real HomeActivity, with
 * the player-service binding installed before it and released after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;

import cn.bmob.v3.BmobSMS;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.HomeActivity;
import com.telnovan.huangmei.ui.image.ImagePublishActivity;
import com.telnovan.huangmei.ui.image.ImageSliderActivity;
import com.telnovan.huangmei.ui.image.PicListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FeedTabFragmentTest {
    /** 53 visible pictures with sort 1..53, published by a user who logged in by phone, saved through the Bmob replacement. */
    private static void savePics() {
        // The code is requested before the login, so that lastIssuedCode has one to hand back for
        // this number.
        BmobSMS.requestSMSCode("13800138053", "", null);
        // A one-element array lets the anonymous listener store the user, since an inner class may
        // only capture effectively final locals.
        User[] uploader = new User[1];
        BmobUser.signOrLoginByMobilePhone("13800138053", BmobSMS.lastIssuedCode("13800138053"), new LogInListener<User>() {
            @Override
            public void done(User user, BmobException e) {
                uploader[0] = user;
            }
        });
        // Idling runs the login callback. uploader[0] is filled only after this, so pictures saved
        // before it would carry a null user.
        ShadowLooper.idleMainLooper();
        for (int sort = 1; sort <= 53; sort++) {
            HmPic pic = new HmPic();
            pic.url = "file:///pic" + sort + ".jpg";
            pic.user = uploader[0];
            pic.sort = sort;
            // likeCount falls as sort rises (99 for sort 1, 47 for sort 53). An order by likes
            // would put sort 1 first, so seeing 53 first proves the wall orders by sort.
            pic.likeCount = 100 - sort;
            pic.save(null);
        }
        ShadowLooper.idleMainLooper();
    }

    private static FeedTabFragment openWall(ComponentActivity activity) {
        FeedTabFragment wall = new FeedTabFragment();
        // The view is made with createView directly, without a fragment transaction, so no
        // fragment lifecycle runs around it.
        View view = wall.createView(LayoutInflater.from(activity));
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();
        return wall;
    }

    private static List<Integer> sorts(FeedTabFragment wall) {
        List<Integer> out = new ArrayList<>();
        for (Object pic : wall.getViewModel().getUiState().getValue().pics) {
            out.add(((HmPic) pic).sort);
        }
        return out;
    }

    @Test
    public void wallListsPicturesBySortAndLoadsTheNextPage() {
        savePics();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FeedTabFragment wall = openWall(activity);

        List<Integer> first = sorts(wall);
        // The first page holds 50 pictures, sorts 53 down to 4, which leaves 3, 2 and 1 for the
        // next page; hasMore must still be true.
        assertEquals(50, first.size());
        assertEquals(Integer.valueOf(53), first.get(0));
        assertEquals(Integer.valueOf(4), first.get(49));
        assertTrue(wall.getViewModel().getUiState().getValue().hasMore);

        // loadMore appends to the list instead of replacing it, so the combined list holds 53
        // entries, and hasMore turns false once the last three arrive.
        wall.getViewModel().loadMore();
        ShadowLooper.idleMainLooper();
        List<Integer> all = sorts(wall);
        assertEquals(53, all.size());
        assertEquals(List.of(3, 2, 1), all.subList(50, 53));
        assertFalse(wall.getViewModel().getUiState().getValue().hasMore);
    }

    @Test
    public void clickOpensThePagerOnTheLoadedPictures() {
        savePics();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FeedTabFragment wall = openWall(activity);

        // Index 1 is the second loaded picture, sort 52. The pager receives that index together
        // with the whole loaded list.
        wall.openPic(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.telnovan.huangmei.ui.image.PicPager2Activity", intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("intro_index", -1));
        List<?> images = (List<?>) intent.getSerializableExtra("images");
        // The images extra must equal the list in the ui state, element for element, so the pager
        // opens on the same order the wall shows.
        assertEquals(wall.getViewModel().getUiState().getValue().pics, images);
        assertEquals(52, ((HmPic) images.get(1)).sort);
    }

    @Test
    public void theTabsEntriesOpenTheSliderThePublishFormAndTheFansList() {
        // The binding is installed before HomeActivity is built and released in finally, so it
        // does not outlast the test even when an assertion fails.
        com.telnovan.huangmei.tool.music.PlayerServiceBinding.install();
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            View root = home.getWindow().getDecorView();
            // Opens the picture tab by its resource string so that the entries below are on
            // screen.
            ScreenText.click(root, home.getString(R.string.image_wall));

            ScreenText.click(root, "滑一滑");
            assertEquals(ImageSliderActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // Opening the slider records that its hint was seen: tinderHint now reads false even
            // though the default passed in is true.
            assertFalse(Prefs.get(PrefKeys.tinderHint, true));
            ScreenText.click(root, "发布");
            assertEquals(ImagePublishActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            ScreenText.click(root, home.getString(R.string.fans_moment));
            assertEquals(PicListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            com.telnovan.huangmei.tool.music.PlayerServiceBinding.release();
        }
    }
}
