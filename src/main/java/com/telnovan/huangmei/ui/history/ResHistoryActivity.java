package com.telnovan.huangmei.ui.history;

import android.os.Bundle;
import android.util.Log;

import com.prinolio.yue.R;

import java.util.List;
import java.util.Objects;

import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.GestureMath;
import unnamed.HistoryContent;
import unnamed.ListUtils;
import unnamed.StyleConfig;
import unnamed.TabItem;

/**
 * History screen with opera and accompaniment tabs, both loaded with the "::history" key.
 */
public final class ResHistoryActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window styling failures are logged and ignored so the screen still opens.
        try {
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            getWindow().addFlags(Integer.MIN_VALUE);
            GestureMath.setStatusBarColor(this, mContext.getColor(R.color.colorPrimary));
            GestureMath.setNavigationBarColor(this, mContext.getColor(R.color.transparent));
        } catch (Exception e) {
            Log.e(">>>>>>>>>>>>", "unexpected exception", e);
        }

        // The order here is the tab order: opera first, then accompaniment.
        List<TabItem> historyTabs = ListUtils.listOf(new TabItem[]{
                new TabItem(Objects.requireNonNull(getString(R.string.opera)), "opera", "::history", null, 24),
                new TabItem(Objects.requireNonNull(getString(R.string.accompaniment)), "acc", "::history", null, 24)
        });

        ComposeHost.setContent(this, new StyleConfig(new HistoryContent(historyTabs, this, 0), 558174502, true));
    }
}
