// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3;

import android.content.Context;
import android.content.SharedPreferences;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user, stored in table "_User" with a hashed password. The logged-in user is kept in the
 * SharedPreferences "bmob_user" so that it outlives a restart.
 */
public class BmobUser extends BmobObject {
    private static final String PREFS = "bmob_user";
    private static final String KEY = "current";

    private String username;
    private String password;
    private String mobilePhoneNumber;
    private Boolean mobilePhoneNumberVerified;
    private JsonObject authData;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public Boolean getMobilePhoneNumberVerified() {
        return mobilePhoneNumberVerified;
    }

    public void setMobilePhoneNumberVerified(Boolean verified) {
        this.mobilePhoneNumberVerified = verified;
    }

    // ---- the current user ----

    private static SharedPreferences prefs() {
        return Bmob.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void setCurrent(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("password");
        prefs().edit().putString(KEY, copy.toString()).commit();
    }

    private static JsonObject current() {
        String json = prefs().getString(KEY, null);
        return json == null ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    /** The logged-in user read into clazz, or null when nobody is logged in. */
    public static <T> T getCurrentUser(Class<T> clazz) {
        JsonObject row = current();
        return row == null ? null : LocalStore.fromJson(row, clazz);
    }

    public static void logOut() {
        prefs().edit().remove(KEY).commit();
    }

    @Override
    void afterUpdate(JsonObject row) {
        JsonObject current = current();
        if (current != null && row.get("objectId").equals(current.get("objectId"))) {
            setCurrent(row);
        }
    }

    private static JsonObject findUser(String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject row : LocalStore.rows(LocalStore.USER_TABLE)) {
            JsonElement field = row.get(key);
            if (field != null && field.isJsonPrimitive() && value.equals(field.getAsString())) {
                return row;
            }
        }
        return null;
    }

    // ---- sign up and log in ----

    /** Creates the user from username and password and logs it in; the listener gets this user. */
    public <T> Disposable signUp(SaveListener<T> listener) {
        BmobException error = null;
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            error = new BmobException(9018, "username and password must not be empty");
        } else if (findUser("username", username) != null) {
            error = new BmobException(202, "username '" + username + "' already taken");
        } else {
            setCurrent(LocalStore.insert(this));
        }
        return answer(listener, error == null ? this : null, error);
    }

    /** Logs in with username (or mobile phone number) and password. */
    public <T> Disposable login(SaveListener<T> listener) {
        JsonObject row = findUser("username", username);
        if (row == null) {
            row = findUser("mobilePhoneNumber", username);
        }
        JsonElement stored = row == null ? null : row.get("password");
        // The password is checked against the SHA-256 hash kept in the device table, whereas the
        // Bmob SDK sends it to its server to be checked.
        if (stored == null || password == null || !LocalStore.hash(password).equals(stored.getAsString())) {
            return answer(listener, null, new BmobException(101, "username or password incorrect."));
        }
        setCurrent(row);
        return answer(listener, LocalStore.fromJson(row, getClass()), null);
    }

    @SuppressWarnings("unchecked")
    private static <T> Disposable answer(SaveListener<T> listener, Object user, BmobException error) {
        return LocalStore.deliver(() -> {
            if (listener != null) {
                listener.done((T) user, error);
            }
        });
    }

    /** Logs in the user with this phone number, creating it at first use, if the SMS code is right. */
    public static <T> Disposable signOrLoginByMobilePhone(String phone, String smsCode, LogInListener<T> listener) {
        // The code is compared with the one BmobSMS keeps in memory, and a match uses it up,
        // whereas the Bmob SDK has its server verify the code.
        if (!BmobSMS.check(phone, smsCode)) {
            return deliver(listener, null, new BmobException(207, "sms code error"));
        }
        JsonObject row = findUser("mobilePhoneNumber", phone);
        if (row == null) {
            BmobUser user = new BmobUser();
            user.username = phone;
            user.mobilePhoneNumber = phone;
            user.mobilePhoneNumberVerified = true;
            row = LocalStore.insert(user);
        }
        setCurrent(row);
        return deliver(listener, LocalStore.fromJson(row, userClass(listener, LogInListener.class)), null);
    }

    /** Logs in the user linked to this third-party account, creating it at first use. */
    public static Disposable loginWithAuthData(BmobThirdUserAuth auth, LogInListener<JSONObject> listener) {
        String linked = auth.snsType + ":" + auth.userId;
        JsonObject row = findUser("authKey", linked);
        if (row == null) {
            BmobUser user = new BmobUser();
            user.username = auth.snsType + "_" + LocalStore.newObjectId();
            user.authData = new JsonObject();
            JsonObject entry = new JsonObject();
            entry.addProperty("openid", auth.userId);
            entry.addProperty("access_token", auth.accessToken);
            entry.addProperty("expires_in", auth.expiresIn);
            user.authData.add(auth.snsType, entry);
            LocalStore.insert(user);
            try {
                row = LocalStore.merge(new AuthKey(linked), user.getObjectId());
            } catch (BmobException e) {
                return deliver(listener, null, e);
            }
        }
        setCurrent(row);
        try {
            JSONObject json = new JSONObject(row.toString());
            json.remove("password");
            json.remove("authKey");
            return deliver(listener, json, null);
        } catch (JSONException e) {
            return deliver(listener, null, new BmobException(9015, e.getMessage()));
        }
    }

    /** Reads the current user again from the store. */
    public static <T> Disposable fetchUserInfo(FetchUserInfoListener<T> listener) {
        // The user is read again from the device's _User table rather than from the Bmob server,
        // so only changes saved on this device show up.
        JsonObject current = current();
        JsonObject row = current == null ? null : findUser("objectId", current.get("objectId").getAsString());
        if (row == null) {
            return LocalStore.deliver(() -> listener.done(null, new BmobException(9024, "no logged in user")));
        }
        setCurrent(row);
        T user = LocalStore.fromJson(row, userClass(listener, FetchUserInfoListener.class));
        return LocalStore.deliver(() -> listener.done(user, null));
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> userClass(Object listener, Class<?> base) {
        Class<?> type = LocalStore.typeArgument(listener, base);
        return (Class<T>) (type != null && BmobUser.class.isAssignableFrom(type) ? type : BmobUser.class);
    }

    @SuppressWarnings("unchecked")
    private static <T> Disposable deliver(LogInListener<T> listener, Object user, BmobException error) {
        return LocalStore.deliver(() -> {
            if (listener != null) {
                listener.done((T) user, error);
            }
        });
    }

    /** Marks a user row with the third-party account it belongs to. */
    private static final class AuthKey extends BmobObject {
        private final String authKey;

        AuthKey(String authKey) {
            super(LocalStore.USER_TABLE);
            this.authKey = authKey;
        }
    }

    /** A third-party account token (QQ, WeChat) to log in with. */
    public static class BmobThirdUserAuth {
        public static final String SNS_TYPE_QQ = "qq";

        final String snsType;
        final String accessToken;
        final String expiresIn;
        final String userId;

        public BmobThirdUserAuth(String snsType, String accessToken, String expiresIn, String userId) {
            this.snsType = snsType;
            this.accessToken = accessToken;
            this.expiresIn = expiresIn;
            this.userId = userId;
        }
    }
}
