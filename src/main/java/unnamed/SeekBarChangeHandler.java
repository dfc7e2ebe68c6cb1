/*
 * Connects SeekBar touch events to two holders. The first holds a tracking flag that is true while
 * a touch drags the bar. When the touch ends, the second holder's current Function1 gets the
 * progress scaled by 1/100. Progress changes during a drag are ignored, so only the final value is
 * reported.
 */
package unnamed;

import android.widget.SeekBar;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final ResultHolder isTracking;
    public final ResultHolder valueChangeCallback;

    public SeekBarChangeHandler(ResultHolder resultHolder, ResultHolder resultHolder2) {
        this.isTracking = resultHolder;
        this.valueChangeCallback = resultHolder2;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.isTracking.setValue(Boolean.TRUE);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.isTracking.setValue(Boolean.FALSE);
        ((Function1) this.valueChangeCallback.getValue()).invoke(Float.valueOf((seekBar != null ? seekBar.getProgress() : 0) / 100.0f));
    }
}
