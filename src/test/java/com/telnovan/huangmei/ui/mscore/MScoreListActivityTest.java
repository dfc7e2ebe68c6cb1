/*
 * Robolectric test that saves one OperaScore, waits until it has an objectId, and then opens
 * MScoreListActivity. It polls the list's visible text until the play name appears. The main
 * looper is settled after the test so the list's pending work does not run into another test.
 */
package com.telnovan.huangmei.ui.mscore;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.OperaScore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A score that is not deleted is listed. */
@RunWith(RobolectricTestRunner.class)
public class MScoreListActivityTest {

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void aScoreNotDeletedIsListed() throws Exception {
        OperaScore score = new OperaScore();
        score.setPlayName("女驸马");
        score.save(null);
        // Waiting for the objectId ensures the row is stored before the list queries it.
        ProcessState.idleUntil(() -> score.getObjectId() != null);

        View root = Robolectric.buildActivity(MScoreListActivity.class).setup().get().getWindow().getDecorView();
        ProcessState.idleUntil(() -> ScreenText.list(root).contains("女驸马"));
        assertTrue(ScreenText.list(root).toString(), ScreenText.list(root).contains("女驸马"));
    }
}
