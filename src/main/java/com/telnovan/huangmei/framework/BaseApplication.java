package com.telnovan.huangmei.framework;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.telnovan.huangmei.data.source.local.AppDatabase;

import io.paperdb.Paper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.List;

import unnamed.AppHolder;
import unnamed.AppPreferences;
import unnamed.ChineseConverterPreload;
import unnamed.ColorResources;
import unnamed.ComposableLayout;
import unnamed.ComposeKt;
import unnamed.ContextRunner;
import unnamed.CoroutineContext;
import unnamed.CoroutineContextHolder;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineScope;
import unnamed.CoroutineUtils;
import unnamed.DataStore;
import unnamed.DataStoreDelegate;
import unnamed.DataStoreFactory;
import unnamed.DataStoreLoadCoroutine;
import unnamed.DatabaseBuilder;
import unnamed.Dispatchers;
import unnamed.DispatchersHolder;
import unnamed.Function1;
import unnamed.Job;
import unnamed.PreferencesFileProducer;
import unnamed.SyncRunner;
import unnamed.UndeliverableErrorHandler;

/**
 * Application entry point that sets up preferences, the database and per-process state before any
 * component runs.
 */
public final class BaseApplication extends Application {
  public static final CoroutineContextHolder applicationScope = CoroutineContext.create();
  public static volatile boolean initialized = false;
  public static BaseApplication instance;
  public String processName;
  /**
   * Scope combines the holder's dispatcher with a fresh Job, so work launched here can be
   * cancelled together.
   */
  public final CoroutineScope scope;

  public BaseApplication() {
    Job job = ComposableLayout.newJob();
    // Loads the dispatchers class before the holder's dispatcher is read
    CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
    scope = ColorResources.createScope(SyncRunner.combine(DispatchersHolder.INSTANCE.dispatcher, job));
  }

  @Override public final void onCreate() {
    super.onCreate();
    // Installed first so RxJava errors with no subscriber left go to this handler rather than
    // crashing the process.
    RxJavaPlugins.setErrorHandler(UndeliverableErrorHandler.INSTANCE);
    instance = this;
    // Preferences are set up once per process; later onCreate runs reuse the stored data store.
    if (AppHolder.dataStore == null) {
      Context context = getApplicationContext();
      DataStoreDelegate delegate = AppPreferences.dataStore;
      DataStore dataStore = delegate.instance;
      if (dataStore == null) {
        // Creates the shared data store only once
        synchronized (delegate.lock) {
          if (delegate.instance == null) {
            Context appContext = context.getApplicationContext();
            Function1 produceMigrations = delegate.produceMigrations;
            delegate.instance = DataStoreFactory.create((List) produceMigrations.invoke(appContext), delegate.scope, new PreferencesFileProducer(appContext, delegate));
          }
          dataStore = delegate.instance;
        }
      }
      AppHolder.dataStore = dataStore;
      // Starts loading preferences in the background without blocking startup.
      ContextRunner.launch(AppHolder.scope,null,null,new DataStoreLoadCoroutine(null),3);
    }
    // The database is built only when no instance exists, keeping one open database per process.
    if (AppDatabase.instance == null) {
      Context context = getApplicationContext();
      DatabaseBuilder builder = CoroutineUtils.databaseBuilder(context,AppDatabase.class,"huangmei.db");
      builder.addMigrations(AppDatabase.migration);
      AppDatabase.instance = (AppDatabase) builder.build();
    }
    Paper.init(this);
    // The cached name is resolved once; later reads reuse it.
    String processName = this.processName;
    if (processName == null) {
      // getProcessName exists only from API 28; older versions match the current pid against the
      // running processes.
      if (Build.VERSION.SDK_INT >= 28) {
        processName = getProcessName();
        this.processName = processName;
      } else {
        Object object =  getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager activityManager =
            ((object) instanceof ActivityManager ? (ActivityManager) object : null);
        if (activityManager != null) {
          int pid = android.os.Process.myPid();
          List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
          // The process list can be null, in which case the name stays null.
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
    String processName3 = processName;
    // Each non-main process gets its own WebView data directory, since processes may not share
    // one; the call exists only from API 28.
    if (Build.VERSION.SDK_INT >= 28 && processName3 != null) {
      boolean s = ComposeKt.isSameName(getPackageName(),processName3);
      if (!s) {
        WebView.setDataDirectorySuffix(processName3);
      }
    }
    // Chinese converter preloading runs only in the main process, whose name equals the package
    // name.
    boolean s2 = ComposeKt.isSameName(getPackageName(),processName3);
    if (s2) {
      ContextRunner.launch(scope,null,null,new ChineseConverterPreload(null),3);
    }
  }
}
