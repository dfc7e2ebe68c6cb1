/*
 * One listener serves every row of a picker dialog. The tapped index picks the name, and the mode
 * fixed at construction tells BaseActivity.openByMode which search to run.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Picker rows of BaseActivity.dispatchSearch: the chosen name runs the search of the mode the
 * picker was opened for (1 artist, 2 genre, 3 search results, other keyword search).
 */
public final class ArtistPickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Context context;
    public final String[] names;

    public ArtistPickListener(int mode, Context context, String[] names) {
        this.mode = mode;
        this.context = context;
        this.names = names;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // names must hold the dialog's items in the same order, since which is an index into it.
        BaseActivity.openByMode(context, mode, names[which]);
    }
}
