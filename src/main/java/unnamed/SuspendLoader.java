/*
 * Holds one mutable Acc that the screen replaces as loading goes on; getData reads it.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Acc;

/** The Acc screen's data: the track, first holding only the id from the intent, then the loaded row. */
public final class SuspendLoader {
    public Acc data;

    public final Acc getData() {
        return data;
    }
}
