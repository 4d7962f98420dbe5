/*
 * Supplies a PreferenceController that CoreModule builds from SharedPreferences and a
 * KaiserDeviceLog. get() resolves both providers on every call and routes through the static
 * providePreferenceController, which invokes the module and rejects a null result. Callers that
 * already hold both values can call the static method directly. Nothing is cached in this factory.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.PreferenceController;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoreModule_ProvidePreferenceControllerFactory implements Provider {
    private final Provider<KaiserDeviceLog> deviceLogProvider;
    private final CoreModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Stores the module and both providers as given. The providers are only read when get() runs,
     * not here.
     */
    public CoreModule_ProvidePreferenceControllerFactory(CoreModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static CoreModule_ProvidePreferenceControllerFactory create(CoreModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new CoreModule_ProvidePreferenceControllerFactory(module, sharedPreferencesProvider, deviceLogProvider);
    }

    public static PreferenceController providePreferenceController(CoreModule instance, SharedPreferences sharedPreferences, KaiserDeviceLog deviceLog) {
        // The module takes the preferences before the log, matching this method's parameters. The
        // controller goes through Preconditions.checkNotNullFromProvides before return.
        PreferenceController controller = instance.providePreferenceController(sharedPreferences, deviceLog);
        Preconditions.checkNotNullFromProvides(controller);
        return controller;
    }

    @Override
    public PreferenceController get() {
        // Arguments are evaluated left to right, so the preferences provider is asked before the
        // log provider.
        return providePreferenceController(this.module, this.sharedPreferencesProvider.get(), this.deviceLogProvider.get());
    }
}
