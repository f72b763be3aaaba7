/*
 * Builds the object graph for the login screen. The parent GisServiceComponent supplies Retrofit,
 * preferences, the REST service, schedulers and the location manager through lambdas, and
 * LoginPresenterModule supplies the view. Setup first makes ErrorUtils from Retrofit, then the
 * presenter from its constructor inputs plus injected fields, and finally an injector that puts
 * that presenter into LoginActivity. Both builder inputs are required; build() refuses to run
 * without either.
 */
package com.normevel.login;

import android.content.SharedPreferences;
import android.location.LocationManager;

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
 * Wires LoginActivity from a GisServiceComponent and a LoginPresenterModule.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final GisServiceComponent component = builder.gisServiceComponent;

    // Each of these lambdas reads the parent component on every get() and turns a null into an
    // exception, so nothing is cached at this level.
    Provider<Retrofit> getRetrofitProvider = () -> Preconditions.checkNotNull(
        component.getRetrofit(), "Cannot return null from a non-@Nullable component method");

    MembersInjector<ErrorUtils> errorUtilsMembersInjector =
        ErrorUtils_MembersInjector.create(getRetrofitProvider);

    // ErrorUtils is created and then has its Retrofit field filled by the injector built just
    // above.
    Provider<ErrorUtils> errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);

    Provider<SharedPreferences> getSharedPreferencesProvider = () -> Preconditions.checkNotNull(
        component.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");

    // The presenter gets ErrorUtils and preferences through fields after construction, so they are
    // not yet set while its constructor runs.
    MembersInjector<LoginPresenter> loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(errorUtilsProvider, getSharedPreferencesProvider);

    Provider<GisService> getGisServiceProvider = () -> Preconditions.checkNotNull(
        component.getGisService(), "Cannot return null from a non-@Nullable component method");

    Provider<BaseSchedulerProvider> getBaseSchedulerProvider = () -> Preconditions.checkNotNull(
        component.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method");

    Provider<LocationManager> getLocationManagerProvider = () -> Preconditions.checkNotNull(
        component.getLocationManager(), "Cannot return null from a non-@Nullable component method");

    // The constructor receives the view, the REST service, the schedulers and the location
    // manager. The members injector above then fills the remaining fields.
    Provider<LoginPresenter> loginPresenterProvider =
        LoginPresenter_Factory.create(
            loginPresenterMembersInjector,
            LoginPresenterModule_ProvideViewFactory.create(builder.loginPresenterModule),
            getGisServiceProvider,
            getBaseSchedulerProvider,
            getLocationManagerProvider);

    // Only this injector is kept; the other providers stay reachable through it.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Fills the activity's presenter field; the activity must not be null.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private LoginPresenterModule loginPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {}

    /**
     * Both inputs must have been set, in either order, or build throws IllegalStateException
     * naming the missing type.
     */
    public LoginComponent build() {
      if (loginPresenterModule == null) {
        throw new IllegalStateException(
            LoginPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(
            GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginPresenterModule(LoginPresenterModule loginPresenterModule) {
      // A null module is rejected at once, so build() can only fail for an input that was never
      // set.
      this.loginPresenterModule = Preconditions.checkNotNull(loginPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }
}
