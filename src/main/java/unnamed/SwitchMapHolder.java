/*
 * Supplies a MapSupplier whose map is always the shared SingletonHolder.INSTANCE and whose size
 * and count are always 0, whatever kind it was built with. refresh does nothing, so repeated calls
 * never change what the getters return. The kind is stored and switched on in the getters, but
 * every branch gives the same result, so all instances behave alike.
 */
package unnamed;

import java.util.Map;

public final class SwitchMapHolder
        implements MapSupplier {

    public final int kind;
    public final SingletonHolder instance;

    /**
     * Every branch stores the same singleton, so type only sets kind; any value outside 0 to 3,
     * including a negative one, takes the default branch.
     */
    public SwitchMapHolder(int type) {
        this.kind = type;
        switch (type) {
            case 0: {
                SingletonHolder map = SingletonHolder.INSTANCE;
                this.instance = map;
                break;
            }
            case 1: {
                SingletonHolder map = SingletonHolder.INSTANCE;
                this.instance = map;
                break;
            }
            case 2: {
                SingletonHolder map = SingletonHolder.INSTANCE;
                this.instance = map;
                break;
            }
            case 3: {
                SingletonHolder map = SingletonHolder.INSTANCE;
                this.instance = map;
                break;
            }
            default: {
                SingletonHolder map = SingletonHolder.INSTANCE;
                this.instance = map;
                break;
            }
        }
    }

    private void firstKindHook() {
    }

    private void secondKindHook() {
    }

    private void thirdKindHook() {
    }

    private void defaultKindHook() {
    }

    /**
     * Returns 0 for every kind without looking at the map's contents.
     */
    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0: {
                return 0;
            }
            case 1: {
                return 0;
            }
            case 2: {
                return 0;
            }
            default: {
                return 0;
            }
        }
    }

    @Override
    public final int getCount() {
        // Like getSize, this returns 0 for every kind.
        switch (this.kind) {
            case 0: {
                return 0;
            }
            case 1: {
                return 0;
            }
            case 2: {
                return 0;
            }
            default: {
                return 0;
            }
        }
    }

    @Override
    public final Map getMap() {
        // Every holder returns the same shared object, so callers must not treat it as a map owned
        // by this instance.
        return this.instance;
    }

    @Override
    public final void refresh() {
    }
}
