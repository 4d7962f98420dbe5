/*
 * Builds a SuccessHandler from the OptionalBusinessError array supplied by the stored provider.
 * get fetches the array anew on each call and passes it through newInstance to the constructor.
 */
package org.kp.mdk.kpconsumerauth.handler;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError;

public final class SuccessHandler_Factory implements Provider {
    private final Provider<OptionalBusinessError[]> optionalBizErrorsProvider;

    public SuccessHandler_Factory(Provider<OptionalBusinessError[]> optionalBizErrorsProvider) {
        this.optionalBizErrorsProvider = optionalBizErrorsProvider;
    }

    public static SuccessHandler_Factory create(
            Provider<OptionalBusinessError[]> optionalBizErrorsProvider) {
        return new SuccessHandler_Factory(optionalBizErrorsProvider);
    }

    public static SuccessHandler newInstance(OptionalBusinessError[] optionalBizErrors) {
        return new SuccessHandler(optionalBizErrors);
    }

    @Override
    public SuccessHandler get() {
        // SuccessHandler accepts a null array and then skips the optional business-error mapping,
        // so a provider that returns null is tolerated.
        return newInstance(optionalBizErrorsProvider.get());
    }
}
