/*
 * Bundles many unrelated callback, factory and helper roles in one final class, many of which just
 * return a fixed answer or throw. The media path creates a MediaCodec by the name carried in the
 * sample input, configures it with the input's format, surface and crypto, starts it and wraps it,
 * releasing it if any step fails. The font path turns a weight into a suffixed family name and
 * falls back through resolveTypeface when that name gives nothing beyond the default typeface.
 * Push registration results are either logged or published as a token, and profile install results
 * are logged only for their error codes.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;

import com.umeng.message.api.UPushRegisterCallback;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

/**
 * The mode chosen at construction decides which branch toString and isVisible take; no other
 * method reads it.
 */
public final class CompatFacade implements LoadCallback, ExtractorOutput, TrackHandler, ReleaseListener, DecoderListener, SeekListener, StateListener, ErrorListener, ImageDecoder, RenderListener, PlaybackListener, Keyed, PreloadListener, MediaSourceFactory, TextRenderer, CodecSelector, UPushRegisterCallback {
    public final int mode;

    /**
     * Both arguments are ignored and mode is fixed at 11, which matches neither toString case, so
     * toString falls back to Object's form.
     */
    public CompatFacade(HostConfig config, HostOptions options) {
        this.mode = 11;
    }

    /**
     * The codec is created by its exact name rather than by MIME type, inside a trace section
     * labelled with that name so creation time shows in system traces; an IOException is thrown if
     * the name cannot be created.
     */
    public static MediaCodec createCodec(SampleInput info_) throws IOException {
        String codecName = ((CodecInfo)info_.info).name;
        Trace.beginSection("createCodec:" + codecName);
        MediaCodec codec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return codec;
    }

    /**
     * The shared default typeface is returned only for style 0, normal weight and no family name.
     * Otherwise a style is derived from weight and i; a null or empty name gives the default
     * family in that style, and any other name is created in that style, e.g. "serif" with normal
     * weight and i 0 yields Typeface.create("serif", style).
     */
    public static Typeface resolveTypeface(String familyName, FontWeight fontWeight, int i) {
        if (i == 0 && Equality.areEqual(fontWeight, FontWeight.Normal) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int resolvedStyle = TypefaceStyles.resolveStyle(fontWeight, i);
        return (familyName == null || familyName.length() == 0) ? Typeface.defaultFromStyle(resolvedStyle) : Typeface.create(familyName, resolvedStyle);
    }

    /**
     * Code 7 maps to 6 and every other code, including negatives, maps to 3; e.g. 5 gives 3.
     */
    public final int remapCode(int i) {
        return i != 7 ? 3 : 6;
    }

    @Override
    public final UniStream createFlow(SourceProvider sourceProvider) {
        ProducerFunction producerFunction = new ProducerFunction(sourceProvider, null);
        return new FlowWrapper(producerFunction);
    }

    @Override
    public final boolean canHandle(FormatInfo formatInfo) {
        return false;
    }

    @Override
    public final Typeface getTypeface(FontWeight fontWeight, int i) {
        return resolveTypeface(null, fontWeight, i);
    }

    @Override
    public final int getVersion() {
        return 8;
    }

    @Override
    public final File getFile(Source source_) {
        return null;
    }

    @Override
    public final boolean isSupported(FormatInfo formatInfo) {
        return Flags.isEnabled(CoroutineUtils.wrap(FormatMapper.toTrack(formatInfo), false));
    }

    @Override
    public final boolean accepts(MediaTrack mediaTrack) {
        return false;
    }

    @Override
    public final void writeSample(Dimensions2 sampleMetadata_, long offset, SampleBuffer list, int pos_, boolean flag) {
        NodeHolder nodes = sampleMetadata_.nodes;
        Coordinator outer = (Coordinator) nodes.outer;
        CoordinatorDefaults defaults = Coordinator.DEFAULTS;
        // The absolute offset is converted into the outer coordinator's local position before it
        // is dispatched to the primary source.
        long localOffset = outer.toLocalPosition(offset);
        // pos_ is not forwarded; the dispatch always uses mode 1
        ((Coordinator) nodes.outer).dispatch(Coordinator.PRIMARY_SOURCE, localOffset, list, 1, flag);
    }

    @Override
    public final void onResult(int i, Object msg) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Only codes 6, 7 and 8 are logged, and for them msg is cast to Throwable, so it must be a
        // Throwable or null. Code 9 and unknown codes get an empty name and are not logged.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) msg);
        }
    }

    @Override
    public final boolean matches(SampleBuffer byteBuffer, Dimensions2 entriesCount) {
        return false;
    }

    @Override
    public final boolean isIgnored(Dimensions2 optional) {
        // Returns true when there is no info or the info is not hidden, so only a present, hidden
        // info gives false.
        ChannelInfo testInfo = optional.getInfo();
        return !(testInfo != null && testInfo.hidden);
    }

    @Override
    public final Handle create(Params params) {
        // Each field of params is cast to the type the handle expects, so a param holding another
        // type throws ClassCastException.
        return new DefaultHandle((android.content.Context) params.context, (String) params.name, (MultiPurposeHolder) params.holder, params.id, params.size);
    }

    @Override
    public final boolean encode(Object obj, File outputFilePath, Options options) {
        GifImage bytes = (GifImage) ((Resource) obj).get();
        try {
            // asReadOnlyBuffer gives a view with its own position, so writing it out leaves the
            // shared frame buffer's position unchanged. An IOException is reported as false
            // instead of being thrown.
            BufferFiles.writeToFile(((Data) bytes.wrapper.data).frames.data.asReadOnlyBuffer(), outputFilePath);
            return true;
        } catch (IOException e) {
            Log.isLoggable("GifEncoder", 5);
            return false;
        }
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void prepare(Source source, Registry callback_) {
    }

    @Override
    public final void onFailure(String code, String desc) {
        Log.e(">>>>>>>>>>>>>", "注册失败：-------->  s:" + code + ",s1:" + desc);
    }

    @Override
    public final void onSuccess(String str) {
        // The push token is published on the event bus under KEY_TOKEN so subscribers receive it.
        BusRegistry registry = EventBus.registry;
        EventBus.publish(Keys.KEY_TOKEN, str);
    }

    @Override
    public final Parser createParser(MediaTrack track) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public final Fetcher createFetcher(Registry registry) {
        // The registry is asked for the loader that turns a Uri into an AssetFileDescriptor, and
        // that loader backs the returned fetcher.
        return new ResourceLoader(registry.get(Uri.class, AssetFileDescriptor.class), 0);
    }

    @Override
    public final Typeface createTypeface(GenericFontFamily fontFamily_, FontWeight fontWeight_, int fontStyle_) {
        String name = fontFamily_.name;
        int weight = fontWeight_.weight;
        // Weight is bucketed by hundreds: 0 to 199 gets "-thin", 200 to 399 "-light", 500 to 599
        // "-medium" and 800 to 1099 "-black"; 400 to 499, 600 to 799, negative weights and weights
        // of 1100 or more keep the plain name. E.g. 300 with "sans-serif" gives
        // "sans-serif-light".
        int generation_ = weight / 100;
        if (0 <= generation_ && generation_ < 2) {
            name = name.concat("-thin");
        } else if (2 <= generation_ && generation_ < 4) {
            name = name.concat("-light");
        } else if (4 != generation_) {
            if (5 == generation_) {
                name = name.concat("-medium");
            } else if (6 <= generation_ && generation_ < 8) {
                // weights 600-799 keep the plain family name
            } else {
                if (8 <= generation_ && generation_ < 11) {
                    name = name.concat("-black");
                }
            }
        }
        Typeface typeface_ = null;
        if (name.length() != 0) {
            Typeface candidate = resolveTypeface(name, fontWeight_, fontStyle_);
            Typeface typeface = Typeface.DEFAULT;
            int resolveStyle = TypefaceStyles.resolveStyle(fontWeight_, fontStyle_);
            // The suffixed candidate is kept only if it differs from both the default typeface in
            // this style and the unnamed resolution, which filters out a suffixed name that
            // resolved to the default; otherwise the plain family name is used.
            if (!Equality.areEqual(candidate, Typeface.create(typeface, resolveStyle)) && !Equality.areEqual(candidate, resolveTypeface(null, fontWeight_, fontStyle_))) {
                typeface_ = candidate;
            }
        }
        return typeface_ == null ? resolveTypeface(fontFamily_.name, fontWeight_, fontStyle_) : typeface_;
    }

    @Override
    public final EncodeStrategy getStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public final boolean isVisible(Probe probe, JSONObject jSONObject) {
        // Every mode reports visible exactly while the probe is not ready.
        switch (this.mode) {
            case 19:
                return !probe.isReady();
            case 20:
                return !probe.isReady();
            default:
                return !probe.isReady();
        }
    }

    @Override
    public final String toString() {
        // Mode 22 renders a key label with the hash code in hex, e.g. hash 255 gives
        // "CreationExtras.Key@ff<Bundle>"; mode 24 gives a fixed label and any other mode gives
        // Object's form.
        switch (this.mode) {
            case 22:
                int hashCode_ = hashCode();
                Checks.requireRadix(16);
                String hashCodeHex = Integer.toString(hashCode_, 16);
                return StringHelpers.concat("CreationExtras.Key@", hashCodeHex, "<", KotlinClasses.classOf(Bundle.class).getSimpleName(), ">");
            case 24:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    @Override
    public final HttpDataSource createDataSource() {
        return new SimpleHttpSource(false);
    }

    @Override
    public final TrackGroup createGroup(int first, int second) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setObserver(Observer listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final SampleOutput createOutput(SampleInput info_) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(info_);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface) info_.surface;
            // Flags become 8 only when there is no output surface, the codec info requires secure
            // decoding and the API level is 35 or higher; otherwise they stay 0.
            boolean nullable = surface == null;
            int flags = 0;
            if (nullable && ((CodecInfo)info_.info).secureRequired && Build.VERSION.SDK_INT >= 35) {
                flags = 8;
            }
            // configure must come before start in MediaCodec's state machine, and separate trace
            // sections time the two steps apart.
            codec.configure((MediaFormat) info_.format, surface, (MediaCrypto) info_.crypto, flags);

            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();

            Trace.endSection();
            // The started codec is paired with the wrapper carried in the input; the caller then
            // owns the codec and must release it.
            return new CodecWrapper(codec, (CodecWrapper) info_.codecWrapper);
        } catch (IOException | RuntimeException e) {
            // free the codec if it was created before the failure
            if (codec != null) {
                codec.release();
            }
            // The original exception is rethrown unchanged after cleanup, so callers still see the
            // real cause.
            throw e;
        }
    }

    @Override
    public final int getPriority(MediaTrack info_) {
        return 1;
    }

    /**
     * Sets mode directly, e.g. 24 makes toString return "SharingStarted.Lazily".
     */
    public CompatFacade(int mode_) {
        this.mode = mode_;
    }
}
