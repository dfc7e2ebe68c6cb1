/*
 * Collects small static helpers for string building, reporting through MessageReporter, wrapping
 * failures as Result values, composer calls and releasing platform resources. The helpers share no
 * state, so they can be called in any order. The two release methods pick a single release step by
 * runtime type, shut executors down with a waiting loop, and fall through to
 * CoroutineErrors.unsupportedType for any other type.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import cn.bmob.v3.exception.BmobException;

import com.lorradex.fat.TypedItem;
import com.esotericsoftware.kryo.KryoException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CommonUtils implements Transformer {

    /**
     * NullHooks.afterNonNull runs only for a non-null argument; a null returns with no effect.
     */
    public static void runIfNotNull(Object obj) {
        if (obj == null) return;

        NullHooks.afterNonNull();
    }

    public static void reportConcat(String str, String str2) {
        MessageReporter.report(new StringBuilder(str).append(str2).toString());
    }

    /**
     * Appends value, separator, value, suffix in that order, e.g. 1.5, "x", 2.0, "" gives
     * "1.5x2.0".
     */
    public static void appendFloatPair(StringBuilder sb, float f, String str, float f2, String str2) {
        sb.append(f);
        sb.append(str);
        sb.append(f2);
        sb.append(str2);
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null type matches a null str.
     */
    public static boolean hasType(TypedItem item, String str) {
        return TextUtils.equals(item.getInfo().getType(), str);
    }

    /**
     * Shifts f by -f2, scales by f3, then adds f4, e.g. (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleAndOffset(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    public static CheckResult markerFor(String str) {
        Preconditions2.throwIllegalStateNullable(str);

        return new CheckResult();
    }

    /**
     * Reading element i throws IndexOutOfBoundsException for an out-of-range index, and getClass
     * throws NullPointerException for a null element; otherwise a new ClassCastException is
     * returned, not thrown.
     */
    public static ClassCastException castFailure(int i, ArrayList arrayList) {
        arrayList.get(i).getClass();
        return new ClassCastException();
    }

    /**
     * Counts from the end with 1 as the last element, e.g. i = 1 on a list of size 4 reads index
     * 3, while i = 0 is out of range.
     */
    public static Object fromEnd(int i, ArrayList arrayList) {
        return arrayList.get(arrayList.size() - i);
    }

    /**
     * Wraps th in a t75 before passing it to Result.constructor_impl; resumeWithFailure wraps its
     * exception the same way.
     */
    public static Object failure(Throwable th) {
        return Result.constructor_impl(new t75(th));
    }

    /**
     * Builds str, i, str2, i2 in that order, e.g. (3, 4, "w=", ", h=") gives "w=3, h=4".
     */
    public static String joinInts(int i, int i2, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String intThenString(int i, String str) {
        return i + str;
    }

    /**
     * The int goes last here, e.g. (7, "a", "b") gives "ab7".
     */
    public static String concatWithInt(int i, String str, String str2) {
        return new StringBuilder(str).append(str2).append(i).toString();
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * Appends to the caller's builder, so earlier content stays in front of the three strings and
     * the builder still holds them afterwards.
     */
    public static String finishThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static String finishFour(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static String finishBoolean(StringBuilder sb, boolean z, String str) {
        sb.append(z);
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder builderOfThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static void updateAndApply(int i, Composer composer, int i2, ItemKeyFactory lambdaContent) {
        composer.k0(i);
        composer.b(i2, lambdaContent);
    }

    public static void applyAndEnd(int i, Composer composer, ItemKeyFactory lambdaContent, Composer other) {
        ComposerHelper.applyKey(composer, lambdaContent, i);
        ComposerHelper.endGroup(other);
    }

    public static void reportWithInt(int i, String str) {
        MessageReporter.report(new StringBuilder(str).append(i).toString());
    }

    /**
     * The ints are boxed to Integer; if str equals str2 the second put replaces the first, leaving
     * one entry holding i2.
     */
    public static void putTwo(int i, HashMap hashMap, String str, int i2, String str2) {
        hashMap.put(str, i);
        hashMap.put(str2, i2);
    }

    public static void appendFormatted(long j, String str, StringBuilder sb) {
        sb.append((Object) xj0.h(j));
        sb.append(str);
    }

    /**
     * If validate throws, setValue is never reached and the registry keeps its old value.
     */
    public static void validateAndSet(Registry registry, long j) {
        registry.getState().validate();
        registry.setValue(j);
    }

    /**
     * Type checks run in a fixed order and the first match returns, so an object that is
     * AutoCloseable is closed and none of the later steps runs for it.
     */
    public static void releaseResource(ReleasableResource resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
            return;
        }

        if (resource instanceof ExecutorService) {
            ExecutorService executor = (ExecutorService) resource;
            // The shared common pool is left running, and an executor that has already terminated
            // needs nothing further.
            if (executor == ForkJoinPool.commonPool()) return;
            boolean terminated = executor.isTerminated();
            if (terminated) return;
            executor.shutdown();
            boolean interrupted = false;
            // shutdown lets queued tasks finish while the loop waits in one-day steps until
            // termination. The first interrupt switches to shutdownNow and the loop keeps waiting;
            // once the executor has terminated, the thread's interrupt status is restored so the
            // caller still sees it.
            while (!terminated) {
                try {
                    terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        executor.shutdownNow();
                        interrupted = true;
                    }
                }
            }

            if (interrupted) Thread.currentThread().interrupt();
            return;
        }
        if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
            return;
        }

        if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
            return;
        }


        if ((Object) resource instanceof MediaDrm) {
            ((MediaDrm) (Object) resource).release();
            return;
        }

        // Reached only for a type that none of the branches above matched.
        CoroutineErrors.unsupportedType();
    }

    /**
     * Hands a ContextTask built from context, message and the fixed argument 1 to executor; when
     * it runs is up to the executor.
     */
    public static void executeTask(Context context, String message, Executor executor) {
        executor.execute(new ContextTask(context, message, 1));
    }


    /**
     * Resumes the continuation with the exception wrapped as in failure, instead of with a normal
     * value.
     */
    public static void resumeWithFailure(BmobException exception, hd0 continuation) {
        continuation.resumeWith(Result.constructor_impl(new t75(exception)));
    }

    /**
     * Follows the same type order and executor waiting loop as releaseResource.
     */
    public static void closeResource(AutoCloseable autoCloseable) throws Exception {
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
            return;
        }
        if (autoCloseable instanceof ExecutorService) {
            ExecutorService executor = (ExecutorService) autoCloseable;
            if (executor == ForkJoinPool.commonPool()) return;
            boolean terminated = executor.isTerminated();
            if (terminated) return;
            executor.shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        executor.shutdownNow();
                        interrupted = true;
                    }
                }
            }

            if (interrupted) Thread.currentThread().interrupt();


            return;
        }
        if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
            return;
        }

        if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
            return;
        }

        if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
            return;
        }


        CoroutineErrors.unsupportedType();
    }

    /**
     * The trace holds the builder's whole text, including anything sb already held before the
     * class name and str were appended.
     */
    public static void addTypeTrace(Class cls, StringBuilder sb, String str, KryoException kryoException) {
        sb.append(cls.getName());
        sb.append(str);
        kryoException.addTrace(sb.toString());

    }
}
