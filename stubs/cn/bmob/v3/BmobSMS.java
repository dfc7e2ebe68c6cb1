// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3;

import android.util.Log;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.UpdateListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SMS codes without SMS: requestSMSCode issues a random 6-digit code, logs it (tag BmobSMS) and
 * keeps it for lastIssuedCode; verifying compares with it.
 */
public final class BmobSMS {
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private BmobSMS() {
    }

    /** Issues a code for the phone; the listener gets an SMS id. */
    public static Disposable requestSMSCode(String phone, String template, QueryListener<Integer> listener) {
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1_000_000));
        CODES.put(phone, code);
        // The template argument only reaches this log line, whereas the Bmob service uses it to
        // choose which SMS template to send.
        Log.i("BmobSMS", "code for " + phone + " (" + template + "): " + code);
        int smsId = 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
        return LocalStore.deliver(() -> {
            if (listener != null) {
                listener.done(smsId, null);
            }
        });
    }

    public static Disposable verifySmsCode(String phone, String code, UpdateListener listener) {
        BmobException error = check(phone, code) ? null : new BmobException(207, "sms code error");
        return BmobObject.answer(listener, error);
    }

    /** The code last issued for the phone and not yet used, or null. */
    public static String lastIssuedCode(String phone) {
        return CODES.get(phone);
    }

    /** True when the code is the one issued for the phone; a matching code is used up. */
    static boolean check(String phone, String code) {
        return phone != null && code != null && CODES.remove(phone, code);
    }
}
