/*
 * Wraps media codecs in two ways, chosen by constructor. Kind 0, from the no-argument constructor,
 * keeps a set of MediaCodec instances and an optional LoudnessCodecController that registers them.
 * Kind 1 wraps one MediaCodec, forwards each CodecApi call to it, and stores a kind-0 registry in
 * the loudnessController field. On API 35 and later, a kind-1 wrapper attaches its codec to that
 * registry when created and detaches it in release before releasing the codec. The casts of handle
 * and loudnessController succeed only for the matching kind, so the codec methods apply to kind 1
 * and attach, detach and createLoudnessController apply to kind 0.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class CodecWrapper implements CodecApi {
    /**
     * Fixes what handle and loudnessController hold: a HashSet and a controller for 0, a
     * MediaCodec and a registry wrapper for 1.
     */
    public final int kind;
    public final Object handle;
    public Object loudnessController;

    public CodecWrapper() {
        this.kind = 0;
        this.handle = new HashSet();
    }

    public CodecWrapper(MediaCodec mediaCodec, CodecWrapper codecWrapper) {
        this.kind = 1;
        this.handle = mediaCodec;
        this.loudnessController = codecWrapper;
        // The registry is used only on API 35 and later, and only when one was given.
        if (android.os.Build.VERSION.SDK_INT < 35 || codecWrapper == null) {
            return;
        }
        codecWrapper.attachCodec(mediaCodec);
    }

    public void attachCodec(MediaCodec mediaCodec) {
        LoudnessCodecController loudnessCodecController = (LoudnessCodecController) this.loudnessController;
        // A codec the controller refuses is not tracked. With no controller the codec is still
        // tracked, and the check requires it was not already in the set.
        if (loudnessCodecController != null && !loudnessCodecController.addMediaCodec(mediaCodec)) {
            return;
        }
        Assertions.check(((HashSet) this.handle).add(mediaCodec));
    }

    public void detachCodec(MediaCodec mediaCodec) {
        // The controller is told to remove only codecs that were tracked in the set.
        if (((HashSet) this.handle).remove(mediaCodec)) {
            LoudnessCodecController loudnessCodecController = (LoudnessCodecController) this.loudnessController;
            if (loudnessCodecController != null) {
                loudnessCodecController.removeMediaCodec(mediaCodec);
            }
        }
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.handle).setParameters(bundle);
    }

    @Override
    public void flush() {
        ((MediaCodec) this.handle).flush();
    }

    @Override
    public void setScalingMode(int i) {
        ((MediaCodec) this.handle).setVideoScalingMode(i);
    }

    @Override
    public void setOutputSurface2(Surface surface) {
        ((MediaCodec) this.handle).setOutputSurface(surface);
    }

    @Override
    public ByteBuffer getInputBuffer2(int i) {
        return ((MediaCodec) this.handle).getInputBuffer(i);
    }

    @Override
    public ByteBuffer getOutputBuffer2(int i) {
        return ((MediaCodec) this.handle).getOutputBuffer(i);
    }

    @Override
    public MediaFormat getOutputFormat2() {
        return ((MediaCodec) this.handle).getOutputFormat();
    }

    /**
     * Timeout 0 returns at once, with a negative index when no input buffer is free.
     */
    @Override
    public int dequeueInputBuffer2() {
        return ((MediaCodec) this.handle).dequeueInputBuffer(0L);
    }

    /**
     * Maps (index, size, flags, time) onto MediaCodec's order (index, offset 0, size, time,
     * flags).
     */
    @Override
    public void queueInputBuffer2(int i, int i2, int i3, long j) {
        ((MediaCodec) this.handle).queueInputBuffer(i, 0, i2, j, i3);
    }

    /**
     * The adapter is built with this wrapper, the listener and selector 1, and is called on the
     * given handler.
     */
    @Override
    public void setFrameRenderedListener(FrameListener frameListener, Handler handler) {
        ((MediaCodec) this.handle).setOnFrameRenderedListener(new FrameRenderedAdapter(this, frameListener, 1), handler);
    }

    @Override
    public void subscribeVendorParameters(ArrayList arrayList) {
        ((MediaCodec) this.handle).subscribeToVendorParameters(arrayList);
    }

    @Override
    public void unsubscribeVendorParameters(ArrayList arrayList) {
        ((MediaCodec) this.handle).unsubscribeFromVendorParameters(arrayList);
    }

    @Override
    public void detachOutputSurface2() {
        ((MediaCodec) this.handle).detachOutputSurface();
    }

    @Override
    public int dequeueOutputBuffer2(android.media.MediaCodec.BufferInfo bufferInfo) {
        int iDequeueOutputBuffer;
        // -3 means the output buffers changed; ask again
        do {
            // Timeout 0, so other negative results come back at once instead of blocking.
            iDequeueOutputBuffer = ((MediaCodec) this.handle).dequeueOutputBuffer(bufferInfo, 0L);
        } while (iDequeueOutputBuffer == -3);
        return iDequeueOutputBuffer;
    }

    /**
     * Same argument mapping as the plain queue call, with offset fixed at 0 and the crypto info
     * taken from the SecureInput.
     */
    @Override
    public void queueSecureInputBuffer2(int i, SecureInput secureInput, long j, int i2) {
        ((MediaCodec) this.handle).queueSecureInputBuffer(i, 0, secureInput.cryptoInfo, j, i2);
    }

    /**
     * Closes any existing controller, creates a new one for id i with callbacks run directly on
     * the calling thread, then adds every tracked codec to it. Codecs the new controller refuses
     * are dropped from the set, so the set and the controller stay in step.
     */
    public void createLoudnessController(int i) {
        LoudnessCodecController loudnessCodecControllerCreate;
        LoudnessCodecController loudnessCodecController = (LoudnessCodecController) this.loudnessController;
        if (loudnessCodecController != null) {
            loudnessCodecController.close();
            this.loudnessController = null;
        }
        loudnessCodecControllerCreate = LoudnessCodecController.create(i, DirectExecutor.INSTANCE, new LoudnessListener());
        this.loudnessController = loudnessCodecControllerCreate;
        Iterator it = ((HashSet) this.handle).iterator();
        while (it.hasNext()) {
            if (!loudnessCodecControllerCreate.addMediaCodec((MediaCodec) it.next())) {
                it.remove();
            }
        }
    }

    @Override
    public void releaseOutputBufferAt(int i, long j) {
        ((MediaCodec) this.handle).releaseOutputBuffer(i, j);
    }

    @Override
    public final void release() {
        int i = this.kind;
        Object obj = this.handle;
        switch (i) {
            // Clears the set and closes the controller; the field still refers to the closed
            // controller afterwards.
            case 0:
                ((HashSet) obj).clear();
                LoudnessCodecController loudnessCodecController = (LoudnessCodecController) this.loudnessController;
                if (loudnessCodecController != null) {
                    loudnessCodecController.close();
                    break;
                }
                break;
            default:
                CodecWrapper codecWrapper = (CodecWrapper) this.loudnessController;
                MediaCodec mediaCodec = (MediaCodec) obj;
                try {
                    int i2 = Build.VERSION.SDK_INT;
                    // Stops the codec first only on API 30 to 32; the finally block still detaches
                    // and releases it if stop throws.
                    if (i2 >= 30 && i2 < 33) {
                        mediaCodec.stop();
                    }
                } finally {
                    if (Build.VERSION.SDK_INT >= 35 && codecWrapper != null) {
                        codecWrapper.detachCodec(mediaCodec);
                    }
                    mediaCodec.release();
                }
                break;
        }
    }

    /**
     * Releases the buffer without rendering it.
     */
    @Override
    public void releaseOutputBuffer2(int i) {
        ((MediaCodec) this.handle).releaseOutputBuffer(i, false);
    }
}
