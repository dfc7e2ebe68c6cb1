/*
 * Bound function reference to a fragment's pull-to-refresh handler. When the active network has a
 * Wi-Fi, cellular or ethernet transport, it refreshes the fragment's content. If the fragment's
 * activity is a HomeActivity, it then launches an online-config fetch in the home view model's
 * scope. With no active network, no capabilities or none of those transports, it shows a
 * network-unavailable toast on the main executor instead.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PullRefreshAction extends FunctionReferenceImpl implements Function0 {
  public PullRefreshAction(Object receiver) {
    // These arguments describe the referenced member: zero parameters, the receiver, the declaring
    // class, the name and the JVM signature.
    super(0, receiver, HomeEntranceFragment.class, "onPullRefresh", "onPullRefresh()V", 0);
  }

  public final void invoke_2() {
    HomeEntranceFragment current = (HomeEntranceFragment) this.receiver;
    Object context = current.getHostActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
    // getClass throws here if the host activity returns no connectivity service, before the cast.
    context.getClass();
    ConnectivityManager connectivityManager = (ConnectivityManager) context;
    Network activeNetwork = connectivityManager.getActiveNetwork();
    if (activeNetwork != null) {
      NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
      // Wi-Fi, cellular or ethernet
      if (networkCapabilities != null && (networkCapabilities.hasTransport(1)
          || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3))) {
        current.refreshContent();
        ComponentActivity lastActivity = current.getActivity();
        HomeActivity homeActivity;
        // When getActivity returns null or another activity type, the config fetch is skipped, but
        // the refresh above has already run.
        if (lastActivity instanceof HomeActivity) {
          homeActivity = (HomeActivity) lastActivity;
        } else {
          homeActivity = null;
        }
        if (homeActivity != null) {
          ContextViewModel contextViewModel = (ContextViewModel) homeActivity.homeViewModel.getValue();
          contextViewModel.getClass();
          ContextRunner.launch(ViewModelKt.getViewModelScope(contextViewModel), null, null,
              (s, cont) -> FetchOnlineConfigLambdaKt.fetchOnlineConfigLambda(contextViewModel, cont), 3);
        }
        // Returning here skips the toast, which is reached only when no usable network was found.
        return;
      }
    }
    ComponentActivity activity = current.getHostActivity();
    Toasts.showToast(activity, current.getHostContext().getResources().getString(R.string.network_unavailable),
        ContextCompat.getMainExecutor(activity));
  }

  @Override
  public Object invoke() {
    invoke_2();
    return Unit.INSTANCE;
  }
}
