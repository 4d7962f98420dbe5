package org.kp.mdk.kpconsumerauth.di;

import android.content.SharedPreferences;

import na.a_2;

import org.kp.mdk.kpconsumerauth.controller.PreferenceController;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Builds a PreferenceController from SharedPreferences and a KaiserDeviceLog through the held
 * CoreModule, with no caching in this class.
 */
public final class CoreModule_ProvidePreferenceControllerFactory implements a_2 {
    private final a_2<KaiserDeviceLog> deviceLogProvider;
    private final CoreModule module;
    private final a_2<SharedPreferences> sharedPreferencesProvider;

    public CoreModule_ProvidePreferenceControllerFactory(CoreModule module, a_2<SharedPreferences> sharedPreferencesProvider, a_2<KaiserDeviceLog> deviceLogProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static CoreModule_ProvidePreferenceControllerFactory create(CoreModule module, a_2<SharedPreferences> sharedPreferencesProvider, a_2<KaiserDeviceLog> deviceLogProvider) {
        return new CoreModule_ProvidePreferenceControllerFactory(module, sharedPreferencesProvider, deviceLogProvider);
    }

    public static PreferenceController providePreferenceController(CoreModule instance, SharedPreferences sharedPreferences, KaiserDeviceLog deviceLog) {
        // The module takes the preferences before the log, matching this method's parameters. The
        // controller goes through a5.a_2.j before return.
        PreferenceController controller = instance.providePreferenceController(sharedPreferences, deviceLog);
        a5.a_2.j(controller);
        return controller;
    }

    @Override
    public PreferenceController get() {
        // Both dependencies are fetched on every get(), preferences first, then the log.
        return providePreferenceController(this.module, this.sharedPreferencesProvider.get(), this.deviceLogProvider.get());
    }
}
