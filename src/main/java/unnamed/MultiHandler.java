/*
 * Bundles several small callbacks, with the kind field choosing the behaviour of accept and
 * createExtractors, together with static helpers that build a message and always throw. Most
 * helpers append their arguments directly after the message with no separator, so any spacing must
 * already be in the message.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import com.esotericsoftware.kryo.KryoException;

import java.io.IOException;
import java.util.NoSuchElementException;

public final class MultiHandler implements ResultConsumer, MediaItemLoader, FrameFilter, ExtractorSupplier, DoubleMapper {
    /**
     * Fixed at construction. The ConfigSource constructor ignores its argument and sets 7, which
     * accept handles as stop and createExtractors as the default extractor.
     */
    public final int kind;

    public MultiHandler(ConfigSource source) {
        this.kind = 7;
    }

    public MultiHandler(int kind) {
        this.kind = kind;
    }

    public static LogSessionId emptyLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    /**
     * Throws a checked IOException without declaring it: the catch hands it to sneakyThrow, which
     * rethrows the same object. Example: length 10 and contentLength 12 give "Content-Length (12)
     * and stream length (10) disagree".
     */
    public static void throwLengthMismatch(int length, long contentLength) {
        try {
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }


    /**
     * A null obj fails with NullPointerException at toString before the IllegalArgumentException
     * is built.
     */
    public static void throwIllegalArgument(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalStateWithMessage(Object obj, String message) {
        String string = new StringBuilder(message).append(obj).toString();
        throw new IllegalStateException(string.toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwIllegalArgumentWithChar(String message, Object obj, int ch) {
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append((char) ch).toString());
    }

    public static void throwIllegalArgumentPair(String message, Object first, Object second) {
        String string = new StringBuilder(message).append(first).append((Object) " and ").append(second).toString();
        throw new IllegalArgumentException(string.toString());
    }


    public static void throwIllegalState(int value, String message) {
        String string = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(string.toString());
    }


    public static void throwIllegalStateTriple(String message, Object first, Object second, Object third) {
        String string = new StringBuilder(message).append(first).append(second).append(third).toString();
        throw new IllegalStateException(string);
    }

    public static void throwIllegalStateQuad(String message, Object first, Object second, Object third, Object fourth) {
        String string = new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(string.toString());
    }


    /**
     * Appends position to the caller's builder, so that builder is changed even though this method
     * never returns.
     */
    public static void throwIndexOutOfBounds(StringBuilder builder, int position) {
        String string = builder.append(position).toString();
        throw new IndexOutOfBoundsException(string);
    }

    /**
     * Builds the message as the builder's text followed by " (obj)" and keeps throwable as the
     * cause. Like throwIndexOutOfBounds, it changes the builder it is given.
     */
    public static void throwKryoException(StringBuilder builder, Object obj, Throwable throwable) {
        builder.append((Object) " (");
        builder.append(obj);
        builder.append((Object) ")");
        String string = builder.toString();
        throw new KryoException(string, throwable);
    }


    public static void throwWrapped(Throwable th) {
        throw new SdkRuntimeException(th);
    }

    public static void throwIllegalStateObject(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    public static void throwIllegalStatePair(String message, Object first, Object second) {
        String string = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalStateException(string.toString());
    }

    public static void throwIllegalArgumentNoSpace(String message, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentMessage(String message, Object first, Object second) {
        String string = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalArgumentException(string.toString());
    }

    @Override
    public boolean matchesCodes(int flags, int c0, int c1, int c2, int c3) {
        // Matches either of two fixed four-code sequences. When flags is 2 the fourth code is not
        // checked, so only the first three must match.
        if (c0 == 67 && c1 == 79 && c2 == 77 && (c3 == 77 || flags == 2)) {
            return true;
        }
        return c0 == 77 && c1 == 76 && c2 == 76 && (c3 == 84 || flags == 2);
    }

    @Override
    public void accept(Object obj) {
        // Kinds 0 to 4 map to pause, resume, restart, skipNext and skipPrevious. Every other kind,
        // including 7, stops the player.
        switch (this.kind) {
            case 0: {
                ((PlayerControl) obj).pause();
                break;
            }
            case 1: {
                ((PlayerControl) obj).resume();
                break;
            }
            case 2: {
                ((PlayerControl) obj).restart();
                break;
            }
            case 3: {
                ((PlayerControl) obj).skipNext();
                break;
            }
            case 4: {
                ((PlayerControl) obj).skipPrevious();
                break;
            }
            default: {
                ((PlayerControl) obj).stop();
                break;
            }
        }
    }

    @Override
    public double transform(double value) {
        return value;
    }

    @Override
    public MediaExtractor2[] createExtractors() {
        // Each call returns a fresh one-element array with a new extractor: kind 9 gives a
        // ConfiguredExtractor with default options and 16, kind 12 a PlainExtractor, and all other
        // kinds a DefaultExtractor.
        switch (this.kind) {
            case 9:
                return new MediaExtractor2[]{new ConfiguredExtractor(ExtractorOptions.DEFAULTS, 16)};
            case 12:
                return new MediaExtractor2[]{new PlainExtractor()};
            default:
                return new MediaExtractor2[]{new DefaultExtractor()};
        }
    }

    @Override
    public Object handleCommand(CommandTarget target, CommandProto proto, int mode) {
        // The state is read before dispatch, then checked through getClass, which throws
        // NullPointerException if target.state was null. The result is always a completed
        // StatusResult of -6, whatever mode is.
        TargetState state = target.state;
        target.dispatch(proto);
        state.getClass();
        return CoroutineUtils.completed(new StatusResult(-6));
    }

    /**
     * The cast to T is erased, so a checked Throwable passes Java's checked-exception rules and is
     * thrown unchanged. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
