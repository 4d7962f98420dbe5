/*
 * Builds InterruptFailureHandler objects from two providers, one for the optional business error
 * array and one for the device log. A caller can make the factory through create and call get,
 * which asks both providers at that moment. A caller can also skip providers and call newInstance
 * with values it already holds.
 */
package org.kp.mdk.kpconsumerauth.handler;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError;
import org.kp.mdk.log.KaiserDeviceLog;

public final class InterruptFailureHandler_Factory implements Provider {

    private final Provider<OptionalBusinessError[]> optionalBizErrorsProvider;
    private final Provider<KaiserDeviceLog> deviceLogProvider;

    public InterruptFailureHandler_Factory(Provider<OptionalBusinessError[]> optionalBizErrorsProvider,
                                           Provider<KaiserDeviceLog> deviceLogProvider) {
        this.optionalBizErrorsProvider = optionalBizErrorsProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override
    public InterruptFailureHandler get() {
        // Arguments are evaluated left to right, so the error array is fetched before the log. If
        // either provider throws, no handler is built.
        return newInstance(optionalBizErrorsProvider.get(), deviceLogProvider.get());
    }

    public static InterruptFailureHandler_Factory create(Provider<OptionalBusinessError[]> optionalBizErrorsProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new InterruptFailureHandler_Factory(optionalBizErrorsProvider, deviceLogProvider);
    }

    public static InterruptFailureHandler newInstance(OptionalBusinessError[] optionalBusinessErrors, KaiserDeviceLog kaiserDeviceLog) {
        return new InterruptFailureHandler(optionalBusinessErrors, kaiserDeviceLog);
    }
}
