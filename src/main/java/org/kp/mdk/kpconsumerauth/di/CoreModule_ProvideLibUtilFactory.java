/*
 * Exposes the module's LibUtil through Provider. It holds only the module, calls it on each get(),
 * and turns a null result into a NullPointerException, so consumers never see null from this
 * factory.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.LibUtil;

public final class CoreModule_ProvideLibUtilFactory implements Provider {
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
    Preconditions.checkNotNullFromProvides(util);
    return util;
  }
}
