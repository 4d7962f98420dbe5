/*
 * Exposes the module's Executor through Provider. It takes no dependencies, asks the module on
 * every get(), and throws NullPointerException if the module returns null.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.Executor;

public final class CoreModule_ProvideExecutorFactory implements Provider {
  private final CoreModule module;

  public CoreModule_ProvideExecutorFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideExecutor(module);
  }

  public static CoreModule_ProvideExecutorFactory create(CoreModule module) {
    return new CoreModule_ProvideExecutorFactory(module);
  }

  public static Executor provideExecutor(CoreModule instance) {
    Executor executor = instance.provideExecutor();
    // A null executor fails here, at lookup time, rather than at its first use somewhere later.
    Preconditions.checkNotNullFromProvides(executor);
    return executor;
  }
}
