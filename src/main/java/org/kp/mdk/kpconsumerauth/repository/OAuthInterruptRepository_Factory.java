/*
 * Builds OAuthInterruptRepository objects from a Context, client info, a request decorator, a
 * request factory, the interrupt success and failure handlers and the refresh token controller.
 * Each value is resolved from its provider only when get runs, then handed to newInstance, which
 * calls the repository constructor. create is the static twin of the constructor.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.kpconsumerauth.handler.InterruptFailureHandler;
import org.kp.mdk.kpconsumerauth.handler.InterruptSuccessHandler;
import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.request.RequestFactory;

public final class OAuthInterruptRepository_Factory implements Provider {


    /**
     * Storing providers rather than values means constructing this factory resolves nothing; the
     * success and failure handler providers, for instance, are not asked for a handler until get.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ClientInfo> clientInfoProvider;
    private final Provider<KPRequestDecorator> decoratorProvider;
    private final Provider<RequestFactory> requestFactoryProvider;
    private final Provider<InterruptSuccessHandler> successHandlerProvider;
    private final Provider<InterruptFailureHandler> failureHandlerProvider;
    private final Provider<RefreshTokenController> refreshTokenControllerProvider;

    /**
     * Providers are kept as given without null checks, so a null one fails only when get calls it.
     */
    public OAuthInterruptRepository_Factory(Provider<Context> contextProvider, Provider<ClientInfo> clientInfoProvider, Provider<KPRequestDecorator> decoratorProvider, Provider<RequestFactory> requestFactoryProvider, Provider<InterruptSuccessHandler> successHandlerProvider, Provider<InterruptFailureHandler> failureHandlerProvider, Provider<RefreshTokenController> refreshTokenControllerProvider) {
        this.contextProvider = contextProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.decoratorProvider = decoratorProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.successHandlerProvider = successHandlerProvider;
        this.failureHandlerProvider = failureHandlerProvider;
        this.refreshTokenControllerProvider = refreshTokenControllerProvider;
    }


    @Override
    public OAuthInterruptRepository get() {
        // Resolution order is context, client info, decorator, request factory, success handler,
        // failure handler, refresh token controller. If the failure handler provider throws, the
        // refresh token controller is never asked and nothing is returned.
        return newInstance(contextProvider.get(),
                clientInfoProvider.get(),
                decoratorProvider.get(),
                requestFactoryProvider.get(),
                successHandlerProvider.get(),
                failureHandlerProvider.get(),
                refreshTokenControllerProvider.get());
    }


    public static OAuthInterruptRepository_Factory create(Provider<Context> contextProvider, Provider<ClientInfo> clientInfoProvider, Provider<KPRequestDecorator> decoratorProvider, Provider<RequestFactory> requestFactoryProvider, Provider<InterruptSuccessHandler> successHandlerProvider, Provider<InterruptFailureHandler> failureHandlerProvider, Provider<RefreshTokenController> refreshTokenControllerProvider) {

        return new OAuthInterruptRepository_Factory(contextProvider,
                clientInfoProvider,
                decoratorProvider,
                requestFactoryProvider,
                successHandlerProvider,
                failureHandlerProvider,
                refreshTokenControllerProvider);
    }

    /**
     * get routes through this method, so a repository built here directly with ready values is
     * constructed exactly as one built through the providers.
     */
    public static OAuthInterruptRepository newInstance(Context context, ClientInfo clientInfo, KPRequestDecorator kpRequestDecorator,
                                                       RequestFactory requestFactory, InterruptSuccessHandler interruptSuccessHandler,
                                                       InterruptFailureHandler interruptFailureHandler, RefreshTokenController refreshTokenController) {
        return new OAuthInterruptRepository(context, clientInfo, kpRequestDecorator, requestFactory, interruptSuccessHandler,
                interruptFailureHandler, refreshTokenController);
    }
}
