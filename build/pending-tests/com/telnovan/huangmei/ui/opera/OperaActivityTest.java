package com.telnovan.huangmei.ui.opera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.data.model.Opera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PlaylistState;

/** Waits on the BaseActivity cycle: move to src/test/java when OperaActivity is in the build. */
@RunWith(RobolectricTestRunner.class)
public class OperaActivityTest {
    @Test
    public void savedOperaDetailShowsItsTitle() {
        Opera opera = new Opera();
        opera.setTitle("女驸马");
        opera.artist = "严凤英";
        String[] id = new String[1];
        opera.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                id[0] = objectId;
            }
        });
        ShadowLooper.idleMainLooper();
        assertNotNull(id[0]);

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), OperaActivity.class);
        intent.putExtra("opera_id", id[0]);
        ActivityController<OperaActivity> controller = Robolectric.buildActivity(OperaActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        OperaActivity activity = controller.get();

        Opera shown = ((PlaylistState) activity.getViewModel().playerStateFlow.getValue()).opera;
        assertNotNull(shown);
        assertEquals("女驸马", shown.getTitle());
    }
}
