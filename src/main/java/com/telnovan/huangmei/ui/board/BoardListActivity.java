/*
 * Shows a list of boards in a Compose screen where tapping a board expands or collapses it. The
 * set of expanded board ids lives in selectedIds and is always replaced by a new set, never
 * changed in place. Expanding a board recolours the screen and the status bar with the board's
 * colour and starts loading its operas through the view model if none are attached yet. onCreate
 * sets the primary theme colour, registers a back handler, starts a collector and sets the
 * content.
 */
package com.telnovan.huangmei.ui.board;

import android.graphics.Color;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Board;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.ActivityAction;
import unnamed.BaseActivity;
import unnamed.BoardListCollector;
import unnamed.BoardListViewModel;
import unnamed.BoardOperasLoader;
import unnamed.ContextRunner;
import unnamed.CounterUpdater;
import unnamed.BoardListBackHandler;
import unnamed.BoardListContent;

public final class BoardListActivity extends BaseActivity {
    public static final int INITIAL_ZERO = 0;
    /**
     * Holds a colour int: 0 at construction, colorPrimary after onCreate, and the last expanded
     * board's colour after toggleBoard.
     */
    public final MutableState themeColor = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isLoading;
    public final MutableState isEditing;
    public final MutableState items;
    public final MutableState selectedIds;
    public final Lazy viewModelState;

    /**
     * The view model is created by ActivityAction on first access and reused afterwards.
     */
    public final BoardListViewModel getViewModel() {
        return (BoardListViewModel) viewModelState.getValue();
    }

    // Expands a board (loading its operas if needed) or collapses it when already expanded.
    public static final void toggleBoard(BoardListActivity $this, Board item) {
        MutableState mutableState = $this.selectedIds;
        String str = item.getObjectId();
        // A board with no object id is tracked under the empty string, so all such boards share
        // one key.
        if (str == null) {
            str = "";
        }
        if (!((Set) mutableState.getValue()).contains(str)) {
            int i;
            // An empty colour string falls back to green. Any other string goes through
            // Color.parseColor, which accepts forms such as "#FF0000" and throws
            // IllegalArgumentException for text it cannot parse.
            if (item.color.length() == 0) {
                i = $this.mContext.getColor(R.color.green);
            } else {
                i = Color.parseColor(item.color);
            }
            $this.themeColor.setValue(i);
            $this.getWindow().setStatusBarColor(i);
            $this.getViewModel();
            CounterUpdater.increment(item, null, 3);
            // Operas are fetched only while relatedOperas is empty. operaString is split on
            // commas, so "A,B" gives [A, B]. The loader runs in the view model's scope rather than
            // the activity's.
            if (item.relatedOperas.isEmpty()) {
                BoardListViewModel viewModel = $this.getViewModel();
                List operaNames = StringsKt.split(item.operaString, new String[]{","}, false, 0);
                if (!operaNames.isEmpty()) {
                    ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, cont) -> new BoardOperasLoader(viewModel, operaNames, item).invoke(scope, cont), 3);
                }
            }
            Set next = (Set) mutableState.getValue();
            // A new set, sized for one more entry, is built from the current ids plus this one, so
            // the state receives a different value.
            Set<String> result = new LinkedHashSet<>(MapsKt.mapCapacity(next.size() + 1));
            result.addAll((Collection) next);
            result.add(str);
            mutableState.setValue(result);
        } else {
            // Collapsing copies every id except the first one equal to this board's. For example,
            // {a, b} toggled on a leaves {b}.
            Set next = (Set) mutableState.getValue();
            Set<Object> remaining = new LinkedHashSet<>(MapsKt.mapCapacity(next.size()));
            boolean removed = false;
            for (Object string : next) {
                if (!removed && Intrinsics.areEqual(string, str)) {
                    removed = true;
                } else {
                    remaining.add(string);
                }
            }
            mutableState.setValue(remaining);
        }
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setTranslucentNavigation();
        this.getWindow().setStatusBarColor(this.mContext.getColor(R.color.transparent));
        // The primary colour is shown until a board is expanded.
        final int color = this.mContext.getColor(R.color.colorPrimary);
        this.themeColor.setValue(color);
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        OnBackPressedDispatcherKt.addCallback(this.getOnBackPressedDispatcher(), this, true, new BoardListBackHandler(this, 0));
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> new BoardListCollector(this).collect(cont), 3);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(52628602, true, new BoardListContent(this, 0)));
    }
    
    public BoardListActivity() {
        final Boolean b = Boolean.FALSE;
        this.isLoading = SnapshotStateKt.mutableStateOf(b, SnapshotStateKt.structuralEqualityPolicy());
        this.isEditing = SnapshotStateKt.mutableStateOf(b, SnapshotStateKt.structuralEqualityPolicy());
        // items uses referential equality, so any new list instance counts as a change even when
        // its contents equal the old list.
        this.items = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.referentialEqualityPolicy());
        this.selectedIds = SnapshotStateKt.mutableStateOf(SetsKt.emptySet(), SnapshotStateKt.structuralEqualityPolicy());
        this.viewModelState = LazyKt.lazy(new ActivityAction(this, 0));
    }
}
