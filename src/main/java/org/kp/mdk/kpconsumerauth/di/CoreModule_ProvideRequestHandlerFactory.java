package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

/**
 * Returns CoreModule.provideRequestHandler's result on every get(), with no caching in this class.
 */
public final class CoreModule_ProvideRequestHandlerFactory implements a_2 {
    private final CoreModule module;

    public CoreModule_ProvideRequestHandlerFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideRequestHandlerFactory create(CoreModule module) {
        return new CoreModule_ProvideRequestHandlerFactory(module);
    }

    public static pc.a_2 provideRequestHandler(CoreModule instance) {
        pc.a_2 handler = instance.provideRequestHandler();
        // The handler goes through a5.a_2.j before return.
        a5.a_2.j(handler);
        return handler;
    }

    @Override
    public pc.a_2 get() {
        return provideRequestHandler(this.module);
    }
}
