/*
 * One shared OkHttpClient sits behind every service; each getRetrofitService call builds a fresh
 * Retrofit for the given base URL and returns the service interface, with RxJava2 Observables as
 * return types. The one-argument form reads its base URL through Utils.getContext, so it works
 * only after App.onCreate has run Utils.init.
 */
package com.juzhe.www.common.https;

import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services. The scalars converter comes before Gson so that endpoints
 * declared as Observable<String> get the raw body.
 */
public class RetrofitManager {
    private static final RetrofitManager INSTANCE = new RetrofitManager();
    /**
     * One client for all services, so they share its connection pool.
     */
    private final OkHttpClient mClient = new OkHttpClient();

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    /**
     * A service for the server named by the base_url string resource.
     */
    public <T> T getRetrofitService(Class<T> service) {
        return getRetrofitService(service, Utils.getContext().getString(R.string.base_url));
    }

    public <T> T getRetrofitService(Class<T> service, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
