package unnamed

import com.telnovan.huangmei.data.model.FacePpEntity
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Face++ face merging (imagepp/v1/mergeface). Face++ is an online service that can't be had
 * here: the address is the setting `facepp.server` (a system property), which defaults to this
 * machine, where no such service answers, so a merge ends on the callers' own failure path.
 */
interface FaceMergeService {
    @FormUrlEncoded
    @POST("imagepp/v1/mergeface")
    fun merge(@FieldMap map: Map<String, String>): Call<FacePpEntity>

    companion object {
        private val service: FaceMergeService by lazy {
            Retrofit.Builder()
                .baseUrl(System.getProperty("facepp.server", "http://127.0.0.1:9/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FaceMergeService::class.java)
        }

        @JvmStatic
        fun getInstance(): FaceMergeService = service
    }
}
