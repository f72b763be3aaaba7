/*
 * Builds the object graph for the complaint history screen. It takes a
 * RiwayatKomplainPresenterModule and a GisServiceComponent and turns them into a chain of
 * providers that ends in an injector filling the fragment's presenter field. Builder collects and
 * checks both inputs, the private constructor runs initialize once, and inject hands the fragment
 * to the last link of the chain. Four nested providers adapt GisServiceComponent getters
 * (Retrofit, SharedPreferences, GisService, scheduler provider) to Provider, and they ask the
 * component again on every get call.
 */
package com.normevel.mainmenu.komplain.riwayatkomplain;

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

public final class DaggerRiwayatKomplainComponent implements RiwayatKomplainComponent {
  /**
   * Every field below is one link of the chain and is assigned only in initialize, which runs once
   * from the constructor.
   */
  private Provider<RiwayatKomplainContract.View> provideViewProvider;

  private Provider<GisService> getGisServiceProvider;

  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private Provider<RiwayatKomplainPresenter> riwayatKomplainPresenterProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  private Provider<ErrorUtils> errorUtilsProvider;

  private MembersInjector<RiwayatKomplainPresenter> riwayatKomplainPresenterMembersInjector;

  private MembersInjector<RiwayatKomplainFragment> riwayatKomplainFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or
   * component.
   */
  private DaggerRiwayatKomplainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the links in dependency order, because each create call receives fields set by earlier
   * lines. If a line moved above the one that fills its input, null would be passed into that
   * factory. For example, the presenter provider needs the presenter members injector, which needs
   * errorUtilsProvider, which needs the ErrorUtils injector, which needs the Retrofit provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getRetrofitProvider = new com_normevel_data_source_GisServiceComponent_getRetrofit(builder.gisServiceComponent);

    // ErrorUtils receives its Retrofit through member injection, so its factory is handed this
    // injector rather than the Retrofit provider.
    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create(getRetrofitProvider);

    this.errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);

    this.getSharedPreferencesProvider = new com_normevel_data_source_GisServiceComponent_getSharedPreferences(builder.gisServiceComponent);

    // Supplies the presenter's two field-injected members, ErrorUtils and SharedPreferences,
    // separately from its constructor arguments.
    this.riwayatKomplainPresenterMembersInjector = RiwayatKomplainPresenter_MembersInjector.create(errorUtilsProvider, getSharedPreferencesProvider);

    // The view is whatever object the module was built with; the fragment passes itself.
    this.provideViewProvider = RiwayatKomplainPresenterModule_ProvideViewFactory.create(builder.riwayatKomplainPresenterModule);

    this.getGisServiceProvider = new com_normevel_data_source_GisServiceComponent_getGisService(builder.gisServiceComponent);

    this.getBaseSchedulerProvider = new com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(builder.gisServiceComponent);

    // Joins the three constructor inputs (view, service, schedulers) with the members injector
    // that fills the two fields afterwards.
    this.riwayatKomplainPresenterProvider = RiwayatKomplainPresenter_Factory.create(riwayatKomplainPresenterMembersInjector, provideViewProvider, getGisServiceProvider, getBaseSchedulerProvider);

    this.riwayatKomplainFragmentMembersInjector = RiwayatKomplainFragment_MembersInjector.create(riwayatKomplainPresenterProvider);
  }

  @Override
  public void inject(RiwayatKomplainFragment riwayatKomplainFragment) {
    // Delegates to the last link, which sets the fragment's mPresenter from the presenter
    // provider.
    riwayatKomplainFragmentMembersInjector.injectMembers(riwayatKomplainFragment);
  }

  public static final class Builder {
    private RiwayatKomplainPresenterModule riwayatKomplainPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {
    }

    /**
     * Both inputs are mandatory. A missing one fails here with an IllegalStateException naming its
     * class, instead of failing later inside a provider.
     */
    public RiwayatKomplainComponent build() {
      if (riwayatKomplainPresenterModule == null) {
        throw new IllegalStateException(RiwayatKomplainPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRiwayatKomplainComponent(this);
    }

    /**
     * checkNotNull refuses null at once with a NullPointerException. Calling this again replaces
     * the module set earlier.
     */
    public Builder riwayatKomplainPresenterModule(RiwayatKomplainPresenterModule riwayatKomplainPresenterModule) {
      this.riwayatKomplainPresenterModule = Preconditions.checkNotNull(riwayatKomplainPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * Reads the scheduler provider from the parent component on each get rather than once at
   * construction.
   */
  private static class com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider implements Provider<BaseSchedulerProvider> {
    private final GisServiceComponent gisServiceComponent;

    com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public BaseSchedulerProvider get() {
      // A null from the parent component throws a NullPointerException with this message instead
      // of being passed on.
      return Preconditions.checkNotNull(gisServiceComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as above, for the remote GisService.
   */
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

  /**
   * Same pattern, for the SharedPreferences the presenter reads the user's nik from.
   */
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
   * Same pattern, for the Retrofit instance injected into ErrorUtils.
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
