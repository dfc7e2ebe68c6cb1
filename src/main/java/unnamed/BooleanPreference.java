/*
 * Holds a boolean flag. When applied, it writes the flag into a PropertyReceiver under the shared
 * PropertyKeys.stateKey, and it passes all constructor arguments on to PropertyNode.
 */
package unnamed;

public final class BooleanPreference extends PropertyNode {
    public boolean enabled;

    @Override
    public final void applyTo(PropertyReceiver mutablePreferences) {
        boolean bool = enabled;
        PropertyRef[] propertyRefs = PropertyRefs.refs;
        PropertyKey preferenceKey = PropertyKeys.stateKey;
        PropertyRef kProperty = PropertyRefs.refs[23];
        Boolean boolean1 = bool;
        // If stateKey is null, getClass throws NullPointerException here, before set runs, so
        // nothing is written.
        preferenceKey.getClass();
        mutablePreferences.set(preferenceKey, boolean1);
    }

    public BooleanPreference(KeyedValue keyedValue, PreferenceSource preferencesRepository, boolean valueIsDefault, boolean isDetached, String key, MigrationSpec migration, w52 valueProvider) {
        super(keyedValue, preferencesRepository, valueIsDefault, isDetached, key, migration, valueProvider);
    }
}
