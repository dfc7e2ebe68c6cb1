/*
 * Tests the converter preload's preparation rules on a Taiwan locale. Each test writes
 * converterSetting and logLevel into the cache, runs a preload directly, then checks the resulting
 * logLevel and what TextLocalizer.convert returns. waitForStart must come first: the app's own
 * start writes the same keys and could otherwise overwrite the test's values.
 */
package com.telnovan.huangmei.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ChineseConverterPreload;
import unnamed.ConfigKeys;
import unnamed.PreferencesCache;
import unnamed.TextLocalizer;

/** The rules of the converter preload's script preparation on a Taiwan device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rTW")
public class ConverterPreparationTest {
  /** Lets the start's load and preload finish first, so they don't overwrite the values set here. */
  @Before
  public void waitForStart() throws Exception {
    // Waits for the cache's loaded signal, then idles the looper so the start's preload finishes
    // before any test writes.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
        PreferencesCache.loaded.await(cont));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Runs a new preload on the test thread and blocks until it returns, so the asserts see its
   * result.
   */
  private static void preload() throws Exception {
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
        new ChineseConverterPreload().preload(cont));
  }

  @Test
  public void theConverterSettingSkipsPreparation() throws Exception {
    PreferencesCache.put(ConfigKeys.logLevel.name, 0);
    // With converterSetting true, preparation is skipped: logLevel stays 0 and the text comes back
    // unchanged.
    PreferencesCache.put(ConfigKeys.converterSetting.name, true);
    preload();
    assertEquals(0, PreferencesCache.get(ConfigKeys.logLevel.name, 0));
    assertEquals("黄梅戏", TextLocalizer.convert("黄梅戏"));
  }

  @Test
  public void theReadersOwnChoiceIsKept() throws Exception {
    PreferencesCache.put(ConfigKeys.converterSetting.name, false);
    // A nonzero logLevel already chosen is kept; the locale does not replace it with its own
    // value.
    PreferencesCache.put(ConfigKeys.logLevel.name, 1);
    preload();
    assertEquals(1, PreferencesCache.get(ConfigKeys.logLevel.name, 0));
    assertEquals("黄梅戏", TextLocalizer.convert("黄梅戏"));
  }

  /** With 繁体 chosen in the settings (stored as 3), the table gives the standard traditional forms. */
  @Test
  public void traditionalShowsTheStandardForms() {
    // No preload runs here; the stored value alone decides which table convert uses.
    PreferencesCache.put(ConfigKeys.logLevel.name, 3);
    assertEquals("梁祝 樓台會", TextLocalizer.convert("梁祝 楼台会"));
  }
}
