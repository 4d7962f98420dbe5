/*
 * Builds a FailureHandler from the OptionalBusinessError array taken from the stored provider. get
 * fetches the array on each call and hands it to newInstance, which calls the constructor.
 */
package org.kp.mdk.kpconsumerauth.handler;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError;

public final class FailureHandler_Factory implements Provider {
    private final Provider<OptionalBusinessError[]> optionalBizErrorsProvider;

    public FailureHandler_Factory(Provider<OptionalBusinessError[]> optionalBizErrorsProvider) {
        this.optionalBizErrorsProvider = optionalBizErrorsProvider;
    }

    public static FailureHandler_Factory create(Provider<OptionalBusinessError[]> optionalBizErrorsProvider) {
        return new FailureHandler_Factory(optionalBizErrorsProvider);
    }

    public static FailureHandler newInstance(OptionalBusinessError[] optionalBizErrors) {
        return new FailureHandler(optionalBizErrors);
    }

    @Override
    public FailureHandler get() {
        // The array is passed along without change, so a null or empty array from the provider
        // reaches FailureHandler as it is.
        return newInstance(optionalBizErrorsProvider.get());
    }
}
