/*
 * Feeds an HTTP client from a GisServiceModule into the wiring. It holds the module and a provider
 * of the application Context, which the module method takes as its argument.
 */
package com.normevel;

import android.content.Context;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GisServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final GisServiceModule module;
  private final Provider<Context> contextProvider;

  public GisServiceModule_ProvideOkHttpClientFactory(GisServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context is fetched from its provider on every call, so a failure there surfaces here,
    // before the module is reached.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(GisServiceModule module, Provider<Context> contextProvider) {
    return new GisServiceModule_ProvideOkHttpClientFactory(module, contextProvider);
  }
}
