/*
 * Builds InterruptSuccessHandler objects from a provider of the optional business error array,
 * either lazily through create and get or directly through newInstance with an array in hand.
 */
package org.kp.mdk.kpconsumerauth.handler;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError;

public final class InterruptSuccessHandler_Factory implements Provider {

    private final Provider<OptionalBusinessError[]> optionalBizErrorsProvider;

    public InterruptSuccessHandler_Factory(Provider<OptionalBusinessError[]> optionalBizErrorsProvider) {
        this.optionalBizErrorsProvider = optionalBizErrorsProvider;
    }

    @Override
    public InterruptSuccessHandler get() {
        // The provider is asked on every call, so each handler gets whatever array the provider
        // hands out at that moment.
        return newInstance(optionalBizErrorsProvider.get());
    }

    public static InterruptSuccessHandler_Factory create(Provider<OptionalBusinessError[]> optionalBizErrorsProvider) {
        return new InterruptSuccessHandler_Factory(optionalBizErrorsProvider);
    }

    public static InterruptSuccessHandler newInstance(OptionalBusinessError[] optionalBusinessErrors) {
        return new InterruptSuccessHandler(optionalBusinessErrors);
    }
}
