/*
 * Builds one Retrofit proxy of ApiService at construction time. It uses an OkHttp client with a
 * logging interceptor, a base URL made from the server property plus the classes path, and the
 * shared Gson instance for JSON conversion.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// Retrofit 客户端容器：构建 OkHttp + Retrofit 并创建 ApiService
public final class ApiClientHolder {

    /**
     * Each holder builds its own OkHttp client and proxy, so the client is shared only by callers
     * of the same holder.
     */
    public final ApiService api;

    public ApiClientHolder() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor());
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The Bmob REST server: the system property bmob.rest.server (ending in "/"), by default this machine.
        retrofitBuilder.baseUrl(System.getProperty("bmob.rest.server", "http://127.0.0.1:8088/") + "1/classes/");
        OkHttpClient client = clientBuilder.build();
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.callFactory(client);
        Gson gson = GsonProvider.get();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

        // Relative paths in ApiService resolve against the base URL, which is why the property
        // value must end in a slash before 1/classes/ is appended.
        api = (ApiService) retrofitBuilder.build().create(ApiService.class);
    }
}
