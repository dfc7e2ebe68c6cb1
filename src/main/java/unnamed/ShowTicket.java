/*
 * Checks the ticket string, asks the system for an app that handles ACTION_VIEW on it, and shows
 * the toast only after that launch call has returned normally.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.prinolio.yue.R;

/**
 * Opens a show's ticket address (its ticketInfo) in the browser and tells that the ticket service
 * comes from the internet; a ticket text that is no address ("免费", a price) opens nothing.
 */
public final class ShowTicket {
    private ShowTicket() {
    }

    public static void openTicket(Context context, String ticketInfo) {
        // The prefix test is case-sensitive and lets both http and https addresses through.
        if (ticketInfo == null || !ticketInfo.startsWith("http")) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ticketInfo)));
        } catch (ActivityNotFoundException e) {
            // When no app can handle the address, no toast is shown.
            return;
        }
        Toast.makeText(context, context.getString(R.string.ticket_service_from_internet), Toast.LENGTH_SHORT).show();
    }
}
