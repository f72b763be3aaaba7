/*
 * Wraps a module so that its view can be handed out on demand through the Factory interface.
 */
package com.normevel.operator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperatorPresenterModule_ProvideViewFactory implements Factory<OperatorContract.View> {
  private final OperatorPresenterModule module;

  public OperatorPresenterModule_ProvideViewFactory(OperatorPresenterModule module) {  
    this.module = module;
  }

  @Override
  public OperatorContract.View get() {  
    // A null view from the module fails here with this message instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OperatorContract.View> create(OperatorPresenterModule module) {  
    return new OperatorPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link OperatorPresenterModule#provideView()}. */
  public static OperatorContract.View proxyProvideView(OperatorPresenterModule instance) {
    // Unlike get, this calls the module directly and skips the null check.
    return instance.provideView();
  }
}
