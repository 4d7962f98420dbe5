package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

import org.kp.mdk.kpconsumerauth.util.security.KeyStoreFactory;

/**
 * The name ends in FactoryFactory because the provided type is itself KeyStoreFactory. This class
 * only wraps the module call.
 */
public final class CoreModule_ProvideKeyStoreFactoryFactory implements a_2 {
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
    KeyStoreFactory factory = instance.provideKeyStoreFactory();
    a5.a_2.j(factory);
    return factory;
  }
}
