package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

import org.kp.mdk.kpconsumerauth.util.LibUtil;

/**
 * Supplies the module's LibUtil with no inputs. Each get() calls the module again.
 */
public final class CoreModule_ProvideLibUtilFactory implements a_2 {
  private final CoreModule module;

  public CoreModule_ProvideLibUtilFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public LibUtil get() {
    return provideLibUtil(module);
  }

  public static CoreModule_ProvideLibUtilFactory create(CoreModule module) {
    return new CoreModule_ProvideLibUtilFactory(module);
  }

  public static LibUtil provideLibUtil(CoreModule instance) {
    LibUtil util = instance.provideLibUtil();
    a5.a_2.j(util);
    return util;
  }
}
