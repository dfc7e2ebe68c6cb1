/*
 * One final class serves many callback interfaces, and each instance pairs a target object with an
 * integer type code fixed at construction. onServiceConnected, onResult, construct and invoke
 * switch on that code to decide how target and argument are cast and used. Every other method
 * ignores the code and casts target to the single type it expects. A mismatch between code, target
 * and the method called therefore fails with ClassCastException at the cast.
 */
package unnamed;

import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import com.prinolio.yue.R;
import com.google.common.collect.ImmutableList;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.telnovan.huangmei.ui.fp.FacePatternActivity;
import com.telnovan.huangmei.ui.mscore.MScoreActivity;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import okhttp3.android.AndroidDns;
import okhttp3.internal.dns.DnsQuery;
import okhttp3.internal.dns.Question;

public final class CallbackAdapter implements DnsQuery.Factory, ServiceListener, ValueConsumer, ObjectConstructor, StateCallback, ResultListener, Dispatcher, ItemHandler, FrameCallback, DataReceiver, ProgressListener, ViewHandler, PlaybackCallback, SearchListener, MediaItemLoader, LoadCallback {
    /**
     * Selects the branch in the switching methods; the constructors set it to 27, 8, 7 or a value
     * the caller supplies.
     */
    public final int type;
    /**
     * The object each callback acts on; its expected runtime type depends on the method called
     * and, for switching methods, on type.
     */
    public final Object target;

    /**
     * The PlayerInfo kept here is what sendItem later sends.
     */
    public CallbackAdapter(PlayerInfo it) {
        this.type = 27;
        Bundle EMPTY = Bundle.EMPTY;
        this.target = it;
    }

    /**
     * With type 24 the target is a ConnectionParams to install into the browser; any other type
     * treats the target as a PositionInfo update.
     */
    @Override
    public void onServiceConnected(MediaBrowserImpl it) {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 24:
                {
                    ConnectionParams params = (ConnectionParams) target;
                    IMediaSession binder = params.binder;
                    SessionInfo token = it.token;
                    ConnectionHandle handle = it.handle;
                    // A binder that is already set means a connection result arrived before, so
                    // the duplicate is ignored and its handle released instead of overwriting live
                    // state.
                    if (it.binder != null) {
                        Assertions.logWarning("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                        handle.release();
                    } else {
                        ImmutableList items = params.items;
                        Bundle extras = params.extras;
                        it.binder = binder;
                        it.state = params.state;
                        it.flags = params.flags;
                        it.uid = params.uid;
                        it.pid = params.pid;
                        it.extra = params.extra;
                        // Commands are resolved from the pid and extra copied just above, so those
                        // assignments must stay first; the filtered session and layout below
                        // depend on the resolved commands and the uid.
                        CommandSet commands = it.resolveCommands(it.pid, it.extra);
                        it.info = commands;
                        ImmutableList layout = params.layout;
                        it.items = layout;
                        it.sessionState = params.sessionState;
                        it.session = MediaBrowserImpl.filterItems(it.sessionState, layout, it.uid, commands, extras);
                        it.layout = MediaBrowserImpl.buildLayout(it.session, it.items, params.extras, it.uid, it.info, params.config);
                        MapBuilder builder = new MapBuilder(4);
                        // Only entries whose command is non-null and has code 0 are collected,
                        // keyed by that command's key.
                        for (int index = 0; index < items.size(); index++) {
                            ItemHolder holder = (ItemHolder) items.get(index);
                            PlayerInfo command = holder.command;
                            if (command != null && command.code == 0) {
                                builder.put(command.key, holder);
                            }
                        }
                        builder.build(true);
                        MediaSession.Token platformToken = params.token;
                        // The token sent in the params wins, and the browser's own session token
                        // is the fallback; with neither, no MediaController is created.
                        if (platformToken == null) {
                            platformToken = token.impl.platformToken;
                        }
                        if (platformToken != null) {
                            it.controller = new MediaController(it.context, platformToken);
                        }
                        // If the remote side is already dead, linking fails, so the handle is
                        // released and the method returns before the session info is built or the
                        // handle is marked connected.
                        try {
                            binder.asBinder().linkToDeath(it.deathRecipient, 0);
                        } catch (RemoteException e) {
                            handle.release();
                            return;
                        }
                        TokenImpl impl = token.impl;
                        it.session2 = new SessionInfo(impl.uid, params.libraryVersion, params.config, impl.packageName, params.binder, params.activity, platformToken, params.tokenExtras);
                        it.extras = extras;
                        handle.getClass();
                        // Completion must run on the handle's handler thread and only once; both
                        // conditions are asserted before the connected flag is set.
                        Assertions.check(Looper.myLooper() == handle.handler.getLooper());
                        Assertions.check(!handle.connected);
                        handle.connected = true;
                        StateHolder stateHolder = handle.stateHolder;
                        stateHolder.ready = true;
                        // A connection queued while the holder was not ready is attached now that
                        // it is.
                        ConnectionHandle pending = stateHolder.pending;
                        if (pending != null) {
                            stateHolder.attach(pending);
                        }
                    }
                    return;
                }
            default:
                {
                    PositionInfo position = (PositionInfo) target;
                    // Position updates apply only while connected and with no pending operations.
                    if (it.isConnected() && it.pending.isEmpty()) {
                        PositionInfo current = it.state.position;
                        // Only a newer sample of the same item replaces the current position: with
                        // a stored timestamp of 100, an update stamped 150 for the same item is
                        // applied, while one stamped 90 or one for another item is dropped.
                        if (current.timestamp < position.timestamp && RangeUtils.isSameItem(position, current)) {
                            it.state = it.state.withPosition(position);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Sets the activity's theme color from loaded settings; a null bundle leaves it unchanged.
     */
    @Override
    public void onTabsLoaded(TabsBundle value) {
        FacePatternActivity activity = (FacePatternActivity) this.target;
        MutableState themeColor = activity.themeColor;
        if (value != null) {
            int customColor = value.getInt(ConfigKeys.customColor, 0);
            // A stored custom color wins, but 0 counts as unset; then the theme color key is used,
            // and colorPrimary applies when that key is missing.
            if (customColor != 0) {
                Integer integer = customColor;
                themeColor.setValue(integer);
                return;
            }
            int colorPrimary = activity.ctx.getColor(R.color.colorPrimary);
            Integer integer = value.getInt(ConfigKeys.themeColor, colorPrimary);
            themeColor.setValue(integer);
        }
    }

    /**
     * Type 3 delivers a permission result map to the BaseActivity target; any other type expects a
     * UriHolder whose target is a UriCallback.
     */
    @Override
    public void onResult(Object obj) {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 3:
                BaseActivity.onPermissionsResult((BaseActivity) target, (Map) obj);
                return;
            default:
                UriHolder holder = (UriHolder) target;
                Uri uri = (Uri) obj;
                UriCallback callback = (UriCallback) holder.target;
                // A null Uri goes to onEmpty instead of onUri.
                if (uri != null) {
                    callback.onUri(uri);
                } else {
                    callback.onEmpty();
                }
                return;
        }
    }

    /**
     * Type 5 holds a reflective Constructor as target and every other type holds a Class; both are
     * handed to ConstructorConstructor.
     */
    @Override
    public Object construct() {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 5:
                return ConstructorConstructor.c((Constructor) target);
            default:
                return ConstructorConstructor.d((Class) target);
        }
    }

    /**
     * Converts microseconds to a sample index clamped to the track: with a sampleRate of 44100,
     * 2,000,000 us gives 88200, which becomes 49999 if totalSamples is 50000; negative times give
     * 0.
     */
    @Override
    public long adjustPosition(long positionUs) {
        TrackInfo k = (TrackInfo) this.target;
        return TimeUtils.clamp(positionUs * k.sampleRate / 1000000L, 0L, k.totalSamples - 1L);
    }

    /**
     * A RemoteException from the callback propagates to the caller.
     */
    @Override
    public void sendItem(ItemCallback callback, int i) throws RemoteException {
        PlayerInfo info = (PlayerInfo) this.target;
        Bundle bundle = Bundle.EMPTY;
        callback.send(i, info);
    }

    /**
     * Only the request reaches the ResultConsumer target; the controller info is not passed on.
     */
    @Override
    public void onLoad(ItemRequest pageRequest, ControllerInfo controllerInfo) {
        ((ResultConsumer) this.target).accept(pageRequest);
    }

    @Override
    public void render(long timeNs, FrameSink consumer) {
        PointerMath.scheduleRender(timeNs, consumer, ((RenderHost) this.target).surface);
    }

    /**
     * Returns a new Bucket on every call, so callers never share one.
     */
    @Override
    public Object get() {
        return new Bucket();
    }

    /**
     * Builds one TrackItem per track in the group, each with the matching entry of
     * targetBufferSizes, which must be at least as long as the group.
     */
    @Override
    public ImmutableList createTracks(int index, TrackGroup trackGroup, int[] targetBufferSizes) {
        TrackSource source = (TrackSource) this.target;
        ImmutableListBuilder builder = ImmutableList.builder();
        for (int i = 0; i < trackGroup.length; i++) {
            builder.add(new TrackItem(index, trackGroup, i, source, targetBufferSizes[i]));
        }
        return builder.build();
    }

    /**
     * Each type expects a different argument: 7 a GlobalValue to add into, 8 any non-null value,
     * and 11, 12, 13 and the rest a ScrollIndicatorHelper2 to update from the target.
     */
    @Override
    public void invoke(Object obj) {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 7:
                Offset counters = (Offset) target;
                GlobalValue stats = (GlobalValue) obj;
                // Adds this event's dropped and rendered counts to the running totals held by the
                // argument.
                stats.droppedFrames += counters.dropped;
                stats.playedFrames += counters.rendered;
                return;
            case 8:
                ((AnalyticsCallback) obj).getClass();
                return;
            case 11:
                Filter filter = (Filter) target;
                ((ScrollIndicatorHelper2) obj).setFilter(filter);
                return;
            case 12:
                Wrapper wrapper = (Wrapper) target;
                ((ScrollIndicatorHelper2) obj).setItem(wrapper.item.data);
                return;
            case 13:
                Layout layout = (Layout) target;
                ((ScrollIndicatorHelper2) obj).setLayout(layout);
                return;
            default:
                List list = (List) target;
                ((ScrollIndicatorHelper2) obj).setList(list);
                return;
        }
    }

    /**
     * At the end of input nothing is called; otherwise the callback sees the payload before the
     * block is handled with a new RetryPolicy(0). Both paths return the same empty result.
     */
    @Override
    public Object read(Reader reader, ControllerInfo controllerInfo, int i) {
        EmptyResult result = EmptyResult.INSTANCE;
        LoadCallback callback = (LoadCallback) this.target;
        if (reader.isEnd()) {
            return result;
        }
        reader.begin();
        callback.onLoad(reader.payload, controllerInfo);
        CommandHandler.handleBlock(reader, controllerInfo, i, new RetryPolicy(0));
        return result;
    }

    /**
     * Pads the bottom sheet by the bottom inset and returns the insets object unchanged, so later
     * handlers still receive it.
     */
    @Override
    public WindowInsetsValue onApplyWindowInsets(View view, WindowInsetsValue windowInsets) {
        MScoreActivity activity = (MScoreActivity) this.target;
        view.getClass();
        InsetsValue insets = windowInsets.impl.getInsets(519);
        insets.getClass();
        View bottomSheet = activity.bottomSheet;
        // Insets arriving before bottomSheet is assigned end in an exception instead of padding.
        if (bottomSheet == null) {
            Intrinsics.throwUninitialized("bottomSheet");
            throw null;
        }
        // Left, top and right padding are reset to 0.
        bottomSheet.setPadding(0, 0, 0, insets.bottom);
        return windowInsets;
    }

    /**
     * The target must be an AndroidDns; the question is passed to it unchanged.
     */
    @Override
    public DnsQuery newQuery(Question question) {
        return AndroidDns.b((AndroidDns) this.target, question);
    }

    /**
     * Type 8 makes invoke only null-check its argument.
     */
    public CallbackAdapter(EventInfo eventInfo, Object target, long l) {
        this.type = 8;
        this.target = target;
    }

    /**
     * Type 7 makes invoke add the given Offset counters into the GlobalValue it receives.
     */
    public CallbackAdapter(EventInfo eventInfo, Offset target) {
        this.type = 7;
        this.target = target;
    }

    /**
     * The caller must pair target with the type that the methods it will call expect.
     */
    public CallbackAdapter(Object value, int i) {
        this.type = i;
        this.target = value;
    }
}
