/*
 * Builds the object graph for the location screen. The REST service and schedulers come from
 * GisServiceComponent through lambdas, and the view comes from LokasiPresenterModule. Those feed a
 * presenter provider, which the activity injector uses. Unlike the login graph, the presenter here
 * receives no preferences, error helper or location manager.
 */
package com.normevel.lokasi;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires LokasiActivity from a GisServiceComponent and a LokasiPresenterModule.
 */
public final class DaggerLokasiComponent implements LokasiComponent {
  private MembersInjector<LokasiActivity> lokasiActivityMembersInjector;

  private DaggerLokasiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final GisServiceComponent component = builder.gisServiceComponent;

    // These lambdas call the parent component on every get() and cache nothing; a null result
    // throws with the message given here.
    Provider<GisService> getGisServiceProvider = () -> Preconditions.checkNotNull(
        component.getGisService(), "Cannot return null from a non-@Nullable component method");

    Provider<BaseSchedulerProvider> getBaseSchedulerProvider = () -> Preconditions.checkNotNull(
        component.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method");

    // The presenter's members injector takes no providers, so the presenter gets all of its inputs
    // through its constructor.
    Provider<LokasiPresenter> lokasiPresenterProvider =
        LokasiPresenter_Factory.create(
            LokasiPresenter_MembersInjector.create(),
            LokasiPresenterModule_ProvideViewFactory.create(builder.lokasiPresenterModule),
            getGisServiceProvider,
            getBaseSchedulerProvider);

    this.lokasiActivityMembersInjector = LokasiActivity_MembersInjector.create(lokasiPresenterProvider);
  }

  @Override
  public void inject(LokasiActivity lokasiActivity) {
    lokasiActivityMembersInjector.injectMembers(lokasiActivity);
  }

  public static final class Builder {
    private LokasiPresenterModule lokasiPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {}

    /**
     * Both inputs must have been set, in either order, or build throws IllegalStateException
     * naming the missing type.
     */
    public LokasiComponent build() {
      if (lokasiPresenterModule == null) {
        throw new IllegalStateException(
            LokasiPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(
            GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLokasiComponent(this);
    }

    public Builder lokasiPresenterModule(LokasiPresenterModule lokasiPresenterModule) {
      // A null module is rejected immediately, so build() can only fail for an input that was
      // never set.
      this.lokasiPresenterModule = Preconditions.checkNotNull(lokasiPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }
}
