/*
 * Builds the chain that turns the REST interface into callable objects. A Gson instance and an
 * HTTP client feed a Retrofit that converts JSON bodies with that Gson and returns RxJava
 * observables, and the Retrofit then yields the GisService proxy. Only the service carries a
 * scope; the Gson, the client and the Retrofit are built anew each time the module is asked.
 */
package com.normevel;

import android.content.Context;

import com.google.gson.Gson;
import com.normevel.data.source.remote.GisService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the REST client. The server's address is the system property "gis.base.url"; without
 * it the app talks to a server on this machine.
 */
@Module
public class GisServiceModule {

    public static final String BASE_URL_PROPERTY = "gis.base.url";

    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    OkHttpClient provideOkHttpClient(Context context) {
        return new OkHttpClient.Builder().build();
    }

    @Provides
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Singleton keeps one proxy per component, so that proxy stays tied to the Retrofit, and the
     * base URL, it was first created with.
     */
    @Provides
    @Singleton
    GisService provideGisService(Retrofit retrofit) {
        return retrofit.create(GisService.class);
    }
}
