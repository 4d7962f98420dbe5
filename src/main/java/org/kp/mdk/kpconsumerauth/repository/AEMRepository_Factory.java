/*
 * Builds AEMRepository objects from a Context, an error builder and a RequestHandler. get pulls
 * one value from each of the three stored providers and passes them to newInstance, and create is
 * the static twin of the constructor.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;

import network.RequestHandler;

public final class AEMRepository_Factory implements Provider {

    private final Provider<Context> contextProvider;
    private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
    private final Provider<RequestHandler> requestHandlerProvider;

    public AEMRepository_Factory(Provider<Context> contextProvider, Provider<NativeAuthErrorBuilder> errorBuilderProvider, Provider<RequestHandler> requestHandlerProvider) {
        this.contextProvider = contextProvider;
        this.errorBuilderProvider = errorBuilderProvider;
        this.requestHandlerProvider = requestHandlerProvider;
    }


    @Override
    public AEMRepository get() {
        // Providers are asked in the order context, error builder, request handler on each call. A
        // failure in one stops the rest and no repository is returned.
        return newInstance(contextProvider.get(),
                errorBuilderProvider.get(),
                requestHandlerProvider.get());
    }

    public static AEMRepository_Factory create(Provider<Context> contextProvider, Provider<NativeAuthErrorBuilder> errorBuilderProvider, Provider<RequestHandler> requestHandlerProvider) {

        return new AEMRepository_Factory(contextProvider,
                errorBuilderProvider,
                requestHandlerProvider);
    }
    /**
     * This is the direct construction path that get also uses, so values passed here reach the
     * repository exactly as given.
     */
    public static AEMRepository newInstance(Context context,
                                               NativeAuthErrorBuilder nativeAuthErrorBuilder,
                                               RequestHandler requestHandler) {
        return new AEMRepository(context, nativeAuthErrorBuilder, requestHandler);
    }}
