package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

import org.kp.mdk.kpconsumerauth.util.security.KpFullTrustManager;

/**
 * Supplies KpFullTrustManager from the module with no inputs. It is a separate binding from
 * KpTrustManager, which has its own factory.
 */
public final class CoreModule_ProvideKpFullTrustManagerFactory implements a_2 {
  private final CoreModule module;

  public CoreModule_ProvideKpFullTrustManagerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public KpFullTrustManager get() {
    return provideKpFullTrustManager(module);
  }

  public static CoreModule_ProvideKpFullTrustManagerFactory create(CoreModule module) {
    return new CoreModule_ProvideKpFullTrustManagerFactory(module);
  }

  public static KpFullTrustManager provideKpFullTrustManager(CoreModule instance) {
    KpFullTrustManager manager = instance.provideKpFullTrustManager();
    a5.a_2.j(manager);
    return manager;
  }
}
