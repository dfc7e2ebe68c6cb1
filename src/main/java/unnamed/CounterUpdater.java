/*
 * Increments a numeric column of a Bmob object on the server. It sends the update and ignores its
 * result.
 */
package unnamed;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

/** Adds one to a counter column of a saved Bmob object, on the server, without waiting. */
public final class CounterUpdater {
    private CounterUpdater() {
    }

    /** mask: Kotlin default-argument bits; a defaulted field is "searchCount" (how often the record is opened). */
    public static void increment(BmobObject object, String field, int mask) {
        // Bit 1 of mask, or a null field, selects the default column.
        if ((mask & 1) != 0 || field == null) {
            field = "searchCount";
        }
        // An object without an objectId has not been saved to the server, so nothing is sent.
        if (object == null || object.getObjectId() == null) {
            return;
        }
        object.increment(field);
        // The listener ignores its exception, so a failed increment goes unnoticed.
        object.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
            }
        });
    }
}
