/*
 * Exposes the module's KeyStoreFactory object through Provider with no inputs. get() asks the
 * module each time, and a null result raises NullPointerException instead of being returned.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.security.KeyStoreFactory;

public final class CoreModule_ProvideKeyStoreFactoryFactory implements Provider {
  private final CoreModule module;

  public CoreModule_ProvideKeyStoreFactoryFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public KeyStoreFactory get() {
    return provideKeyStoreFactory(module);
  }

  public static CoreModule_ProvideKeyStoreFactoryFactory create(CoreModule module) {
    return new CoreModule_ProvideKeyStoreFactoryFactory(module);
  }

  public static KeyStoreFactory provideKeyStoreFactory(CoreModule instance) {
    // What comes back is the module's key store factory object itself, not a key store.
    KeyStoreFactory factory = instance.provideKeyStoreFactory();
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
