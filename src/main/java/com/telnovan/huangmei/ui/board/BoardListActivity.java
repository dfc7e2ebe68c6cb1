package com.telnovan.huangmei.ui.board;

import android.graphics.Color;
import android.os.Bundle;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Board;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActivityAction;
import unnamed.ActivityScopeProvider;
import unnamed.AdCacheHelper;
import unnamed.BaseActivity;
import unnamed.BoardListCollector;
import unnamed.BoardListViewModel;
import unnamed.BoardOperasLoader;
import unnamed.CallbackBase;
import unnamed.Checks;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeHost;
import unnamed.ComposerHelper;
import unnamed.ContextRunner;
import unnamed.EmptyListValue;
import unnamed.EmptySetValue;
import unnamed.FbCommandQueue;
import unnamed.GestureMath;
import unnamed.Maps;
import unnamed.MutableState;
import unnamed.Strings;
import unnamed.SyncLazy;
import unnamed.w40;
import unnamed.x40;

/**
 * Board list screen: a board is expanded when its objectId is in selectedIds, and the theme color
 * follows the most recently expanded board.
 */
public final class BoardListActivity extends BaseActivity {
    public final MutableState themeColor = FbCommandQueue.stateOf(0);
    public final MutableState isLoading;
    public final MutableState isEditing;
    public final MutableState items;
    public final MutableState selectedIds;
    public final SyncLazy viewModelState;

    public final BoardListViewModel getViewModel() {
        return (BoardListViewModel) viewModelState.getValue();
    }

    // Expands a board (loading its operas if needed) or collapses it when already expanded.
    public static final void toggleBoard(BoardListActivity $this, Board item) {
        MutableState mutableState = $this.selectedIds;
        String str = item.getObjectId();
        // Boards without an objectId share the key "", so all such boards expand and collapse
        // together.
        if (str == null) {
            str = "";
        }
        if (!((Set) mutableState.getValue()).contains(str)) {
            int i;
            // An empty color falls back to green; any other value goes through Color.parseColor,
            // which throws IllegalArgumentException on a malformed color string.
            if (item.color.length() == 0) {
                i = $this.mContext.getColor(R.color.green);
            } else {
                i = Color.parseColor(item.color);
            }
            $this.themeColor.setValue(i);
            GestureMath.setStatusBarColor($this, i);
            $this.getViewModel();
            AdCacheHelper.increment(item, null, 3);
            // Operas are fetched only once per board, when its related list is still empty and
            // operaString splits into at least one name.
            if (item.relatedOperas.isEmpty()) {
                BoardListViewModel viewModel = $this.getViewModel();
                List operaNames = Strings.split(item.operaString, new String[]{","}, 6);
                if (!operaNames.isEmpty()) {
                    ContextRunner.launch(ComposerHelper.viewModelScope(viewModel), null, null, new BoardOperasLoader(viewModel, operaNames, item, null), 3);
                }
            }
            Set next = (Set) mutableState.getValue();
            // A new set is built instead of changing the old one, so the state holder sees a new
            // value and recomposes; LinkedHashSet keeps the expansion order.
            Set<String> result = new LinkedHashSet<>(Maps.capacity(next.size() + 1));
            result.addAll((Collection) next);
            result.add(str);
            mutableState.setValue(result);
        } else {
            Set next = (Set) mutableState.getValue();
            Set<Object> remaining = new LinkedHashSet<>(Maps.capacity(next.size()));
            boolean removed = false;
            // Removes only the first equal entry while copying the rest in their original order;
            // because the source is a set, this is exactly one removal.
            for (Object string : next) {
                if (!removed && Checks.areEqual(string, str)) {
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
        GestureMath.setStatusBarColor(this, this.mContext.getColor(R.color.transparent));
        final int color = this.mContext.getColor(R.color.colorPrimary);
        this.themeColor.setValue(color);
        // Registers a back handler tied to this activity's lifecycle, so it is removed
        // automatically on destroy.
        CallbackBase.addCallback(this.getBackDispatcher(), this, new w40(this, 0));
        ContextRunner.launch(ActivityScopeProvider.lifecycleScope(this), null, null, new BoardListCollector(this, null), 3);
        // The collector is launched before setContent, so state updates are being collected by the
        // time the first composition reads them.
        ComposeHost.setContent(this, new ComposableLambdaImpl(new x40(this, 0), 52628602, true));
    }
    
    public BoardListActivity() {
        final Boolean b = Boolean.FALSE;
        this.isLoading = FbCommandQueue.stateOf(b);
        this.isEditing = FbCommandQueue.stateOf(b);
        this.items = FbCommandQueue.stateOf(EmptyListValue.INSTANCE);
        this.selectedIds = FbCommandQueue.stateOf(EmptySetValue.INSTANCE);
        this.viewModelState = new SyncLazy(new ActivityAction(this, 0), null, 2, null);
    }
}
