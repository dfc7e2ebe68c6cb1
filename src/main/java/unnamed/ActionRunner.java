/*
 * Runs one of many unrelated deferred actions chosen by an integer kind, casting a single target
 * object to whatever type that kind expects. Callers build an instance with a target and kind and
 * then post or run it; run() switches on kind and that branch does all the work. Some branches
 * post this same instance again, such as player progress every second and list auto-scroll each
 * animation frame, so one object can run many times. A target of the wrong type for its kind fails
 * with ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Messenger;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bmob.v3.BmobObject;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tencent.connect.common.AssistActivity;
import com.tencent.open.TDialog;
import com.telnovan.huangmei.tool.music.PlayerService;

import java.lang.ref.ReferenceQueue;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

public final class ActionRunner implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 27 each have their own branch and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch; the constructor does not check it against kind.
     */
    public final Object target;

    public ActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * Always builds kind 26; s and v are not stored.
     */
    public ActionRunner(DelayedReport target, String s, double v) {
        this.kind = 26;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
        case 27:
            ((DragHelper) this.target).setDragState(0);
            break;
        case 26:
            ((ReportHandler) ((DelayedReport) this.target).handler).getClass();
            break;
        case 25:
            // Shows the overflow menu only when both the menu view and its presenter exist;
            // otherwise nothing happens.
            final ActionMenuView menuView = ((Toolbar) this.target).a;
            if (menuView != null) {
                final MenuPresenter presenter = menuView.t;
                if (presenter != null) {
                    presenter.showOverflowMenu();
                }
            }
            break;
        case 24:
            final TagCloudView cloudView = (TagCloudView) this.target;
            // Center and radius come from the view's current bounds, e.g. 400×300 with
            // radiusPercent 0.9 gives center 200,150 and radius min(180,135)=135.
            cloudView.centerX = (cloudView.getRight() - cloudView.getLeft()) / 2;
            cloudView.centerY = (cloudView.getBottom() - cloudView.getTop()) / 2;
            cloudView.radius = Math.min(cloudView.centerX * cloudView.radiusPercent, cloudView.centerY * cloudView.radiusPercent);
            final TagCloud cloud = cloudView.cloud;
            cloud.radius = (int)cloudView.radius;
            cloud.startColor = cloudView.startColor;
            cloud.endColor = cloudView.endColor;
            // Clearing tags and child views first makes this a full rebuild, so running it again
            // does not duplicate tags.
            cloud.tags.clear();
            cloudView.removeAllViews();
            for (int i = 0; i < cloudView.adapter.getCount(); ++i) {
                final int popularity = cloudView.adapter.getPopularity(i);
                final Tag tag = new Tag();
                tag.x = 0.0f;
                tag.y = 0.0f;
                tag.z = 0.0f;
                tag.screenX = 0.0f;
                tag.screenY = 0.0f;
                tag.color = new float[] { 1.0f, 0.5f, 0.5f, 0.5f };
                tag.scale = 1.0f;
                tag.popularity = popularity;
                final View tagView = cloudView.adapter.getView(cloudView.getContext(), i);
                tag.view = tagView;
                cloud.positionTag(tag);
                // random point on the sphere surface
                final double theta = Math.random() * 3.141592653589793;
                final double phi = Math.random() * 6.283185307179586;
                // This random position is temporary; the loop after this one overwrites x, y and z
                // for every tag.
                tag.x = (int)(Math.sin(theta) * (Math.cos(phi) * cloud.radius));
                tag.y = (int)(Math.sin(theta) * (Math.sin(phi) * cloud.radius));
                tag.z = (int)(Math.cos(theta) * cloud.radius);
                cloud.tags.add(tag);
                cloud.sortTags();
                // A listener is added only if the adapter's view has none of its own and the cloud
                // view has onTagClickListener set; TagClickListener receives the adapter index i.
                if (!tagView.hasOnClickListeners() && cloudView.onTagClickListener != null) {
                    tagView.setOnClickListener((View.OnClickListener)new TagClickListener(cloudView, i));
                }
            }
            final TagCloud layoutCloud = cloudView.cloud;
            final ArrayList<Tag> cloudTags = layoutCloud.tags;
            final int size = cloudTags.size();
            // spread the tags evenly over the sphere
            for (int j = 1; j < size + 1; ++j) {
                // The angle runs from acos(-1+1/n) near one pole to acos(1-1/n) near the other;
                // e.g. n=4, j=1 gives acos(-0.75)≈2.42 rad and angle sqrt(4π)·2.42≈8.58 rad. An
                // empty adapter skips this loop.
                final double acos = Math.acos(-1.0 + (j * 2.0 - 1.0) / size);
                final double angle = Math.sqrt(size * 3.141592653589793) * acos;
                cloudTags.get(j - 1).x = (int)(Math.sin(acos) * (Math.cos(angle) * layoutCloud.radius));
                cloudTags.get(j - 1).y = (int)(Math.sin(acos) * (Math.sin(angle) * layoutCloud.radius));
                cloudTags.get(j - 1).z = (int)(Math.cos(acos) * layoutCloud.radius);
            }
            // Angles are refreshed and tags re-sorted with the new coordinates before the
            // popularity bounds are computed.
            layoutCloud.updateAngles(layoutCloud.inertiaX, layoutCloud.inertiaY);
            layoutCloud.sortTags();
            // 9999 and 0 seed the min/max scan; with no tags they stay at those values.
            layoutCloud.minPopularity = 9999;
            layoutCloud.maxPopularity = 0;
            for (int k = 0; k < cloudTags.size(); ++k) {
                final int tagPopularity = cloudTags.get(k).popularity;
                layoutCloud.maxPopularity = Math.max(layoutCloud.maxPopularity, tagPopularity);
                layoutCloud.minPopularity = Math.min(layoutCloud.minPopularity, tagPopularity);
            }
            // positionTag runs again now that min and max popularity are known.
            for (int l = 0; l < cloudTags.size(); ++l) {
                layoutCloud.positionTag(cloudTags.get(l));
            }
            final TagCloud updatedCloud = cloudView.cloud;
            // The view's inertia is copied into the cloud before update() and refreshLayout()
            // redraw it.
            updatedCloud.inertiaX = cloudView.inertiaX;
            updatedCloud.inertiaY = cloudView.inertiaY;
            updatedCloud.update();
            cloudView.refreshLayout();
            break;
        case 23:
            final Window window = ((TDialog) this.target).getWindow();
            if (window != null) {
                final View decorView = window.getDecorView();
                if (decorView != null) {
                    // Only the first child of the dialog window's decor view loses its padding; a
                    // missing window, decor view or child leaves everything unchanged.
                    final View child = ((ViewGroup) decorView).getChildAt(0);
                    if (child != null) {
                        child.setPadding(0, 0, 0, 0);
                    }
                }
            }
            break;
        case 22:
            ((StaggeredGridLayoutManager) this.target).E0();
            break;
        case 21:
            final SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete)this.target;
            // The keyboard is requested only while f is set, and f is cleared afterwards so later
            // runs do nothing until it is set again.
            if (autoComplete.f) {
                ((InputMethodManager)autoComplete.getContext().getSystemService("input_method")).showSoftInput((View)autoComplete, 0);
                autoComplete.f = false;
                break;
            }
            break;
        case 20:
            final ScheduledTask scheduledTask = (ScheduledTask)this.target;
            // The task passes itself back to its own scheduler.
            scheduledTask.scheduler.onTaskReady(scheduledTask);
            break;
        case 19:
            final RecyclerList recyclerList = (RecyclerList)this.target;
            // With no item animator nothing is started, but postedAnimatorRunner is still cleared
            // at the end.
            if (recyclerList.itemAnimator != null) {
                final DefaultAnimator animator = (DefaultAnimator)recyclerList.itemAnimator;
                final long removeDuration = animator.removeDuration;
                final ArrayList<ItemHolder> removals = animator.pendingRemovals;
                final boolean removalsEmpty = removals.isEmpty();
                final boolean movesEmpty = animator.pendingMoves.isEmpty();
                final boolean changesEmpty = animator.pendingChanges.isEmpty();
                final boolean additionsEmpty = animator.pendingAdditions.isEmpty();
                // Removals start at once; moves and changes wait removeDuration when any removal
                // ran; additions wait for removals plus the longer of the move and change phases.
                if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                    for (final ItemHolder holder : removals) {
                        final FrameLayout itemView = holder.itemView;
                        final ViewPropertyAnimator viewAnimator = itemView.animate();
                        // The holder is recorded in removeAnimations before the fade starts;
                        // RemoveAnimationListener gets the animator, holder and view to finish the
                        // removal.
                        animator.removeAnimations.add(holder);
                        viewAnimator.setDuration(removeDuration).alpha(0.0f).setListener(new RemoveAnimationListener(animator, holder, viewAnimator, itemView)).start();
                    }
                    removals.clear();
                    if (!movesEmpty) {
                        // Pending moves are copied into a new batch kept in movesList and the
                        // pending list is cleared, so items queued while this batch waits go into
                        // a later batch.
                        final ArrayList<Object> moves = new ArrayList<Object>();
                        moves.addAll(animator.pendingMoves);
                        animator.movesList.add(moves);
                        animator.pendingMoves.clear();
                        final PendingAnimationRunner moveRunner = new PendingAnimationRunner(animator, (ArrayList)moves, 0);
                        // The delayed runnable is posted on the first item's view only; the batch
                        // runner handles every entry in the batch.
                        if (!removalsEmpty) {
                            ((PendingMove)moves.get(0)).holder.itemView.postOnAnimationDelayed((Runnable)moveRunner, removeDuration);
                        }
                        else {
                            ((Runnable)moveRunner).run();
                        }
                    }
                    if (!changesEmpty) {
                        final ArrayList<Object> changes = new ArrayList<Object>();
                        changes.addAll(animator.pendingChanges);
                        animator.changesList.add(changes);
                        animator.pendingChanges.clear();
                        final PendingAnimationRunner changeRunner = new PendingAnimationRunner(animator, (ArrayList)changes, 1);
                        if (!removalsEmpty) {
                            ((PendingChange)changes.get(0)).holder.itemView.postOnAnimationDelayed((Runnable)changeRunner, removeDuration);
                        }
                        else {
                            ((Runnable)changeRunner).run();
                        }
                    }
                    if (!additionsEmpty) {
                        final ArrayList<Object> additions = new ArrayList<Object>();
                        additions.addAll(animator.pendingAdditions);
                        animator.additionsList.add(additions);
                        animator.pendingAdditions.clear();
                        final PendingAnimationRunner additionRunner = new PendingAnimationRunner(animator, (ArrayList)additions, 2);
                        // Example: removeDuration 120, moveDuration 250 and changeDuration 300
                        // with removals, moves and changes all pending gives a delay of 120 + 300
                        // = 420 ms.
                        if (!removalsEmpty || !movesEmpty || !changesEmpty) {
                            ((ItemHolder)additions.get(0)).itemView.postOnAnimationDelayed((Runnable)additionRunner, (removalsEmpty ? 0L : removeDuration) + Math.max(movesEmpty ? 0L : animator.moveDuration, changesEmpty ? 0L : animator.changeDuration));
                        }
                        else {
                            ((Runnable)additionRunner).run();
                        }
                    }
                }
            }
            // Cleared on every path, including when there was no animator or nothing pending.
            recyclerList.postedAnimatorRunner = false;
            break;
        case 18:
            final PlayerService playerService = (PlayerService)this.target;
            // Every read of player is checked because it is a late-initialized field; a null
            // player throws through throwUninitialized instead of reporting progress.
            final PlayerPosition player = playerService.player;
            if (player == null) {
                LateinitChecks.throwUninitialized("player");
                throw null;
            }
            if (player.isPlaying()) {
                final PlayerPosition player2 = playerService.player;
                if (player2 == null) {
                    LateinitChecks.throwUninitialized("player");
                    throw null;
                }
                // Progress is emitted only while playing with a positive duration.
                if (player2.getDuration() > 0L) {
                    final PlayerPosition player3 = playerService.player;
                    if (player3 == null) {
                        LateinitChecks.throwUninitialized("player");
                        throw null;
                    }
                    final long currentPosition = player3.getCurrentPosition();
                    final PlayerPosition player4 = playerService.player;
                    if (player4 == null) {
                        LateinitChecks.throwUninitialized("player");
                        throw null;
                    }
                    final long duration = player4.getDuration();
                    final kotlinx.coroutines.flow.MutableSharedFlow bus = EventHub.events;
                    final String currentUrl = playerService.currentUrl;
                    // Percent uses integer division after scaling, e.g. position 30000 ms of
                    // 120000 ms gives 25; the divisor is clamped to at least 1.
                    final int percent = (int)(currentPosition * 100L / ((duration >= 1L) ? duration : 1L));
                    final HashMap mediaInfo = PlayerService.mediaInfo;
                    String objectId;
                    // An "opera" entry takes precedence over "acc"; a value that is not a
                    // BmobObject, or no entry at all, yields a null id.
                    if (mediaInfo.containsKey("opera")) {
                        final Object value = mediaInfo.get("opera");
                        objectId = ((value instanceof BmobObject) ? ((BmobObject)value).getObjectId() : null);
                    }
                    else if (mediaInfo.containsKey("acc")) {
                        final Object value2 = mediaInfo.get("acc");
                        objectId = ((value2 instanceof BmobObject) ? ((BmobObject)value2).getObjectId() : null);
                    }
                    else {
                        objectId = null;
                    }
                    // tryEmit does not suspend; if the flow cannot take the event without
                    // suspending, the event is not delivered.
                    bus.tryEmit(new PlaybackProgressEvent(currentUrl, percent, (int)currentPosition, objectId, (int)duration));
                }
            }
            final PlayerPosition player5 = playerService.player;
            if (player5 == null) {
                LateinitChecks.throwUninitialized("player");
                throw null;
            }
            // This runnable posts itself again every 1000 ms only while playback continues, so the
            // tick stops once playback pauses or ends.
            if (player5.isPlaying()) {
                playerService.mainHandler.postDelayed((Runnable)this, 1000L);
                break;
            }
            break;
        case 17:
            final ClientConnection clientConnection = (ClientConnection)this.target;
            // The client is removed by its messenger's binder.
            clientConnection.service.clients.remove(((Messenger)clientConnection.client.messenger).getBinder());
            break;
        case 16:
            final MediaPeriod period = (MediaPeriod)this.target;
            final SampleBuffer[] sampleBuffers = period.sampleQueues;
            final int length = sampleBuffers.length;
            // Each sample buffer is reset, and any DRM session it holds is released with its event
            // dispatcher and both DRM fields are cleared.
            for (int i2 = 0; i2 < length; ++i2) {
                final SampleBuffer buffer = sampleBuffers[i2];
                buffer.reset(true);
                if (buffer.drmSession != null) {
                    buffer.drmSession.release(buffer.eventDispatcher);
                    buffer.drmFormat = null;
                    buffer.drmSession = null;
                }
            }
            final Triple extractorHolder = period.extractorHolder;
            final ContentExtractor extractor = (ContentExtractor)extractorHolder.second;
            // The extractor is released only when present, while third is cleared in both cases.
            if (extractor != null) {
                extractor.release();
                extractorHolder.second = null;
            }
            extractorHolder.third = null;
            break;
        case 15:
            final ObservableValue observable = (ObservableValue)this.target;
            final Object pending;
            // Taking pendingData and replacing it with NOT_SET under dataLock means only the
            // latest value stored before this runs is delivered; setValue is called outside the
            // lock.
            synchronized (observable.dataLock) {
                pending = observable.pendingData;
                observable.pendingData = ObservableValue.NOT_SET;
            }
            observable.setValue(pending);
            break;
        case 14:
            final int oaidTotal = IdStatistics.oaidRequests + IdStatistics.oaidHits + IdStatistics.oaidMisses + IdStatistics.oaidErrors;
            final int vaidErrors = IdStatistics.vaidErrors;
            // Statistics are written only when the twelve counters sum above zero.
            if (oaidTotal + (IdStatistics.vaidRequests + IdStatistics.vaidHits + IdStatistics.vaidMisses + vaidErrors) + (IdStatistics.aaidRequests + IdStatistics.aaidHits + IdStatistics.aaidMisses + IdStatistics.aaidErrors) > 0) {
                final ContentValues[] array = new ContentValues[1];
                final ContentValues obj = new ContentValues();
                array[0] = obj;
                // One row holds three fields, each the encodeCounts result of the four counters
                // for that id type.
                obj.put("oaid", IdStatistics.encodeCounts(IdStatistics.oaidRequests, IdStatistics.oaidHits, IdStatistics.oaidMisses, IdStatistics.oaidErrors));
                obj.put("vaid", IdStatistics.encodeCounts(IdStatistics.vaidRequests, IdStatistics.vaidHits, IdStatistics.vaidMisses, IdStatistics.vaidErrors));
                obj.put("aaid", IdStatistics.encodeCounts(IdStatistics.aaidRequests, IdStatistics.aaidHits, IdStatistics.aaidMisses, IdStatistics.aaidErrors));
                final IdDatabase database = IdStatistics.database;
                database.getClass();
                final Uri parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                if (parse != null) {
                    // Insert failures are only logged.
                    try {
                        database.context.getContentResolver().bulkInsert(parse, array);
                    }
                    catch (Exception ex2) {
                        Log.e("VMS_SDK_DB", "return insert is error");
                    }
                }
                // All twelve counters are reset after the attempt, whether the insert succeeded or
                // not.
                IdStatistics.aaidHits = 0;
                IdStatistics.aaidRequests = 0;
                IdStatistics.vaidHits = 0;
                IdStatistics.vaidRequests = 0;
                IdStatistics.oaidHits = 0;
                IdStatistics.oaidRequests = 0;
                IdStatistics.aaidErrors = 0;
                IdStatistics.aaidMisses = 0;
                IdStatistics.vaidErrors = 0;
                IdStatistics.vaidMisses = 0;
                IdStatistics.oaidErrors = 0;
                IdStatistics.oaidMisses = 0;
                break;
            }
            break;
        case 13:
            final DeferredUpdater updater = (DeferredUpdater)this.target;
            // updatePending is cleared first, so it is already false while applyUpdate runs.
            updater.updatePending = false;
            updater.applyUpdate();
            break;
        case 12:
            ((StateUpdater)this.target).update(true);
            break;
        case 11:
            final RefreshController refreshController = (RefreshController)this.target;
            // refresh runs only when an indicator is attached.
            if (refreshController.indicator != null) {
                refreshController.refresh();
                break;
            }
            break;
        case 10:
            final ScrollbarFader fader = (ScrollbarFader)this.target;
            final ValueAnimator fadeAnimator = fader.fadeAnimator;
            final int state = fader.fadeState;
            // State 1 cancels the running animator before fading; state 2 fades from where it is;
            // any other state leaves the animator alone.
            if (state != 1) {
                if (state != 2) {
                    break;
                }
            }
            else {
                fadeAnimator.cancel();
            }
            fader.fadeState = 3;
            // The fade starts from the current animated value, e.g. 0.8, and goes to 0 over 500
            // ms; state 3 is set before it starts.
            fadeAnimator.setFloatValues(new float[] { (Float)fadeAnimator.getAnimatedValue(), 0.0f });
            fadeAnimator.setDuration(500L);
            fadeAnimator.start();
            break;
        case 9:
            final HoverListView hoverList = (HoverListView)this.target;
            // Clearing pendingSelection and then refreshing drawable state redraws the list
            // without it.
            hoverList.pendingSelection = null;
            hoverList.drawableStateChanged();
            break;
        case 8:
            final DatagramSocket datagramSocket = (DatagramSocket)this.target;
            // disconnect and close each have their own try, so a failed disconnect still closes
            // the socket; errors are only printed.
            try {
                datagramSocket.disconnect();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                datagramSocket.close();
            }
            catch (Exception ex3) {
                ex3.printStackTrace();
            }
            break;
        case 7:
            // target must be a String[]; it is handed to the shared ArgumentHandlers instance.
            ArgumentHandlers.instance.handle((String[])this.target);
            break;
        case 6:
            final ProgressEvent event = (ProgressEvent)this.target;
            final TrackedRequest trackedRequest = event.tracker.request;
            final long bytesDone = event.bytesDone;
            final long totalBytes = event.tracker.totalBytes;
            final Triple slots = trackedRequest.slots;
            // Without slots nothing is reported.
            if (slots != null) {
                final DownloadTask downloadTask = (DownloadTask)((TaskWrapper)slots.first).task;
                boolean cancelled = downloadTask.state.cancelled;
                if (!cancelled) {
                    final RequestInfo info = downloadTask.request;
                    if (info != null && (Payload)info.body != null) {
                        cancelled = false;
                    }
                }
                // On cancellation the owning task is marked cancelled and its in-flight call is
                // cancelled under the connection's lock, then the method returns without reporting
                // progress.
                if (cancelled) {
                    final DownloadTask owner = (DownloadTask)slots.third;
                    owner.state.cancelled = true;
                    final HttpConnection httpConnection = owner.connection;
                    if (httpConnection != null) {
                        synchronized (httpConnection) {
                            if (httpConnection.call != null && !httpConnection.call.isCanceled()) {
                                httpConnection.call.cancel();
                            }
                        }
                    }
                    return;
                }
                // Otherwise the listener, if any, receives the bytes done and the tracker's total.
                final ProgressListener listener = (ProgressListener)slots.second;
                if (listener != null) {
                    listener.onProgress(bytesDone, totalBytes);
                }
            }
            break;
        case 5:
            final SettlingTracker settlingTracker = (SettlingTracker)this.target;
            // posted is cleared first, marking this runnable as no longer queued.
            settlingTracker.posted = false;
            final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)settlingTracker.behavior;
            final DragHelper dragHelper = bottomSheetBehavior.Q;
            // While the drag helper keeps settling, continueSettlingToState carries on toward
            // targetState; once it stops, L(targetState) is called only when P equals 2.
            if (dragHelper != null && dragHelper.continueSettling()) {
                settlingTracker.continueSettlingToState(settlingTracker.targetState);
                break;
            }
            if (bottomSheetBehavior.P == 2) {
                bottomSheetBehavior.L(settlingTracker.targetState);
                break;
            }
            break;
        case 4:
            final ListAutoScroller autoScroller = (ListAutoScroller)this.target;
            final HoverListView listView = autoScroller.listView;
            final ScrollRamp scroller = autoScroller.scroller;
            // Nothing happens unless animating is set; the branch posts itself again each
            // animation frame until it stops.
            if (autoScroller.animating) {
                // A reset restarts the ramp at the current time with no stop time and stopValue
                // 0.5.
                if (autoScroller.needsReset) {
                    autoScroller.needsReset = false;
                    final long resetTime = AnimationUtils.currentAnimationTimeMillis();
                    scroller.startTime = resetTime;
                    scroller.deltaTime = resetTime;
                    scroller.stopTime = -1L;
                    scroller.stopValue = 0.5f;
                }
                // Scrolling stops once the ramp-down after stopTime has elapsed or shouldAnimate
                // returns false.
                if ((scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) || !autoScroller.shouldAnimate()) {
                    autoScroller.animating = false;
                    break;
                }
                if (autoScroller.needsCancel) {
                    autoScroller.needsCancel = false;
                    final long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is ACTION_CANCEL; sending it once ends the list's own touch
                    // handling before it is scrolled by code.
                    final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    listView.onTouchEvent(obtain);
                    obtain.recycle();
                }
                if (scroller.deltaTime != 0L) {
                    final long now = AnimationUtils.currentAnimationTimeMillis();
                    final float value = scroller.getValueAt(now);
                    final long elapsed = now - scroller.deltaTime;
                    scroller.deltaTime = now;
                    // The factor 4v − 4v² peaks at 1 when v = 0.5; e.g. 16 ms elapsed at that peak
                    // with targetVelocity 2 scrolls 32 pixels. deltaTime is set to now so the next
                    // frame measures from here.
                    autoScroller.scrollTarget.scrollListBy((int)(elapsed * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocity));
                    final WeakHashMap animatorMap = ViewCompatHelper.animatorMap;
                    listView.postOnAnimation((Runnable)this);
                    break;
                }
                // A zero deltaTime means the ramp was never started, which is reported through
                // ErrorHelper.fail.
                ErrorHelper.fail("Cannot compute scroll delta before calling start()");
                break;
            }
            break;
        case 3:
            // Logs, then finishes the activity.
            SdkLog.info("openSDK_LOG.AssistActivity", "onActivityResult finish delay");
            ((AssistActivity)this.target).finish();
            break;
        case 2:
            final ComposeHostView hostView = (ComposeHostView)this.target;
            // removeCallbacks first drops any other queued copy of this runnable.
            hostView.removeCallbacks((Runnable)this);
            final MotionEvent lastEvent = hostView.previousMotionEvent;
            if (lastEvent == null) {
                break;
            }
            final int actionMasked = lastEvent.getActionMasked();
            // Up (1) and hover exit (10) end the gesture, so nothing is resent; hover move (7) and
            // hover enter (9) resend as hover move, scroll (8) as hover enter (9), and anything
            // else as move (2).
            if (actionMasked != 10 && actionMasked != 1) {
                int resendAction;
                if (actionMasked != 7) {
                    if (actionMasked == 8) {
                        resendAction = 9;
                    }
                    else if (actionMasked != 9) {
                        resendAction = 2;
                    }
                    else {
                        resendAction = 7;
                    }
                }
                else {
                    resendAction = 7;
                }
                // The last event is replayed with the stored previousEventTime.
                hostView.sendSimulatedEvent(lastEvent, resendAction, hostView.previousEventTime, false);
                break;
            }
            break;
        case 1:
            final ActiveResourceTracker resourceTracker = (ActiveResourceTracker)this.target;
            // Blocks on the reference queue; an interrupt restores the flag and ends this branch.
            while (true) {
                try {
                    while (true) {
                        // remove() blocks until a tracked reference is enqueued; each one is
                        // passed to cleanupReference and the loop waits again.
                        resourceTracker.cleanupReference((TrackedReference)((ReferenceQueue)resourceTracker.referenceQueue).remove());
                    }
                }
                catch (InterruptedException ex4) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        case 0:
            // Priority 10 is the platform's background thread priority; it is set on the current
            // thread before the wrapped runnable runs.
            android.os.Process.setThreadPriority(10);
            ((Runnable)this.target).run();
            break;
        default:
            // Any kind not listed above reads the dialog from an AuthDialogHolder target and calls
            // loadUrl on its i with its n.
            final com.tencent.connect.auth.a authDialog = (com.tencent.connect.auth.a)((AuthDialogHolder)target).dialog;
            authDialog.i.loadUrl(authDialog.n);
            break;
        }
    }
}
