/*
 * Network constraint controller backed by a ConnectivityManager: observe builds a flow whose
 * producer is ObserveConstraintsFunction over the given constraints and this monitor, and
 * satisfiesConstraint tells whether a WorkSpec carries any network requirement.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkConstraintMonitor implements ConstraintController {
    public final ConnectivityManager connectivityManager;

    public NetworkConstraintMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override // unnamed.ConstraintController
    public final ChannelFlowBuilder observe(Constraints constraints) {
        constraints.getClass();
        ObserveConstraintsFunction observeConstraintsFunction = new ObserveConstraintsFunction(constraints, this, null);
        return new ChannelFlowBuilder(observeConstraintsFunction, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
    }

    @Override // unnamed.ConstraintController
    public final boolean satisfiesConstraint(WorkSpec workSpec) {
        workSpec.getClass();
        // True when the spec yields a network request or names a required network type other than
        // NOT_REQUIRED.
        return workSpec.constraints.toNetworkRequest() != null || workSpec.constraints.requiredNetworkType != NetworkType.NOT_REQUIRED;
    }
}
