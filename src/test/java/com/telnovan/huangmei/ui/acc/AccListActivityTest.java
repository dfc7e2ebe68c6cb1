/*
 * Saves one Acc with the default status and one with status 1, waits until both have object ids,
 * then opens AccListActivity. It switches to the 求伴奏 tab by its label and waits for the wished
 * title before checking that the other title is absent. ProcessState.idleUntil drives the looper
 * until each condition holds.
 */
package com.telnovan.huangmei.ui.acc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Acc;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 求伴奏 tab lists the wished-for tracks (status 1) only. */
@RunWith(RobolectricTestRunner.class)
public class AccListActivityTest {

    @After
    public void settle() {
        // Runs after every test so work the activity posted to the main looper is settled before
        // the next test starts.
        ProcessState.settleMainLooper();
    }

    @Test
    public void theWishTabListsOnlyWishedTracks() throws Exception {
        Acc ready = new Acc();
        ready.setTitle("夫妻双双把家还");
        ready.save(null);
        Acc wished = new Acc();
        wished.setTitle("树上的鸟儿成双对");
        wished.setStatus(1);
        wished.save(null);
        // Both ids must exist before the list opens, or its query could run before the rows are
        // stored.
        ProcessState.idleUntil(() -> ready.getObjectId() != null && wished.getObjectId() != null);

        View root = Robolectric.buildActivity(AccListActivity.class).setup().get().getWindow().getDecorView();
        ProcessState.idleUntil(() -> ScreenText.list(root).contains("求伴奏"));
        ScreenText.click(root, "求伴奏");
        ProcessState.idleUntil(() -> ScreenText.list(root).contains("树上的鸟儿成双对"));

        assertTrue(ScreenText.list(root).toString(), ScreenText.list(root).contains("树上的鸟儿成双对"));
        // The absence is only checked after the wished title appears, so it reflects the filtered
        // tab rather than a list still loading.
        assertFalse(ScreenText.list(root).toString(), ScreenText.list(root).contains("夫妻双双把家还"));
    }
}
