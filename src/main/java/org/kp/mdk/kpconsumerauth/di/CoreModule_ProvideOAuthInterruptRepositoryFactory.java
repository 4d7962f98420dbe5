/*
 * Supplies an OAuthInterruptRepository by drawing seven dependencies from their providers and
 * passing them to CoreModule's matching method. get() resolves every provider on each call and
 * then delegates to the static provideOAuthInterruptRepository, so both entry points share one
 * build-and-check path. Callers that already hold the seven values can call the static method
 * directly and skip the providers. No repository is cached in this factory, so each get() asks the
 * module again.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.kpconsumerauth.handler.InterruptFailureHandler;
import org.kp.mdk.kpconsumerauth.handler.InterruptSuccessHandler;
import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.request.RequestFactory;

/**
 * Implements the raw Provider type, so get() narrows its return type to OAuthInterruptRepository
 * through a covariant override.
 */
public final class CoreModule_ProvideOAuthInterruptRepositoryFactory implements Provider {
    private final Provider<ClientInfo> clientInfoProvider;
    private final Provider<Context> contextProvider;
    private final Provider<KPRequestDecorator> decoratorProvider;
    /**
     * The module that does the real construction, held directly rather than behind a provider, so
     * the same module object serves every get() call.
     */
    private final CoreModule module;
    private final Provider<RefreshTokenController> refreshTokenControllerProvider;
    private final Provider<RequestFactory> requestFactoryProvider;
    private final Provider<InterruptSuccessHandler> successHandlerProvider;
    private final Provider<InterruptFailureHandler> failureHandlerProvider;

    /**
     * Fields are assigned by name, so create and other callers must match the constructor's
     * parameter order, not the order the fields are declared in. All eight references are stored
     * as given.
     */
    public CoreModule_ProvideOAuthInterruptRepositoryFactory(CoreModule module, Provider<Context> contextProvider, Provider<ClientInfo> clientInfoProvider, Provider<KPRequestDecorator> decoratorProvider, Provider<RequestFactory> requestFactoryProvider, Provider<InterruptSuccessHandler> successHandlerProvider, Provider<InterruptFailureHandler> failureHandlerProvider, Provider<RefreshTokenController> refreshTokenControllerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.decoratorProvider = decoratorProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.successHandlerProvider = successHandlerProvider;
        this.failureHandlerProvider = failureHandlerProvider;
        this.refreshTokenControllerProvider = refreshTokenControllerProvider;
    }

    /**
     * Static entry point that forwards its arguments to the constructor in the same order.
     */
    public static CoreModule_ProvideOAuthInterruptRepositoryFactory create(CoreModule coreModule, Provider<Context> contextProvider, Provider<ClientInfo> clientInfoProvider, Provider<KPRequestDecorator> decoratorProvider, Provider<RequestFactory> requestFactoryProvider, Provider<InterruptSuccessHandler> successHandlerProvider, Provider<InterruptFailureHandler> failureHandlerProvider, Provider<RefreshTokenController> refreshTokenControllerProvider) {
        return new CoreModule_ProvideOAuthInterruptRepositoryFactory(coreModule, contextProvider, clientInfoProvider, decoratorProvider, requestFactoryProvider, successHandlerProvider, failureHandlerProvider, refreshTokenControllerProvider);
    }

    public static OAuthInterruptRepository provideOAuthInterruptRepository(CoreModule instance, Context context, ClientInfo clientInfo, KPRequestDecorator decorator, RequestFactory requestFactory, InterruptSuccessHandler successHandler, InterruptFailureHandler failureHandler, RefreshTokenController refreshTokenController) {
        // The module receives the dependencies in this method's parameter order. The result passes
        // through Preconditions.checkNotNullFromProvides before it is returned.
        OAuthInterruptRepository repository = instance.provideOAuthInterruptRepository(context, clientInfo, decorator, requestFactory, successHandler, failureHandler, refreshTokenController);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public OAuthInterruptRepository get() {
        // Java evaluates arguments left to right, so the providers are asked in the order context,
        // clientInfo, decorator, requestFactory, success handler, failure handler, refresh
        // controller. A provider that throws stops the later ones from being asked.
        return provideOAuthInterruptRepository(this.module, this.contextProvider.get(), this.clientInfoProvider.get(), this.decoratorProvider.get(), this.requestFactoryProvider.get(), this.successHandlerProvider.get(), this.failureHandlerProvider.get(), this.refreshTokenControllerProvider.get());
    }
}
