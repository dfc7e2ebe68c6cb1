/*
 * Implements SignalChecker by reporting whether the default data subscription shows an NR state of
 * 2 or 3. It reads the ServiceState for that subscription, using a reflective hidden method when a
 * subscription id exists, and then reads the NR state reflectively. An API level below 29, a
 * denied permission or any failed reflective call yields false.
 */
package com.lorradex.telephony;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.lorradex.xir.SignalChecker;
import com.lorradex.annotation.ClassMetadata;

import java.lang.reflect.Method;

@ClassMetadata(value = {0, 1, 1104, 57})
public class NrStateChecker implements SignalChecker {

    /*
     * 作用
     * - 检查 NR state
     */
    private static boolean isNrConnected(Context context, TelephonyManager manager) {
        // Needs API 29 or later and a granted READ_PHONE_STATE, since checkSelfPermission returns
        // 0 only when the permission is granted.
        if (context == null || Build.VERSION.SDK_INT < 29 || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != 0) {
            return false;
        }
        try {
            ServiceState serviceState;
            int subscriptionId = getDataSubscriptionId();
            // An id of -1 means there is no default data subscription, so the manager's own
            // service state is used instead.
            if (subscriptionId == -1) {
                serviceState = manager.getServiceState();
            } else {
                Method getServiceStateForSubscriberMethod = TelephonyManager.class.getDeclaredMethod("getServiceStateForSubscriber", Integer.TYPE);
                getServiceStateForSubscriberMethod.setAccessible(true);
                serviceState = (ServiceState) getServiceStateForSubscriberMethod.invoke(manager, subscriptionId);
            }
            return isNrStateActive(serviceState);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isNrStateActive(ServiceState serviceState) {
        try {
            // getNrState is looked up on the runtime class. A null service state or any reflection
            // failure lands in the catch and returns false.
            Method getNrState = serviceState.getClass().getMethod("getNrState", new Class[0]);
            if (getNrState != null) {
                getNrState.setAccessible(true);
                int nrState = ((Integer) getNrState.invoke(serviceState, new Object[0])).intValue();
                return nrState == 3 || nrState == 2;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private static int getDataSubscriptionId() {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    @Override // com.lorradex.xir.SignalChecker
    public boolean check(Context ctx, TelephonyManager manager) {
        return isNrConnected(ctx, manager);
    }
}
