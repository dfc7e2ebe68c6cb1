// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/** Answers a file upload: progress in percent, then done, then finish. */
public abstract class UploadFileListener extends BmobCallback {
    public abstract void done(BmobException e);

    public void onProgress(Integer value) {
    }

    public void onFinish() {
    }
}
