package unnamed;

/**
 * Holds the app preferences DataStore delegate, created once during class initialisation.
 */
public abstract class AppPreferences {

    public static final PropertyDescriptor[] properties;
    public static final DataStoreDelegate dataStore;

    static {
        PropertyRef propertyRef = new PropertyRef(AppPreferences.class, "appPreferencesDataStore", "getAppPreferencesDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        properties = new PropertyDescriptor[]{propertyRef};
        IndexedLambda migrations = new IndexedLambda(20);
        DispatcherType defaultDispatcher = DispatcherDefaults.defaultDispatcher;
        Dispatchers2 ioDispatcher = Dispatchers2.io;
        // A supervisor job keeps one failed child from cancelling the scope that the store runs on
        // the IO dispatcher.
        JobHandle job = JobFactory.supervisorJob();
        CoroutineScopeHandle scope = ColorResources.createScope(RangeUtils.combine(job, ioDispatcher));
        dataStore = new DataStoreDelegate(migrations, scope);
    }
}
