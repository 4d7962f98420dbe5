package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import na.a_2;

/**
 * Hands out the module's Context through a_2. The analytics factory here consumes it through its
 * context provider.
 */
public final class CoreModule_ProvideContextFactory implements a_2 {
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
    a5.a_2.j(context);
    return context;
  }
}
