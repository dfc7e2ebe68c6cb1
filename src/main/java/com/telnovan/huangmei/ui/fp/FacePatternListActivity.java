package com.telnovan.huangmei.ui.fp;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.telnovan.huangmei.data.model.FacePattern;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.FacePatternListContent;
import unnamed.FacePatternListStateLauncher;
import unnamed.FacePatternViewModel;
import unnamed.Toasts;

/**
 * All face patterns ("脸谱大全") in a grid of three columns, filtered by a keyword (a single colour
 * character filters by colour) or by a story tag, loading 30 more as the end of the grid comes up.
 */
public final class FacePatternListActivity extends BaseActivity {
    /** The first entry must be "全部", since a search resets the selected tag to it. */
    public final List<String> tagList = Arrays.asList("全部", "三国群英", "封神演义", "春秋战国", "神怪西游", "梁山好汉",
            "杨门忠烈", "隋唐英豪", "施公案", "楚汉争霸", "三侠五义", "其他");

    public final MutableState<List<FacePattern>> items = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> loadingVisible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> emptyVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> hasMore = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> loadMoreFailed = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> keyword = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> selectedTag = SnapshotStateKt.mutableStateOf("全部", SnapshotStateKt.structuralEqualityPolicy());

    private final Lazy<FacePatternViewModel> viewModel$delegate =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(FacePatternViewModel.class));

    public final FacePatternViewModel viewModel() {
        return viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTranslucentNavigation();
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(
                1519273806, true, new FacePatternListContent(this, 0)));
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new FacePatternListStateLauncher(this), 3);
        if (savedInstanceState == null) {
            viewModel().load(1);
        }
    }

    /** Searches the trimmed keyword from the first page with the tag reset to "全部". */
    public final void searchFp() {
        String text = StringsKt.trim((CharSequence) keyword.getValue()).toString();
        if (text.isEmpty()) {
            Toasts.showToast(this, "请输入搜索内容", ContextCompat.getMainExecutor(this));
            return;
        }
        selectedTag.setValue(tagList.get(0));
        viewModel().search(text);
    }

    public final void selectTag(String tag) {
        selectedTag.setValue(tag);
        viewModel().selectTag(tag);
    }

    public final void loadMore() {
        viewModel().loadMore();
    }

    public final void openFacePattern(FacePattern facePattern) {
        Intent intent = new Intent(ctx, FacePatternActivity.class);
        intent.putExtra("face_pattern", facePattern);
        ctx.startActivity(intent);
    }
}
