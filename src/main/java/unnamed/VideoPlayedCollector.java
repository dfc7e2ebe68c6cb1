/*
 * Collects player events for the list's view model. A played event is matched by object id against
 * the videos in the model's current state, and that video's play count goes up by one. The target
 * is kept as Object and cast on each emit.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmVideo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The video list's collector of player events (a video opened in the player counts one more play
 * on the list), split out of the UiEventCollector lambda group, where it was the default case.
 */
public final class VideoPlayedCollector implements FlowCollector {
    public final Object target;

    public VideoPlayedCollector(CategoryViewModel2 viewModel) {
        this.target = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
                Object targetObject = this.target;
                PlayerEvent playerEvent = (PlayerEvent) value;
                // Any other kind of player event is ignored.
                if (playerEvent instanceof VideoPlayedEvent) {
                    Object found = null;
                    // A linear search takes the first video whose id matches; duplicates after it
                    // are left unchanged.
                    for (Object item : ((UiState3) ((CategoryViewModel2) targetObject).uiState.getValue()).videos) {
                        // areEqual accepts nulls, so a null id in the event matches the first
                        // video whose id is also null.
                        if (Intrinsics.areEqual(((HmVideo) item).getObjectId(), ((VideoPlayedEvent) playerEvent).videoId)) {
                            found = item;
                            break;
                        }
                    }
                    HmVideo video = (HmVideo) found;
                    // With no matching video nothing changes; a match with a count of 41 becomes
                    // 42.
                    if (video != null) {
                        // The count is changed in place on the shared model object; no new state
                        // is emitted.
                        video.setPlayedCount(video.getPlayedCount() + 1);
                    }
                }
                return Unit.INSTANCE;
    }
}
