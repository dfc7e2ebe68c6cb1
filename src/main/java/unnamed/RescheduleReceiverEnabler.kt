/*
 * Turns WorkManager's RescheduleReceiver on or off in this app's package according to the flag.
 * The switch is left to ComponentEnabler, which is given ReceiverEnabledChecker.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver

internal class RescheduleReceiverEnabler(
    private val appContext: Context,
) {
    suspend operator fun invoke(enabled: Boolean) {
        val packageManager = appContext.packageManager
        val receiver =
            ComponentName(
                appContext,
                RescheduleReceiver::class.java,
            )
        ComponentEnabler.setComponentEnabled(
            packageManager = packageManager,
            componentName = receiver,
            enabled = enabled,
            checker = ReceiverEnabledChecker,
        )
    }
}
