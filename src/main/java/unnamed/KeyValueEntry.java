/*
 * Pairs a key function with a four-argument composable value; getKey returns the key function as
 * it was given.
 */
package unnamed;

public final class KeyValueEntry implements KeyedItem {
    public final Function1 key;
    public final ComposeFunction4 value;

    public KeyValueEntry(Function1 key, ComposeFunction4 value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }
}
