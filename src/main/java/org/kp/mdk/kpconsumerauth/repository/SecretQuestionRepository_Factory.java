/*
 * Builds SecretQuestionRepository objects from a Context, an error builder and a RequestHandler,
 * the same three dependencies in the same order as the AEMRepository factory. get resolves the
 * three providers and passes them to newInstance, and create mirrors the public constructor.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;

import network.RequestHandler;

public final class SecretQuestionRepository_Factory implements Provider {


    private final Provider<Context> contextProvider;
    private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
    private final Provider<RequestHandler> requestHandlerProvider;

    /**
     * The providers are stored unchecked, so a null one is noticed only when get calls it.
     */
    public SecretQuestionRepository_Factory(Provider<Context> contextProvider, Provider<NativeAuthErrorBuilder> errorBuilderProvider, Provider<RequestHandler> requestHandlerProvider) {
        this.contextProvider = contextProvider;
        this.errorBuilderProvider = errorBuilderProvider;
        this.requestHandlerProvider = requestHandlerProvider;
    }


    @Override
    public SecretQuestionRepository get() {
        // Each call queries the providers anew, context first, then error builder, then request
        // handler. Any throw stops the rest and no repository is returned.
        return newInstance(contextProvider.get(),
                errorBuilderProvider.get(),
                requestHandlerProvider.get());
    }


    public static SecretQuestionRepository_Factory create(Provider<Context> contextProvider, Provider<NativeAuthErrorBuilder> errorBuilderProvider, Provider<RequestHandler> requestHandlerProvider) {

        return new SecretQuestionRepository_Factory(contextProvider,
                errorBuilderProvider,
                requestHandlerProvider);
    }
    public static SecretQuestionRepository newInstance(Context context,
                                               NativeAuthErrorBuilder nativeAuthErrorBuilder,
                                               RequestHandler requestHandler) {
        return new SecretQuestionRepository(context, nativeAuthErrorBuilder, requestHandler);
    }
}
