/*
 * Builds the object graph for the timer screen. The Builder collects a TimerPresenterModule and a
 * GisServiceComponent, and initialize chains providers so that inject can fill a TimerActivity's
 * presenter field. SharedPreferences, Retrofit, GisService and BaseSchedulerProvider come from the
 * GisServiceComponent through four small adapter providers that reject null results, while the
 * view comes from the module. Each inject call builds a new TimerPresenter from view, service and
 * schedulers, sets its preferences and an ErrorUtils made over Retrofit, and then assigns it to
 * the activity.
 */
package com.normevel.checkin.timer;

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

/**
 * Implements TimerComponent; instances exist only through Builder.build, after both dependencies
 * have been checked.
 */
public final class DaggerTimerComponent implements TimerComponent {
  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  private Provider<ErrorUtils> errorUtilsProvider;

  private MembersInjector<TimerPresenter> timerPresenterMembersInjector;

  private Provider<TimerContract.View> provideViewProvider;

  private Provider<TimerPresenter> timerPresenterProvider;

  private Provider<GisService> getGisServiceProvider;

  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private MembersInjector<TimerActivity> timerActivityMembersInjector;

  private DaggerTimerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is passed into a later one as soon as it exists, so the assignments must keep
   * this order; moving a line above the provider it reads would hand a null field to that factory.
   */
  private void initialize(final Builder builder) {

    this.getSharedPreferencesProvider = new SharedPreferencesProvider(builder.gisServiceComponent);

    this.getRetrofitProvider = new RetrofitProvider(builder.gisServiceComponent);

    // ErrorUtils gets its Retrofit through field injection, so its factory wraps this members
    // injector rather than a constructor argument.
    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create(getRetrofitProvider);

    this.errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);

    // Presenter fields are injected after construction: preferences from the service component and
    // an ErrorUtils from the factory above.
    this.timerPresenterMembersInjector =
        TimerPresenter_MembersInjector.create(getSharedPreferencesProvider, errorUtilsProvider);

    this.provideViewProvider = TimerPresenterModule_ProvideViewFactory.create(builder.timerPresenterModule);

    this.getGisServiceProvider = new GisServiceProvider(builder.gisServiceComponent);

    this.getBaseSchedulerProvider = new BaseSchedulerProviderProvider(builder.gisServiceComponent);

    // The members injector goes in first so the factory can run it over each newly constructed
    // presenter.
    this.timerPresenterProvider =
        TimerPresenter_Factory.create(
            timerPresenterMembersInjector,
            provideViewProvider,
            getGisServiceProvider,
            getBaseSchedulerProvider);

    this.timerActivityMembersInjector =
        TimerActivity_MembersInjector.create(timerPresenterProvider);
  }

  @Override
  public void inject(TimerActivity activity) {
    // Delegates to the activity injector, which requests a presenter from timerPresenterProvider,
    // so each call builds a new presenter.
    timerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TimerPresenterModule timerPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required; a missing one fails here with IllegalStateException naming
     * its type, not later during injection.
     */
    public TimerComponent build() {
      if (timerPresenterModule == null) {
        throw new IllegalStateException(TimerPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTimerComponent(this);
    }

    public Builder timerPresenterModule(TimerPresenterModule timerPresenterModule) {
      // Null is rejected immediately with NullPointerException, so the null checks in build only
      // catch setters that were never called.
      this.timerPresenterModule = Preconditions.checkNotNull(timerPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * Adapts one GisServiceComponent method to a Provider; get asks the component again on every
   * call and throws NullPointerException if it returns null.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final GisServiceComponent gisServiceComponent;

    SharedPreferencesProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the Retrofit that ErrorUtils is injected with.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final GisServiceComponent gisServiceComponent;

    RetrofitProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the GisService passed to the presenter constructor.
   */
  private static class GisServiceProvider implements Provider<GisService> {
    private final GisServiceComponent gisServiceComponent;

    GisServiceProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public GisService get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getGisService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the scheduler provider passed to the presenter constructor.
   */
  private static class BaseSchedulerProviderProvider implements Provider<BaseSchedulerProvider> {
    private final GisServiceComponent gisServiceComponent;

    BaseSchedulerProviderProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public BaseSchedulerProvider get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getBaseSchedulerProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
