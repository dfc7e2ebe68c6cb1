package unnamed;

import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.OkHttpClient;

// Retrofit 客户端容器：构建 OkHttp + Retrofit 并创建 ApiService
public final class ApiClientHolder {

    public final ApiService api;

    public ApiClientHolder() {
        // Every request passes through the logging interceptor before reaching the network.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor());
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.baseUrl("http://api.example/1/classes/");
        OkHttpClient client = clientBuilder.build();
        // The built client becomes the call factory; a null client is rejected at once.
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.callFactory = client;
        Gson gson = GsonProvider.get();
        retrofitBuilder.addConverterFactory(new JsonConverterFactory(gson));

        api = (ApiService) retrofitBuilder.build().create(ApiService.class);
    }
}
