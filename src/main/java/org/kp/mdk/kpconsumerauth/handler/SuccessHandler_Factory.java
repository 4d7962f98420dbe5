package org.kp.mdk.kpconsumerauth.handler;

import cb.a_2;

import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError;

/**
 * Builds a SuccessHandler with the enabled optional business errors array.
 */
public final class SuccessHandler_Factory implements a_2 {
    private final a_2<OptionalBusinessError[]> optionalBizErrorsProvider;

    public SuccessHandler_Factory(a_2<OptionalBusinessError[]> optionalBizErrorsProvider) {
        this.optionalBizErrorsProvider = optionalBizErrorsProvider;
    }

    public static SuccessHandler_Factory create(
            a_2<OptionalBusinessError[]> optionalBizErrorsProvider) {
        return new SuccessHandler_Factory(optionalBizErrorsProvider);
    }

    public static SuccessHandler newInstance(OptionalBusinessError[] optionalBizErrors) {
        return new SuccessHandler(optionalBizErrors);
    }

    @Override
    public SuccessHandler get() {
        // A new handler is built on every call. A null array makes the handler skip optional
        // business errors.
        return newInstance(optionalBizErrorsProvider.get());
    }
}
