package unnamed;

import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.core.view.WindowCompat;

import com.prinolio.yue.R;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Base of the Compose screens (Home, Acc, WebPure): the activity as its own context, the status
 * bar style, and a flow of one-off events that the screen collects while it is started.
 */
public abstract class BaseComposeActivity extends ComponentActivity {
    protected final BaseComposeActivity mContext;
    // Events are dropped when nobody collects: one slot, the oldest event gives way.
    private final MutableSharedFlow<Object> eventFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public BaseComposeActivity() {
        mContext = this;
    }

    public final MutableSharedFlow<Object> getEventFlow() {
        return eventFlow;
    }

    public final void applyStatusBarStyle() {
        // Clears both translucent flags before drawing the bars ourselves; the system bar
        // backgrounds flag is what lets the bar colours take effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(getColor(R.color.gray_light));
    }
}
