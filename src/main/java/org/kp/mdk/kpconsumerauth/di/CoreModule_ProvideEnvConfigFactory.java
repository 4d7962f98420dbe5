/*
 * Passes the module's environment configuration through Provider and takes no inputs of its own.
 * Each get() calls the module again, and a null config is turned into a NullPointerException
 * before it can reach whoever asked for it.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;

public final class CoreModule_ProvideEnvConfigFactory implements Provider {
  private final CoreModule module;

  public CoreModule_ProvideEnvConfigFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentConfig get() {
    return provideEnvConfig(module);
  }

  public static CoreModule_ProvideEnvConfigFactory create(CoreModule module) {
    return new CoreModule_ProvideEnvConfigFactory(module);
  }

  public static EnvironmentConfig provideEnvConfig(CoreModule instance) {
    EnvironmentConfig config = instance.provideEnvConfig();
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
