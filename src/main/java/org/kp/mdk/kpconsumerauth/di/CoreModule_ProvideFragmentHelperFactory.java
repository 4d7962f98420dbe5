/*
 * Hands out the module's fragment helper through Provider, taking no inputs and asking the module
 * on each get(); a null result raises NullPointerException. The interrupt controller factory here
 * accepts a FragmentHelper provider of this kind.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.FragmentHelper;

public final class CoreModule_ProvideFragmentHelperFactory implements Provider {
  private final CoreModule module;

  public CoreModule_ProvideFragmentHelperFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public FragmentHelper get() {
    return provideFragmentHelper(module);
  }

  public static CoreModule_ProvideFragmentHelperFactory create(CoreModule module) {
    return new CoreModule_ProvideFragmentHelperFactory(module);
  }

  public static FragmentHelper provideFragmentHelper(CoreModule instance) {
    FragmentHelper helper = instance.provideFragmentHelper();
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
