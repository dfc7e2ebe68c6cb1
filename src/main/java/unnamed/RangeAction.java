/*
 * Carries a start and end pair and hands it to whatever it is applied to: a StoreHost, a
 * RangeListener, a parcel or a RangeSink. kind picks the listener callback.
 */
package unnamed;

import android.os.RemoteException;

public final class RangeAction implements TargetApplicable, ValueConsumer, ParcelWritable, ResultConsumer {
    public final int kind;
    public final int start;
    public final int end;

    public RangeAction(int start, int end, int kind) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    @Override
    public void applyTo(StoreHost target) {
        target.setRange(this.start, this.end);
    }

    @Override
    public void accept(Object target) {
        switch (this.kind) {
            // Kind 4 calls onRange; every other kind calls onRangeChanged.
            case 4: {
                ((RangeListener) target).onRange(this.start, this.end);
                return;
            }
            default: {
                ((RangeListener) target).onRangeChanged(this.start, this.end);
                return;
            }
        }
    }

    @Override
    public void write(ParcelOut out, int flags) throws RemoteException {
        // flags is written first, then start and end.
        out.writeRange(flags, this.start, this.end);
    }

    @Override
    public void invoke(Object target) {
        // Both branches pass start and end to RangeSink.onRange, whatever the kind.
        switch (this.kind) {
            case 0: {
                ((RangeSink) target).onRange(this.start, this.end);
                return;
            }
            default: {
                ((RangeSink) target).onRange(this.start, this.end);
                return;
            }
        }
    }
}
