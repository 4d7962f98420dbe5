package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.EventHandler;

public final class CoreModule_ProvideEventHandlerFactory implements Provider {
  private final CoreModule module;

  public CoreModule_ProvideEventHandlerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public EventHandler get() {
    return provideEventHandler(module);
  }

  public static CoreModule_ProvideEventHandlerFactory create(CoreModule module) {
    return new CoreModule_ProvideEventHandlerFactory(module);
  }

  /**
   * Unlike every other factory here, this result is returned without the Preconditions.checkNotNullFromProvides pass, so
   * whatever the module gives back, null included, reaches the caller unchanged.
   */
  public static EventHandler provideEventHandler(CoreModule instance) {
    return instance.provideEventHandler();
  }
}
