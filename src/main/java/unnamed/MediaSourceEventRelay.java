/*
 * Forwards media load and DRM events reported for a child period to dispatchers whose window index
 * and period id are rewritten through the owning EventDispatchers. Each callback first calls
 * updateEventTargets, which maps the period id with owner.t and the window index with owner.v, and
 * rebuilds either dispatcher only when those values differ from what it already holds; a period
 * that owner.t maps to null makes the callback drop the event. Load callbacks also pass their
 * MediaLoadData through translateLoadTimes, which maps its two times with owner.u for periodUid.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaSourceEventRelay implements MediaSourceEventListener, DrmEventListener {

	public final EventDispatchers owner;
	public MediaEventDispatcher mediaEventDispatcher;
	public DrmEventDispatcher drmEventDispatcher;
	public final Object periodUid;

	public MediaSourceEventRelay(EventDispatchers owner, Object periodUid) {
		this.owner = owner;
		// Initial dispatchers use window index 0 and no period id, so the first event with any
		// other window index or a non-null id replaces them.
		this.mediaEventDispatcher = new MediaEventDispatcher(
				(CopyOnWriteArrayList) owner.c.d, 0, null);
		this.drmEventDispatcher = new DrmEventDispatcher(
				owner.d.c, 0, null);
		this.periodUid = periodUid;
	}

	@Override
	public final void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId, DrmSessionException error) {
		if (this.updateEventTargets(windowIndex, mediaPeriodId)) {
			this.drmEventDispatcher.a(error);
		}
	}

	@Override
	public final void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId) {
		if (this.updateEventTargets(windowIndex, mediaPeriodId)) {
			this.drmEventDispatcher.e();
		}
	}

	@Override
	public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, DataSpec dataSpec, MediaLoadData mediaLoadData, int eventSourceId) {
		if (this.updateEventTargets(windowIndex, mediaPeriodId)) {
			// The dispatcher is read only after updateEventTargets, since that call may have
			// replaced it with one for the new target.
			MediaEventDispatcher d = this.mediaEventDispatcher;
			MediaLoadData converted = this.translateLoadTimes(mediaLoadData, mediaPeriodId);
			d.g(new LoadStartedEvent(d, dataSpec, converted, eventSourceId));
		}
	}

	public final boolean updateEventTargets(int originalWindowIndex, MediaPeriodId originalMediaPeriodId) {
		Object uid = this.periodUid;
		EventDispatchers t = this.owner;
		MediaPeriodId mediaPeriodId = null;
		// A null period id is accepted and stays null; only a non-null id that owner.t cannot map
		// stops the event.
		if (originalMediaPeriodId != null) {
			mediaPeriodId = t.t(uid, originalMediaPeriodId);
			if (mediaPeriodId == null) {
				return false;
			}
		}
		int windowIndex;
		{
			int h = t.v(originalWindowIndex, uid);
			windowIndex = h;
		}

		MediaEventDispatcher cur = this.mediaEventDispatcher;
		// Fields b and c are compared against the new window index and period id, with
		// Objects.equals allowing null ids; repeated events for the same target reuse the existing
		// dispatcher.
		if (cur.b != windowIndex || !Objects.equals((MediaPeriodId) cur.c, mediaPeriodId)) {
			MediaEventDispatcher base = t.c;
			MediaEventDispatcher replacement =
					new MediaEventDispatcher((CopyOnWriteArrayList) base.d, windowIndex, mediaPeriodId);
			this.mediaEventDispatcher = replacement;
		}

		DrmEventDispatcher curD = this.drmEventDispatcher;
		// The DRM dispatcher is checked the same way against its fields a and b, independently of
		// the media one.
		if (curD.a != windowIndex || !Objects.equals(curD.b, mediaPeriodId)) {
			DrmEventDispatcher baseD = t.d;
			DrmEventDispatcher replacementD =
					new DrmEventDispatcher(baseD.c, windowIndex, mediaPeriodId);
			this.drmEventDispatcher = replacementD;
		}

		return true;
	}

	public final MediaLoadData translateLoadTimes(MediaLoadData loadData, MediaPeriodId mediaPeriodId) {
		long start = loadData.c;
		long startUs = this.owner.u(start, this.periodUid);
		long end = loadData.d;
		long endUs = this.owner.u(end, this.periodUid);
		// When neither time changes, the original object is returned and nothing is allocated;
		// otherwise a new MediaLoadData carries fields a and b with the mapped times.
		if (startUs == start && endUs == end) {
			return loadData;
		}
		return new MediaLoadData(loadData.a, loadData.b, startUs, endUs);
	}

	@Override
	public final void onDrmSessionManagerError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error) {
		if (this.updateEventTargets(windowIndex, mediaPeriodId)) {
			this.drmEventDispatcher.d(error);
		}
	}

	@Override
	public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
		if (this.updateEventTargets(windowIndex, mediaPeriodId)) {
			MediaEventDispatcher d = this.mediaEventDispatcher;
			MediaLoadData converted = this.translateLoadTimes(mediaLoadData, mediaPeriodId);
			d.g(new DispatchingCallback2(d, 21, converted));
		}
	}

	@Override
	public final void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId, int state) {
		if (this.updateEventTargets(windowIndex, mediaPeriodId)) {
			this.drmEventDispatcher.c(state);
		}
	}

	@Override
	public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, DataSpec dataSpec, MediaLoadData mediaLoadData) {
		if (this.updateEventTargets(windowIndex, mediaPeriodId)) {
			MediaEventDispatcher d = this.mediaEventDispatcher;
			MediaLoadData converted = this.translateLoadTimes(mediaLoadData, mediaPeriodId);
			// Differs from onLoadCompleted only in the final argument, 1 here versus 0.
			d.g(new DispatchConsumer(d, dataSpec, converted, 1));
		}
	}

	@Override
	public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, DataSpec dataSpec, MediaLoadData mediaLoadData) {
		if (this.updateEventTargets(windowIndex, mediaPeriodId)) {
			MediaEventDispatcher d = this.mediaEventDispatcher;
			MediaLoadData converted = this.translateLoadTimes(mediaLoadData, mediaPeriodId);
			d.g(new DispatchConsumer(d, dataSpec, converted, 0));
		}
	}

	@Override
	public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, DataSpec dataSpec, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
		if (this.updateEventTargets(windowIndex, mediaPeriodId)) {
			MediaEventDispatcher d = this.mediaEventDispatcher;
			MediaLoadData converted = this.translateLoadTimes(mediaLoadData, mediaPeriodId);
			d.g(new LoadErrorEvent(d, dataSpec, converted, error, wasCanceled));
		}
	}

	@Override
	public final void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
		if (this.updateEventTargets(windowIndex, mediaPeriodId)) {
			this.drmEventDispatcher.b();
		}
	}
}
