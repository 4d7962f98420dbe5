package org.kp.mdk.kpconsumerauth.di;

import android.content.SharedPreferences;

import na.a_2;

/**
 * Supplies SharedPreferences from the held CoreModule. Each get() calls the module method anew,
 * since this class stores nothing.
 */
public final class CoreModule_ProvideSharedPreferenceFactory implements a_2 {
    private final CoreModule module;

    public CoreModule_ProvideSharedPreferenceFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideSharedPreferenceFactory create(CoreModule module) {
        return new CoreModule_ProvideSharedPreferenceFactory(module);
    }

    public static SharedPreferences provideSharedPreference(CoreModule instance) {
        SharedPreferences preferences = instance.provideSharedPreference();
        // The preferences go through a5.a_2.j before return.
        a5.a_2.j(preferences);
        return preferences;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreference(this.module);
    }
}
