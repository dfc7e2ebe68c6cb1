/*
 * Holds one shared ConfigRecord, built once at class load from a DefaultsFactory made with 27.
 */
package unnamed;

public final class ConfigHolder2 {
    public static final ConfigHolder2 INSTANCE = new ConfigHolder2();
    public static final ConfigRecord config;

    static {
        DefaultsFactory factory = new DefaultsFactory(27);
        config = new ConfigRecord(factory, null, 2, null);
    }
}
