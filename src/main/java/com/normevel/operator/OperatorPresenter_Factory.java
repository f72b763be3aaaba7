/*
 * Builds a new OperatorPresenter on each get call. It first pulls the view, service and scheduler
 * provider from their providers for the constructor, then runs the members injector on the new
 * instance. That second step fills in the error handler and preferences and calls setupListeners,
 * so the presenter registers itself with the view only after it is fully constructed.
 */
package com.normevel.operator;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OperatorPresenter_Factory implements Factory<OperatorPresenter> {
  private final MembersInjector<OperatorPresenter> operatorPresenterMembersInjector;
  private final Provider<OperatorContract.View> viewProvider;
  private final Provider<GisService> serviceProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public OperatorPresenter_Factory(
      MembersInjector<OperatorPresenter> operatorPresenterMembersInjector, 
      Provider<OperatorContract.View> viewProvider, 
      Provider<GisService> serviceProvider, 
      Provider<BaseSchedulerProvider> schedulerProvider) {  
    this.operatorPresenterMembersInjector = operatorPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OperatorPresenter get() {  
    // Nothing is cached here: two get calls yield two presenters, and each registers itself with
    // the view.
    return MembersInjectors.injectMembers(
        operatorPresenterMembersInjector, 
        new OperatorPresenter(viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<OperatorPresenter> create(
      MembersInjector<OperatorPresenter> operatorPresenterMembersInjector, 
      Provider<OperatorContract.View> viewProvider, 
      Provider<GisService> serviceProvider, 
      Provider<BaseSchedulerProvider> schedulerProvider) {  
    return new OperatorPresenter_Factory(
        operatorPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
