/*
 * Packages one of many small deferred actions as a Callback0: each instance captures two objects
 * and a kind number, and invoke casts first and second to the types that kind expects and runs
 * that action. Most kinds return Unit.INSTANCE; some build and return a provider or state object,
 * a dp value or a packed point. Kind 5 and any unlisted number fall to the default branch, which
 * casts first to ReloadMode. Any throwable raised inside invoke, checked ones included, leaves it
 * unwrapped through sneakyThrow.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.view.textclassifier.TextClassification;
import android.webkit.WebView;

import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.common.TextDisplayActivity;
import com.telnovan.huangmei.ui.video.VideoPlayActivity;
import com.telnovan.huangmei.ui.web.WebActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Dns;
import okhttp3.internal.dns.StateMachineDnsCall;

public final class TaskDispatcher implements Callback0 {
    /**
     * The types of first and second depend entirely on taskKind; a mismatch surfaces as
     * ClassCastException in invoke.
     */
    public final Object first;
    public final Object second;
    public final int taskKind;

    public TaskDispatcher(Object owner, int taskKind, Object factory) {
        this.taskKind = taskKind;
        this.first = owner;
        this.second = factory;
    }

    @Override // unnamed.Callback0
    public final Object invoke() {
        try {
            int kind = this.taskKind;
            // fallbackCode is the request code that kind 16 uses when the text is null; outcome
            // stays null on the noWhenBranchMatched exits.
            int fallbackCode = 0;
            Object outcome = null;
            switch (kind) {
                case 0:
                    // Reads the derived state's current value and builds an item provider over it,
                    // with a MediaEventDispatcher fed the scroll source's current value and the
                    // same state; kinds 1 and 3 follow this pattern for paging and grid state.
                    DerivedSnapshotState pageScroller = (DerivedSnapshotState) this.first;
                    ListStateScroller gridStateScroller = (ListStateScroller) this.second;
                    StateValue state = (StateValue) pageScroller.getValue();
                    return new LazyItemProvider2(gridStateScroller, state, new MediaEventDispatcher((StateSource) gridStateScroller.scrollState.sourceState.getValue(), state));
                case 1:
                    DerivedSnapshotState layoutInfo = (DerivedSnapshotState) this.first;
                    PagingState scrollableState = (PagingState) this.second;
                    PageValue state2 = (PageValue) layoutInfo.getValue();
                    return new LazyItemProvider(scrollableState, state2, new MediaEventDispatcher((StateSource) ((ObservableValue) scrollableState.pageState.pageSource).getValue(), state2));
                case 2:
                    SourceHandle sourceHandle = (SourceHandle) this.first;
                    ScopeHolder scopeHolder = (ScopeHolder) this.second;
                    // Builds a ScopedEntry that pairs the handle and the scope holder with the
                    // empty provider.
                    return new ScopedEntry(sourceHandle, Objects.requireNonNull(EmptyProvider.INSTANCE), scopeHolder);
                case 3:
                    DerivedSnapshotState layoutInfo2 = (DerivedSnapshotState) this.first;
                    GridState gridState = (GridState) this.second;
                    GridValue state3 = (GridValue) layoutInfo2.getValue();
                    return new GridStateImpl(gridState, state3, new MediaEventDispatcher((StateSource) ((ObservableValue) gridState.gridLayout.gridSource).getValue(), state3));
                case 4:
                    LayoutHolder density = (LayoutHolder) this.first;
                    AnimatorHolder scroller = (AnimatorHolder) this.second;
                    Density flingCalculator = AnimatorListenerBase.findDensity(scroller).density;
                    // Only total affects the result: start is read but its value is dropped, and
                    // density.getClass() throws NullPointerException when first is null. A third
                    // of total is converted with toDp, so a total of 300 gives toDp of about 100.
                    scroller.startState.getIntValue();
                    int total = scroller.totalState.getIntValue();
                    density.getClass();
                    return AnimatorListenerBase.toDp(0.33333334F * total);
                case 6:
                    MultiTypeHolder gestureDetector = (MultiTypeHolder) this.first;
                    Action0 callback = (Action0) this.second;
                    // Runs the callback only while the counter reads 0.
                    if (((AtomicCounter) gestureDetector.primary).get() == 0) {
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                case 7:
                    Opera opera = (Opera) this.first;
                    ClickCallback onOperaClick = (ClickCallback) this.second;
                    // The click is ignored when no opera is present; kind 8 does the same for
                    // genres.
                    if (opera != null) {
                        onOperaClick.invoke(opera);
                    }
                    return Unit.INSTANCE;
                case 8:
                    Genre genre = (Genre) this.first;
                    ClickCallback onGenreClick = (ClickCallback) this.second;
                    if (genre != null) {
                        onGenreClick.invoke(genre);
                    }
                    return Unit.INSTANCE;
                case 9:
                    // Sets the boolean state to false, then asks PlayerService to clear its queue
                    // by starting it with the action_queue_clear intent.
                    Context context = (Context) this.first;
                    ((BooleanState) this.second).setValue(false);
                    HashMap mediaInfo = PlayerService.mediaInfo;
                    context.getClass();
                    Intent action = new Intent(context, PlayerService.class).setAction("action_queue_clear");
                    ObjectFactory.startService(context, action);
                    return Unit.INSTANCE;
                case 10:
                    Job itemSet = (Job) this.first;
                    ItemConsumer consumer = (ItemConsumer) this.second;
                    // Walks the set's slot storage eight control bytes per metadata word and
                    // passes each element whose byte is below 128, meaning a full slot, to the
                    // consumer.
                    Object[] elements = itemSet.elements;
                    long[] metadata = itemSet.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // skip groups without any full slot
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // The shift yields 0 for earlier groups and 1 at lastGroup, so
                                // each group scans 8 slots except the last, which scans 7; with
                                // metadata of length 3, group 0 scans 8 slots and group 1 scans 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((0xffL & word) < 128L) {
                                        consumer.accept(elements[(group << 3) + slot]);
                                    }
                                    // Moves the next slot's control byte into the low 8 bits.
                                    word >>= 8;
                                }
                                // Only the last group is partial, so this ends the walk.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    return Unit.INSTANCE;
                // Kinds 11, 14, 17, 21, 22 and 23 only pass the captured pair to a single call.
                case 11:
                    ((ClickCallback) this.first).invoke((ListSource) this.second);
                    return Unit.INSTANCE;
                case 12:
                    Callback0 firstCallback = (Callback0) this.first;
                    Callback0 secondCallback = (Callback0) this.second;
                    // The first callback runs before the second; an exception from the first skips
                    // the second.
                    firstCallback.invoke();
                    secondCallback.invoke();
                    return Unit.INSTANCE;
                case 13:
                    LambdaBody onAvailable = (LambdaBody) this.first;
                    ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                    // Under NetworkMonitor.lock, drops this listener's request; when no requests
                    // remain, the shared network callback is unregistered and the stored connect
                    // and disconnect callbacks and the all-disconnected flag are reset.
                    synchronized (NetworkMonitor.lock) {
                        Map requests = NetworkMonitor.requests;
                        requests.remove(onAvailable);
                        if (requests.isEmpty()) {
                            Trace2 trace = Trace2.get();
                            String tag = Tags.TAG;
                            trace.getClass();
                            connectivityManager.unregisterNetworkCallback(NetworkMonitor.instance);
                            NetworkMonitor.onConnectedCallback = null;
                            NetworkMonitor.onDisconnectedCallback = null;
                            NetworkMonitor.allNetworksDisconnected = false;
                        }
                    }
                    return Unit.INSTANCE;
                case 14:
                    ((ClickCallback) this.first).invoke((Organization) this.second);
                    return Unit.INSTANCE;
                case 15:
                    return StateMachineDnsCall.a((Dns.Callback) this.first, (StateMachineDnsCall) this.second);
                case 16:
                    Context context2 = (Context) this.first;
                    TextClassification classification = (TextClassification) this.second;
                    // The request code is the classified text's hashCode, or fallbackCode 0 when
                    // getText returns null.
                    String classifiedText = classification.getText();
                    PendingIntent pendingIntent = PendingIntent.getActivity(context2,
                            classifiedText != null ? classifiedText.hashCode() : fallbackCode,
                            classification.getIntent(), 201326592);
                    // From API level 34 the send goes through Api34Impl; earlier levels call send
                    // directly, and a PendingIntent.CanceledException leaves invoke through
                    // sneakyThrow.
                    if (Build.VERSION.SDK_INT >= 34) {
                        Api34Impl.send(pendingIntent);
                    } else {
                        pendingIntent.send();
                    }
                    return Unit.INSTANCE;
                case 17:
                    TextDisplayActivity.copyToClipboard((TextDisplayActivity) this.first, (String) this.second);
                    return Unit.INSTANCE;
                case 18:
                    // Launches a ClickSuspendRunner for the click callback in the captured scope,
                    // with UNDISPATCHED start.
                    ContextRunner.launch((CoroutineScope) this.first, null, CoroutineStartMode.UNDISPATCHED, new ClickSuspendRunner((ClickCallback) this.second, null), 1);
                    return Unit.INSTANCE;
                case 19:
                    SelectionManager manager = (SelectionManager) this.first;
                    // Computes a packed point for the dragged selection handle, with the float
                    // bits of x in the high 32 bits and y in the low 32. result keeps its initial
                    // value when the handle position, text, dragged handle, layout or text content
                    // is missing, or when x is too far from the line.
                    long packedSize = ((SizeValue) ((BooleanState) this.second).getValue()).packedSize;
                    PointValue handlePosition = manager.getHandlePosition();
                    long result = 9205357640488583168L;
                    if (handlePosition != null) {
                        long handleOffset = handlePosition.packedPoint;
                        TextContent content = manager.getTextContent();
                        if (content != null && content.text.length() != 0) {
                            HandleKind handle = (HandleKind) manager.draggingHandle.getValue();
                            int mapped;
                            // No dragged handle maps to -1, which leaves result unchanged.
                            if (handle == null) {
                                mapped = -1;
                            } else {
                                mapped = SelectionWhenMappings.$SwitchMap$unnamed$HandleKind[handle.ordinal()];
                            }
                            if (mapped != -1) {
                                long rawOffset;
                                // Mappings 1 and 2 take the selection offset from the high 32 bits
                                // of the packed range and mapping 3 from the low 32 bits; any
                                // other value ends in noWhenBranchMatched.
                                if (mapped != 1 && mapped != 2) {
                                    if (mapped != 3) {
                                        LayoutHolder.noWhenBranchMatched();
                                        return outcome;
                                    }
                                    long range = manager.getSelection().packedRange;
                                    int none = RangeValue.NONE;
                                    rawOffset = range & 0xffffffffL;
                                } else {
                                    long range = manager.getSelection().packedRange;
                                    int none = RangeValue.NONE;
                                    rawOffset = range >> 32;
                                }
                                int offset = (int) rawOffset;
                                TextLayoutState layoutState = manager.layoutState;
                                if (layoutState != null) {
                                    LayoutResult layoutResult = layoutState.getLayoutResult();
                                    if (layoutResult != null) {
                                        TextLayoutState layoutState2 = manager.layoutState;
                                        if (layoutState2 != null) {
                                            TextContent currentText = (TextContent) layoutState2.textHolder.value;
                                            if (currentText != null) {
                                                // Maps the offset into the displayed text and clamps
                                                // it to [0, length] so the line lookup gets a valid
                                                // offset.
                                                int clamped = MathUtil.clampInt(manager.offsetMapping.originalToTransformed(offset), 0, currentText.text.length());
                                                float x = Float.intBitsToFloat((int) (layoutResult.toLocalPosition(handleOffset) >> 32));
                                                ParagraphLayout paragraph = layoutResult.layout;
                                                LineMetrics lines = paragraph.lines;
                                                int line = lines.getLineForOffset(clamped);
                                                float left = paragraph.getLineLeft(line);
                                                float right = paragraph.getLineRight(line);
                                                // Clamps the handle's x to the horizontal extent of
                                                // its line; min and max also cover lines whose left
                                                // edge exceeds the right.
                                                float clampedX = MathUtil.clampFloat(x, Math.min(left, right), Math.max(left, right));
                                                // The point is set when the size is zero or x lies
                                                // within half the width of clampedX. Example: width
                                                // 40, line from 0 to 100, x 120 gives clampedX 100;
                                                // the distance 20 is not above 20, so the point goes
                                                // to x 100 and y midway down the line, for instance
                                                // 20 for top 10 and bottom 30.
                                                if (SizeValue.equalsPacked(packedSize, 0L)
                                                        || !(Math.abs(x - clampedX) > (int) (packedSize >> 32) / 2)) {
                                                    float top = lines.getLineTop(line);
                                                    float centerY = (lines.getLineBottom(line) - top) / 2.0F + top;
                                                    result = (long) Float.floatToRawIntBits(clampedX) << 32
                                                            | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    outcome = new PointValue(result);
                    return outcome;
                case 20:
                    RangeSnapshot snapshot = (RangeSnapshot) this.first;
                    AppContextHolder2 contextHolder = (AppContextHolder2) this.second;
                    // A UrlAction uses its own runner when set and otherwise opens the URL with a
                    // VIEW intent; an ErrorAction goes to its runner if present, and any other
                    // action is ignored.
                    Action suggestion = (Action) snapshot.current;
                    if (suggestion instanceof UrlAction) {
                        DeviceActionRunner runner = ((UrlAction) suggestion).runner;
                        if (runner != null) {
                            runner.run(suggestion);
                        } else {
                            try {
                                String url = ((UrlAction) suggestion).url;
                                contextHolder.getClass();
                                try {
                                    contextHolder.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                                } catch (ActivityNotFoundException e) {
                                    // A URL that no activity handles becomes
                                    // IllegalArgumentException, which the outer catch swallows, so
                                    // nothing happens.
                                    throw new IllegalArgumentException(CommonUtils.concat("Can't open ", url, "."), e);
                                }
                            } catch (IllegalArgumentException unused) {
                            }
                        }
                    } else if (suggestion instanceof ErrorAction) {
                        DeviceActionRunner errorRunner = ((ErrorAction) suggestion).runner;
                        if (errorRunner != null) {
                            errorRunner.run(suggestion);
                        }
                    }
                    return Unit.INSTANCE;
                case 21:
                    VideoPlayActivity.showVideoInfo((VideoPlayActivity) this.first, (HmVideo) this.second);
                    return Unit.INSTANCE;
                case 22:
                    ((ComposeHostView) this.first).removeOnAttachStateChangeListener((AttachStateListener) this.second);
                    return Unit.INSTANCE;
                case 23:
                    ((EventHandler) this.first).handle((Event) this.second);
                    return Unit.INSTANCE;
                default:
                    // RELOAD reloads the web view when one exists and throws when mWvDisplayer was
                    // never set; FINISH closes the activity.
                    ReloadMode button = (ReloadMode) this.first;
                    WebActivity webActivity = (WebActivity) this.second;
                    int defaultValue = WebActivity.DEFAULT_VALUE;
                    switch (button) {
                        case RELOAD:
                            {
                                WebViewDisplayer displayer = webActivity.mWvDisplayer;
                                if (displayer == null) {
                                    LateinitChecks.throwUninitialized("mWvDisplayer");
                                    throw null;
                                }
                                WebView webView = displayer.webView;
                                if (webView != null) {
                                    webView.reload();
                                }
                                break;
                            }
                        case FINISH:
                            webActivity.finish();
                            break;
                        default:
                            LayoutHolder.noWhenBranchMatched();
                            return outcome;
                    }
                    outcome = Unit.INSTANCE;
                    return outcome;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was raised, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a kind-20 dispatcher; owner is accepted but not stored.
     */
    public TaskDispatcher(Owner owner, RangeSnapshot snapshot, AppContextHolder2 contextHolder) {
        this.taskKind = 20;
        this.first = snapshot;
        this.second = contextHolder;
    }

    // Rethrows checked exceptions (such as from PendingIntent.send) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
