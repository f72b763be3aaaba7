/*
 * Builds the object graph that gives DetilAktivitasActivity its presenter. The Builder collects a
 * GisServiceComponent and a DetilAktivitasPresenterModule, and build checks that both are set. The
 * constructor then runs initialize, which chains providers together. Adapters read Retrofit,
 * SharedPreferences, GisService and the scheduler provider from the GisServiceComponent,
 * ErrorUtils is built over Retrofit, and the presenter factory combines the module's view with
 * these. inject hands the activity a presenter from the end of that chain. The presenter factory
 * caches nothing, so each inject call builds a fresh presenter.
 */
package com.normevel.detilaktivitas;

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

@SuppressWarnings("unchecked")
public final class DaggerDetilAktivitasComponent implements DetilAktivitasComponent {
  /**
   * Each provider field is assigned once in initialize and never changes afterwards, and each one
   * keeps references to the providers it draws from.
   */
  private Provider<DetilAktivitasContract.View> provideViewProvider;

  private Provider<GisService> getGisServiceProvider;

  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private Provider<DetilAktivitasPresenter> detilAktivitasPresenterProvider;

  private MembersInjector<DetilAktivitasActivity> detilAktivitasActivityMembersInjector;

  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  private Provider<ErrorUtils> errorUtilsProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private MembersInjector<DetilAktivitasPresenter> detilAktivitasPresenterMembersInjector;

  /**
   * Private, so instances come only through Builder.build, which has already checked that both
   * dependencies are set.
   */
  private DaggerDetilAktivitasComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider objects passed to it when it is
   * created, so a field must be assigned before the factory that wraps it. For example, moving the
   * presenter factory line above the members-injector line would hand the factory a null injector,
   * and it would fail on its first get.
   */
  @SuppressWarnings("MissingCasting")
  private void initialize(final Builder builder) {

    // Adapters over GisServiceComponent delay the call to the component until get runs, so nothing
    // is read from the component at this point.
    this.getRetrofitProvider = new com_normevel_data_source_GisServiceComponent_getRetrofit(builder.gisServiceComponent);

    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create(getRetrofitProvider);

    this.errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);

    this.getSharedPreferencesProvider = new com_normevel_data_source_GisServiceComponent_getSharedPreferences(builder.gisServiceComponent);

    // Fills the presenter's ErrorUtils and SharedPreferences fields after its constructor has run.
    this.detilAktivitasPresenterMembersInjector = DetilAktivitasPresenter_MembersInjector.create(errorUtilsProvider, getSharedPreferencesProvider);

    this.provideViewProvider = DetilAktivitasPresenterModule_ProvideViewFactory.create(builder.detilAktivitasPresenterModule);

    this.getGisServiceProvider = new com_normevel_data_source_GisServiceComponent_getGisService(builder.gisServiceComponent);

    this.getBaseSchedulerProvider = new com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(builder.gisServiceComponent);

    this.detilAktivitasPresenterProvider = DetilAktivitasPresenter_Factory.create(
        detilAktivitasPresenterMembersInjector,
        provideViewProvider,
        getGisServiceProvider,
        getBaseSchedulerProvider);

    this.detilAktivitasActivityMembersInjector = DetilAktivitasActivity_MembersInjector.create(detilAktivitasPresenterProvider);
  }

  /**
   * Each call runs the activity's members injector, which pulls a new presenter from the factory,
   * so calling inject twice replaces mPresenter with a second presenter.
   */
  @Override
  public void inject(DetilAktivitasActivity activity) {
    detilAktivitasActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null at once through checkNotNull, which throws NullPointerException. If a
   * setter is called twice, the last value is kept.
   */
  public static final class Builder {
    private GisServiceComponent gisServiceComponent;

    private DetilAktivitasPresenterModule detilAktivitasPresenterModule;

    private Builder() {
    }

    /**
     * The module is checked first, so when neither value is set, the exception message names
     * DetilAktivitasPresenterModule.
     */
    public DetilAktivitasComponent build() {
      if (detilAktivitasPresenterModule == null) {
        throw new IllegalStateException(DetilAktivitasPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetilAktivitasComponent(this);
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }

    public Builder detilAktivitasPresenterModule(DetilAktivitasPresenterModule detilAktivitasPresenterModule) {
      this.detilAktivitasPresenterModule = Preconditions.checkNotNull(detilAktivitasPresenterModule);
      return this;
    }
  }

  /**
   * Each adapter below forwards get to one GisServiceComponent method on every call. If that
   * method returns null, it throws NullPointerException with the given message.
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
}
