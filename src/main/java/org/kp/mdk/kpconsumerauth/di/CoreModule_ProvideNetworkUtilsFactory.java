/*
 * Serves the module's NetworkUtils through Provider with no inputs. Each get() asks the module
 * again, and a null result raises NullPointerException. The interrupt controller factory in this
 * package accepts a NetworkUtils provider of this kind.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.NetworkUtils;

public final class CoreModule_ProvideNetworkUtilsFactory implements Provider {
  private final CoreModule module;

  public CoreModule_ProvideNetworkUtilsFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public NetworkUtils get() {
    return provideNetworkUtils(module);
  }

  public static CoreModule_ProvideNetworkUtilsFactory create(CoreModule module) {
    return new CoreModule_ProvideNetworkUtilsFactory(module);
  }

  public static NetworkUtils provideNetworkUtils(CoreModule instance) {
    NetworkUtils utils = instance.provideNetworkUtils();
    Preconditions.checkNotNullFromProvides(utils);
    return utils;
  }
}
