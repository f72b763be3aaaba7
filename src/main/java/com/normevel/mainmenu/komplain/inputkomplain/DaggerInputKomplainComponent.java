/*
 * Builds the object graph that fills an InputKomplainFragment with its presenter and shared
 * preferences. The builder requires both the presenter module and the GisServiceComponent before
 * build. initialize then wires providers in dependency order: Retrofit from the parent component
 * feeds ErrorUtils, ErrorUtils feeds the presenter's field injection, and the presenter is made
 * from the module's view plus the parent's service and schedulers. inject hands the fragment to
 * the fragment's members injector, which draws on those providers.
 */
package com.normevel.mainmenu.komplain.inputkomplain;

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

public final class DaggerInputKomplainComponent implements InputKomplainComponent {
  /**
   * Each provider below is set once in initialize; later ones are built from earlier ones, so
   * their order there matters.
   */
  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  private Provider<ErrorUtils> errorUtilsProvider;

  private MembersInjector<InputKomplainPresenter> inputKomplainPresenterMembersInjector;

  private Provider<InputKomplainContract.View> provideViewProvider;

  private Provider<GisService> getGisServiceProvider;

  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private Provider<InputKomplainPresenter> inputKomplainPresenterProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private MembersInjector<InputKomplainFragment> inputKomplainFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build after both dependencies are checked.
   */
  private DaggerInputKomplainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The parent component is asked for Retrofit only when this provider's get runs, not here.
    this.getRetrofitProvider = new com_normevel_data_source_GisServiceComponent_getRetrofit(builder.gisServiceComponent);

    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create((Provider) getRetrofitProvider);

    // The factory builds ErrorUtils and then fills its Retrofit through the members injector.
    this.errorUtilsProvider = ErrorUtils_Factory.create((MembersInjector) errorUtilsMembersInjector);

    this.inputKomplainPresenterMembersInjector = InputKomplainPresenter_MembersInjector.create((Provider) errorUtilsProvider);

    // The view is taken from the module instance given to the builder.
    this.provideViewProvider = InputKomplainPresenterModule_ProvideViewFactory.create(builder.inputKomplainPresenterModule);

    this.getGisServiceProvider = new com_normevel_data_source_GisServiceComponent_getGisService(builder.gisServiceComponent);

    this.getBaseSchedulerProvider = new com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(builder.gisServiceComponent);

    // The presenter factory gets the members injector, which later sets ErrorUtils, together with
    // providers for the view, GisService and schedulers.
    this.inputKomplainPresenterProvider = InputKomplainPresenter_Factory.create((MembersInjector) inputKomplainPresenterMembersInjector, (Provider) provideViewProvider, (Provider) getGisServiceProvider, (Provider) getBaseSchedulerProvider);

    this.getSharedPreferencesProvider = new com_normevel_data_source_GisServiceComponent_getSharedPreferences(builder.gisServiceComponent);

    // The fragment receives both the presenter and SharedPreferences from the parent component.
    this.inputKomplainFragmentMembersInjector = InputKomplainFragment_MembersInjector.create((Provider) inputKomplainPresenterProvider, (Provider) getSharedPreferencesProvider);
  }

  @Override
  public void inject(InputKomplainFragment fragment) {
    // Each call injects the given fragment's fields from the providers set up in initialize.
    inputKomplainFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private InputKomplainPresenterModule inputKomplainPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required, so a missing one fails here rather than at injection time.
     */
    public InputKomplainComponent build() {
      if (inputKomplainPresenterModule == null) {
        throw new IllegalStateException(InputKomplainPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInputKomplainComponent(this);
    }

    public Builder inputKomplainPresenterModule(InputKomplainPresenterModule inputKomplainPresenterModule) {
      // A null module is rejected at once by checkNotNull.
      this.inputKomplainPresenterModule = Preconditions.checkNotNull(inputKomplainPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * The four nested providers each forward to the matching GisServiceComponent getter and throw if
   * it returns null.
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
}
