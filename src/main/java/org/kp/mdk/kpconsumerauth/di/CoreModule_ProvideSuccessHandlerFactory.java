package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

import org.kp.mdk.kpconsumerauth.handler.InterruptSuccessHandler;

/**
 * Supplies an InterruptSuccessHandler from the held CoreModule. Each get() calls the module method
 * anew, since nothing is kept here.
 */
public final class CoreModule_ProvideSuccessHandlerFactory implements a_2 {
    private final CoreModule module;

    public CoreModule_ProvideSuccessHandlerFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideSuccessHandlerFactory create(CoreModule module) {
        return new CoreModule_ProvideSuccessHandlerFactory(module);
    }

    public static InterruptSuccessHandler provideSuccessHandler(CoreModule instance) {
        InterruptSuccessHandler handler = instance.provideSuccessHandler();
        // The handler goes through a5.a_2.j before being returned.
        a5.a_2.j(handler);
        return handler;
    }

    @Override
    public InterruptSuccessHandler get() {
        return provideSuccessHandler(this.module);
    }
}
