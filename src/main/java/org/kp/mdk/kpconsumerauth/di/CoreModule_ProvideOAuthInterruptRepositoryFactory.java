package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import na.a_2;

import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.kpconsumerauth.handler.InterruptFailureHandler;
import org.kp.mdk.kpconsumerauth.handler.InterruptSuccessHandler;
import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.request.RequestFactory;

/**
 * Builds an OAuthInterruptRepository from seven dependencies through the held CoreModule. This
 * class keeps no instance, so every get() asks the module again.
 */
public final class CoreModule_ProvideOAuthInterruptRepositoryFactory implements a_2 {
    private final a_2<ClientInfo> clientInfoProvider;
    private final a_2<Context> contextProvider;
    private final a_2<KPRequestDecorator> decoratorProvider;
    private final CoreModule module;
    private final a_2<RefreshTokenController> refreshTokenControllerProvider;
    private final a_2<RequestFactory> requestFactoryProvider;
    private final a_2<InterruptSuccessHandler> successHandlerProvider;
    private final a_2<InterruptFailureHandler> failureHandlerProvider;

    /**
     * Parameter order here, in create and in the static method must stay aligned. The fields are
     * declared in a different order, which has no effect.
     */
    public CoreModule_ProvideOAuthInterruptRepositoryFactory(CoreModule module, a_2<Context> contextProvider, a_2<ClientInfo> clientInfoProvider, a_2<KPRequestDecorator> decoratorProvider, a_2<RequestFactory> requestFactoryProvider, a_2<InterruptSuccessHandler> successHandlerProvider, a_2<InterruptFailureHandler> failureHandlerProvider, a_2<RefreshTokenController> refreshTokenControllerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.decoratorProvider = decoratorProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.successHandlerProvider = successHandlerProvider;
        this.failureHandlerProvider = failureHandlerProvider;
        this.refreshTokenControllerProvider = refreshTokenControllerProvider;
    }

    public static CoreModule_ProvideOAuthInterruptRepositoryFactory create(CoreModule coreModule, a_2<Context> contextProvider, a_2<ClientInfo> clientInfoProvider, a_2<KPRequestDecorator> decoratorProvider, a_2<RequestFactory> requestFactoryProvider, a_2<InterruptSuccessHandler> successHandlerProvider, a_2<InterruptFailureHandler> failureHandlerProvider, a_2<RefreshTokenController> refreshTokenControllerProvider) {
        return new CoreModule_ProvideOAuthInterruptRepositoryFactory(coreModule, contextProvider, clientInfoProvider, decoratorProvider, requestFactoryProvider, successHandlerProvider, failureHandlerProvider, refreshTokenControllerProvider);
    }

    public static OAuthInterruptRepository provideOAuthInterruptRepository(CoreModule instance, Context context, ClientInfo clientInfo, KPRequestDecorator decorator, RequestFactory requestFactory, InterruptSuccessHandler successHandler, InterruptFailureHandler failureHandler, RefreshTokenController refreshTokenController) {
        // The module receives the dependencies in this method's parameter order. The result passes
        // through a5.a_2.j before it is returned.
        OAuthInterruptRepository repository = instance.provideOAuthInterruptRepository(context, clientInfo, decorator, requestFactory, successHandler, failureHandler, refreshTokenController);
        a5.a_2.j(repository);
        return repository;
    }

    @Override
    public OAuthInterruptRepository get() {
        // Java evaluates arguments left to right, so the seven get() calls run in the listed
        // order, each once per call.
        return provideOAuthInterruptRepository(this.module, this.contextProvider.get(), this.clientInfoProvider.get(), this.decoratorProvider.get(), this.requestFactoryProvider.get(), this.successHandlerProvider.get(), this.failureHandlerProvider.get(), this.refreshTokenControllerProvider.get());
    }
}
