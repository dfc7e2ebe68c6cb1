/*
 * Immutable holder of three Function1 values and a StyleConfig; through KeyType it exposes only
 * key and type, while scope and options are reachable only as fields.
 */
package unnamed;

public final class KeyTypePair implements KeyType {
    public final Function1 key;
    public final Function1 type;
    public final Function1 scope;
    public final StyleConfig options;

    public KeyTypePair(Function1 key, Function1 function1, Function1 function12, StyleConfig styleConfig) {
        this.key = key;
        this.type = function1;
        this.scope = function12;
        this.options = styleConfig;
    }

    @Override // unnamed.KeyType
    public final Function1 getKey() {
        return this.key;
    }

    @Override // unnamed.KeyType
    public final Function1 getType() {
        return this.type;
    }
}
