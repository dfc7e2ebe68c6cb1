/*
 * Reacts to flow emissions for several screens, choosing the handler by caseIndex and casting
 * target to the object that handler drives. The handlers are a keyboard controller (1), a home
 * activity and its first fragment (2), a video player holder (3), and a float position (4). The
 * emitted value is also cast per case, so each collector must be attached to a flow whose element
 * type matches its index. Every path returns Unit.INSTANCE without suspending, and any other index
 * ignores the value.
 */
package unnamed;

import android.os.Build;
import android.text.format.DateUtils;

import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.HomeActivity;
import com.telnovan.huangmei.ui.acc.AccActivity;
import com.telnovan.huangmei.ui.video.VideoListActivity;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class UiEventCollector implements FlowCollector {
    public final int caseIndex;
    /**
     * Typed only as Object; each case casts it, so the index and object paired in the constructor
     * must match.
     */
    public final Object target;

    /**
     * The caller must pair obj with the index it expects (index 0, the accompaniment screen's, is
     * AccEventCollector now, index 6, the opera page's, OperaEventCollector, index 7, the video
     * list's, VideoListStateCollector): 2 a
     * HomeActivity, 3 a VideoPlayerHolder, and so on, or the casts in emit throw
     * ClassCastException.
     */
    public UiEventCollector(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    /**
     * The Continuation is never used, because each case finishes synchronously.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PlaybackResetEvent stoppedEvent = PlaybackResetEvent.INSTANCE;
        // Starts true and is changed only in case 2, when the fragment has a host. With no host,
        // the load coroutine is launched with true.
        boolean z = true;
        switch (this.caseIndex) {
            case 1: {
                Object targetObject = this.target;
                Unit unit = (Unit) obj;
                InputMethodManagerImpl keyboardController = (InputMethodManagerImpl) targetObject;
                // On API 34 and above startStylusHandwriting is called. Below that only getClass()
                // runs, which throws NullPointerException if target is null.
                if (Build.VERSION.SDK_INT >= 34) {
                    keyboardController.startStylusHandwriting();
                } else {
                    keyboardController.getClass();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int index = ((TabSelectedEvent) obj).index;
                Object targetObject = this.target;
                HomeActivity homeActivity = (HomeActivity) targetObject;
                // An event for the current tab does nothing. For example, tabIndex 0 and event 2
                // sets tabIndex to 2 and continues, while a second event 2 returns at once.
                if (index != homeActivity.tabIndex) {
                    homeActivity.tabIndex = index;
                    // The fragment tagged "f0" is used only if it is a HomeFragment; otherwise the
                    // event just updates tabIndex.
                    Fragment fragment = homeActivity.getSupportFragmentManager().findFragmentByTag("f0");
                    HomeFragment homeFragment = fragment instanceof HomeFragment ? (HomeFragment) fragment : null;
                    if (homeFragment != null) {
                        if (homeFragment.isAttached() && !SyncRunner.isEmpty(homeFragment.getContext())) {
                            RunnerScope runnerScope = ActionRunner.scope;
                            ConfigKey configKey = ConfigKeys.HOME_REFRESH;
                            // A refresh starts only if the HOME_REFRESH value, or its default, is
                            // above 0 and the current news items are empty. The load coroutine
                            // below is launched either way.
                            if (((Number) ActionRunner.getValue(configKey, configKey.defaultValue)).intValue() > 0
                                    && ((HomeNewsState) homeFragment.getNewsRepository().uiState.getValue()).items.isEmpty()) {
                                homeFragment.getNewsRepository().refresh();
                            }
                            HomeNewsRepository repository = homeFragment.getNewsRepository();
                            FragmentHost host = homeFragment.getHost();
                            if (host != null) {
                                z = WXShareCenterKt.isWxInstalled(host);
                            }
                            repository.getClass();
                            Coroutines.launch(UiHelpers.getScope(repository), null, null, new HomeDataLoadCoroutine(repository, z, null), 3);
                        }
                        // Checked separately from the loading block, so the news list is
                        // republished and notifyChanged runs even when isEmpty(context) skipped
                        // the loading.
                        if (homeFragment.isAttached()) {
                            ArrayList list = homeFragment.getNewsList();
                            homeFragment.newsList.setValue(list);
                            SyncRunner.notifyChanged(homeFragment.getContext());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Object targetObject = this.target;
                PlayerEvent playerEvent = (PlayerEvent) obj;
                VideoPlayerHolder videoPlayerHolder = (VideoPlayerHolder) targetObject;
                // Progress and opera-change events both copy with false and argument 7, then call
                // refresh. A state event stores the inverse of playing with argument 11 and does
                // not refresh.
                if (playerEvent instanceof PlaybackProgressEvent) {
                    PlayerState playerState = (PlayerState) videoPlayerHolder.state.getValue();
                    // A null state is replaced by a fresh PlayerState before copying, so an event
                    // after a reset still yields a state.
                    if (playerState == null) {
                        playerState = new PlayerState();
                    }
                    videoPlayerHolder.updateState(PlayerState.copy(playerState, false, ((PlaybackProgressEvent) playerEvent).progress, 7));
                    videoPlayerHolder.refresh();
                } else if (playerEvent instanceof PlaybackStateEvent) {
                    PlayerState playerState = (PlayerState) videoPlayerHolder.state.getValue();
                    if (playerState == null) {
                        playerState = new PlayerState();
                    }
                    videoPlayerHolder.updateState(PlayerState.copy(playerState, !((PlaybackStateEvent) playerEvent).playing, 0, 11));
                } else if (playerEvent instanceof OperaChangedEvent) {
                    PlayerState playerState = (PlayerState) videoPlayerHolder.state.getValue();
                    if (playerState == null) {
                        playerState = new PlayerState();
                    }
                    videoPlayerHolder.updateState(PlayerState.copy(playerState, false, 0, 7));
                    videoPlayerHolder.refresh();
                } else if (Intrinsics.areEqual(playerEvent, stoppedEvent)) {
                    VideoPlayerCompanion companion = VideoPlayerHolder.Companion;
                    videoPlayerHolder.updateState(null);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ((AppScaleController) this.target).position.setFloatValue(((Number) obj).floatValue());
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
