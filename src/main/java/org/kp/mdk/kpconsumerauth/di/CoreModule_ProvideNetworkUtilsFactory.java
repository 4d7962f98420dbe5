package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

import org.kp.mdk.kpconsumerauth.util.NetworkUtils;

/**
 * Supplies NetworkUtils from the module. The interrupt controller factory takes a provider of this
 * type among its dependencies.
 */
public final class CoreModule_ProvideNetworkUtilsFactory implements a_2 {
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
    a5.a_2.j(utils);
    return utils;
  }
}
