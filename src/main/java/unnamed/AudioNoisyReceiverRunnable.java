/*
 * Registers or unregisters the AudioNoisyReceiver held by a ReceiverHolder on that holder's
 * Context. The mode chosen at construction decides which of the two happens when run() is called.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public final class AudioNoisyReceiverRunnable implements Runnable {
    public final int mode;
    public final ReceiverHolder receiverHolder;

    public AudioNoisyReceiverRunnable(ReceiverHolder receiverHolder, int mode) {
        this.mode = mode;
        this.receiverHolder = receiverHolder;
    }

    // Mode 0 registers the receiver, any other mode unregisters it.
    @Override
    public final void run() {
        int mode = this.mode;
        ReceiverHolder receiverHolder = this.receiverHolder;
        switch (mode) {
            case 0:
                ((Context) receiverHolder.context).registerReceiver((AudioNoisyReceiver) receiverHolder.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
                return;
            default:
                ((Context) receiverHolder.context).unregisterReceiver((AudioNoisyReceiver) receiverHolder.receiver);
                return;
        }
    }
}
