/*
 * Tracks whether a car connection is reported through a content provider query and calls onChange
 * when that answer flips. The constructor starts with connected false and schedules a
 * ConnectionTask on a background executor. updateConnectionState then queries the provider, stores
 * the answer in connected and compares it with the previous value to decide whether to notify.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CarConnectionMonitor {

    public static final Uri CONNECTION_URI = Uri.parse("content://androidx.car.app.connection");

    public final Executor executor;
    public final Context appContext;
    public final AtomicBoolean connected;
    public final AtomicBoolean initialized;
    public final ChangeCallback onChange;
    public final ConnectionObserver contentObserver;

    public CarConnectionMonitor(Context context, ChangeCallback onChange) {
        appContext = context.getApplicationContext();
        this.onChange = onChange;
        executor = ContentScaleHolder.backgroundExecutor();
        contentObserver = new ConnectionObserver(this, 0);
        connected = new AtomicBoolean(false);
        initialized = new AtomicBoolean(false);
        // Scheduled last, after every field is assigned, because the task receives this.
        executor.execute(new ConnectionTask(this, 1));
    }

    public final void updateConnectionState() {
        boolean previous = connected.get();
        boolean current;
        try (Cursor cursor =
                     appContext
                             .getContentResolver()
                             .query(
                             CONNECTION_URI,
                             new String[]{"CarConnectionState"},
                             null,
                             null,
                             null)) {
            // A null cursor or a missing column yields -1, which falls through to reporting no
            // connection.
            int columnIndex = cursor != null ? cursor.getColumnIndex("CarConnectionState") : -1;
            if (columnIndex != -1 && cursor.moveToNext()) {
                // Only the first row is read, and any nonzero value counts as connected.
                current = cursor.getInt(columnIndex) != 0;
            } else {
                current = false;
            }
        } catch (Exception ignored) {
            // Any exception from the query or cursor is reported as disconnected instead of being
            // propagated.
            current = false;
        }

        connected.set(current);

        // The callback fires only on a real change, such as false to true, and only while
        // initialized is false.
        if (previous != current && !initialized.get()) {
            onChange.run();
        }
    }
}
