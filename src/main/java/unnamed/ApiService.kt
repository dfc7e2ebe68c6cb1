package unnamed

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/** Bmob REST calls on one object of a table (relative to ApiClientHolder's ".../1/classes/"). */
interface ApiService {
    /** body: {"field":{"__op":"Increment","amount":n}} */
    @PUT("{table}/{objectId}")
    fun increment(@Path("table") table: String, @Path("objectId") objectId: String, @Body body: RequestBody): Call<ResponseBody>

    /** body: the fields to set, as JSON. */
    @PUT("{table}/{objectId}")
    fun update(@Path("table") table: String, @Path("objectId") objectId: String, @Body body: RequestBody): Call<ResponseBody>
}
