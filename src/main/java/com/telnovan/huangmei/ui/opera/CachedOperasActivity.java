/*
 * Lists cached operas in Compose. Three snapshot states start as an empty list, false and null.
 * onCreate sets a transparent navigation bar, installs the content, and then launches
 * loadCachedOperas for this activity on the lifecycle scope.
 */
package com.telnovan.huangmei.ui.opera;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prinolio.yue.R;

import kotlin.collections.CollectionsKt;

import unnamed.BaseActivity;
import unnamed.CachedOperasContent;
import unnamed.CachedOperasLoadSuspendKt;
import unnamed.ContextRunner;

public final class CachedOperasActivity extends BaseActivity {
    public final MutableState operaList;
    public final MutableState isLoading;
    public final MutableState selectedOpera;
    public static final int DEFAULT_FLAG = 0;

    public CachedOperasActivity() {
        // Starting from an empty list rather than null lets the content render before the cached
        // load finishes.
        this.operaList = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        this.isLoading = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        this.selectedOpera = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentNavigation();
        getWindow().setNavigationBarColor(this.mContext.getColor(R.color.transparent));
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-2097068757, true, new CachedOperasContent(this, 0)));
        // The load runs on the activity's lifecycle scope, so its lifetime is bound to this
        // activity. It is launched after setContent, so the screen appears first with the empty
        // initial list.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> CachedOperasLoadSuspendKt.loadCachedOperas(this, cont), 3);
    }
}
