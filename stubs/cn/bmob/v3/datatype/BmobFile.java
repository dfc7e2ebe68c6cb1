// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.datatype;

import android.net.Uri;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.LocalStore;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

/**
 * A file: upload copies the local file into filesDir/bmob/files and answers a file:// URL that
 * image loading opens.
 */
public class BmobFile implements Serializable {
    private transient File localFile;
    private String filename;
    private String group;
    private String url;

    public BmobFile(File file) {
        this.localFile = file;
        this.filename = file == null ? null : file.getName();
    }

    public File getLocalFile() {
        return localFile;
    }

    /** Records where an uploader put the file. */
    public void obtain(String filename, String group, String url) {
        this.filename = filename;
        this.group = group;
        this.url = url;
    }

    public Disposable upload(UploadFileListener listener) {
        BmobException error = null;
        if (localFile == null || !localFile.isFile()) {
            error = new BmobException(9025, "Local file is missing or a directory.");
        } else {
            // The copy runs on the calling thread before upload returns, unlike the Bmob SDK,
            // which sends the file to its cloud storage in the background; only the listener
            // callbacks are handed to LocalStore.deliver.
            try {
                File dir = new File(Bmob.getApplicationContext().getFilesDir(), "bmob/files");
                dir.mkdirs();
                File target = new File(dir, UUID.randomUUID().toString().replace("-", "") + "_" + localFile.getName());
                Files.copy(localFile.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                obtain(localFile.getName(), "local", Uri.fromFile(target).toString());
            } catch (IOException e) {
                error = new BmobException(9015, e.getMessage());
            }
        }
        BmobException result = error;
        return LocalStore.deliver(() -> {
            if (listener != null) {
                if (result == null) {
                    listener.onProgress(100);
                }
                listener.done(result);
                listener.onFinish();
            }
        });
    }

    public String getFilename() {
        return filename;
    }

    public String getUrl() {
        return url;
    }

    public String getFileUrl() {
        return url;
    }
}
