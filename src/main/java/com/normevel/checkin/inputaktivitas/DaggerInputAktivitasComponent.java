/*
 * Dagger component that fills InputAktivitasActivity's presenter field. The Builder collects an
 * InputAktivitasPresenterModule, which supplies the view, and the parent GisServiceComponent,
 * which supplies GisService, the scheduler provider, Retrofit and SharedPreferences; build stops
 * unless both are set. initialize then chains providers so that one inject call can build
 * ErrorUtils from Retrofit, create the presenter from the view, service and schedulers together
 * with a members injector fed ErrorUtils and SharedPreferences, and store that presenter in the
 * activity.
 */
package com.normevel.checkin.inputaktivitas;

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

public final class DaggerInputAktivitasComponent implements InputAktivitasComponent {
  private Provider<GisService> getGisServiceProvider;

  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  private Provider<ErrorUtils> errorUtilsProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private MembersInjector<InputAktivitasPresenter> inputAktivitasPresenterMembersInjector;

  private Provider<InputAktivitasContract.View> provideViewProvider;

  private Provider<InputAktivitasPresenter> inputAktivitasPresenterProvider;

  private MembersInjector<InputAktivitasActivity> inputAktivitasActivityMembersInjector;

  private DaggerInputAktivitasComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones assigned above it, so moving a line above its
   * inputs would hand a null field to create. The wrapper providers query the parent component
   * only when their get runs.
   */
  private void initialize(final Builder builder) {

    // Retrofit comes first because ErrorUtils' members injector needs it, and ErrorUtils in turn
    // feeds the presenter's members injector.
    this.getRetrofitProvider =
        new com_normevel_data_source_GisServiceComponent_getRetrofit(builder.gisServiceComponent);

    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create(getRetrofitProvider);

    this.errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);

    this.getSharedPreferencesProvider =
        new com_normevel_data_source_GisServiceComponent_getSharedPreferences(
            builder.gisServiceComponent);

    this.inputAktivitasPresenterMembersInjector =
        InputAktivitasPresenter_MembersInjector.create(errorUtilsProvider, getSharedPreferencesProvider);

    // The view comes from the module, which the activity builds around its fragment.
    this.provideViewProvider =
        InputAktivitasPresenterModule_ProvideViewFactory.create(builder.inputAktivitasPresenterModule);

    this.getGisServiceProvider =
        new com_normevel_data_source_GisServiceComponent_getGisService(builder.gisServiceComponent);

    this.getBaseSchedulerProvider =
        new com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(
            builder.gisServiceComponent);

    // The arguments are the members injector plus the view, GisService and scheduler providers, in
    // the order InputAktivitasPresenter_Factory.create expects.
    this.inputAktivitasPresenterProvider =
        InputAktivitasPresenter_Factory.create(
            inputAktivitasPresenterMembersInjector,
            provideViewProvider,
            getGisServiceProvider,
            getBaseSchedulerProvider);

    // The activity's injector pulls the presenter from this provider during inject.
    this.inputAktivitasActivityMembersInjector =
        InputAktivitasActivity_MembersInjector.create(inputAktivitasPresenterProvider);
  }

  /**
   * Sets activity.mPresenter; a null activity is rejected by the injector with a
   * NullPointerException.
   */
  @Override
  public void inject(InputAktivitasActivity activity) {
    inputAktivitasActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private InputAktivitasPresenterModule inputAktivitasPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {}

    /**
     * Both inputs are required; if both are missing, the module is checked first, so its name is
     * the one in the IllegalStateException.
     */
    public InputAktivitasComponent build() {
      if (inputAktivitasPresenterModule == null) {
        throw new IllegalStateException(
            InputAktivitasPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(
            GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInputAktivitasComponent(this);
    }

    /**
     * Null arguments are rejected here at once, so build only has to check whether each setter was
     * called.
     */
    public Builder inputAktivitasPresenterModule(
        InputAktivitasPresenterModule inputAktivitasPresenterModule) {
      this.inputAktivitasPresenterModule =
          Preconditions.checkNotNull(inputAktivitasPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * Adapts one parent-component method into a Provider: every get calls the parent again and turns
   * a null result into a NullPointerException. The three classes below work the same way for the
   * scheduler provider, SharedPreferences and Retrofit.
   */
  private static class com_normevel_data_source_GisServiceComponent_getGisService
      implements Provider<GisService> {
    private final GisServiceComponent gisServiceComponent;

    com_normevel_data_source_GisServiceComponent_getGisService(
        GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public GisService get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getGisService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider
      implements Provider<BaseSchedulerProvider> {
    private final GisServiceComponent gisServiceComponent;

    com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(
        GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public BaseSchedulerProvider get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getBaseSchedulerProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_normevel_data_source_GisServiceComponent_getSharedPreferences
      implements Provider<SharedPreferences> {
    private final GisServiceComponent gisServiceComponent;

    com_normevel_data_source_GisServiceComponent_getSharedPreferences(
        GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_normevel_data_source_GisServiceComponent_getRetrofit
      implements Provider<Retrofit> {
    private final GisServiceComponent gisServiceComponent;

    com_normevel_data_source_GisServiceComponent_getRetrofit(
        GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
