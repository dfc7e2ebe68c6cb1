/*
 * Holds one Config reference, set once at construction and exposed as a final field.
 */
package unnamed;

public final class ConfigHolder3 {
    public final Config config;

    public ConfigHolder3(Config config) {
        this.config = config;
    }
}
