/*
 * Captures QQLoginResponse as a full generic type so Gson can deserialize login JSON into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.telnovan.huangmei.data.model.QQLoginResponse;

public final class QqLoginTypeToken extends TypeToken<QQLoginResponse> {
}
