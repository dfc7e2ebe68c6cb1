// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3;

import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/** Several inserts, updates and deletes done together, one BatchResult each. */
public class BmobBatch {
    private static final int INSERT = 0;
    private static final int UPDATE = 1;
    private static final int DELETE = 2;

    private final List<Object[]> operations = new ArrayList<>();

    public BmobBatch insertBatch(List<? extends BmobObject> objects) {
        return add(INSERT, objects);
    }

    public BmobBatch updateBatch(List<? extends BmobObject> objects) {
        return add(UPDATE, objects);
    }

    public BmobBatch deleteBatch(List<? extends BmobObject> objects) {
        return add(DELETE, objects);
    }

    private BmobBatch add(int kind, List<? extends BmobObject> objects) {
        if (objects != null) {
            for (BmobObject object : objects) {
                operations.add(new Object[]{kind, object});
            }
        }
        return this;
    }

    /**
     * Every operation is applied to the device store, one after another, before the listener is
     * called. The Bmob SDK instead sends the batch to its cloud service.
     */
    public Disposable doBatch(QueryListListener<BatchResult> listener) {
        List<BatchResult> results = new ArrayList<>();
        for (Object[] operation : operations) {
            BmobObject object = (BmobObject) operation[1];
            try {
                switch ((Integer) operation[0]) {
                    case INSERT:
                        LocalStore.insert(object);
                        results.add(new BatchResult(object.getObjectId(), object.getCreatedAt(), object.getUpdatedAt(), null));
                        break;
                    case UPDATE:
                        if (object.getObjectId() == null) {
                            throw new BmobException(104, "objectId is null");
                        }
                        LocalStore.merge(object, object.getObjectId());
                        results.add(new BatchResult(object.getObjectId(), null, object.getUpdatedAt(), null));
                        break;
                    default:
                        LocalStore.remove(object.getTableName(), object.getObjectId());
                        results.add(new BatchResult(object.getObjectId(), null, null, null));
                        break;
                }
            } catch (BmobException e) {
                results.add(new BatchResult(object.getObjectId(), null, null, e));
            }
        }
        return LocalStore.deliver(() -> {
            if (listener != null) {
                listener.done(results, null);
            }
        });
    }
}
