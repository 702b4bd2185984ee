package com.valsavan.base.api.network;

import android.text.TextUtils;

import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.network.config.ServerConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Makes the Retrofit services of the backend (base URL from ServerConfig). Every request carries
 * the login token, kept in the shared preferences under "shared_preference_token", as the
 * header "token".
 */
public class ApiClient {

    /** The preferences file the app's SharedPrefs keeps its values in. */
    private static final String TOKEN_KEY = "shared_preference_token";

    private static OkHttpClient client;

    /**
     * A service whose replies are JSON, read with Gson.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.getServerHost())
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    /**
     * A service whose String replies are the plain body (e.g. the public key); others go to Gson.
     */
    public static <S> S createStringService(Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.getServerHost())
                .client(getClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String token = getToken();
                            if (!TextUtils.isEmpty(token)) {
                                request = request.newBuilder().header("token", token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
        }
        return client;
    }

    private static String getToken() {
        return SharedPrefs.getStringValue(TOKEN_KEY, null);
    }
}
