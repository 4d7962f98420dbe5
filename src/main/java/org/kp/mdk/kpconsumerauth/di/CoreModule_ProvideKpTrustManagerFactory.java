/*
 * Hands out the module's KpTrustManager through Provider with no inputs of its own. get() and the
 * static provide method share one path: ask the module, throw NullPointerException if it returned
 * null, and otherwise return the result.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.security.KpTrustManager;

public final class CoreModule_ProvideKpTrustManagerFactory implements Provider {
  private final CoreModule module;

  public CoreModule_ProvideKpTrustManagerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public KpTrustManager get() {
    return provideKpTrustManager(module);
  }

  public static CoreModule_ProvideKpTrustManagerFactory create(CoreModule module) {
    return new CoreModule_ProvideKpTrustManagerFactory(module);
  }

  public static KpTrustManager provideKpTrustManager(CoreModule instance) {
    KpTrustManager manager = instance.provideKpTrustManager();
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
