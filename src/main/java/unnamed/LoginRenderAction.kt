package unnamed

import com.telnovan.huangmei.ui.user.LoginActivity
import kotlinx.coroutines.flow.FlowCollector

/** Collector of the login screen's states: each one is rendered on the activity. */
internal class LoginRenderAction(private val activity: LoginActivity, private val kind: Int) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        renderLoginState(activity, value)
    }
}
