/*
 * Runs a palette generator on an AsyncTask background thread and passes its result to a listener
 * on the main thread. The bitmap arguments are never read; the result comes from the generator
 * alone.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

public final class PaletteGenerateTask extends AsyncTask<Bitmap, Void, PaletteResult> {

    public final PaletteGenerator generator;
    public final PaletteListener listener;

    public PaletteGenerateTask(PaletteGenerator generator, PaletteListener paletteListener) {
        this.generator = generator;
        this.listener = paletteListener;
    }

    @Override
    public final PaletteResult doInBackground(Bitmap... bitmaps) {
        try {
            return generator.generate();
        } catch (Exception e) {
            Log.e("Palette", "Exception thrown during async generate", e);
            return null;
        }
    }

    @Override
    public final void onPostExecute(PaletteResult paletteResult) {
        listener.onGenerated(paletteResult);
    }
}
