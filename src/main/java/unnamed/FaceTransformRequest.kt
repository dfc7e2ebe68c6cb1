/*
 * Sends a face-merge request through repository.merge and suspends until Retrofit's callback
 * answers, then passes the response to handleResult. A callback failure resumes with its
 * exception, and that or any other thrown error is caught and turns into a non-loading state
 * carrying the failure text.
 */
package unnamed

import com.telnovan.huangmei.data.model.FacePpEntity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun FaceEditViewModel.faceTransformRequest(map: HashMap<String, String>) {
    try {
        val response = suspendCancellableCoroutine<Response<FacePpEntity>> {
            val call = repository.merge(map)
            call.enqueue(object : Callback<FacePpEntity> {
                override fun onResponse(
                    call: Call<FacePpEntity>,
                    response: Response<FacePpEntity>
                ) {
                    // Resumes only while the coroutine is still active, so a reply that arrives
                    // after cancellation is dropped.
                    if (it.isActive) it.resume(response)
                }

                override fun onFailure(call: Call<FacePpEntity>, t: Throwable) {
                    if (it.isActive) it.resumeWithException(t)
                }

            })
        }
        // Retrofit calls onResponse for any HTTP status, so handleResult also receives error
        // responses here.
        handleResult(response)
    } catch (e: Throwable) {
        // Each failure adds one to messageVersion, even when the message is the same as before.
        state.update {
            it.copy(
                loading = false,
                message = "变装失败，请更换其他图片或稍后重试:${e.message}",
                messageVersion = it.messageVersion + 1
            )
        }
    }
}
