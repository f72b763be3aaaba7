/*
 * Dagger factory that supplies a GisService by asking GisServiceModule to build one from the
 * Retrofit instance taken from its provider. The component wires it through create, with the
 * module and a Retrofit provider, and then calls get whenever a GisService is needed.
 */
package com.normevel;

import com.normevel.data.source.remote.GisService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GisServiceModule_ProvideGisServiceFactory implements Factory<GisService> {
  private final GisServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public GisServiceModule_ProvideGisServiceFactory(
      GisServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call fetches Retrofit and asks the module again, with nothing cached in this class; a
   * null from the module becomes a NullPointerException carrying the message below.
   */
  @Override
  public GisService get() {
    return Preconditions.checkNotNull(
        module.provideGisService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GisService> create(
      GisServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new GisServiceModule_ProvideGisServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link GisServiceModule#provideGisService(Retrofit)}. */
  public static GisService proxyProvideGisService(GisServiceModule instance, Retrofit retrofit) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideGisService(retrofit);
  }
}
