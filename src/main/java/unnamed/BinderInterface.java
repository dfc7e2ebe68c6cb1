/*
 * Marker interface extending Android's IInterface; it declares no members of its own.
 */
package unnamed;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
