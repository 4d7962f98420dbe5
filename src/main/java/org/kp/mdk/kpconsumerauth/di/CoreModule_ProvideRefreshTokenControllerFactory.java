/*
 * Supplies a RefreshTokenController by passing a KaiserDeviceLog from its provider to CoreModule's
 * provideRefreshTokenController, then rejecting a null result. get() fetches the log anew on each
 * call and delegates to the static method, which callers can also use when they already have a
 * log. Nothing is cached.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoreModule_ProvideRefreshTokenControllerFactory implements Provider {
    private final Provider<KaiserDeviceLog> deviceLogProvider;
    private final CoreModule module;

    public CoreModule_ProvideRefreshTokenControllerFactory(CoreModule module, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.module = module;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static CoreModule_ProvideRefreshTokenControllerFactory create(CoreModule module, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new CoreModule_ProvideRefreshTokenControllerFactory(module, deviceLogProvider);
    }

    public static RefreshTokenController provideRefreshTokenController(CoreModule instance, KaiserDeviceLog deviceLog) {
        RefreshTokenController controller = instance.provideRefreshTokenController(deviceLog);
        // The controller goes through Preconditions.checkNotNullFromProvides before return.
        Preconditions.checkNotNullFromProvides(controller);
        return controller;
    }

    @Override
    public RefreshTokenController get() {
        // The log provider is resolved here, not at construction, so its value is looked up each
        // time a controller is requested.
        return provideRefreshTokenController(this.module, this.deviceLogProvider.get());
    }
}
