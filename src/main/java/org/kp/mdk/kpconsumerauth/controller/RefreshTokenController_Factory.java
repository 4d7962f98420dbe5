/*
 * Supplies RefreshTokenController instances from a Context provider and a device-log provider. get
 * reads both providers on each call and builds a new controller through newInstance, which callers
 * that already hold the values can also use directly.
 */
package org.kp.mdk.kpconsumerauth.controller;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

public final class RefreshTokenController_Factory implements Provider {
	private final Provider<Context> contextProvider;
	private final Provider<KaiserDeviceLog> deviceLogProvider;

	public RefreshTokenController_Factory(Provider<Context> contextProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
		this.contextProvider = contextProvider;
		this.deviceLogProvider = deviceLogProvider;
	}

	@Override
	public RefreshTokenController get() {
		// Nothing is cached here, so two get calls yield two distinct controllers.
		return newInstance(contextProvider.get(), deviceLogProvider.get());
	}

	public static RefreshTokenController_Factory create(Provider<Context> contextProvider,
														Provider<KaiserDeviceLog> deviceLogProvider) {
		return new RefreshTokenController_Factory(contextProvider, deviceLogProvider);
	}

	public static RefreshTokenController newInstance(Context context,
													 KaiserDeviceLog deviceLog) {
		return new RefreshTokenController(context, deviceLog);
	}
}
