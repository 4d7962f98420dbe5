/*
 * Supplies an InterruptSuccessHandler from CoreModule's no-argument provideSuccessHandler and
 * rejects a null result. The OAuthInterruptRepository factory asks for this type through its
 * success-handler provider. get() delegates to the static method, so each request reaches the
 * module again and nothing is cached here.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.handler.InterruptSuccessHandler;

public final class CoreModule_ProvideSuccessHandlerFactory implements Provider {
    private final CoreModule module;

    public CoreModule_ProvideSuccessHandlerFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideSuccessHandlerFactory create(CoreModule module) {
        return new CoreModule_ProvideSuccessHandlerFactory(module);
    }

    public static InterruptSuccessHandler provideSuccessHandler(CoreModule instance) {
        InterruptSuccessHandler handler = instance.provideSuccessHandler();
        // The handler goes through Preconditions.checkNotNullFromProvides before being returned.
        Preconditions.checkNotNullFromProvides(handler);
        return handler;
    }

    @Override
    public InterruptSuccessHandler get() {
        return provideSuccessHandler(this.module);
    }
}
