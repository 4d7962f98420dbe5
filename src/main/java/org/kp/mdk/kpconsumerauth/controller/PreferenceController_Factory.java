/*
 * Supplies PreferenceController instances from a SharedPreferences provider and a device-log
 * provider. create wraps the two providers in a factory. get asks each provider for a value on
 * every call and passes both to newInstance, which calls the controller constructor directly.
 */
package org.kp.mdk.kpconsumerauth.controller;

import android.content.SharedPreferences;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

public final class PreferenceController_Factory implements Provider {
	private final Provider<SharedPreferences> sharedPreferencesProvider;
	private final Provider<KaiserDeviceLog> deviceLogProvider;

	public PreferenceController_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
		this.sharedPreferencesProvider = sharedPreferencesProvider;
		this.deviceLogProvider = deviceLogProvider;
	}

	@Override
	public PreferenceController get() {
		// Shared preferences are fetched before the log, matching the constructor's parameter
		// order. A new controller is built on every call.
		return newInstance(sharedPreferencesProvider.get(), deviceLogProvider.get());
	}

	public static PreferenceController_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
													  Provider<KaiserDeviceLog> deviceLogProvider) {
		return new PreferenceController_Factory(sharedPreferencesProvider, deviceLogProvider);
	}

	public static PreferenceController newInstance(SharedPreferences sharedPreferences,
												   KaiserDeviceLog deviceLog) {
		return new PreferenceController(sharedPreferences, deviceLog);
	}
}
