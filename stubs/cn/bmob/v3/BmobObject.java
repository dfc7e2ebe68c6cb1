// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A stored object. Its table is the class's simple name ("_User" for users) unless setTableName
 * names another; its fields are stored as JSON.
 */
public class BmobObject implements Serializable {
    private String objectId;
    String createdAt;
    String updatedAt;
    private transient String tableName;
    private transient Map<String, Number> increments;

    public BmobObject() {
    }

    public BmobObject(String tableName) {
        this.tableName = tableName;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public String getCreatedAt() {
        return createdAt;
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getTableName() {
        return tableName != null ? tableName : LocalStore.tableOf(getClass());
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void increment(String key) {
        increment(key, 1);
    }

    /** Adds amount to the stored value of key at the next save or update. */
    public void increment(String key, Number amount) {
        Map<String, Number> ops = increments();
        Number old = ops.get(key);
        ops.put(key, old == null ? amount : (Number) (old.doubleValue() + amount.doubleValue()));
    }

    Map<String, Number> increments() {
        if (increments == null) {
            increments = new LinkedHashMap<>();
        }
        return increments;
    }

    void clearOperations() {
        increments = null;
    }

    /** Stores the object as a new row; the listener gets the new objectId. */
    public Disposable save(SaveListener<String> listener) {
        // The row is written to the device store at once, where the Bmob SDK saves it to its cloud
        // service. The listener is always given null as the error.
        LocalStore.insert(this);
        String id = objectId;
        return LocalStore.deliver(() -> {
            if (listener != null) {
                listener.done(id, null);
            }
        });
    }

    public Disposable update(UpdateListener listener) {
        return update(objectId, listener);
    }

    /** Writes the non-null fields, increments and relation changes into the row objectId. */
    public Disposable update(String objectId, UpdateListener listener) {
        BmobException error = null;
        if (objectId == null) {
            error = new BmobException(104, "objectId is null");
        } else {
            try {
                afterUpdate(LocalStore.merge(this, objectId));
            } catch (BmobException e) {
                error = e;
            }
        }
        return answer(listener, error);
    }

    public Disposable delete(UpdateListener listener) {
        return delete(objectId, listener);
    }

    public Disposable delete(String objectId, UpdateListener listener) {
        BmobException error = null;
        try {
            LocalStore.remove(getTableName(), objectId);
        } catch (BmobException e) {
            error = e;
        }
        return answer(listener, error);
    }

    void afterUpdate(com.google.gson.JsonObject row) {
    }

    static Disposable answer(UpdateListener listener, BmobException error) {
        return LocalStore.deliver(() -> {
            if (listener != null) {
                listener.done(error);
            }
        });
    }
}
