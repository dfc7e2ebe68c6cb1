/*
 * Declares an adapter that adds nothing to AdapterBase.
 */
package unnamed;

public final class PlaceholderAdapter extends AdapterBase {

}
