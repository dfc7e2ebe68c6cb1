/*
 * Shows the user's history as a Compose screen with two tabs, opera and accompaniment. The window
 * colours are set first.
 */
package com.telnovan.huangmei.ui.history;

import android.os.Bundle;
import android.util.Log;

import com.prinolio.yue.R;

import java.util.List;
import java.util.Objects;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.collections.CollectionsKt;

import unnamed.BaseActivity;
import unnamed.HistoryContent;
import unnamed.TabItem;

public final class ResHistoryActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A failure while styling the window is only logged, so the content below is still set.
        try {
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().setStatusBarColor(mContext.getColor(R.color.colorPrimary));
            getWindow().setNavigationBarColor(mContext.getColor(R.color.transparent));
        } catch (Exception e) {
            Log.e(">>>>>>>>>>>>", "unexpected exception", e);
        }

        // The tabs differ only in label and type key ("opera" or "acc"); both carry "::history" as
        // the third value, where GenreActivity passes a genre name.
        List<TabItem> historyTabs = CollectionsKt.listOf(new TabItem[]{
                new TabItem(Objects.requireNonNull(getString(R.string.opera)), "opera", "::history"),
                new TabItem(Objects.requireNonNull(getString(R.string.accompaniment)), "acc", "::history")
        });

        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(558174502, true, new HistoryContent(historyTabs, this, 0)));
    }
}
