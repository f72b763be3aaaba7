/*
 * Feeds the Retrofit instance from a GisServiceModule into the wiring. It combines two upstream
 * providers, one for Gson and one for the HTTP client, and checks the module's result for null.
 */
package com.normevel;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GisServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final GisServiceModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public GisServiceModule_ProvideRetrofitFactory(GisServiceModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both inputs are pulled from their providers on each call, so every Retrofit built here gets
    // whatever Gson and client those providers return at that moment.
    return Preconditions.checkNotNull(
        module.provideRetrofit(gsonProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(GisServiceModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new GisServiceModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }
}
