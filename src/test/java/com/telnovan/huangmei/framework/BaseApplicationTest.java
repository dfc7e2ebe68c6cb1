package com.telnovan.huangmei.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import com.telnovan.huangmei.data.source.local.AppDatabase;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DataStoreLoadCoroutineKt;
import unnamed.PreferencesCache;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
  @Test
  public void onCreateOpensDatabaseAndPreferences() throws Exception {
    assertSame(RuntimeEnvironment.getApplication(), BaseApplication.instance);

    AppDatabase db = AppDatabase.instance;
    assertEquals("huangmei.db", db.getOpenHelper().getDatabaseName());
    db.getOpenHelper().getWritableDatabase();
    assertTrue(db.isOpen());

    // A value written to the app's data store is read back by the app's loader into its cache.
    Preferences.Key<String> key = PreferencesKeys.stringKey("greeting");
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
        PreferencesKt.edit(PreferencesCache.dataStore, (prefs, c) -> {
          prefs.set(key, "黄梅戏");
          return Unit.INSTANCE;
        }, cont));
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
        DataStoreLoadCoroutineKt.DataStoreLoadCoroutine(cont));
    assertEquals("黄梅戏", PreferencesCache.get("greeting", null));
  }
}
