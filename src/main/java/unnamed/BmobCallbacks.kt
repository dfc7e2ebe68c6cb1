/*
 * Two Retrofit callbacks for Bmob REST calls: one discards both outcomes, and the other reduces
 * every outcome to a Boolean for the caller's lambda.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A Bmob REST call whose answer nobody waits for (sendIncrement). */
class IgnoredResponse : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }
}

/** Tells the caller true when the answer has a body, false on an error answer or a failed call. */
class SuccessCallback(private val callback: (Boolean) -> Unit) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Retrofit leaves body() null for a non-2xx answer, so only a successful answer with a
        // body yields true.
        callback(response.body() != null)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A network or conversion failure answers false, the same as an error answer.
        callback(false)
    }
}
