/*
 * Bundles small implementations of many media, image-loading, lifecycle and WorkManager interfaces
 * into one class, and only toString reads the int kind. The static enqueueDownload turns a URL and
 * a target path into a unique one-time DownloadWorker job. combineFutures checks a list of
 * MediaItem values for local configurations. Most interface callbacks either do nothing or return
 * fixed values, so an instance acts as an empty stream, a discarding extractor output or a plain
 * file opener. No state is shared between methods beyond the final kind field.
 */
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

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

/**
 * One instance can be passed wherever any of these interfaces is needed. The behaviour of each
 * method is fixed and does not depend on which interface the caller uses.
 */
public class DownloadEnqueuer
        implements SampleStream, FileLoader.FileOpener, ExtractorOutput, Option.CacheKeyUpdater, CreationExtras.Key, ModelLoaderFactory, FactoryPools.Factory {

    /**
     * Value 22 makes toString print the CreationExtras.Key form; isInvalid switches on it, but its
     * result is the same for every kind.
     */
    public final int kind;

    /**
     * The argument is ignored and kind is always 28.
     */
    public DownloadEnqueuer(Object lambda) {
        this.kind = 28;
    }

    public DownloadEnqueuer(int kind) {
        this.kind = kind;
    }

    /**
     * A null or empty url returns without scheduling anything; the job is otherwise enqueued under
     * the unique name "download_" plus the url, so url "x" gives "download_x".
     */
    public static void enqueueDownload(Context context, String url, String filePath) {
        Constraints constraints = DownloadWorker.CONSTRAINTS;
        // Throws NullPointerException for a null filePath, and this happens even when url is
        // empty.
        filePath.getClass();
        if (url != null && url.length() != 0) {
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadWorker.class);
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair("download_url", url);
            pairs[1] = new Pair("download_file_path_name", filePath);
            int i = 0;
            Boolean showToast = false;
            pairs[2] = new Pair("download_show_toast", showToast);
            Data.Builder dataBuilder = new Data.Builder();
            // Copies the three key/value pairs into the worker's input Data; the keys must match
            // what DownloadWorker reads.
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
            // KEEP leaves an existing pending or running job with the same name in place and drops
            // this request, so repeated calls for one url download it once.
            WorkManager.getInstance(context).enqueueUniqueWork("download_".concat(url), ExistingWorkPolicy.KEEP, request);
        }
    }

    /**
     * Succeeds with the same list when every item has a localConfiguration (an empty list succeeds
     * too), and fails with UnsupportedOperationException at the first item without one. Each
     * element must be a MediaItem or the cast throws.
     */
    public static ListenableFuture combineFutures(List futures) {
        Iterator iterator = futures.iterator();
        boolean missing;
        do {
            if (!iterator.hasNext()) {
                return Futures.immediateFuture(futures);
            }
            MediaItem item = (MediaItem) iterator.next();
            missing = item.localConfiguration == null;
        } while (!missing);

        return Futures.immediateFailedFuture(new UnsupportedOperationException());
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public void close(Object stream) throws IOException {
        ((InputStream) stream).close();
    }

    /**
     * Each call returns a new empty list for the pool.
     */
    @Override
    public Object create() {
        return new ArrayList();
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public void teardown() {
    }

    @Override
    public void endTracks() {
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // A missing or unreadable file surfaces as FileNotFoundException to the caller.
        return new FileInputStream(file);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        // String models are loaded by delegating to whatever Uri-to-InputStream loader the
        // registry builds.
        return new StringLoader(registry.build(Uri.class, InputStream.class));
    }

    /**
     * Leaves the digest untouched, so this option never changes the cache key.
     */
    @Override
    public void update(byte[] bytes, Object value, MessageDigest digest) {
    }

    @Override
    public int skipData(long position) {
        // Reports that nothing was skipped.
        return 0;
    }

    /**
     * The result is the negation of checkable.isValid() for every kind; json is not read.
     */
    public boolean isInvalid(Checkable checkable, JSONObject json) {
        boolean valid;
        switch (this.kind) {
            case 20:
                valid = checkable.isValid();
                break;
            default:
                valid = checkable.isValid();
        }

        return !valid;
    }

    /**
     * value must be an UploadTask. It clears the task's owner and result, then resets each item to
     * NeedToCheck with no owner or value, and always returns false.
     */
    public boolean reset(Object value) {
        ((UploadTask) value).owner = null;
        ((UploadTask) value).result = null;
        List children = ((UploadTask) value).items;
        if (children.size() != 0) {
            Iterator iterator = children.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                Object next = iterator.next();
                UploadItem child = (UploadItem) next;
                child.owner = null;
                child.value = null;
                child.state = UploadState.NeedToCheck;
            }
        }

        return false;
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        // End of stream with RESULT_BUFFER_READ reports a buffer read at once, so this source
        // supplies no media data.
        buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM);
        return C.RESULT_BUFFER_READ;
    }

    @Override
    public boolean isReady() {
        // Always ready because readData returns end of stream at once and never waits.
        return true;
    }

    @Override
    public TrackOutput track(int id, int type) {
        // Each call returns a new output that drops every sample written to it.
        return new DiscardingTrackOutput();
    }

    @Override
    public void seekMap(SeekMap event) {
    }

    public void onChanged(View event, int from, int to) {
    }

    /**
     * Fills rect with the whole display size at origin 0,0, not with the view's own position or
     * size.
     */
    public void getScreenBounds(View view, Rect rect) {
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Override
    public String toString() {
        // For kind 22 a hashCode of 255 gives "CreationExtras.Key@ff<SavedStateRegistryOwner>";
        // every other kind uses Object's form.
        switch (this.kind) {
            case 22:
                StringBuilder s = new StringBuilder("CreationExtras.Key@");
                // Validates radix 16 before the hex conversion below.
                CharsKt.checkRadix(16);
                String hex = Integer.toString(hashCode(), 16);
                s.append(hex);
                s.append('<');
                s.append(Reflection.getOrCreateKotlinClass(SavedStateRegistryOwner.class).getSimpleName());
                s.append('>');
                return s.toString();
            default:
                return super.toString();
        }
    }
}
