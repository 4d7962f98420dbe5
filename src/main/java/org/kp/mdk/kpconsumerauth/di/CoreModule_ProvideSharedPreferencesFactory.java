package org.kp.mdk.kpconsumerauth.di;

import cb.a_2;

import org.kp.mdk.kpconsumerauth.controller.PreferenceController;

import ua.b_2;

/**
 * Despite its name, this factory returns a PreferenceController; each get() asks CoreModule for it
 * again.
 */
public final class CoreModule_ProvideSharedPreferencesFactory implements a_2 {
    private final CoreModule module;

    public CoreModule_ProvideSharedPreferencesFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideSharedPreferencesFactory create(CoreModule module) {
        return new CoreModule_ProvideSharedPreferencesFactory(module);
    }

    public static PreferenceController provideSharedPreferences(CoreModule instance) {
        return b_2.d(instance.provideSharedPreferences());
    }

    @Override
    public PreferenceController get() {
        return provideSharedPreferences(module);
    }
}
