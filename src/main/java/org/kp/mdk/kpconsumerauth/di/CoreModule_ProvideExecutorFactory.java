package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

import org.kp.mdk.kpconsumerauth.util.Executor;

/**
 * Supplies the module's Executor. The interrupt controller factory takes an Executor provider as
 * its first dependency.
 */
public final class CoreModule_ProvideExecutorFactory implements a_2 {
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
    a5.a_2.j(executor);
    return executor;
  }
}
