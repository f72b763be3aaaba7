/*
 * Builds the dependency graph that supplies a Retrofit-backed GisService together with app-level
 * Android objects. The Builder collects the two modules and build() checks them, then initialize()
 * creates the providers in dependency order: Gson and Context first, then OkHttpClient from
 * Context, Retrofit from Gson and OkHttpClient, and finally GisService from Retrofit. Each getter
 * simply asks its provider. Only GisService is cached; the other getters call their module method
 * again on every request.
 */
package com.normevel.data.source;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.normevel.ApplicationModule;
import com.normevel.ApplicationModule_ProvideContextFactory;
import com.normevel.ApplicationModule_ProvideLocationManagerFactory;
import com.normevel.ApplicationModule_ProvideSchedulerProviderFactory;
import com.normevel.ApplicationModule_ProvideSharedPreferencesFactory;
import com.normevel.GisServiceModule;
import com.normevel.GisServiceModule_ProvideGisServiceFactory;
import com.normevel.GisServiceModule_ProvideGsonFactory;
import com.normevel.GisServiceModule_ProvideOkHttpClientFactory;
import com.normevel.GisServiceModule_ProvideRetrofitFactory;
import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerGisServiceComponent implements GisServiceComponent {
  private Provider<Gson> provideGsonProvider;

  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<GisService> provideGisServiceProvider;

  private Provider<BaseSchedulerProvider> provideSchedulerProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  /**
   * Private, so the only way to get an instance is Builder.build(), which has already checked the
   * modules.
   */
  private DaggerGisServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Gson and Context are assigned first because the OkHttpClient and Retrofit factories below
    // take these providers as arguments. Reordering the lines would pass null fields into those
    // factories.
    this.provideGsonProvider = GisServiceModule_ProvideGsonFactory.create(builder.gisServiceModule);
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    this.provideOkHttpClientProvider = GisServiceModule_ProvideOkHttpClientFactory.create(builder.gisServiceModule, provideContextProvider);
    this.provideRetrofitProvider = GisServiceModule_ProvideRetrofitFactory.create(builder.gisServiceModule, provideGsonProvider, provideOkHttpClientProvider);
    // DoubleCheck makes the first get() build the service and later calls return that same
    // instance, which gives the @Singleton scope. Retrofit is not wrapped, so getRetrofit() asks
    // the module again on each call.
    this.provideGisServiceProvider = DoubleCheck.provider(GisServiceModule_ProvideGisServiceFactory.create(builder.gisServiceModule, provideRetrofitProvider));
    // These three providers depend only on applicationModule and on nothing else in this graph.
    this.provideSchedulerProvider = ApplicationModule_ProvideSchedulerProviderFactory.create(builder.applicationModule);
    this.provideSharedPreferencesProvider = ApplicationModule_ProvideSharedPreferencesFactory.create(builder.applicationModule);
    this.provideLocationManagerProvider = ApplicationModule_ProvideLocationManagerFactory.create(builder.applicationModule);
  }

  @Override
  public GisService getGisService() {
    return provideGisServiceProvider.get();
  }

  @Override
  public BaseSchedulerProvider getBaseSchedulerProvider() {
    return provideSchedulerProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public LocationManager getLocationManager() {
    return provideLocationManagerProvider.get();
  }

  public static final class Builder {
    private GisServiceModule gisServiceModule;

    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * A missing gisServiceModule is replaced by a no-argument instance. applicationModule has no
     * default, so skipping its setter makes build() throw IllegalStateException.
     */
    public GisServiceComponent build() {
      if (gisServiceModule == null) {
        this.gisServiceModule = new GisServiceModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGisServiceComponent(this);
    }

    public Builder gisServiceModule(GisServiceModule gisServiceModule) {
      // checkNotNull throws at once on null. Because of that, build() can only see null when the
      // setter was never called.
      this.gisServiceModule = Preconditions.checkNotNull(gisServiceModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
