/*
 * Packs many unrelated roles into one class: the int kind chosen by each constructor decides what
 * the untyped fields primary and secondary hold, and every method casts them to the types its role
 * expects. A method therefore works only on an instance built by the matching constructor. The
 * roles include a two-way character table loaded once into a static shared instance, a pack-header
 * timestamp seeker over peeked bytes, a lock-guarded database opener, and an SQLite cache-metadata
 * store. Other roles are EditText input helpers and callback adapters that pass results to
 * executors, latches and handlers. The metadata store methods read the table name from secondary,
 * so ensureMetadataTable must run before them.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.R$styleable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public final class MultiRoleHandler implements ResponseListener, LookupProvider, InputHelper, ErrorListener, LoadErrorHandler, SpanProcessCallback, PendingOperation, Cancellable, FactoryWrapper, TimestampSearcher {

    /**
     * Cache for loadConversionTable. It stays null until a table with an even character count has
     * been read, so a damaged table is read again on each call.
     */
    public static MultiRoleHandler sharedInstance;

    /**
     * The column order fixes the cursor indices 0, 1 and 2 that loadAllMetadata reads.
     */
    public static final String[] METADATA_COLUMNS = {"name", "length", "last_touch_timestamp"};

    /**
     * Fixed by the constructor. cancel switches on it, and the int-only constructor uses it to
     * pick the default contents of primary and secondary.
     */
    public final int kind;

    /**
     * Its type depends on the role, and a method called on the wrong role fails with
     * ClassCastException at its cast.
     */
    public Object primary;

    public Object secondary;

    /**
     * Kind 14 pairs a map of key lists with an empty config for updateConfig. Kind 17 makes two
     * sparse arrays, and kind 24 makes two collections. Kind 18 leaves secondary null so
     * getUnmodifiableMap can build it lazily. Every other kind gets two FlagHolders set to true.
     */
    public MultiRoleHandler(int i) {
        this.kind = i;
        switch (i) {
            case 14:
                this.primary = new HashMap();
                this.secondary = KeyedConfig.EMPTY;
                return;
            case 17:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 18:
                this.primary = new HashMap();
                return;
            case 24:
                this.primary = new ItemCollection();
                this.secondary = new ItemCollection();
                return;
            default:
                this.primary = new FlagHolder(true);
                this.secondary = new FlagHolder(true);
                return;
        }
    }

    public MultiRoleHandler(Object o, int i) {
        this.kind = i;
        this.primary = o;
    }

    /**
     * secondary wraps the same EditText. wrapInputConnection and setEnabled reach the converter
     * and watcher through it.
     */
    public MultiRoleHandler(EditText b) {
        this.kind = 3;
        this.primary = b;
        this.secondary = new QqSdkClient(b);
    }

    /**
     * The flags array is shared with the caller. onComplete uses flags[0] as a once-only guard, so
     * the caller can see whether an event was already handled.
     */
    public MultiRoleHandler(boolean[] flags, String str, ChineseConverter c) {
        this.kind = 7;
        this.primary = flags;
        this.secondary = c;
    }

    /**
     * Works on a new Registry built from source, not on source itself, and pairs it with a
     * StateBuffer of size 2.
     */
    public MultiRoleHandler(Registry source) {
        this.kind = 22;
        Object b;
        b = new Registry(source);
        this.secondary = new StateBuffer(2);
        this.primary = b;
    }

    public MultiRoleHandler(com.google.common.collect.g items, int[] values) {
        this.kind = 23;
        this.primary = com.google.common.collect.g.copyOf(items);
        this.secondary = values;
    }

    public MultiRoleHandler(Object o, int i, Object o2) {
        this.kind = i;
        this.primary = o;
        this.secondary = o2;
    }

    /**
     * A null b throws NullPointerException before any field is set. findResource and isLoaded
     * delegate to b, and c holds the configuration state across opens.
     */
    public MultiRoleHandler(ChineseConverterState c, LookupProvider b) {
        this.kind = 5;
        if (b == null) {
            throw null;
        }
        this.secondary = c;
        this.primary = b;
    }

    public MultiRoleHandler(TabStateAdapter te, TabPage b, FrameLayout c) {
        this.kind = 16;
        this.primary = b;
        this.secondary = c;
    }

    /**
     * Messages for this looper go to a MessageCallback bound to this instance. secondary is the
     * context that flushCommandQueue reads the service from.
     */
    public MultiRoleHandler(ActionContext c, Looper looper) {
        this.kind = 20;
        this.secondary = c;
        this.primary = new Handler(looper, new MessageCallback(this, 1));
    }

    /**
     * The argument order is swapped compared with the other generic constructors: the first object
     * goes to secondary and the second to primary, and the boolean has no effect.
     */
    public MultiRoleHandler(Object o, int i, Object o2, boolean b) {
        this.kind = i;
        this.secondary = o;
        this.primary = o2;
    }

    public MultiRoleHandler(int i, boolean b) {
        this.kind = i;
    }

    /**
     * The flag records that the extension class could not be found, so createExtractor stops
     * looking it up.
     */
    public MultiRoleHandler(DramaNoResultKt b) {
        this.kind = 10;
        this.primary = b;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Prepares reflective access to ObjectInputStream's private static newInstance(Class,
     * boolean). The array {c, false} in secondary is the argument list that newInstance() passes
     * on each call, and a lookup failure is rethrown through throwWrapped.
     */
    public MultiRoleHandler(Class c) {
        this.kind = 28;
        Object[] arr = new Object[]{null, Boolean.FALSE};
        this.secondary = arr;
        arr[0] = c;
        try {
            Class[] parameterTypes = new Class[]{Class.class, boolean.class};
            AccessibleObject method = ObjectInputStream.class.getDeclaredMethod("newInstance", parameterTypes);
            primary = method;
            method.setAccessible(true);
        } catch (RuntimeException e) {
            MultiHandler.throwWrapped(e);
            throw null;
        } catch (NoSuchMethodException e) {
            MultiHandler.throwWrapped(e);
            throw null;
        }
    }

    /**
     * secondary is a scratch buffer reused by every readPacketPosition call and emptied by
     * writeHeader.
     */
    public MultiRoleHandler(TimestampUnwrapper b) {
        this.kind = 29;
        this.primary = b;
        this.secondary = new ParsableBytes();
    }

    /**
     * The counter starts at 0. cancel uses it to decide whether the dispatcher is invoked.
     */
    public MultiRoleHandler(CaseDispatcher b) {
        this.kind = 25;
        this.primary = b;
        this.secondary = new StateCounter(0);
    }

    /**
     * Registers a result callback on the activity. secondary keeps whatever the registration
     * returns, for later launches.
     */
    public MultiRoleHandler(BaseActivity activity, FileSelectionListener b) {
        this.kind = 21;
        this.primary = b;
        ResultContract contract = new ResultContract(0);
        secondary = activity.registerForResult(new CallbackAdapter(this, 26), contract);
    }

    /**
     * Reads the whole resource one char at a time and pairs each even position with the next odd
     * one. primary maps even to odd and secondary maps odd to even. For the content "abcd",
     * primary holds a→b and c→d, and secondary holds b→a and d→c. An odd count is logged and
     * returns null without caching anything.
     */
    public static MultiRoleHandler loadConversionTable() throws IOException {
        if (sharedInstance == null) {
            MultiRoleHandler instance = new MultiRoleHandler(0, false);
            ArrayList list = new ArrayList();
            // Decoding as UTF-8 and reading single chars makes each table entry one UTF-16 unit. A
            // character outside the basic plane would therefore take two slots and shift the
            // pairing after it.
            BufferedReader reader = new BufferedReader(new InputStreamReader(MultiRoleHandler.class.getResourceAsStream("/cfg/ts.tab"), "UTF-8"));
            while (true) {
                int read = reader.read();
                if (read == -1) {
                    break;
                }
                list.add((char) read);
            }
            reader.close();
            // The table stores pairs: even index maps to the following odd index
            if (list.size() % 2 == 0) {
                instance.primary = new HashMap();
                instance.secondary = new HashMap();
                // i + 1 stays in range because the size is even. A character that appears again
                // overwrites its earlier mapping.
                for (int i = 0; i < list.size(); i = i + 2) {
                    ((HashMap) instance.primary).put(list.get(i), list.get(i + 1));
                    ((HashMap) instance.secondary).put(list.get(i + 1), list.get(i));
                }
                sharedInstance = instance;
            } else {
                ErrorLogger.log("The conversion table may be damaged or not exists");
                return null;
            }
        }
        return sharedInstance;
    }

    /**
     * Counts completed lines when maxLen characters fill lines of count1 characters. For count1 ≥
     * 1 the result is maxLen / count1: with 5 characters and count1 = 2, lines complete at the 2nd
     * and 4th characters, the last one is left over, and the result is 2. For count1 ≤ 0 every
     * character counts and the final check adds one, so the result is maxLen + 1.
     */
    public static int countWrapped(int maxLen, int count1) {
        int charsInCurrentLine = 0;
        int numLines = 0;

        for (int i = 0; i < maxLen; i++) {
            charsInCurrentLine++;
            if (charsInCurrentLine == count1) {
                numLines++;
                charsInCurrentLine = 0;
            } else if (charsInCurrentLine > count1) {
                numLines++;
                charsInCurrentLine = 1;
            }
        }
        // After the loop, charsInCurrentLine is below count1 whenever count1 ≥ 1, so this adds a
        // line only in the count1 ≤ 0 case.
        if (charsInCurrentLine + 1 > count1) {
            numLines++;
        }
        return numLines;
    }

    // Scans the peeked bytes for pack headers (0x1BA) and compares their SCR timestamps with the target
    @Override
    public SearchResult readPacketPosition(SeekableInput input, long targetTimestamp) {
        // Peeks at most 20000 bytes without consuming input, and adds startPosition to each offset
        // to make it absolute. Result code -1 means the first timestamp found already exceeds the
        // target, and 0 gives a byte position to seek to. -2 means every timestamp was at or
        // before the target, and it carries the end of the last parsed pack so the next search can
        // continue from there.
        long startPosition = input.getPosition();
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
        ParsableBytes buffer = (ParsableBytes) this.secondary;
        buffer.reset(bytesToSearch);
        input.peek(0, buffer.data, bytesToSearch);
        int packEndPosition = -1;
        int lastTimestampPosition = -1;
        // Marks that no timestamp has been seen yet. readScrValue returns the same value when a
        // pack has no readable SCR, which is why both are checked against it.
        long lastTimestamp = -9223372036854775807L;
        while (buffer.bytesLeft() >= 4) {
            byte[] data = buffer.data;
            // No pack start at this byte, so the scan moves one byte forward to resynchronise.
            if (StartCodeReader.readInt(buffer.position, data) != 442) {
                buffer.skip(1);
                continue;
            }
            buffer.skip(4);
            long scrValue = PackHeaders.readScrValue(buffer);
            if (scrValue != -9223372036854775807L) {
                // primary turns the raw SCR into a continuous timestamp, so values can be compared
                // with targetTimestamp directly.
                long timestamp = ((TimestampUnwrapper) primary).unwrapNearest(scrValue);
                // Having passed the target, the scan returns the previous pack's position if there
                // is one. Otherwise it returns -1 with this timestamp, telling the caller the
                // target lies earlier.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new SearchResult(-1, timestamp, startPosition);
                    }
                    return new SearchResult(0, -9223372036854775807L, startPosition + lastTimestampPosition);
                }
                lastTimestamp = timestamp;
                lastTimestampPosition = buffer.position;
                // A timestamp within 100000 below the target is close enough. With target
                // 1,000,000 and a pack at 950,000, 1,050,000 > 1,000,000, so that pack's position
                // is returned.
                if (100000L + lastTimestamp > targetTimestamp) {
                    return new SearchResult(0, -9223372036854775807L, startPosition + lastTimestampPosition);
                }
            }
            // Any truncated structure below jumps to the limit, which ends the outer loop on its
            // next check.
            int endPosition = buffer.limit;
            skipPack: {
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(endPosition);
                } else {
                    buffer.skip(9);
                    // The low three bits give a stuffing length of 0 to 7 bytes.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(endPosition);
                    } else {
                        buffer.skip(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            byte[] headerData = buffer.data;
                            // An optional header marked by this second start code is skipped using
                            // its 16-bit length.
                            if (StartCodeReader.readInt(buffer.position, headerData) == 443) {
                                buffer.skip(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(endPosition);
                                    break skipPack;
                                }
                                buffer.skip(headerLength);
                            }
                            // Skips length-prefixed packets until another pack start, the other
                            // listed code, or an int whose upper 24 bits are not 1.
                            while (buffer.bytesLeft() >= 4) {
                                byte[] packetData = buffer.data;
                                int startCode = StartCodeReader.readInt(buffer.position, packetData);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skip(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(endPosition);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // Clamped so that a length running past the peeked bytes cannot
                                // move the position beyond the limit.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(endPosition);
                        }
                    }
                }
            }
            // Saved for the -2 result when the bytes run out before any timestamp passes the
            // target.
            packEndPosition = buffer.position;
        }

        if (lastTimestamp != -9223372036854775807L) {
            return new SearchResult(-2, lastTimestamp, startPosition + packEndPosition);
        } else {
            return SearchResult.NO_RESULT;
        }
    }

    @Override
    public OperationResult apply() {
        EntryManager manager = (EntryManager) primary;
        EntryState entry = findCurrentEntry();
        if (entry != null) {
            manager.release(entry, false);
        }
        return manager.commit(this.secondary);
    }

    /**
     * Holding the AtomicBoolean's lock makes lookups one at a time. After a ClassNotFoundException
     * the flag stays set, and every later call skips the lookup and returns null. Other lookup
     * errors become RuntimeException. A constructor that is found is looked up again on each call
     * and invoked with args.
     */
    public ContainerExtractor createExtractor(Object... args) {
        Constructor constructor = null;
        AtomicBoolean atomicBoolean = (AtomicBoolean) secondary;
        synchronized (atomicBoolean) {
            if (!((AtomicBoolean) secondary).get()) {
                try {
                    constructor = ((DramaNoResultKt) primary).findConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) secondary).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (ContainerExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public Object newInstance() {
        try {
            return ((Method) this.primary).invoke(null, (Object[]) this.secondary);
        } catch (Exception e) {
            MultiHandler.throwWrapped(e);
            return null;
        }
    }

    @Override
    public Object getResult() {
        return (SpanBuilder) primary;
    }

    @Override
    public boolean applyToSpannable(CharSequence charSequence, int start, int end, GlyphInfo glyph) {
        if ((glyph.flags & 4) > 0) {
            return true;
        }
        if ((SpanBuilder) this.primary == null) {
            this.primary = new SpanBuilder(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((DownloadEnqueuer) this.secondary).getClass();
        ((SpanBuilder) this.primary).setSpan(new GlyphSpan(glyph), start, end, 33);
        return true;
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable, checked ones included, is thrown
     * without being declared. Callers write throw before the call because it never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public SqlConnection findResource(String str) {
        try {
            // A null name fails here with NullPointerException.
            str.getClass();
            ChineseConverterState state = (ChineseConverterState) this.secondary;
            if (!str.equals(":memory:")) {
                str = state.config.context.getDatabasePath(str).getAbsolutePath();
                str.getClass();
            }
            // 1 while a failure comes from opening the connection, 0 when acquiring the file lock failed
            int failedAfterLock = 1;
            // The file lock is needed only while the database is neither configured nor being
            // configured, and an in-memory database gets none.
            DatabaseLock databaseLock = new DatabaseLock(str, !state.configured && !state.initializing && !str.equals(":memory:"));
            ReentrantLock reentrantLock = databaseLock.lock;
            reentrantLock.lock();
            PackageChecker fileLock = databaseLock.fileLock;
            Throwable failure;
            lockFailed: {
                if (fileLock != null) {
                    try {
                        fileLock.acquire();
                    } catch (Throwable th) {
                        failure = th;
                        failedAfterLock = 0;
                        break lockFailed;
                    }
                }
                openFailed: {
                    SqlConnection sql;
                    try {
                        // Being here while initializing is true means a configure callback is
                        // trying to open the database again.
                        if (state.initializing) {
                            throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                        }
                        sql = ((LookupProvider) primary).findResource(str);
                        if (!state.configured) {
                            try {
                                // The finally block clears the flag even when configure throws, so
                                // a later open can retry configuration.
                                state.initializing = true;
                                state.configure(sql);
                            } finally {
                                state.initializing = false;
                            }
                        } else {
                            ChineseConverterState.applyDefaults(sql);
                            // Write-ahead logging uses NORMAL sync and every other journal mode
                            // uses FULL.
                            if (state.config.journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                                AnimationSpecFactory.execute(sql, "PRAGMA synchronous = NORMAL");
                            } else {
                                AnimationSpecFactory.execute(sql, "PRAGMA synchronous = FULL");
                            }
                            state.listener.onOpen(sql);
                        }
                    } catch (Throwable th) {
                        // On an open failure the channel is closed first and then the original
                        // error is rethrown. Whatever escapes becomes failure while
                        // failedAfterLock is still 1, so it is rethrown unchanged.
                        try {
                            if (fileLock != null) {
                                FileChannel fileChannel = (FileChannel) fileLock.channel;
                                if (fileChannel != null) {
                                    try {
                                        fileChannel.close();
                                    } finally {
                                        fileLock.channel = null;
                                    }
                                }
                            }
                            throw th;
                        } catch (Throwable closeFailure) {
                            failure = closeFailure;
                            break openFailed;
                        }
                    }
                    // After a successful open the file lock is dropped by closing its channel. It
                    // only guards the open and configure steps.
                    if (fileLock != null) {
                        try {
                            FileChannel fileChannel = (FileChannel) fileLock.channel;
                            if (fileChannel != null) {
                                try {
                                    fileChannel.close();
                                } finally {
                                    fileLock.channel = null;
                                }
                            }
                        } catch (Throwable th) {
                            failure = th;
                            break openFailed;
                        }
                    }
                    reentrantLock.unlock();
                    return sql;
                }
            }
            try {
                if (failedAfterLock != 0) {
                    throw failure;
                }
                throw new IllegalStateException("Unable to open database '" + str + "'. Was a proper path / name used in Room's database builder?", failure);
            } finally {
                reentrantLock.unlock();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void writeHeader() {
        // Points the scratch buffer at EMPTY_BYTES with zero length, dropping data peeked by the
        // last search.
        ParsableBytes buffer = (ParsableBytes) this.secondary;
        byte[] bytes = TrackTypeNames.EMPTY_BYTES;
        buffer.resetWith(bytes.length, bytes);
    }

    @Override
    public boolean isComplete() {
        EntryState entry = findCurrentEntry();
        return entry == null || entry.task == null || entry.task.isDone();
    }

    /**
     * Stores the result in slot 0 of the shared array before counting down the latch. A thread
     * waiting on the latch can then read the array once it wakes.
     */
    @Override
    public void dispatch(ApiRequest request, ApiStatus status, ApiResult result) {
        ((ApiResult[]) primary)[0] = result;
        ((CountDownLatch) ((MenuListener) this.secondary).target).countDown();
    }

    /**
     * Passes the result to the executor as action 5 for the primary listener. onError does the
     * same with action 6.
     */
    @Override
    public void onSuccess(ViewHolderBase holder, LoadResult2 result) {
        ((AsMapCollection) secondary).executor.execute(new ActionRunnable(this, 5, (ErrorListener) primary, result));
    }

    @Override
    public boolean tryRun(TaskInput input) {
        EntryState entry = findCurrentEntry();
        ActiveTask task = entry == null ? null : entry.task;
        if (task == null || task.isDone()) {
            return true;
        }
        ContextSnapshot snapshot = TimeoutRunner.currentSnapshot();
        ScopeToken scope = snapshot == null ? null : snapshot.currentScope();
        ContextSnapshot previous = TimeoutRunner.removeSnapshot(snapshot);
        try {
            return task.tryComplete(input);
        } finally {
            TimeoutRunner.restoreSnapshot(snapshot, previous, scope);
        }
    }

    @Override
    public void cancel() {
        // Kind 19 cancels the entry only if it has a task. Every other kind invokes the dispatcher
        // only when compareAndSet(1, 1) on the counter fails.
        switch (kind) {
            case 19:
                EntryState entry = findCurrentEntry();
                if ((entry != null ? entry.task : null) != null) {
                    ((EntryManager) primary).cancelEntry(secondary);
                    break;
                }
                break;
            default:
                if (!((StateCounter) this.secondary).compareAndSet(1, 1)) {
                    ((CaseDispatcher) primary).invoke();
                    break;
                }
                break;
        }
    }

    @Override
    public void onError(ViewHolderBase holder, Throwable th) {
        ((AsMapCollection) secondary).executor.execute(new ActionRunnable(this, 6, (ErrorListener) primary, th));
    }

    @Override
    public boolean isLoaded() {
        return ((LookupProvider) this.primary).isLoaded();
    }

    @Override
    public void onComplete(ApiRequest request, LogEvent event, JSONObject jSONObject) {
        // The check and set run under this lock, so only the first call passes the event on and
        // later calls return at once.
        synchronized (this) {
            boolean[] done = (boolean[]) this.primary;
            if (done[0]) {
                return;
            }
            done[0] = true;
        }
        Objects.toString(request);
        ((ChineseConverter) this.secondary).handleEvent(event);
    }

    /**
     * Iterates a copy of the map. For each entry with a null key, the new and current configs, cut
     * down to that key list, must be equal, and a mismatch throws before secondary changes. A
     * non-null key calls ThrowHelper.fail and returns without storing config.
     */
    public void updateConfig(KeyedConfig config) {
        for (Iterator iterator = new HashMap((HashMap) primary).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                List keys = (List) entry.getValue();
                if (!retainKeys(config, keys).equals(retainKeys((KeyedConfig) this.secondary, keys))) {
                    throw null;
                }
                continue;
            }
            ThrowHelper.fail();
            return;
        }
        this.secondary = config;
    }

    /**
     * Copies the values and removes keys not in list. Values {a:1, b:2} with list [a] give {a:1}.
     * Listed keys missing from the config are ignored. Removing from the copy while iterating the
     * original key set avoids concurrent modification.
     */
    public static KeyedConfig retainKeys(KeyedConfig config, List list) {
        Map values;
        HashMap map = new HashMap(values = config.values);
        HashSet hashSet = new HashSet(list);
        for (String key : (Set<String>) values.keySet()) {
            if (!hashSet.contains(key)) {
                map.remove(key);
            }
        }
        return new KeyedConfig(map);
    }

    /**
     * Reads the boolean at index 14 with true as its default, and recycles the TypedArray in
     * finally before applying the value.
     */
    public void applyStyledAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray attributes = ((EditText) this.primary).getContext().obtainStyledAttributes(attributeSet, R$styleable.i, defStyleAttr, 0);
        boolean enabled = true;
        try {
            if (attributes.hasValue(14)) {
                enabled = attributes.getBoolean(14, true);
            }
        } finally {
            attributes.recycle();
        }
        setEnabled(enabled);
    }

    /**
     * Cancelled requests are not recorded, but their status is still merged and dispatch still
     * runs. The first non-null status is stored and later ones are merged into it.
     */
    public void handleResponse(ApiRequest request, ApiStatus status, JSONObject jSONObject) {
        RequestTracker tracker = (RequestTracker) this.secondary;
        if (!request.isCancelled()) {
            tracker.record(request, jSONObject);
        }
        if (status != null) {
            ApiStatus current = tracker.status;
            if (current == null) {
                tracker.status = status;
            } else {
                current.merge(status);
            }
        }
        ((ResponseDispatcher) this.primary).dispatch(request, jSONObject);
    }

    /**
     * A null connection returns null. A connection that is already wrapped is returned as is, so
     * it is never wrapped twice. Any other connection is wrapped with the EditText held by the
     * converter.
     */
    public WrappedInputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        InputConnection wrapped;
        QqSdkClient client = (QqSdkClient) this.secondary;
        if (inputConnection == null) {
            wrapped = null;
        } else {
            ChineseConverter converter = (ChineseConverter) client.delegate;
            if (!(inputConnection instanceof WrappedInputConnection)) {
                inputConnection = new WrappedInputConnection(editorInfo, inputConnection, (EditText) converter.store);
            }
            wrapped = inputConnection;
        }
        return (WrappedInputConnection) wrapped;
    }

    /**
     * Does nothing when the state is unchanged. Otherwise the watcher's callback is removed from
     * the registry under its write lock, and on enabling the view is refreshed from the registry's
     * current load state.
     */
    public void setEnabled(boolean enabled) {
        InitWatcher watcher = (InitWatcher) ((ChineseConverter) ((QqSdkClient) this.secondary).delegate).extra;
        if (watcher.enabled != enabled) {
            if (watcher.callback != null) {
                InitRegistry registry = InitRegistry.get();
                InitCallback callback = watcher.callback;
                registry.getClass();
                ComposerHelper.requireNonNull(callback, "initCallback cannot be null");
                ((ReadWriteLock) registry.lock).writeLock().lock();
                try {
                    registry.callbacks.remove(callback);
                } finally {
                    ((ReadWriteLock) registry.lock).writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                InitWatcher.update(watcher.view, InitRegistry.get().loadState());
            }
        }
    }

    /**
     * Number key listeners and listeners that are already wrapped are returned unchanged, and null
     * stays null. Any other listener is wrapped once.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener) && !(keyListener instanceof WrappedKeyListener)) {
            if (keyListener != null) {
                keyListener = keyListener instanceof NumberKeyListener ? keyListener : new WrappedKeyListener(keyListener);
            }
            return keyListener;
        }
        return keyListener;
    }

    /**
     * Resolves in two steps: secondary to a key through keyIndex, then the key to its state. The
     * result is null when either lookup finds nothing.
     */
    public EntryState findCurrentEntry() {
        EntryManager manager = (EntryManager) primary;
        EntryKey key = (EntryKey) manager.keyIndex.lookup(secondary);
        if (key != null) {
            return (EntryState) manager.entries.lookup(key);
        }
        return null;
    }

    /**
     * Builds a read-only copy of primary on the first call and caches it in secondary. Later
     * changes to primary are not seen through the cached copy, and synchronized ensures only one
     * copy is built.
     */
    public synchronized Map getUnmodifiableMap() {
        Map unmodifiableMap = (Map) secondary;
        if (unmodifiableMap == null) {
            unmodifiableMap = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
            this.secondary = unmodifiableMap;
        }
        return unmodifiableMap;
    }

    public void notifyFontLoaded(FontResult result) {
        ToolbarHolder holder = (ToolbarHolder) this.primary;
        CallbackExecutor executor = (CallbackExecutor) this.secondary;
        int status = result.status;
        // Status 0 posts the typeface to the holder. Any other status posts a failure runnable
        // carrying that status.
        if (status == 0) {
            executor.execute(new SwitchRunnable(holder, 7, result.typeface));
        } else {
            executor.execute(new FontFailureRunnable(holder, status));
        }
    }

    public void notifyCommitted() {
        ((EventSink) this.secondary).post(Events.committed());
    }

    public void clearFields() {
        this.primary = null;
        this.secondary = null;
    }

    public void flushCommandQueue() {
        ActionContext context = (ActionContext) this.secondary;
        IInterface service = context.service;
        // Sends only while a service is bound and its binder is alive. A RemoteException is
        // logged, not thrown.
        if (service != null && service.asBinder().isBinderAlive()) {
            try {
                context.service.flushCommandQueue(context.callbackToken);
            } catch (RemoteException e) {
                ErrorReporter.logError("Error in sending flushCommandQueue", e);
            }
        }
    }

    public void postToHandler(SyncTarget target) {
        synchronized (target) {
        }
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            // Nothing is posted when no handler is set.
            handler.post(new ScheduledTask(this, 5, target));
        }
    }

    /**
     * Needs ensureMetadataTable to have set the table name in secondary, or the getClass check
     * throws NullPointerException. Every row becomes an entry keyed by name. The cursor is closed
     * on both paths, and a close error on the failure path is added as suppressed. SQLException is
     * wrapped in CacheDatabaseException.
     */
    public HashMap loadAllMetadata() throws CacheDatabaseException {
        try {
            ((String) this.secondary).getClass();
            Cursor cursor = ((CacheDatabaseHelper) primary).getReadableDatabase().query((String) this.secondary, METADATA_COLUMNS, null, null, null, null, null);
            HashMap map;
            try {
                map = new HashMap(cursor.getCount());
                while (cursor.moveToNext()) {
                    String string = cursor.getString(0);
                    string.getClass();
                    long length = cursor.getLong(1);
                    long lastTouchTimestamp = cursor.getLong(2);
                    map.put(string, new CachedFileMetadata(length, lastTouchTimestamp));
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeFailure) {
                        th.addSuppressed(closeFailure);
                    }
                }
                throw th;
            }
            cursor.close();
            return map;
        } catch (SQLException e) {
            throw new CacheDatabaseException(e);
        }
    }

    public void ensureMetadataTable(long uid) throws CacheDatabaseException {
        CacheDatabaseHelper helper = (CacheDatabaseHelper) this.primary;
        try {
            // The table name ends in the uid's hex form, so uid 255 gives the suffix "ff".
            String hexString = Long.toHexString(uid);
            secondary = "ExoPlayerCacheFileMetadata" + hexString;
            // When SchemaVersions reports a version other than 1 for this key, the table is
            // dropped and recreated empty inside one transaction. Its rows are lost, and a failure
            // leaves the old table and version in place.
            if (SchemaVersions.getVersion(helper.getReadableDatabase(), 2, hexString) != 1) {
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                writableDatabase.beginTransactionNonExclusive();
                try {
                    SchemaVersions.setVersion(writableDatabase, 2, hexString);
                    writableDatabase.execSQL("DROP TABLE IF EXISTS " + ((String) this.secondary));
                    writableDatabase.execSQL("CREATE TABLE " + ((String) this.secondary) + " (name TEXT PRIMARY KEY NOT NULL,length INTEGER NOT NULL,last_touch_timestamp INTEGER NOT NULL)");
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            }
        } catch (SQLException e) {
            throw new CacheDatabaseException(e);
        }
    }

    public void clearSparseArray() {
        ((SparseIntArray) this.primary).clear();
    }

    public void deleteKeys(Set set) throws CacheDatabaseException {
        ((String) this.secondary).getClass();
        // Issues one delete per name inside a single transaction. If any delete throws,
        // setTransactionSuccessful is never reached and all deletes are rolled back. An empty set
        // commits an empty transaction.
        try {
            SQLiteDatabase writableDatabase = ((CacheDatabaseHelper) primary).getWritableDatabase();
            writableDatabase.beginTransactionNonExclusive();
            try {
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    String[] whereArgs = {(String) it.next()};
                    String table = (String) this.secondary;
                    writableDatabase.delete(table, "name = ?", whereArgs);
                }
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        } catch (SQLException e) {
            throw new CacheDatabaseException(e);
        }
    }

    public void insertMetadata(long length, long lastTouchTimestamp, String name) throws CacheDatabaseException {
        ((String) this.secondary).getClass();
        try {
            SQLiteDatabase writableDatabase = ((CacheDatabaseHelper) primary).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", name);
            contentValues.put("length", Long.valueOf(length));
            contentValues.put("last_touch_timestamp", Long.valueOf(lastTouchTimestamp));
            // name is the primary key, so a row with the same name is replaced rather than
            // duplicated.
            writableDatabase.replaceOrThrow((String) this.secondary, null, contentValues);
        } catch (SQLException e) {
            throw new CacheDatabaseException(e);
        }
    }

    /**
     * Looks characters up in secondary, the odd-to-even map. With the table "ab", "xb" becomes
     * "xa". Unmapped characters are copied unchanged and the length never changes.
     */
    public String mapChars(String str) {
        char[] charArray = new char[str.length()];
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            Object mapped = ((HashMap) this.secondary).get(Character.valueOf(ch));
            if (mapped != null) {
                ch = ((Character) mapped).charValue();
            }
            charArray[i] = ch;
        }
        return new String(charArray);
    }

    /**
     * Uses primary, the even-to-odd map, so with the table "ab", "ab" becomes "bb".
     */
    public String reverseMapChars(String str) {
        char[] word = new char[str.length()];
        for (int i = 0; i < str.length(); i++) {
            char character = str.charAt(i);
            Character mapped = (Character) ((HashMap) this.primary).get(character);
            word[i] = mapped == null ? character : mapped.charValue();
        }
        return new String(word);
    }

    /**
     * Fetches the clipboard service once and caches it in secondary. A null service fails with
     * NullPointerException at the getClass check.
     */
    public ClipboardManager getClipboardManager() {
        ClipboardManager clipboardManager = (ClipboardManager) this.secondary;
        if (clipboardManager == null) {
            Object systemService = ((Context) this.primary).getSystemService("clipboard");
            systemService.getClass();
            ClipboardManager created = (ClipboardManager) systemService;
            this.secondary = created;
            return created;
        }
        return clipboardManager;
    }
}
