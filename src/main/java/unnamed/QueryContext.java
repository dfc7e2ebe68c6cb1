/*
 * One class serves many unrelated roles: each constructor stores a role number in type and one
 * helper object in delegate, and each interface method casts delegate to the class it needs. An
 * instance therefore only works for the methods that match what was stored; the others throw
 * ClassCastException. The static side is a logging singleton whose constructor builds a FileTracer
 * with its own HandlerThread. The level helpers send records through writeLog to the default sink
 * and, for some levels, to that tracer, and shutdownLogger tears it down. A second singleton,
 * built from a Context, holds a PackageChecker for isPackageTrusted.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.telnovan.huangmei.ui.faceoff.FaceAnyActivity;
import com.telnovan.huangmei.ui.faceoff.FaceOffActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Methods that switch on type (onFileReady, onError, createRenderer) also expect delegate to match
 * the chosen branch, such as FaceAnyActivity for type 28.
 */
public class QueryContext implements IntReader, FactoryWrapper, OffsetResolver, ViewHelper, MediaSourceFactory, ObjectFactory, ThumbnailQuery, ErrorListener, ConfigSource, TimeSource, StreamReader2, CodecSelector, ProgressSink, TouchTracker {
    /**
     * Lazily built logging instance of type 0; shutdownLogger sets it back to null, so the next
     * log call builds a fresh tracer.
     */
    public static QueryContext instance;
    public static final Object instanceLock;
    /**
     * Projection for queryThumbnail, asking only for the stored file path column.
     */
    public static final String[] dataColumns;
    /**
     * Raised whenever getInstance builds a logger, so the next writeLog first emits a version
     * header and then clears it.
     */
    public static boolean instanceCreated;
    /**
     * Built once under instanceLock by getInstanceForContext and never reset by this class.
     */
    public static volatile QueryContext contextInstance;
    /**
     * Chooses the constructor branch and the per-role behaviour of the methods that switch on it.
     */
    public final int type;
    public Object delegate;

    static {
        instanceLock = new Object();
        dataColumns = new String[] {"_data"};
    }

    /**
     * Level 4; the level values are bit flags (1, 2, 4, 8, 16, plus 32 for the header) that
     * writeLog masks.
     */
    public static final void logDebug(String tag, String message) {
        QueryContext.getInstance().writeLog(4, tag, message, null);
    }

    /**
     * The constructor call with 0 takes the default branch, which starts the file tracer thread
     * before the instance is published.
     */
    public static QueryContext getInstance() {
        QueryContext current = instance;
        if (current == null) {
            synchronized (QueryContext.class) {
                current = instance;
                if (current == null) {
                    current = new QueryContext(0);
                    instance = current;
                    instanceCreated = true;
                }
            }
        }
        return current;
    }

    /**
     * Only the first caller's context matters; later calls return the stored instance whatever
     * they pass. The checker keeps the application context and its resolver, not the passed
     * context.
     */
    public static QueryContext getInstanceForContext(Context context) {
        QueryContext result;
        synchronized (instanceLock) {
            if (contextInstance == null) {
                Context appContext = context.getApplicationContext();
                QueryContext created = new QueryContext(1, false);
                PackageChecker checker = new PackageChecker(21, false);
                checker.context = appContext;
                checker.contentResolver = appContext.getContentResolver();
                created.delegate = checker;
                contextInstance = created;
            }
            result = contextInstance;
        }
        return result;
    }

    /**
     * Runs under the class lock so it cannot interleave with getInstance creating a new logger.
     */
    public static void shutdownLogger() {
        synchronized (QueryContext.class) {
            QueryContext current = getInstance();
            FileTracer tracer = (FileTracer) current.delegate;
            if (tracer != null) {
                Handler handler = tracer.handler;
                // Pending 1024 messages are removed first, so exactly one such message is queued
                // before the flush.
                if (handler.hasMessages(1024)) {
                    handler.removeMessages(1024);
                }

                handler.sendEmptyMessage(1024);
                FileTracer activeTracer = (FileTracer) current.delegate;
                // Flush, release and thread quit run in that order, so buffered records are
                // written before the looper stops.
                activeTracer.flush();
                activeTracer.release();
                activeTracer.thread.quit();
                // Clearing delegate stops writeLog from using the stopped tracer.
                current.delegate = null;
            }

            if (instance != null) {
                instance = null;
            }
        }
    }

    public static final void logVerbose(String tag, String message) {
        QueryContext.getInstance().writeLog(1, tag, message, null);
    }

    public static final void logWarn(String tag, String message) {
        QueryContext.getInstance().writeLog(8, tag, message, null);
    }

    public static final void logInfo(String tag, String message) {
        QueryContext.getInstance().writeLog(2, tag, message, null);
    }

    public static final void logError(String tag, String message) {
        QueryContext.getInstance().writeLog(16, tag, message, null);
    }

    public static final void logErrorWithCause(String tag, String message, Throwable error) {
        QueryContext.getInstance().writeLog(16, tag, message, error);
    }

    /**
     * Writes a one-byte unit code and then, when the type bits are non-zero, a float. Type bits 0
     * map to code 0, 1L<<32 (4294967296) to 1 and 2L<<32 to 2; any other value also writes 0. A
     * reader must use the code byte to know whether a float follows.
     */
    public void writeLongParcel(long value) {
        long unitType = LongSplitter.typeBits(value);
        int unitCode;
        if (TextUnit.isSameUnit(unitType, 0L)) {
            unitCode = 0;
        } else if (TextUnit.isSameUnit(unitType, 4294967296L)) {
            unitCode = 1;
        } else if (TextUnit.isSameUnit(unitType, 8589934592L)) {
            unitCode = 2;
        } else {
            unitCode = 0;
        }

        this.writeByteParcel((byte) unitCode);
        if (!TextUnit.isSameUnit(LongSplitter.typeBits(value), 0L)) {
            this.writeFloatParcel(LongSplitter.floatPart(value));
        }

    }

    /**
     * The size is packed as two float bit patterns: width in the high 32 bits and height in the
     * low 32. For example, 100x50 with left and right 10 and top and bottom 5 becomes 80x40, and
     * the origin moves by (10, 5).
     */
    public void setBoundsPadding(float left, float top, float right, float bottom) {
        Registry registry = (Registry) this.delegate;
        CanvasMatrix matrix = registry.getMatrix();
        float width = Float.intBitsToFloat((int) (registry.getSize() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (registry.getSize() & 4294967295L)) - (bottom + top);
        long newSize = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
        // Unpacking the value just built checks the new width and height before they are stored.
        float newWidth = Float.intBitsToFloat((int) (newSize >> 32));
        float newHeight = Float.intBitsToFloat((int) (newSize & 4294967295L));
        // Written as !(x >= 0) so NaN is also reported, not only negatives.
        if (!(newWidth >= 0.0F) || !(newHeight >= 0.0F)) {
            ArgumentChecker.check("Width and height must be greater than or equal to zero");
        }
        registry.setSize(newSize);

        matrix.translate(left, top);
    }

    /**
     * Trust is granted for system uid 1000, this process's uid, holders of STATUS_BAR_SERVICE or
     * MEDIA_CONTENT_CONTROL, or any package with an enabled notification listener. An unknown
     * package returns false at once.
     */
    public boolean isPackageTrusted(PackageRequest request) {
        PackageChecker checker = (PackageChecker) this.delegate;
        PackageIdentity identity = request.identity;
        int uid = identity.uid;
        String packageName = identity.packageName;
        try {
            ApplicationInfo appInfo = ((Context) checker.context).getPackageManager().getApplicationInfo(packageName, 0);
            if (appInfo == null) {
                return false;
            }

            // Before API 28 the caller's uid is taken from the installed package
            if (Build.VERSION.SDK_INT < 28) {
                uid = appInfo.uid;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Assertions.logWarning("Package " + packageName + " doesn't exist");
            return false;
        }

        if (uid != 1000 && uid != android.os.Process.myUid() &&
                !checker.hasPermission(identity, "android.permission.STATUS_BAR_SERVICE") && !checker.hasPermission(identity, "android.permission.MEDIA_CONTENT_CONTROL")) {
            // The setting is a colon-separated list of flattened component names; only the package
            // part is compared, and entries that fail to unflatten are skipped.
            String flatNames = Settings.Secure.getString((ContentResolver) checker.contentResolver, "enabled_notification_listeners");
            if (flatNames != null) {
                String[] parts = flatNames.split(":");

                for (int i = 0; i < parts.length; ++i) {
                    ComponentName componentName = ComponentName.unflattenFromString(parts[i]);
                    if (componentName != null && componentName.getPackageName().equals(packageName)) {
                        return true;
                    }
                }
            }

            return false;
        }

        return true;
    }

    /**
     * Payload and handler are cleared so pooled messages hold no references while idle; the method
     * is synchronized because ArrayDeque itself is not thread-safe.
     */
    public synchronized void recycleMessage(PooledMessage message) {
        message.payload = null;
        message.handler = null;
        ((ArrayDeque) this.delegate).offer(message);
    }

    /**
     * The pivot packs x in the high 32 float bits and y in the low. Translating to the pivot,
     * rotating, then translating back makes the rotation turn about that point instead of the
     * origin.
     */
    public void rotateAround(long pivot, float degrees) {
        CanvasMatrix matrix = ((Registry) this.delegate).getMatrix();
        matrix.translate(Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) (pivot & 4294967295L)));
        matrix.rotate(degrees);
        matrix.translate(-Float.intBitsToFloat((int) (pivot >> 32)), -Float.intBitsToFloat((int) (pivot & 4294967295L)));
    }

    /**
     * Uses the same translate-apply-untranslate order as rotateAround, so scaling is centred on
     * the packed pivot.
     */
    public void scaleAround(float scaleX, float scaleY, long pivot) {
        CanvasMatrix matrix = ((Registry) this.delegate).getMatrix();
        matrix.translate(Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) (pivot & 4294967295L)));
        matrix.scale(scaleX, scaleY);
        matrix.translate(-Float.intBitsToFloat((int) (pivot >> 32)), -Float.intBitsToFloat((int) (pivot & 4294967295L)));
    }

    public void translate(float dx, float dy) {
        ((Registry) this.delegate).getMatrix().translate(dx, dy);
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Java evaluates the left read first, so the first byte is the high one: bytes 0x12, 0x34
        // give 0x1234 (4660).
        return this.readUnsignedByte() << 8 | this.readUnsignedByte();
    }

    @Override
    public long computeOffset(LayoutDirectionPair anchor, long windowSize, MeasureScope direction, long popupContentSize) {
        long offset = ((OffsetBox) ((Function0) this.delegate).invoke()).offset;
        int x = AudioComposeUtils.clampScrollOffset(anchor.first + (int) (offset >> 32), (int) (popupContentSize >> 32), (int) (windowSize >> 32), direction == MeasureScope.Ltr);
        return (long) AudioComposeUtils.clampScrollOffset(anchor.second + (int) (offset & 4294967295L), (int) (popupContentSize & 4294967295L), (int) (windowSize & 4294967295L), true) & 4294967295L | (long) x << 32;
    }

    @Override
    public void onFinishNoop() {
        // Reads type but does nothing with it.
        int currentType = this.type;

    }

    @Override
    public Object create() {
        MediaEventDispatcher dispatcher = (MediaEventDispatcher) this.delegate;
        return new ObjectFactoryImpl((ContextProvider) dispatcher.contextProvider, (Registry) dispatcher.registry);
    }

    @Override
    public void onProgressNoop(int progress) {
    }

    @Override
    public AssetResult createAssetResult(AssetManager assetManager, String path) {
        return new AssetDecoder(assetManager, path, 0);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        MenuPresenter listener = ((ActionMenuView) this.delegate).mOnMenuItemClickListener;
        if (listener != null) {
            for (MenuItemProvider provider : (CopyOnWriteArrayList<MenuItemProvider>) ((Toolbar) ((ToolbarHolder) listener).toolbar).mMenuHostHelper.mMenuProviders) {
                if (provider.host.onItemSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public short readUnsignedByte() throws IOException {
        // InputStream.read yields 0 to 255 or -1 at end of stream, so the short always holds an
        // unsigned byte.
        int value = ((InputStream) this.delegate).read();
        if (value == -1) {
            throw new EndOfStreamException();
        } else {
            return (short) value;
        }
    }

    @Override
    public void onFailure(ViewHolderBase holder, Throwable error) {
        // getClass() throws NullPointerException on a null error before the false result is
        // reported.
        error.getClass();
        ((BooleanCallback) this.delegate).invoke(false);
    }

    @Override
    public int readFully(int length, byte[] buffer) throws IOException {
        int total = 0;
        int count = 0;

        while (true) {
            if (total < length) {
                count = ((InputStream) this.delegate).read(buffer, total, length - total);
                if (count != -1) {
                    total += count;
                    continue;
                }
            }

            if (total == 0 && count == -1) {
                throw new EndOfStreamException();
            }

            return total;
        }
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        String[] selectionArgs = new String[] {uri.getLastPathSegment()};
        return ((ContentResolver) this.delegate).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, dataColumns, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    @Override
    public void onFileReady(File file) {
        int currentType = this.type;
        file.getClass();
        switch (currentType) {
            case 28: {
                FaceAnyActivity activity = (FaceAnyActivity) this.delegate;
                if (!FaceAnyActivity.getContext2(activity).isDestroyed()) {
                    activity.imageUri = Uri.parse(file.getAbsolutePath());
                    activity.submitMerge();
                }
                return;
            }
            default: {
                FaceOffActivity activity = (FaceOffActivity) this.delegate;
                if (!FaceOffActivity.getContext(activity).isDestroyed()) {
                    activity.imageUri = Uri.parse(file.getAbsolutePath());
                    activity.submitMerge();
                }
                return;
            }
        }
    }

    @Override
    public void onMenuChanged(MenuBuilder menu) {
        // Forwards only when a menu callback is set; otherwise the change is ignored.
        MenuListener listener = ((ActionMenuView) this.delegate).mMenuBuilderCallback;
        if (listener != null) {
            listener.onMenuChanged(menu);
        }

    }

    @Override
    public void onResult(Object result) {
        LogEvent event = (LogEvent) result;
        PackageChecker checker = (PackageChecker) this.delegate;
        checker.handleEvent(event);
    }

    @Override
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        InsetsState state = (InsetsState) this.delegate;
        state.left = insets.getLeft();
        state.top = insets.getTop();
        state.right = insets.getRight();
        state.update();
        return insets;
    }

    @Override
    public Object newInstance() {
        try {
            return ((Constructor) this.delegate).newInstance((Object[]) null);
        } catch (Exception e) {
            MultiHandler.throwWrapped(e);
            return null;
        }
    }

    @Override
    public void onLoadFinished(ViewHolderBase holder, LoadResult2 loadResult) {
        // toString on the source throws if it is null; a non-null result reports true, otherwise
        // false.
        loadResult.source.toString();
        if (loadResult.result != null) {
            ((BooleanCallback) this.delegate).invoke(true);
        } else {
            ((BooleanCallback) this.delegate).invoke(false);
        }

    }

    @Override
    public void onError(Throwable error) {
        int currentType = this.type;
        error.getClass();
        switch (currentType) {
            case 28: {
                FaceAnyActivity activity = (FaceAnyActivity) this.delegate;
                int defaultIndex = FaceAnyActivity.defaultIndex;
                activity.loadingState.setValue(false);
                if (!FaceAnyActivity.getContext2(activity).isDestroyed()) {
                    BaseActivity host = FaceAnyActivity.getContext2(activity);
                    if (host != null) {
                        ArgPacker.showToast(host, "图片压缩失败，请选择其他的图片", ComposableLayout.getContentView(host));
                    }
                }
                return;
            }
            default: {
                FaceOffActivity activity = (FaceOffActivity) this.delegate;
                int defaultIndex = FaceOffActivity.defaultIndex;
                activity.uploadingState.setValue(false);
                if (!FaceOffActivity.getContext(activity).isDestroyed()) {
                    BaseActivity host = FaceOffActivity.getContext(activity);
                    if (host != null) {
                        ArgPacker.showToast(host, "图片压缩失败，请选择其他的图片", ComposableLayout.getContentView(host));
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public Fetcher createRenderer(Registry registry) {
        switch (this.type) {
            case 7:
                return new AssetLoader((AssetManager) this.delegate, 0, this);
            default:
                return new CursorLoader((ObjectPool) this.delegate, 1);
        }
    }

    @Override
    public void onValueChanged(int index, float value) {
    }

    /**
     * Type 8 role holding a thread-safe boolean flag.
     */
    public QueryContext(boolean value) {
        this.type = 8;
        this.delegate = new AtomicBoolean(value);
    }

    public QueryContext(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Types 15, 20 and 9 only create their helper; every other type builds the file logger. If the
     * path lookup throws, the log file stays null and the failure is logged.
     */
    public QueryContext(int type) {
        this.type = type;
        File log = null;
        switch (type) {
            case 15:
                delegate = new ArrayDeque<PooledMessage>(0);
                return;
            case 20:
                delegate = new ObjectPool(29);
                return;
            case 9:
                delegate = new AtomicReference<>(null);
                return;
            default:
                String logPath = LogPaths.logPath;
                try {
                    SdkSettings sdkSettings = SdkSettingsHolder.getSettings();
                    // External storage is used only when the SDK setting's log limit exceeds
                    // LogPaths.maxLogSize; otherwise the app files directory is used.
                    if (sdkSettings != null && sdkSettings.logLimit > LogPaths.maxLogSize) {
                        File sdcard = Environment.getExternalStorageDirectory();
                        log = new File(sdcard, logPath);
                    } else {
                        Context appContext = VideoLauncher.appContext;
                        // Without an application context the parent is null, so the File is
                        // resolved from the bare log path.
                        File filesDir = appContext == null ? null : appContext.getFilesDir();
                        log = new File(filesDir, logPath);
                    }

                } catch (Throwable ex) {
                    logErrorWithCause("openSDK_LOG", "getLogFilePath:", ex);
                }
                int logLength = LogPaths.bufferSize;
                FileRecord record = new FileRecord();
                record.file = log;
                record.count = logLength;
                FileTracer tracer = new FileTracer();
                tracer.running = false;
                tracer.record = record;
                tracer.queueA = new LogQueue();
                tracer.queueB = new LogQueue();
                // Two queues are swapped between writing and flushing; buffer is sized from
                // record.count, the configured buffer length.
                tracer.writeQueue = tracer.queueA;
                tracer.flushQueue = tracer.queueB;
                tracer.buffer = new char[record.count];
                // Priority 10 is THREAD_PRIORITY_BACKGROUND, so file writes do not compete with
                // the UI thread.
                HandlerThread thread = new HandlerThread("OpenSDK.Client.File.Tracer", 10);
                tracer.thread = thread;
                thread.start();
                // The handler is created only once the looper exists; otherwise it stays null.
                if (thread.isAlive() && thread.getLooper() != null) {
                    Looper looper = thread.getLooper();
                    tracer.handler = new Handler(looper, tracer);
                }

                delegate = tracer;
                return;
        }
    }

    private final void onStopNoop() {
    }

    private final void onStartNoop() {
    }

    /**
     * The first call after a new instance writes a header with the package name and SDK version to
     * both sinks. Every call then writes to the default sink. The file tracer gets only masked
     * levels.
     */
    public void writeLog(int level, String tag, String message, Throwable error) {
        if (instanceCreated) {
            String packageName = VideoLauncher.getAppPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                String header = CommonUtils.concatTwo(packageName, " SDK_VERSION:3.5.3.lite");
                // With no tracer this returns from writeLog itself, so the current message is
                // dropped and instanceCreated stays set.
                if (this.delegate == null) {
                    return;
                }

                // The first entry after start-up records the SDK version
                LogDispatcher.defaultSink.write(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null);
                ((FileTracer) this.delegate).write(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null);
                instanceCreated = false;
            }
        }

        LogDispatcher.defaultSink.write(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, error);
        String logPath = LogPaths.logPath;
        // Mask 60 is 4 | 8 | 16 | 32, so debug, warn, error and the header reach the file. Verbose
        // (1) and info (2) go only to the default sink.
        if (level == (level & 60)) {
            Tracer tracer = (FileTracer) this.delegate;
            if (tracer == null) {
                return;
            }

            tracer.write(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, error);
        }

    }

    @Override
    public long skip(long count) throws IOException {
        InputStream stream = (InputStream) this.delegate;
        if (count < 0L) {
            return 0L;
        }
        long remaining = count;

        long skipped;
        for (; remaining > 0L; remaining -= skipped) {
            skipped = stream.skip(remaining);
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break;
                }

                skipped = 1L;
            }
        }

        return count - remaining;
    }

    public void releaseRecorder() {
        ((MediaCaptureService) this.delegate).getClass();
    }

    @Override
    public SampleOutput createSampleAdapter(SampleInput input) throws IOException {
        // The asynchronous codec adapter is used on API 31 and above, or on API 28 and above when
        // the delegate context reports a particular TV-screen system feature. Otherwise the
        // synchronous path through CompatFacade is taken.
        if (Build.VERSION.SDK_INT >= 31 || this.delegate != null && Build.VERSION.SDK_INT >= 28 && ((ContextWrapper) this.delegate).getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
            int trackType = TrackTypeMapper.getTrackType(((MediaTrack) input.track).mimeType);
            Assertions.logDebug("Creating an asynchronous MediaCodec adapter for track type ".concat(TrackTypeNames.getName(trackType)));
            AdapterFactory adapterFactory = new AdapterFactory(new CodecFactory(trackType, 0), new CodecFactory(trackType, 1));
            adapterFactory.asyncEnabled = true;
            return adapterFactory.createAdapter(input);
        } else {
            return new CompatFacade(27).createCodec(input);
        }
    }

    public void writeByteParcel(byte value) {
        ((Parcel) this.delegate).writeByte(value);
    }

    public void writeFloatParcel(float value) {
        ((Parcel) this.delegate).writeFloat(value);
    }

    /**
     * Leaves delegate null; getInstanceForContext fills it with a PackageChecker right after.
     */
    public QueryContext(int id, boolean unused) {
        this.type = id;
    }
}
