/*
 * Supplies SharedPreferences from CoreModule's provideSharedPreference and rejects a null result.
 * This is the same type the PreferenceController factory requests through its provider. get()
 * delegates to the static method and calls the module on every request.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreModule_ProvideSharedPreferenceFactory implements Provider {
    private final CoreModule module;

    public CoreModule_ProvideSharedPreferenceFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideSharedPreferenceFactory create(CoreModule module) {
        return new CoreModule_ProvideSharedPreferenceFactory(module);
    }

    public static SharedPreferences provideSharedPreference(CoreModule instance) {
        SharedPreferences preferences = instance.provideSharedPreference();
        // The preferences go through Preconditions.checkNotNullFromProvides before return.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreference(this.module);
    }
}
