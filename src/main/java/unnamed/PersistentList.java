/*
 * A list type that is also marked RandomAccess, with no members of its own.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface PersistentList
extends List,
RandomAccess {
}
