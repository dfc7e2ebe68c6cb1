/*
 * Puts many unrelated callbacks behind one class. Each instance holds a kind tag and an untyped
 * delegate, and each method that uses the delegate casts it to the type it expects, so a method
 * works only on an instance built with a matching delegate. The constructors choose the delegate.
 * The Context constructor sets up the auth session, reflective statistics hooks and report
 * metadata, while the others wrap a writer, an edit field, arc segments or a default picked by
 * kind. Static methods keep a synchronized singleton that getInstance creates once, check the
 * manifest for two required activities and format event reports.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telnovan.huangmei.data.model.FacePpEntity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

public class QqSdkClient implements InsetsListener, MenuCallback, LoaderFactory, AssetFetcherFactory, ThumbnailQuery,
        RegionQueryCallback, MenuHoverListener, InstanceFactory, TransitionSelector, DrawAction, FieldWriter,
        StateProvider, ApiCallback {

    /**
     * Written by getInstance and read by getAuthorities. Both are static synchronized, so reads
     * and writes happen under the class lock.
     */
    public static QqSdkClient instance;
    /**
     * A single-column projection for queryThumbnail, so the returned cursor carries only the
     * MediaStore data column.
     */
    public static final String[] projection = {"_data"};
    /**
     * Set once by the constructor. Only toString reads it, and only 23 changes its output.
     */
    public final int kind;
    /**
     * Its real type depends on the constructor or the caller. A method run on an instance whose
     * delegate has another type fails with ClassCastException.
     */
    public Object delegate;

    public boolean handleResultCode(int i, int i2, Bundle bundle) {
        return false;
    }

    public void onPreparedState(int i, NodeInfo nodeInfo, String str, Bundle bundle) {
    }

    public NodeInfo findFragmentByTag(int i) {
        return null;
    }

    public NodeInfo findFragment(int i) {
        return null;
    }

    /**
     * Logs the lookup and reports it through AttaReporter with an empty middle argument, then
     * returns the fixed id string.
     */
    public String getAppId2() {
        QueryContext.debug("openSDK_LOG.Tencent", "getAppId() appid =YOUR_QQ_APP_ID");
        AttaReporter.instance().report("getAppId", "", "YOUR_QQ_APP_ID");
        return "YOUR_QQ_APP_ID";
    }

    @Override
    public void onResult(ApiCall call, ApiResponse response) {
        FaceSwapController controller = (FaceSwapController) this.delegate;
        Activity activity = controller.activity;
        ObservableValue loading = controller.loading;
        Object body = response.body;
        if (body != null) {
            FacePpEntity entity = (FacePpEntity) body;
            if (entity.getResult().length() != 0) {
                FaceSwapController.result = Base64Images.decode(entity.getResult());
                loading.updateState(null, Boolean.FALSE);
                body.toString();
                return;
            }
        }
        // On this path errorBody may be null, for example when the body is present but its result
        // is empty.
        ResponseBody errorBody = response.errorBody;
        if (errorBody != null) {
            errorBody.toString();
        }
        // Once the activity is destroyed this returns early: no toast, no reset of the static
        // result, and loading is not cleared on this path.
        if (activity.isDestroyed()) {
            return;
        }
        // The toast is posted to the activity's main executor because this callback may not run on
        // the UI thread.
        MainExecutor.of(activity).execute(new ToastRunnable(activity, "变装失败，请更换其他图片或稍后重试", 1));
        FaceSwapController.result = null;
        loading.updateState(null, Boolean.FALSE);
    }

    @Override
    public void onError(ApiCall call, Throwable th) {
        // Loading is cleared before the destroyed check, so the spinner stops even when no toast
        // can be shown.
        FaceSwapController controller = (FaceSwapController) this.delegate;
        controller.loading.updateState(null, Boolean.FALSE);
        Activity activity = controller.activity;
        if (activity.isDestroyed()) {
            return;
        }
        // The throwable's message is appended after the fixed prefix, so the user sees both.
        String message = TextConcat.join("变装失败，请更换其他图片或稍后重试:", th.getMessage());
        MainExecutor.of(activity).execute(new ToastRunnable(activity, message, 1));
    }

    @Override
    public void dispatch(ResponseInfo responseInfo, UploadToken token, RegionConfig regionConfig) {
        // The token is stored on the upload state before any branch, so even a failed region
        // lookup leaves it recorded.
        UploadTask uploadTask = (UploadTask) this.delegate;
        UploadState state = uploadTask.state;
        state.token = token;
        state.setToken(token);
        // Region setup is tried only when the response is OK and a region config is present;
        // otherwise the task completes with the original response.
        if (responseInfo.isOk() && regionConfig != null) {
            ArrayList arrayList = regionConfig.regions;
            boolean hasHosts = false;
            if (!ResultContract.isNullOrEmpty(arrayList)) {
                ArrayList arrayList2 = new ArrayList();
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    RegionInfo regionInfo = (RegionInfo) arrayList.get(i);
                    RegionHost regionHost = new RegionHost(uploadTask.config);
                    regionHost.load(regionInfo);
                    // Hosts that fail isValid after loading are dropped. For example, three
                    // regions with one invalid give two hosts.
                    if (regionHost.isValid()) {
                        arrayList2.add(regionHost);
                    }
                }
                uploadTask.hosts = arrayList2;
                hasHosts = !arrayList2.isEmpty();
            }
            // If no valid host is left, or the region list was null or empty, the task completes
            // with error -4 and the original response text.
            if (!hasHosts) {
                uploadTask.complete(ResponseInfo.error(-4, "setup regions host fail, origin response:" + responseInfo), null);
                return;
            }
            // A result of 0 from prepare means the task can start. Any other value is passed to
            // the task as the error code.
            int f = uploadTask.prepare();
            if (f == 0) {
                uploadTask.start();
                return;
            }
            uploadTask.complete(ResponseInfo.error(f, null), null);
            return;
        }
        uploadTask.complete(responseInfo, responseInfo.response);
    }

    @Override
    public Object create() {
        // Builds the instance from the holder's slots in a fixed order: four dependencies, two
        // resources, then the qualifier cast to LoaderRegistry.
        FactoryHolder factoryHolder = (FactoryHolder) this.delegate;
        return new CompositeInstance((Dependency) factoryHolder.first, (Dependency) factoryHolder.second,
                (Dependency) factoryHolder.third, (Dependency) factoryHolder.fourth,
                (Resource) factoryHolder.firstResource, (Resource) factoryHolder.secondResource,
                (LoaderRegistry) factoryHolder.qualifier);
    }

    @Override
    public EffectFactory create2(LoadSource loadSource) {
        // Loads served from the memory cache get the shared reject-all filter. Every other source
        // shares one ItemPredicateImpl, created with 3 on first use and cached in the delegate.
        if (loadSource == LoadSource.MEMORY_CACHE) {
            return RejectAllFilter.INSTANCE;
        }
        ItemPredicateImpl itemPredicateImpl = (ItemPredicateImpl) this.delegate;
        if (itemPredicateImpl == null) {
            itemPredicateImpl = new ItemPredicateImpl(3);
            this.delegate = itemPredicateImpl;
        }
        return itemPredicateImpl;
    }

    @Override
    public AssetFetcher openFetcher(AssetManager assetManager, String str) {
        // Uses neither the delegate nor shared state, so each call gets a new fetcher for the
        // given path.
        return new AssetStreamFetcher(assetManager, str, 1);
    }

    @Override
    public UriLoader createFetcher(LoaderRegistry registry) {
        // The registry argument is not used. The loader reads the AssetManager held in the
        // delegate and gets this object back as its last argument.
        return new AssetLoader((AssetManager) this.delegate, 0, this);
    }

    @Override
    public Object drawItem(AnimationTarget items, Float f, Float f2, TransformBlock itemTransform, ResumePoint continuation) {
        // f2 goes through RangeUtils.clamp before the animation starts, and the delegate supplies
        // the motion spec.
        Object m = MotionRunner.animate(items, f.floatValue(), RangeUtils.clamp(28, 0.0f, f2.floatValue()), (MotionSpec) this.delegate, itemTransform, continuation);
        // The suspend marker is returned unchanged so the coroutine machinery can suspend; any
        // other value is the finished outcome.
        if (m == SuspendMarker.COROUTINE_SUSPENDED) {
            return m;
        }
        return (AnimationOutcome) m;
    }

    public void addNode(Dimensions2 node) {
        // Only attached nodes may enter the depth-ordered set. An unattached node triggers
        // throwIllegalState before the set is touched.
        if (!node.isAttached()) {
            Preconditions2.throwIllegalState("DepthSortedSet.add called on an unattached node");
        }
        ((OrderedNodeSet) this.delegate).add(node);
    }

    public boolean removeNode(Dimensions2 node) {
        // Gets the same attachment check as addNode, so add and remove enforce the same rule.
        if (!node.isAttached()) {
            Preconditions2.throwIllegalState("DepthSortedSet.remove called on an unattached node");
        }
        return ((OrderedNodeSet) this.delegate).remove(node);
    }

    public StateValue currentValue() {
        // Reads without changing anything. The value is whatever updateValue last swapped in, or
        // the UNSET sentinel set by the kind 18 constructor.
        return (StateValue) ((ObservableValue) this.delegate).getValue();
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // The URI's last path segment is used as the video id. For example, a URI ending in "42"
        // selects rows with kind 1 and video_id "42".
        ContentResolver contentResolver = (ContentResolver) this.delegate;
        String lastPathSegment = uri.getLastPathSegment();
        String[] strArr = projection;
        String[] strArr2 = {lastPathSegment};
        return contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, strArr, "kind = 1 AND video_id = ?", strArr2, null);
    }

    public void dispatchEvent(EventRecord event) {
        ((EventSink) this.delegate).send(event);
    }

    @Override
    public void onItemAction(MenuModel item, MenuEntry action) {
        // Pending posts are cleared first, so only the submenu task posted here can still run.
        MenuPopupController controller = (MenuPopupController) this.delegate;
        Handler handler = controller.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = controller.items;
        int size = arrayList.size();
        int i = -1;
        // Finds the position of the item's menu in the controller list. If the menu is not in the
        // list, nothing is posted.
        for (int i2 = 0; i2 < size; i2++) {
            if (item == ((MenuPopupEntry) arrayList.get(i2)).menu) {
                i = i2;
                break;
            }
        }
        if (i == -1) {
            return;
        }
        int i3 = i + 1;
        // The entry after the match is passed on, or null when the match is the last entry. For
        // example, a match at index 2 of 3 entries gives null.
        MenuPopupEntry nextEntry = i3 < arrayList.size() ? (MenuPopupEntry) arrayList.get(i3) : null;
        // The item is used as the message token, so onMenuItemClick can cancel this delayed task
        // by removing callbacks for that same item within the 200 ms.
        handler.postAtTime(new OpenSubmenuTask(this, nextEntry, action, item, 0), item, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public void onMenuItemClick(MenuModel item, MenuItem menuItem) {
        ((MenuPopupController) this.delegate).handler.removeCallbacksAndMessages(item);
    }

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        InsetsImpl insetsImpl = insets.impl;
        // The work below runs only when the insets differ from the last ones stored. Equal insets
        // are returned without a relayout.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.delegate;
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets;
            boolean z = false;
            // A positive top system-window inset turns on the status bar background drawing.
            boolean z2 = insets.systemWindowTop() > 0;
            coordinatorLayout.mDrawStatusBarBackground = z2;
            // willNotDraw becomes true only when no status bar background is drawn and the layout
            // has no background of its own.
            if (!z2 && coordinatorLayout.getBackground() == null) {
                z = true;
            }
            coordinatorLayout.setWillNotDraw(z);
            if (!insetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewRegistry.animators;
                    if (childAt.getFitsSystemWindows()) {
                        if (((CoordinatorParams) childAt.getLayoutParams()).behavior != null && insetsImpl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public void setSelected(MenuModel item, boolean z) {
        // Closing the root menu of a submenu with false comes before the forward, so the callback
        // sees the menu already closed.
        if (item instanceof SubMenuModel) {
            ((SubMenuModel) item).parentMenu.getRoot().close(false);
        }
        MenuCallback callback = ((MenuPresenterHost) this.delegate).callback;
        if (callback != null) {
            callback.setSelected(item, z);
        }
    }

    @Override
    public boolean isSelected(MenuModel item) {
        // Returns false for the current menu itself or when no callback is set, and otherwise asks
        // the callback. Any other item must be a SubMenuModel, or the cast fails.
        MenuPresenterHost host = (MenuPresenterHost) this.delegate;
        if (item != host.currentMenu) {
            MenuEntry entry = ((SubMenuModel) item).menuItem;
            MenuCallback callback = host.callback;
            if (callback != null) {
                return callback.isSelected(item);
            }
        }
        return false;
    }

    public void writeField(int i, Object obj, ParcelWriter parcelWriter) {
        Field field = (Field) obj;
        WireWriter wireWriter = (WireWriter) this.delegate;
        // The tag is written with type 2, then the field's size as a varint, then the field
        // itself, so a reader knows how many bytes follow. The size comes from field.size, so it
        // must match what write produces.
        wireWriter.writeTag(i, 2);
        wireWriter.writeVarint(field.size(parcelWriter));
        parcelWriter.write(field, this);
    }

    public void hideView(View view) {
        // Visibility is set to 8 (View.GONE) only for a view that has a parent. The controller
        // state is set to 0 either way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((ViewController) this.delegate).setState(0);
    }

    public StateValue updateValue(StateValue stateValue) {
        // A compare-and-set loop: it reads the current value, picks a replacement and retries if
        // another writer changed the value in the meantime.
        ObservableValue observableValue = (ObservableValue) this.delegate;
        Object obj;
        StateValue stateValue2;
        do {
            obj = observableValue.getValue();
            stateValue2 = (StateValue) obj;
            // An unset value, whether the Unset type or the UNSET sentinel, is always replaced by
            // the incoming value.
            if (!(stateValue2 instanceof Unset) && !ComposeKt.isEqual(stateValue2, SentinelHolder.UNSET)) {
                if (!(stateValue2 instanceof Versioned)) {
                    if (stateValue2 instanceof Tombstone) {
                        // keep the current value
                        continue;
                    }
                    if (stateValue2 instanceof Corrupted) {
                        CoroutineErrors.reportBug("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                        return null;
                    }
                    Unreachable.fail();
                    return null;
                }
                // Example: a stored version of 3 is replaced by an incoming 5, but an incoming 3
                // or 2 leaves the stored value.
                if (stateValue.version <= ((Versioned) stateValue2).version) {
                    // a newer or equal version is already stored
                    continue;
                }
            }
            stateValue2 = stateValue;
        } while (!observableValue.compareAndSet(obj, stateValue2));
        return stateValue2;
    }

    public SharedState requestPermissions() {
        // State 1 means no request is needed, so a constant true is returned at once.
        PermissionRequester requester = PermissionRequester.instance();
        if (requester.getState() == 1) {
            return new ConstantBooleanValue(true);
        }
        // Otherwise a holder starting at false is returned, and the registered callback gets both
        // the holder and this object.
        StateHolder holder = Checks.newState(Boolean.FALSE);
        requester.register(new PermissionCallback(holder, this));
        return holder;
    }

    @Override
    public String toString() {
        // Only kind 23 prints its node set. Every other kind uses Object.toString.
        switch (this.kind) {
            case 23:
                return ((OrderedNodeSet) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    public QqSdkClient(Context context) {
        // Every log line and the AttaReporter setup here use the application context held by
        // VideoLauncher.
        this.kind = 0;
        VideoLauncher.appContext = context.getApplicationContext();
        QueryContext.debug("openSDK_LOG.QQAuth", "QQAuth -- createInstance() --start");
        AuthConfig authConfig = new AuthConfig(13);
        QueryContext.debug("openSDK_LOG.QQAuth", "new QQAuth() --start");
        AuthSession authSession = new AuthSession();
        // An expire time of -1 marks the new session as having no expiry set yet.
        authSession.expireTime = -1L;
        authConfig.delegate = authSession;
        authConfig.binding = new SessionBinding(authSession);
        boolean z = true;
        // The statistics classes are reached only by reflection, so any missing class or method
        // lands in the catch below. The error is logged and StatReflection.started stays unset,
        // but construction goes on.
        try {
            StatReflection.configClass = Class.forName("com.tencent.stat.StatConfig");
            StatReflection.serviceClass = Class.forName("com.tencent.stat.StatService");
            StatReflection.reportQqMethod = StatReflection.serviceClass.getMethod("reportQQ", Context.class, String.class);
            StatReflection.trackCustomEventMethod = StatReflection.serviceClass.getMethod("trackCustomEvent", Context.class, String.class, String[].class);
            StatReflection.serviceClass.getMethod("commitEvents", Context.class, int.class);
            StatReflection.setEnableMethod = StatReflection.configClass.getMethod("setEnableStatService", boolean.class);
            StatReflection.applyEnabled(context, authSession);
            StatReflection.configClass.getMethod("setAutoExceptionCaught", boolean.class).invoke(StatReflection.configClass, Boolean.FALSE);
            StatReflection.configClass.getMethod("setEnableSmartReporting", boolean.class).invoke(StatReflection.configClass, Boolean.TRUE);
            // The send period is 1440 minutes, which is 24 hours.
            StatReflection.configClass.getMethod("setSendPeriodMinutes", int.class).invoke(StatReflection.configClass, 1440);
            Class strategyClass = Class.forName("com.tencent.stat.StatReportStrategy");
            Method setStrategyMethod = StatReflection.configClass.getMethod("setStatSendStrategy", strategyClass);
            setStrategyMethod.invoke(StatReflection.configClass, strategyClass.getField("PERIOD").get(null));
            StatReflection.serviceClass.getMethod("startStatService", Context.class, String.class, String.class)
                    .invoke(StatReflection.serviceClass, context, "YOUR_MTA_APP_KEY",
                    Class.forName("com.tencent.stat.common.StatConstants").getField("VERSION").get(null));
            StatReflection.started = true;
        } catch (Exception e) {
            QueryContext.error("OpenConfig", "start4QQConnect exception: " + e.toString());
        }
        // A fixed key/value pair is written to the "BuglySdkInfos" preferences. apply writes
        // asynchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences("BuglySdkInfos", 0).edit();
        editor.putString("bcb3903995", "3.5.3.lite");
        editor.apply();
        QueryContext.debug("openSDK_LOG.QQAuth", "new QQAuth() --end");
        QueryContext.debug("openSDK_LOG.QQAuth", "QQAuth -- createInstance()  --end");
        this.delegate = authConfig;
        final AttaReporter instance2 = AttaReporter.instance();
        QueryContext.debug("AttaReporter", "init");
        String string = "YOUR_QQ_APP_ID";
        instance2.appid = string;
        instance2.appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        DeviceInfo.init(context, VideoLauncher.getAppPackageName());
        instance2.appVer = DeviceInfo.appVersion;
        instance2.pkgName = VideoLauncher.getAppPackageName();
        // getPackageInfo throws NameNotFoundException when the package is absent. Any failure
        // counts as not installed, and the flag becomes "0".
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
        } catch (PackageManager.NameNotFoundException e) {
            QueryContext.warn("openSDK_LOG.SystemUtils", "PackageManager.NameNotFoundException com.tencent.mobileqq", e);
            z = false;
        } catch (Exception e) {
            QueryContext.warn("openSDK_LOG.SystemUtils", "Exception", e);
            z = false;
        }
        QueryContext.debug("openSDK_LOG.SystemUtils", "isQQInstalled " + z);
        instance2.qqInstalled = z ? "1" : "0";
        // DeviceInfo is initialised a second time, now for the checked package, so qqVer comes
        // from that package and not from the app.
        DeviceInfo.init(context, "com.tencent.mobileqq");
        instance2.qqVer = DeviceInfo.qqVersion;
        List source = (List) instance2.source;
        // Records queued before the metadata existed are drained from source, filled with the
        // common fields and moved to target, so none stays without them.
        while (!source.isEmpty()) {
            AttaRecord attaRecord = (AttaRecord) source.remove(0);
            attaRecord.data.put("appid", (String) instance2.appid);
            attaRecord.data.put("app_name", (String) instance2.appName);
            attaRecord.data.put("app_ver", (String) instance2.appVer);
            attaRecord.data.put("pkg_name", (String) instance2.pkgName);
            attaRecord.data.put("qq_install", (String) instance2.qqInstalled);
            attaRecord.data.put("qq_ver", (String) instance2.qqVer);
            attaRecord.data.put("openid", (String) instance2.openid);
            // Joins time, appid and openid with underscores. For example, time "t", appid "a" and
            // openid "o" give "t_a_o".
            attaRecord.data.put("time_appid_openid", (String) attaRecord.data.get("time") + "_" + (String) instance2.appid + "_" + (String) instance2.openid);
            QueryContext.debug("AttaReporter", "fixDirtyData--------------------------" + attaRecord);
            ((List) instance2.target).add(attaRecord);
        }
    }

    public QqSdkClient(Object delegate, int kind) {
        // The general constructor: the caller chooses both the kind and the delegate, and no check
        // ties one to the other.
        this.kind = kind;
        this.delegate = delegate;
    }

    public QqSdkClient(WireWriter wireWriter) {
        this.kind = 14;
        byte[] emptyBytes = ByteArrays.EMPTY;
        // A null writer is rejected before any field is set. The writer is then linked back to
        // this object through its wrapper field.
        if (wireWriter == null) {
            NullChecks.fail("output");
            throw null;
        }
        this.delegate = wireWriter;
        wireWriter.wrapper = this;
    }

    public QqSdkClient(int[] modes, float[] times, float[][] points) {
        // Builds one row of arc segments per time interval, so times needs at least two entries,
        // and modes and points must cover each interval.
        this.kind = 5;
        int segmentCount = times.length - 1;
        ArcSegment[][] segments = new ArcSegment[segmentCount][];
        int lastArcMode = 1;
        int segmentMode = 1;
        for (int index = 0; index < segmentCount; index++) {
            // Mode codes map to segment modes as 0→3, 1→1, 2→2, 4→4 and 5→5. Any other code keeps
            // the previous segment's mode, starting from 1.
            switch (modes[index]) {
                case 0:
                    segmentMode = 3;
                    break;
                case 1:
                    lastArcMode = 1;
                    segmentMode = lastArcMode;
                    break;
                case 2:
                    lastArcMode = 2;
                    segmentMode = lastArcMode;
                    break;
                case 3:
                    // alternate between the two arc directions
                    lastArcMode = lastArcMode != 1 ? 1 : 2;
                    segmentMode = lastArcMode;
                    break;
                case 4:
                    segmentMode = 4;
                    break;
                case 5:
                    segmentMode = 5;
                    break;
                default:
                    break;
            }
            float[] from = points[index];
            float[] to = points[index + 1];
            float start = times[index];
            float end = times[index + 1];
            // Each row has one segment per coordinate pair. For example, points of length 4 give 2
            // segments, built from indices 0–1 and 2–3.
            int count = from.length / 2 + from.length % 2;
            ArcSegment[] row = new ArcSegment[count];
            for (int j = 0; j < count; j++) {
                int offset = j * 2;
                row[j] = new ArcSegment(segmentMode, start, end, from[offset], from[offset + 1], to[offset], to[offset + 1]);
            }
            segments[index] = row;
        }
        this.delegate = segments;
    }

    public QqSdkClient(int kind, boolean z) {
        // The flag is ignored and the delegate stays null. create2 fills a null delegate on first
        // use.
        this.kind = kind;
    }

    public QqSdkClient(TextView view) {
        this.kind = 27;
        // Kind 27 only wraps the view in a binding. Nothing is attached to the view here.
        this.delegate = new TextViewBinding(view);
    }

    public QqSdkClient(EditText editText) {
        this.kind = 26;
        EditTextBinding binding = new EditTextBinding();
        binding.editText = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        binding.watcher = watcher;
        // The watcher is added before the editable factory is swapped, so it is already in place
        // when the factory is installed.
        editText.addTextChangedListener(watcher);
        // Double-checked locking builds one shared factory. The second null check inside the lock
        // stops two threads from each installing their own.
        if (WatchingEditableFactory.instance == null) {
            Object lock = WatchingEditableFactory.LOCK;
            synchronized (lock) {
                if (WatchingEditableFactory.instance == null) {
                    WatchingEditableFactory factory = new WatchingEditableFactory();
                    // If the class lookup fails the error is dropped, and the factory is still
                    // created and installed.
                    try {
                        WatchingEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                WatchingEditableFactory.class.getClassLoader());
                    } catch (Throwable e) {
                        // the watcher class is optional
                    }
                    WatchingEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(WatchingEditableFactory.instance);
        this.delegate = binding;
    }

    public QqSdkClient(int kind) {
        this.kind = kind;
        // Kinds 7, 18, 22 and 23 get a zero counter, an observable set to UNSET for updateValue, a
        // main-looper handler, and a depth-ordered node set for addNode, removeNode and toString.
        // Any other kind gets a NodeProviderBridge that points back to this object.
        switch (kind) {
            case 7:
                this.delegate = new AtomicInteger(0);
                return;
            case 18:
                this.delegate = ObservableValues.of(SentinelHolder.UNSET);
                return;
            case 22:
                this.delegate = AndroidCompat.createHandler(Looper.getMainLooper());
                return;
            case 23:
                this.delegate = new OrderedNodeSet(NodeOrdering.byDepth);
                return;
            default:
                this.delegate = new NodeProviderBridge(this);
                return;
        }
    }

    public static synchronized String getAuthorities() {
        // The event is reported before any check. Every path then returns null, and when an
        // instance exists it only logs and reports its id.
        reportEvent("getAuthorities", "appid", "YOUR_QQ_APP_ID");
        String str2 = "openSDK_LOG.Tencent";
        if (TextUtils.isEmpty("YOUR_QQ_APP_ID")) {
            QueryContext.debug(str2, "TextUtils.isEmpty(appId)");
            return null;
        }
        QqSdkClient qqSdkClient = instance;
        if (qqSdkClient == null) {
            QueryContext.debug(str2, "sInstance == null");
            return null;
        }
        qqSdkClient.getAppId2();
        return null;
    }

    public static boolean checkAuthActivities(Context context) {
        // Both activities must be declared in the app's own package. The first one missing is
        // logged with a sample manifest entry, and the method returns false. Flag 128 is
        // PackageManager.GET_META_DATA.
        String str = "com.tencent.tauth.AuthActivity";
        String str2 = "openSDK_LOG.Tencent";
        try {
            ComponentName componentName = new ComponentName(context.getPackageName(), str);
            context.getPackageManager().getActivityInfo(componentName, 128);
        } catch (PackageManager.NameNotFoundException unused) {
            QueryContext.error(str2, "AndroidManifest.xml 没有检测到" + str + "没有在AndroidManifest.xml中检测到" + str + ",请加上" + str + ",并配置<data android:scheme=\"tencentYOUR_QQ_APP_ID\" />,详细信息请查看官网文档." + ("\n配置示例如下: \n<activity\n     android:name=\"com.tencent.tauth.AuthActivity\"\n     android:noHistory=\"true\"\n     android:launchMode=\"singleTask\">\n<intent-filter>\n    <action android:name=\"android.intent.action.VIEW\" />\n    <category android:name=\"android.intent.category.DEFAULT\" />\n    <category android:name=\"android.intent.category.BROWSABLE\" />\n    <data android:scheme=\"tencentYOUR_QQ_APP_ID\" />\n</intent-filter>\n</activity>"));
            return false;
        }
        String str3 = "com.tencent.connect.common.AssistActivity";
        try {
            ComponentName componentName2 = new ComponentName(context.getPackageName(), str3);
            context.getPackageManager().getActivityInfo(componentName2, 128);
            return true;
        } catch (PackageManager.NameNotFoundException unused2) {
            QueryContext.error(str2, "AndroidManifest.xml 没有检测到" + str3 + "\n没有在AndroidManifest.xml中检测到" + str3 + ",请加上" + str3 + ",详细信息请查看官网文档.\n配置示例如下: \n<activity\n     android:name=\"com.tencent.connect.common.AssistActivity\"\n     android:screenOrientation=\"behind\"\n     android:theme=\"@android:style/Theme.Translucent.NoTitleBar\"\n     android:configChanges=\"orientation|keyboardHidden\">\n</activity>");
            return false;
        }
    }

    public static int imageCompatibilityFlags(ImageInfo imageInfo) {
        // A null or unsupported MIME type gives flags of 0. Supported types give 4 or 1 in the
        // first slot.
        if (imageInfo.mimeType != null && MimeSupport.isSupported(imageInfo.mimeType)) {
            String str = imageInfo.mimeType;
            String defaultValue = MediaDefaults.value;
            str.getClass();
            switch (str) {
                case "image/avif":
                    // AVIF gets 4 only on API 34 and later and 1 before that. For example, on API
                    // 33 "image/avif" gives 1.
                    if (Build.VERSION.SDK_INT >= 34) {
                        return CompatibilityFlags.of(4, 0, 0, 0);
                    }
                    return CompatibilityFlags.of(1, 0, 0, 0);
                case "image/heic":
                case "image/heif":
                    return CompatibilityFlags.of(4, 0, 0, 0);
                case "image/bmp":
                case "image/jpeg":
                case "image/png":
                case "image/webp":
                    return CompatibilityFlags.of(4, 0, 0, 0);
            }
            // A type that is supported but not listed above falls back to 1.
            return CompatibilityFlags.of(1, 0, 0, 0);
        }
        return CompatibilityFlags.of(0, 0, 0, 0);
    }

    public static synchronized QqSdkClient getInstance(Context context) {
        // The application context is stored first, even when the method then returns null.
        VideoLauncher.appContext = context.getApplicationContext();
        QueryContext.debug("openSDK_LOG.Tencent", "createInstance()  -- start, appId = YOUR_QQ_APP_ID");
        String str = "YOUR_QQ_APP_ID";
        if (TextUtils.isEmpty(str)) {
            QueryContext.error("openSDK_LOG.Tencent", "appId should not be empty!");
            return null;
        }
        QqSdkClient qqSdkClient2 = instance;
        // The singleton is built only on the first call. Later calls only log and report the id
        // through getAppId2.
        if (qqSdkClient2 == null) {
            instance = new QqSdkClient(context);
        } else {
            qqSdkClient2.getAppId2();
        }
        // A missing manifest activity makes this return null, but the singleton set above stays in
        // place for later calls.
        if (!checkAuthActivities(context)) {
            return null;
        }
        reportEvent("createInstance", "appid", str);
        // The session manager gets a new session holder on every successful call before it is
        // started.
        SessionHolder create = SessionHolder.create(context, str);
        SessionManager instance2 = SessionManager.instance();
        instance2.kind = create;
        instance2.start();
        QueryContext.debug("openSDK_LOG.Tencent", "createInstance()  -- end");
        return instance;
    }

    public static void reportEvent(String str, Object... objArr) {
        // Arguments are read as key/value pairs joined as "k:v|k:v". For example, ("appid", "x")
        // gives "appid:x". An empty or odd-length list sends an empty string instead.
        String str2 = "";
        if (objArr.length != 0 && objArr.length % 2 == 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < objArr.length; i += 2) {
                if (i > 0) {
                    sb.append('|');
                }
                sb.append(objArr[i]);
                sb.append(':');
                sb.append(objArr[i + 1]);
            }
            str2 = sb.toString();
        }
        AttaReporter.instance().report(str, str2, "");
    }
}
