// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.datatype;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;

/** A reference to a stored object, kept in rows as {"__type":"Pointer","className","objectId"}. */
public class BmobPointer implements Serializable {
    private final String className;
    private final String objectId;

    public BmobPointer(BmobObject object) {
        this(object.getTableName(), object.getObjectId());
    }

    public BmobPointer(String className, String objectId) {
        this.className = className;
        this.objectId = objectId;
    }

    public String getClassName() {
        return className;
    }

    public String getObjectId() {
        return objectId;
    }
}
