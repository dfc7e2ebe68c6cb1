package unnamed;

import android.os.Environment;

import java.io.File;

/** Helpers for the opera downloads made before API 29. */
public final class SelectionFactory {
    private SelectionFactory() {
    }

    /**
     * The download path for this file name: characters a file name can't hold become '_', and
     * the file lies in the public Music folder.
     */
    public static String sanitize(String fileName) {
        String safe = fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        return new File(dir, safe).getAbsolutePath();
    }

    /** The file's length in bytes, 0 when it is missing. */
    public static long length(File file) {
        return file.length();
    }
}
