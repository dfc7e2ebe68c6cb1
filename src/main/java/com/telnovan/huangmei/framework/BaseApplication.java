/*
 * Process start-up for the app. onCreate installs an RxJava error handler, publishes the instance,
 * creates the preferences data store and the Room database once each, then initialises Paper and
 * the shared-preferences helper. Analytics waits on privacy consent. It then resolves the process
 * name: secondary processes on Android P and later get their own WebView data directory, and only
 * the main process launches the Chinese converter preload on this object's scope.
 * initAfterPrivacyAgreed reads instance, so onCreate must have run first.
 */
package com.telnovan.huangmei.framework;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.telnovan.huangmei.data.source.local.AppDatabase;
import com.telnovan.huangmei.utils.SharedPreferencesUtil;
import com.telnovan.huangmei.utils.SysUtil;
import com.umeng.commonsdk.UMConfigure;

import androidx.room.Room;
import androidx.room.RoomDatabase.Builder;

import io.paperdb.Paper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import unnamed.AppPreferences;
import unnamed.ChineseConverterPreload;
import unnamed.ContextRunner;
import unnamed.DataStoreLoadCoroutineKt;
import unnamed.PreferencesCache;
import unnamed.UndeliverableErrorHandler;

public final class BaseApplication extends Application {
  /**
   * MainScope pairs a SupervisorJob with the main dispatcher, so one failing child does not cancel
   * its siblings.
   */
  public static final CoroutineScope applicationScope = CoroutineScopeKt.MainScope();
  public static volatile boolean initialized = false;
  public static BaseApplication instance;
  public String processName;
  public final CoroutineScope scope;

  public BaseApplication() {
    Job job = JobKt.Job(null);
    // Loads the dispatchers class before the holder's dispatcher is read
    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    // A plain Job is used here, so a failing child cancels the whole scope and its other children.
    scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
  }

  /**
   * The start-up work that waits for the user's consent: Umeng analytics begins (its app key and
   * channel come from the manifest's UMENG_APPKEY / UMENG_CHANNEL meta-data).
   */
  public static void initAfterPrivacyAgreed() {
    UMConfigure.init(instance, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
  }

  @Override public final void onCreate() {
    super.onCreate();
    RxJavaPlugins.setErrorHandler(UndeliverableErrorHandler.INSTANCE);
    // Set before anything that reads it, including initAfterPrivacyAgreed a few steps below.
    instance = this;
    if (PreferencesCache.dataStore == null) {
      Context context = getApplicationContext();
      // Creates the shared data store only once
      PreferencesCache.dataStore = AppPreferences.dataStore.getValue(context, AppPreferences.properties[0]);
      // Loading is launched on the cache's own scope rather than awaited, so onCreate continues
      // while preferences load in the background.
      ContextRunner.launch(PreferencesCache.scope,null,null,(sc, cont) -> DataStoreLoadCoroutineKt.DataStoreLoadCoroutine(cont),3);
    }
    // The null check builds the database at most once per process, even if onCreate runs again.
    if (AppDatabase.instance == null) {
      Context context = getApplicationContext();
      Builder<AppDatabase> builder = Room.databaseBuilder(context,AppDatabase.class,"huangmei.db");
      builder.addMigrations(AppDatabase.migration);
      AppDatabase.instance = builder.build();
    }
    Paper.init(this);
    SharedPreferencesUtil.init(this);
    // Umeng's pre-init collects and sends nothing; its init waits for the user's consent, given
    // on an earlier start or later in PrivacyDialogActivity.
    UMConfigure.preInit(this, null, null);
    if (SysUtil.isPrivacyAgreed(this)) {
      initAfterPrivacyAgreed();
    }
    String processName = this.processName;
    // The name is worked out only on the first pass and then cached in the field.
    if (processName == null) {
      // Android P and later report the name directly. Older versions search running processes for
      // this pid; if none matches, the name stays null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        processName = getProcessName();
        this.processName = processName;
      } else {
        Object object =  getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager activityManager =
            ((object) instanceof ActivityManager ? (ActivityManager) object : null);
        if (activityManager != null) {
          int pid = android.os.Process.myPid();
          List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
          if (procList != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : procList) {
              if (procInfo.pid == pid) {
                String processName2 = procInfo.processName;
                this.processName = processName2;
                processName = processName2;
                break;
              }
            }
          }
        }
      }
    }
    // On Android P and later, processes may not share a WebView data directory, so every process
    // other than the main one uses its own name as a suffix before any WebView is created.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && processName != null) {
      if (!Intrinsics.areEqual(getPackageName(),processName)) {
        WebView.setDataDirectorySuffix(processName);
      }
    }
    // A null process name fails this comparison, so the preload is skipped when the name could not
    // be found.
    if (Intrinsics.areEqual(getPackageName(),processName)) {
      ContextRunner.launch(scope,null,null,(sc, cont) -> new ChineseConverterPreload().preload(cont),3);
    }
  }
}
