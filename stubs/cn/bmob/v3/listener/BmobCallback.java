// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.listener;

/** Base of the listeners; the store calls them on the main thread. */
public abstract class BmobCallback {
}
