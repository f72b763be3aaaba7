/*
 * Assembles the object graph behind KontakComponent. A Builder collects a KontakPresenterModule
 * and a GisServiceComponent, and build checks that both are present. initialize then chains the
 * view, GisService and scheduler providers into a KontakPresenter factory, and that factory into
 * the fragment's members injector. inject runs that injector, so each call creates a fresh
 * presenter.
 */
package com.normevel.mainmenu.kontak;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKontakComponent implements KontakComponent {
  private MembersInjector<KontakFragment> kontakFragmentMembersInjector;

  private Provider<KontakPresenter> kontakPresenterProvider;

  private Provider<KontakContract.View> provideViewProvider;

  private Provider<GisService> getGisServiceProvider;

  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private DaggerKontakComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider must exist before the one that takes it as an argument.
   * The presenter factory is built only after the view, service and scheduler providers, and the
   * injector only after the presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        KontakPresenterModule_ProvideViewFactory.create(builder.kontakPresenterModule);

    // The GisService and the scheduler are looked up from the parent component lazily, on each
    // get, not captured here.
    this.getGisServiceProvider =
        new ComponentGisServiceProvider(builder.gisServiceComponent);

    this.getBaseSchedulerProvider =
        new ComponentBaseSchedulerProvider(builder.gisServiceComponent);

    this.kontakPresenterProvider =
        KontakPresenter_Factory.create(
            provideViewProvider, getGisServiceProvider, getBaseSchedulerProvider);

    this.kontakFragmentMembersInjector =
        KontakFragment_MembersInjector.create(kontakPresenterProvider);
  }

  @Override
  public void inject(KontakFragment kontakFragment) {
    kontakFragmentMembersInjector.injectMembers(kontakFragment);
  }

  public static final class Builder {
    private KontakPresenterModule kontakPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {}

    /**
     * Both dependencies are required, and building without either throws IllegalStateException
     * naming the missing type instead of failing later during inject.
     */
    public KontakComponent build() {
      if (kontakPresenterModule == null) {
        throw new IllegalStateException(KontakPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(
            GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKontakComponent(this);
    }

    public Builder kontakPresenterModule(KontakPresenterModule kontakPresenterModule) {
      // A null argument is rejected at once with NullPointerException, so build's null checks only
      // catch setters that were never called.
      this.kontakPresenterModule = Preconditions.checkNotNull(kontakPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  private static class ComponentGisServiceProvider implements Provider<GisService> {
    private final GisServiceComponent gisServiceComponent;

    ComponentGisServiceProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public GisService get() {
      // Adapts the parent component's getter to a Provider and rejects a null GisService with
      // NullPointerException.
      return Preconditions.checkNotNull(
          gisServiceComponent.getGisService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ComponentBaseSchedulerProvider implements Provider<BaseSchedulerProvider> {
    private final GisServiceComponent gisServiceComponent;

    ComponentBaseSchedulerProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public BaseSchedulerProvider get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
