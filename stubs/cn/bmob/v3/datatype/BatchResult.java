// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.datatype;

import cn.bmob.v3.exception.BmobException;

/** The outcome of one operation of a BmobBatch. */
public class BatchResult {
    private final String objectId;
    private final String createdAt;
    private final String updatedAt;
    private final BmobException error;

    public BatchResult(String objectId, String createdAt, String updatedAt, BmobException error) {
        this.objectId = objectId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public BmobException getError() {
        return error;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
