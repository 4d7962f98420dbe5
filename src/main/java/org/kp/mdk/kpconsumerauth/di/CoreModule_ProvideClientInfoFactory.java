package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;

/**
 * Exposes the module's ClientInfo through Provider. The audit log repository and analytics factories in
 * this package take it as an input.
 */
public final class CoreModule_ProvideClientInfoFactory implements Provider {
  private final CoreModule module;

  public CoreModule_ProvideClientInfoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ClientInfo get() {
    return provideClientInfo(module);
  }

  public static CoreModule_ProvideClientInfoFactory create(CoreModule module) {
    return new CoreModule_ProvideClientInfoFactory(module);
  }

  public static ClientInfo provideClientInfo(CoreModule instance) {
    ClientInfo info = instance.provideClientInfo();
    Preconditions.checkNotNullFromProvides(info);
    return info;
  }
}
