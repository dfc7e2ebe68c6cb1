/*
 * Declares an app-wide Preferences DataStore, named app_preferences, through a property delegate,
 * so every Context that reads it shares one store. Before the store first serves data it runs a
 * migration that copies all keys from an older SharedPreferences file. The store's work runs on a
 * scope built from a SupervisorJob and the IO dispatcher.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.datastore.preferences.core.Preferences;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class AppPreferences {

    public static final KProperty[] properties;
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> dataStore;

    static {
        // Kotlin property reference for the delegated getter; it is kept in properties so a getter
        // can pass it as the KProperty argument of dataStore.getValue.
        KProperty propertyRef = Reflection.property1(new PropertyReference1Impl(AppPreferences.class, "appPreferencesDataStore", "getAppPreferencesDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1));
        properties = new KProperty[]{propertyRef};
        // The old SharedPreferences file "telnovan" (SharedPreferencesUtil) is moved into the store.
        Function1<Context, List<androidx.datastore.core.DataMigration<Preferences>>> migrations = context -> Collections.singletonList(SharedPreferencesMigrationKt.SharedPreferencesMigration(context, "telnovan", SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS()));
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // A SupervisorJob keeps one failed child coroutine from cancelling the whole store scope.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(ioDispatcher));
        dataStore = PreferenceDataStoreDelegateKt.preferencesDataStore("app_preferences", null, migrations, scope);
    }
}
