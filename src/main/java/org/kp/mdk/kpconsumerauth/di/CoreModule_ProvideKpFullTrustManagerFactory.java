/*
 * Exposes the module's KpFullTrustManager through Provider without inputs. Each get() calls the
 * module anew, so whether one instance is shared is up to the module. A null return raises
 * NullPointerException from the Dagger check instead of reaching the caller.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.security.KpFullTrustManager;

public final class CoreModule_ProvideKpFullTrustManagerFactory implements Provider {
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
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
