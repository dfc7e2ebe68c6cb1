/*
 * Checks what the application's start leaves behind in a Robolectric process: the shared
 * application instance, the opened database, the data store with its cache, and, on a Taiwan
 * locale, the Chinese converter preload. The first test writes through the data store and then
 * runs the app's loader, so the cache must reflect the store. The second test polls the main
 * looper until the background preload has filled both converter tables, the language switcher and
 * the stored logLevel value, and only then checks conversion in both directions.
 */
package com.telnovan.huangmei.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import org.robolectric.annotation.Config;

import unnamed.AppLanguageSwitcher;
import unnamed.ChinesePhraseConverter;
import unnamed.ConfigKeys;
import unnamed.DataStoreLoadCoroutineKt;
import unnamed.GenreNameCodec;
import unnamed.PreferencesCache;
import unnamed.TextLocalizer;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
  @Test
  public void onCreateOpensDatabaseAndPreferences() throws Exception {
    assertSame(RuntimeEnvironment.getApplication(), BaseApplication.instance);

    AppDatabase db = AppDatabase.instance;
    assertEquals("huangmei.db", db.getOpenHelper().getDatabaseName());
    // Asking for the writable database makes the open helper open the file. isOpen is only
    // expected to hold after this call.
    db.getOpenHelper().getWritableDatabase();
    assertTrue(db.isOpen());

    // A value written to the app's data store is read back by the app's loader into its cache.
    Preferences.Key<String> key = PreferencesKeys.stringKey("greeting");
    // runBlocking lets Java call the suspend edit and wait for it. The write must finish before
    // the loader runs, or the cache could read the store without the new key.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
        PreferencesKt.edit(PreferencesCache.dataStore, (prefs, c) -> {
          prefs.set(key, "黄梅戏");
          return Unit.INSTANCE;
        }, cont));
    // The loader copies the store into PreferencesCache, so get finds the value written above.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
        DataStoreLoadCoroutineKt.DataStoreLoadCoroutine(cont));
    assertEquals("黄梅戏", PreferencesCache.get("greeting", null));
  }

  /**
   * On a Taiwan device the start's converter preload takes the script from the locale and loads
   * the tables, so stored (simplified) text shows in traditional and a typed name goes back.
   */
  @Test
  @Config(qualifiers = "zh-rTW")
  public void onCreatePreloadsTheConverter() throws Exception {
    long end = System.currentTimeMillis() + 20_000;
    // Polls for up to 20 seconds, idling the main looper each round so work posted by the preload
    // can run. The asserts after the loop show which part never arrived, instead of the loop
    // failing silently.
    while (!(ChinesePhraseConverter.instances[0] != null && ChinesePhraseConverter.instances[1] != null
        && AppLanguageSwitcher.sharedInstance != null
        && Integer.valueOf(2).equals(PreferencesCache.get(ConfigKeys.logLevel.name, 0)))
        && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertEquals(2, PreferencesCache.get(ConfigKeys.logLevel.name, 0));
    assertTrue(ChinesePhraseConverter.instances[0] != null && ChinesePhraseConverter.instances[1] != null);
    // Once the tables are in and logLevel is 2, simplified input comes back in traditional. encode
    // goes the other way, so a traditional name turns back into the simplified form that is
    // stored.
    assertEquals("黃梅戲唱段", TextLocalizer.convert("黄梅戏唱段"));
    assertEquals("黄梅戏", GenreNameCodec.encode("黃梅戲"));
  }
}
