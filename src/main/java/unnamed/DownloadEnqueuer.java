package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import com.telnovan.huangmei.work.DownloadWorker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.Pair;

/**
 * One class serving many roles, with kind picking the behaviour where a method switches on it.
 */
public class DownloadEnqueuer
        implements SampleSource, ProgressSink, FileSerializer, ExtractorOutput, DigestUpdater, OnLifecycle, Keyed, MediaSourceFactory, ValueHolder {

    public final int kind;

    public DownloadEnqueuer(ThunkLambda lambda) {
        // Built from a lambda, the instance is always kind 28.
        this.kind = 28;
    }

    public DownloadEnqueuer(int kind) {
        this.kind = kind;
    }

    public static void enqueueDownload(Context context, String url, String filePath) {
        Constraints constraints = DownloadWorker.CONSTRAINTS;
        // Fails at once when filePath is null, before the url is checked.
        filePath.getClass();
        // A null or empty url enqueues nothing and returns quietly.
        if (url != null && url.length() != 0) {
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadWorker.class);
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair("download_url", url);
            pairs[1] = new Pair("download_file_path_name", filePath);
            int i = 0;
            Boolean showToast = false;
            // Toasts are always turned off for downloads enqueued here.
            pairs[2] = new Pair("download_show_toast", showToast);
            Data.Builder dataBuilder = new Data.Builder();
            for (; i < 3; i++) {
                Pair pair = pairs[i];
                dataBuilder.put((String) pair.getFirst(), pair.getSecond());
            }
            Data inputData = dataBuilder.build();
            builder.setInputData(inputData);
            Constraints workConstraints = DownloadWorker.CONSTRAINTS;
            workConstraints.getClass();
            builder.setConstraints(workConstraints);
            OneTimeWorkRequest request = builder.build();
            // Unique name per url with KEEP, so a second request for a url still pending is
            // dropped rather than started again.
            WorkManager.getInstance(context).enqueueUniqueWork("download_".concat(url), ExistingWorkPolicy.KEEP, request);
        }
    }

    /**
     * Completes with the list itself only when every item has a value; the first null value fails
     * the whole result.
     */
    public static ListenableFuture combineFutures(List futures) {
        Iterator iterator = futures.iterator();
        boolean missing;
        do {
            if (!iterator.hasNext()) {
                // An empty list reaches here at once and completes.
                return CoroutineUtils.completedFuture(futures);
            }
            FutureItem item = (FutureItem) iterator.next();
            missing = item.value == null;
        } while (!missing);

        return CoroutineUtils.failedFuture(new UnsupportedOperationException());
    }

    @Override
    public Class getElementType() {
        return InputStream.class;
    }

    @Override
    public void write(Object stream) throws IOException {
        ((InputStream) stream).close();
    }

    @Override
    public Object create() {
        return new ArrayList();
    }

    @Override
    public void flush() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public Object read(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public Fetcher buildLoader(Registry registry) {
        return new ResourceLoader(registry.build(Uri.class, InputStream.class), 0);
    }

    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest digest) {
    }

    @Override
    public int seekTo(long position) {
        return 0;
    }

    @Override
    public boolean isInvalid(Checkable checkable, JSONObject json) {
        boolean valid;
        // Both branches test validity the same way; the json argument is unused.
        switch (this.kind) {
            case 20:
                valid = checkable.isValid();
                break;
            default:
                valid = checkable.isValid();
        }

        return !valid;
    }

    @Override
    public boolean reset(Object value) {
        ((PoolEntry) value).owner = null;
        ((PoolEntry) value).result = null;
        List children = ((PoolEntry) value).children;
        if (children.size() != 0) {
            Iterator iterator = children.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                Object next = iterator.next();
                Child child = (Child) next;
                child.owner = null;
                child.value = null;
                child.state = ChildState.NeedToCheck;
            }
        }

        return false;
    }

    @Override
    public int readSample(SampleFormatHolder formatHolder, SampleBuffer buffer, int readFlags) {
        // Flag value 4 with a -4 return reports a buffer read at once, so this source supplies no
        // media data.
        buffer.flags = 4;
        return -4;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public TrackOutput newBitmapTarget(int id, int type) {
        return new DiscardingTrackOutput();
    }

    @Override
    public void onEvent(Event event) {
    }

    public void onChanged(ChangeEvent event, int from, int to) {
    }

    /**
     * Bounds cover the whole display from the origin, whatever the view's own position.
     */
    public void getScreenBounds(View view, Rect rect) {
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 22:
                // Only kind 22 gets this form, for example CreationExtras.Key@1a2b<simple class
                // name>; every other kind uses Object's default.
                StringBuilder s = new StringBuilder("CreationExtras.Key@");
                Checks.checkRadix(16);
                String hex = Integer.toString(hashCode(), 16);
                s.append(hex);
                s.append('<');
                s.append(ClassRef.of(LayoutProvider.class).simpleName());
                s.append('>');
                return s.toString();
            default:
                return super.toString();
        }
    }
}
