package com.telnovan.huangmei.ui.mine;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.User;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.MyPublishMessageCollector;
import unnamed.MyPublishScreenKt;
import unnamed.MyPublishViewModel;

/**
 * The signed-in user's own pictures (我的图片), newest first: a picture opens the pager, its
 * description can be edited and the picture deleted. Without a signed-in user login opens instead.
 */
public final class MyPublishActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 8;

    public final Lazy viewModel;
    /** The picture whose delete is being confirmed, or null. */
    public final MutableState selectedTab = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /** The picture whose description is being edited, or null. */
    public final MutableState showDialog = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public MyPublishActivity() {
        this.viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(MyPublishViewModel.class));
    }

    public static final BaseActivity getActivityContext(MyPublishActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(mContext.getColor(R.color.colorPrimary));
        User user = User.Companion.getCurrentUser(User.class);
        if (user == null) {
            startLoginActivity(true);
            finish();
            return;
        }
        MyPublishViewModel model = (MyPublishViewModel) viewModel.getValue();
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> model.messages.collect(new MyPublishMessageCollector(this), (Continuation) cont), 3);
        model.load(user);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1146283021, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            MyPublishScreenKt.MyPublishScreen(this, composer, 0);
            return Unit.INSTANCE;
        }));
    }
}
