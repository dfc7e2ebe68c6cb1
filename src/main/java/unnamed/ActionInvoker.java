/*
 * Turns a numeric action code from the settings screen into one effect. Most codes open a screen,
 * send an intent or show a dialog. Codes 1 and 3 read the current URL and either queue background
 * publishing or show a toast. Code 0 builds the settings view model from channel, region and
 * stored-flag checks. Every branch returns Unit except code 0, which returns the view model.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.SharePendingActivity;
import com.telnovan.huangmei.ui.artist.ArtistListActivity;
import com.telnovan.huangmei.ui.user.AppInfoActivity;
import com.telnovan.huangmei.utils.Channel;
import com.telnovan.huangmei.work.PublishArticleWorker;
import com.telnovan.huangmei.wxapi.MinaUtilKt;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

// Runs one of the settings screen's actions, chosen by index.
public final class ActionInvoker implements Function0 {
   /**
    * Chooses the branch in invoke. Codes 0 to 12 each have a branch, and any other value opens the
    * same screen as code 2.
    */
   public final int action;
   public final SettingsFragment fragment;

   public ActionInvoker(SettingsFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   /**
    * Branches that use requireActivity throw if the fragment is detached. Branches that use
    * getActivity do nothing instead.
    */
   @Override
   public final Object invoke() {
      Object result = null;
      Unit unit = Unit.INSTANCE;
      SettingsFragment fragment = this.fragment;
      switch(this.action) {
      case 0: {
         // Builds the settings view model with the menu flags for this channel.
         ComponentActivity activity = fragment.requireActivity();
         boolean isGoogle = RangeUtils.isChannel(activity, Channel.GOOGLE);
         boolean isInChina = RangeUtils.isInChina(activity);
         PreferenceStore store = Preferences.store;
         PrefKey flagKey = PrefKeys.FLAG;
         // Reads the stored integer flag, falling back to the key's own default when nothing is
         // stored.
         int flag = ((Number) Preferences.get(flagKey, flagKey.defaultValue)).intValue();
         boolean notGoogle;
         // The first flag is true only off the first-checked channel, inside China, and when the
         // app check passes. The fourth is true only off that channel, outside China, and with a
         // non-zero stored flag. notGoogle is assigned inline and passed twice.
         MenuConfig config = new MenuConfig(!isGoogle && isInChina && WXShareCenterKt.isWxInstalled(activity),
               RangeUtils.isChannel(fragment.requireActivity(), Channel.OPPO),
               RangeUtils.isChannel(fragment.requireActivity(), Channel.VIVO) || RangeUtils.isChannel(fragment.requireActivity(), Channel.HUAWEI),
               !isGoogle && !isInChina && flag != 0, notGoogle = !isGoogle,
               notGoogle, RangeUtils.isFeatureEnabled());
         InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
         // The initializer captures this config, but the factory only runs when the activity's
         // store holds no SettingsViewModel under the key. An existing instance keeps its earlier
         // config.
         builder.addInitializer(JvmClassMappingKt.getKotlinClass(SettingsViewModel.class), extras -> new SettingsViewModel(config));
         ViewModelProvider.Factory factory = builder.build();
         // The view model is scoped to the host activity, so other fragments of that activity
         // share the same instance.
         ViewModelStore viewModelStore = ((ViewModelStoreOwner) activity).getViewModelStore();
         ViewModelProvider resolver = new ViewModelProvider(viewModelStore, factory);
         KClass modelClass = JvmClassMappingKt.getKotlinClass(SettingsViewModel.class);
         String qualifiedName = modelClass.getQualifiedName();
         if (qualifiedName != null) {
            // The key has the same form ViewModelProvider uses for its default lookup, so it
            // resolves to the same instance as a plain class-based get.
            result = resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), SettingsViewModel.class);
         } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
         }
         return result;
      }
      case 1: {
         ComponentActivity activity = fragment.requireActivity();
         String url = IntentHelper.getCurrentUrl(activity);
         // An empty URL, or one without one of these case-sensitive prefixes, only shows a toast.
         if (url.length() != 0 && (StringsKt.startsWith(url, "http://mp.weixin.qq.com", false) || StringsKt.startsWith(url, "https://mp.weixin.qq.com", false) || StringsKt.startsWith(url, "https://m.toutiaocdn.cn/", false) || StringsKt.startsWith(url, "http://damai.cn", false))) {
            Constraints defaultConstraints = PublishArticleWorker.CONSTRAINTS;
            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(PublishArticleWorker.class);
            Pair[] inputs = new Pair[]{new Pair("publish_url", url)};
            Data.Builder dataBuilder = new Data.Builder();
            Pair input = inputs[0];
            // Only one pair exists, so the input data holds just the URL under "publish_url".
            dataBuilder.put((String) input.getFirst(), input.getSecond());
            Data data = dataBuilder.build();
            requestBuilder.setInputData(data);
            requestBuilder.setConstraints(PublishArticleWorker.CONSTRAINTS);
            OneTimeWorkRequest publishWork = requestBuilder.build();
            // The work name includes the URL, and KEEP drops the new request if work with that
            // name already exists. Repeated taps on one URL queue it once, while different URLs
            // run independently.
            WorkManager.getInstance(activity).enqueueUniqueWork("publish_article_" + url, ExistingWorkPolicy.KEEP, publishWork);
         } else {
            ActivityKt.showToast(activity, "~~~");
         }

         return unit;
      }
      case 2: {
         Context context = fragment.requireActivity();
         context.startActivity(new Intent(context, AppInfoActivity.class));
         return unit;
      }
      case 3: {
         ServiceLocator adService = ServiceLocator.INSTANCE;
         ComponentActivity activity = fragment.requireActivity();
         String url = IntentHelper.getCurrentUrl(activity);
         // This prefix list differs from the one in code 1, so a URL can qualify for one action
         // but not the other.
         if (url.length() != 0 && (StringsKt.startsWith(url, "http://mp.weixin.qq.com", false) || StringsKt.startsWith(url, "https://mp.weixin.qq.com", false) || StringsKt.startsWith(url, "https://m.toutiaocdn.cn/", false) || StringsKt.startsWith(url, "https://haokan.baidu.com/", false) || StringsKt.startsWith(url, "http://www.miaopai.com", false))) {
            // Publishing runs on the IO dispatcher in a fresh scope that is not tied to the
            // fragment, so leaving the screen does not cancel it.
            ContextRunner.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, (scope, cont) -> PublishHmAdCoroutineKt.publishHmAdCoroutine(url, activity, cont), 3);
         } else {
            // The toast is given the main executor because the UI must be touched on the main
            // thread.
            Toasts.showToast(activity, "~~~", ContextCompat.getMainExecutor(activity));
         }

         return unit;
      }
      case 4: {
         // When the fragment is detached, getActivity is null and this branch does nothing.
         Context context = fragment.getActivity();
         if (context != null) {
            context.startActivity(new Intent(context, ArtistListActivity.class));
         }
         return unit;
      }
      case 5:
         IntentHelper.openUserAgreement(fragment.requireActivity());
         return unit;
      case 6:
         IntentHelper.openPrivacyPolicy(fragment.requireActivity());
         return unit;
      case 7: {
         ComponentActivity activity = fragment.getActivity();
         if (activity != null) {
            MinaUtilKt.openMiniProgram(activity, 0, null, null, 7);
         }
         return unit;
      }
      case 8:
         // Without the permission nothing happens. No request or message is shown.
         if (PermissionUtils.hasPermission(fragment.requireActivity())) {
            VideoPrefs.setEnabled(fragment.requireActivity(), true);
         }

         return unit;
      case 9: {
         Intent intent = new Intent("android.settings.DISPLAY_SETTINGS");
         // If there is no attached context, an IllegalStateException is thrown instead of starting
         // the intent.
         Context host = fragment.getAttachedContext();
         if (host != null) {
            host.startActivity(intent, null);
            result = unit;
         } else {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
         }
         return result;
      }
      case 10:
         IntentHelper.openAppMarket(fragment.requireActivity(), "com.prinolio.yue");
         return unit;
      case 11: {
         ComponentActivity activity = fragment.getActivity();
         BaseActivity baseActivity;
         if (activity != null) {
            // The cast throws ClassCastException if the host activity is not a BaseActivity.
            baseActivity = (BaseActivity) activity;
         } else {
            baseActivity = null;
         }
         if (baseActivity != null) {
            BaseActivity.showDialog$default(baseActivity, 0, null, 7);
         }
         return unit;
      }
      case 12: {
         ComponentActivity activity = fragment.requireActivity();
         // Both strings come from the fragment's resources, so they follow the current locale.
         String text = fragment.requireContext().getResources().getString(R.string.app_slogan);
         String descText = fragment.requireContext().getResources().getString(R.string.app_desc);
         ShareUtils.shareLink(activity, "http://a.app.qq.com/o/simple.jsp?pkgname=com.prinolio.yue", text, "", descText);
         return unit;
      }
      default: {
         Context context = fragment.requireActivity();
         context.startActivity(new Intent(context, AppInfoActivity.class));
         return unit;
      }
      }
   }
}
