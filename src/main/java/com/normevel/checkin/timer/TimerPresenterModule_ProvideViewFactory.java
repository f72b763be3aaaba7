/*
 * Provides the view from a TimerPresenterModule. get calls provideView on every request and throws
 * NullPointerException with a message if it returns null, so a module holding a null view fails at
 * injection rather than later. proxyProvideView calls provideView without that check.
 */
package com.normevel.checkin.timer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimerPresenterModule_ProvideViewFactory implements Factory<TimerContract.View> {
  private final TimerPresenterModule module;

  public TimerPresenterModule_ProvideViewFactory(TimerPresenterModule module) {
    this.module = module;
  }

  @Override
  public TimerContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimerContract.View> create(TimerPresenterModule module) {
    return new TimerPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies to {@link TimerPresenterModule#provideView()}. */
  public static TimerContract.View proxyProvideView(TimerPresenterModule instance) {
    return instance.provideView();
  }
}
