package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Builds a RefreshTokenController from a KaiserDeviceLog through the held CoreModule, with no
 * caching here.
 */
public final class CoreModule_ProvideRefreshTokenControllerFactory implements a_2 {
    private final a_2<KaiserDeviceLog> deviceLogProvider;
    private final CoreModule module;

    public CoreModule_ProvideRefreshTokenControllerFactory(CoreModule module, a_2<KaiserDeviceLog> deviceLogProvider) {
        this.module = module;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static CoreModule_ProvideRefreshTokenControllerFactory create(CoreModule module, a_2<KaiserDeviceLog> deviceLogProvider) {
        return new CoreModule_ProvideRefreshTokenControllerFactory(module, deviceLogProvider);
    }

    public static RefreshTokenController provideRefreshTokenController(CoreModule instance, KaiserDeviceLog deviceLog) {
        RefreshTokenController controller = instance.provideRefreshTokenController(deviceLog);
        // The controller goes through a5.a_2.j before return.
        a5.a_2.j(controller);
        return controller;
    }

    @Override
    public RefreshTokenController get() {
        // The log is fetched anew on each get(), then handed to the module method.
        return provideRefreshTokenController(this.module, this.deviceLogProvider.get());
    }
}
