/*
 * Supplies a network.RequestHandler by calling CoreModule's no-argument provideRequestHandler and
 * rejecting a null result. The type is written fully qualified throughout because no import brings
 * it in. get() only delegates to the static method, so the module is called each time.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreModule_ProvideRequestHandlerFactory implements Provider {
    private final CoreModule module;

    public CoreModule_ProvideRequestHandlerFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideRequestHandlerFactory create(CoreModule module) {
        return new CoreModule_ProvideRequestHandlerFactory(module);
    }

    public static network.RequestHandler provideRequestHandler(CoreModule instance) {
        network.RequestHandler handler = instance.provideRequestHandler();
        // The handler goes through Preconditions.checkNotNullFromProvides before return.
        Preconditions.checkNotNullFromProvides(handler);
        return handler;
    }

    @Override
    public network.RequestHandler get() {
        return provideRequestHandler(this.module);
    }
}
