/*
 * IOException carrying an int reason; REASON_PERIOD_COUNT_MISMATCH is code 0.
 */
package unnamed;

import java.io.IOException;

public final class PeriodCountException extends IOException {

    public PeriodCountException(int reason) {
        this.reason = reason;
    }

    public final int reason;
    public static final int REASON_PERIOD_COUNT_MISMATCH = 0;
}
