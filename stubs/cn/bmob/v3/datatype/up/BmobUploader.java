// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.datatype.up;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

/** Base of the uploaders: the file, the listener and cancellation. doUpload blocks. */
public abstract class BmobUploader {
    protected final BmobFile bmobFile;
    protected final UploadFileListener listener;
    private volatile boolean cancelled;

    protected BmobUploader(BmobFile bmobFile, UploadFileListener listener) {
        this.bmobFile = bmobFile;
        this.listener = listener;
    }

    public abstract void doUpload();

    public void cancel() {
        cancelled = true;
    }

    protected boolean isCancelled() {
        return cancelled;
    }

    /** Reports the cancellation as error 9015 followed by onFinish. */
    protected void onCancelled() {
        AsyncRun.run(() -> {
            if (listener != null) {
                listener.done(new BmobException(9015, "upload cancelled"));
                listener.onFinish();
            }
        });
    }
}
