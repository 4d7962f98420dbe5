package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands out the module's Context through Provider. The analytics factory here consumes it through its
 * context provider.
 */
public final class CoreModule_ProvideContextFactory implements Provider {
  private final CoreModule module;

  public CoreModule_ProvideContextFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static CoreModule_ProvideContextFactory create(CoreModule module) {
    return new CoreModule_ProvideContextFactory(module);
  }

  public static Context provideContext(CoreModule instance) {
    Context context = instance.provideContext();
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
