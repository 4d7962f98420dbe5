/*
 * Supplies a PreferenceController from CoreModule's provideSharedPreferences. get delegates
 * straight to the module on each call, and checkNotNullFromProvides turns a null return into a
 * NullPointerException.
 */
package org.kp.mdk.kpconsumerauth.di;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.PreferenceController;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideSharedPreferencesFactory implements Provider {
    private final CoreModule module;

    public CoreModule_ProvideSharedPreferencesFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideSharedPreferencesFactory create(CoreModule module) {
        return new CoreModule_ProvideSharedPreferencesFactory(module);
    }

    public static PreferenceController provideSharedPreferences(CoreModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences());
    }

    @Override
    public PreferenceController get() {
        // Nothing is cached here, so each call returns whatever the module method produces.
        return provideSharedPreferences(module);
    }
}
