/*
 * Wires up the notification-history screen. The builder collects a presenter module, which holds
 * the view, and a shared service component, and initialize links providers so that injecting the
 * activity creates a presenter. Four values come from the service component through small adapter
 * classes that reject null results. The Retrofit instance feeds the ErrorUtils injector, and its
 * product, together with shared preferences, completes the presenter.
 */
package com.normevel.riwayatnotif;

import android.content.SharedPreferences;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.ErrorUtils_Factory;
import com.normevel.util.ErrorUtils_MembersInjector;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRiwayatNotifComponent implements RiwayatNotifComponent {
  private Provider<Retrofit> getRetrofitProvider;
  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;
  private Provider<ErrorUtils> errorUtilsProvider;
  private Provider<SharedPreferences> getSharedPreferencesProvider;
  private MembersInjector<RiwayatNotifPresenter> riwayatNotifPresenterMembersInjector;
  /**
   * Holds the view from the presenter module, which is the fragment that the activity passes in.
   */
  private Provider<RiwayatNotifContract.View> provideViewProvider;
  private Provider<GisService> getGisServiceProvider;
  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;
  private Provider<RiwayatNotifPresenter> riwayatNotifPresenterProvider;
  private MembersInjector<RiwayatNotifActivity> riwayatNotifActivityMembersInjector;

  private DaggerRiwayatNotifComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters: each line passes fields set above it, so moving a line earlier would
   * hand a null provider to the factory it feeds.
   */
  private void initialize(final Builder builder) {  

    // Nothing is fetched from the service component yet; these adapters call it only when their
    // get runs.
    this.getRetrofitProvider = new com_normevel_data_source_GisServiceComponent_getRetrofit(builder.gisServiceComponent);

    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create(getRetrofitProvider);

    // ErrorUtils instances come from a factory that is handed the injector built from the Retrofit
    // provider.
    this.errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);

    this.getSharedPreferencesProvider = new com_normevel_data_source_GisServiceComponent_getSharedPreferences(builder.gisServiceComponent);

    this.riwayatNotifPresenterMembersInjector =
        RiwayatNotifPresenter_MembersInjector.create(errorUtilsProvider, getSharedPreferencesProvider);

    this.provideViewProvider = RiwayatNotifPresenterModule_ProvideViewFactory.create(builder.riwayatNotifPresenterModule);

    this.getGisServiceProvider = new com_normevel_data_source_GisServiceComponent_getGisService(builder.gisServiceComponent);

    this.getBaseSchedulerProvider = new com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(builder.gisServiceComponent);

    // In this component the provider is used exactly as create returns it, with no caching wrapper
    // added.
    this.riwayatNotifPresenterProvider =
        RiwayatNotifPresenter_Factory.create(
            riwayatNotifPresenterMembersInjector,
            provideViewProvider,
            getGisServiceProvider,
            getBaseSchedulerProvider);

    this.riwayatNotifActivityMembersInjector =
        RiwayatNotifActivity_MembersInjector.create(riwayatNotifPresenterProvider);
  }

  @Override
  public void inject(RiwayatNotifActivity activity) {  
    riwayatNotifActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build. Each setter rejects null at once, and build checks
   * again for a setter that was never called.
   */
  public static final class Builder {
    private RiwayatNotifPresenterModule riwayatNotifPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {  
    }

    public RiwayatNotifComponent build() {  
      if (riwayatNotifPresenterModule == null) {
        throw new IllegalStateException(RiwayatNotifPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor runs initialize straight away, so the whole provider graph exists before
      // build returns, though no value has been fetched yet.
      return new DaggerRiwayatNotifComponent(this);
    }

    public Builder riwayatNotifPresenterModule(RiwayatNotifPresenterModule riwayatNotifPresenterModule) {  
      this.riwayatNotifPresenterModule = Preconditions.checkNotNull(riwayatNotifPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {  
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * Adapts one component method to a Provider; a null return fails with the message below instead
   * of flowing into the presenter.
   */
  private static class com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider implements Provider<BaseSchedulerProvider> {
    private final GisServiceComponent gisServiceComponent;

    com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(GisServiceComponent gisServiceComponent) {  
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public BaseSchedulerProvider get() {  
      return Preconditions.checkNotNull(gisServiceComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_normevel_data_source_GisServiceComponent_getGisService implements Provider<GisService> {
    private final GisServiceComponent gisServiceComponent;

    com_normevel_data_source_GisServiceComponent_getGisService(GisServiceComponent gisServiceComponent) {  
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public GisService get() {  
      return Preconditions.checkNotNull(gisServiceComponent.getGisService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_normevel_data_source_GisServiceComponent_getSharedPreferences implements Provider<SharedPreferences> {
    private final GisServiceComponent gisServiceComponent;

    com_normevel_data_source_GisServiceComponent_getSharedPreferences(GisServiceComponent gisServiceComponent) {  
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public SharedPreferences get() {  
      return Preconditions.checkNotNull(gisServiceComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * In this component, Retrofit is consumed only by the ErrorUtils injector, not by the presenter
   * directly.
   */
  private static class com_normevel_data_source_GisServiceComponent_getRetrofit implements Provider<Retrofit> {
    private final GisServiceComponent gisServiceComponent;

    com_normevel_data_source_GisServiceComponent_getRetrofit(GisServiceComponent gisServiceComponent) {  
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public Retrofit get() {  
      return Preconditions.checkNotNull(gisServiceComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
