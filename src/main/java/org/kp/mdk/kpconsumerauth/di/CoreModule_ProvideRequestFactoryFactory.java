/*
 * Supplies a RequestFactory from CoreModule's no-argument provideRequestFactory and checks the
 * result for null. get() is a thin wrapper over the static method and needs no other dependencies,
 * so each call reaches the module again.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.request.RequestFactory;

public final class CoreModule_ProvideRequestFactoryFactory implements Provider {
    private final CoreModule module;

    public CoreModule_ProvideRequestFactoryFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideRequestFactoryFactory create(CoreModule module) {
        return new CoreModule_ProvideRequestFactoryFactory(module);
    }

    public static RequestFactory provideRequestFactory(CoreModule instance) {
        RequestFactory factory = instance.provideRequestFactory();
        // The factory goes through Preconditions.checkNotNullFromProvides before being returned.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public RequestFactory get() {
        // The module reference fixed at construction is the only input.
        return provideRequestFactory(this.module);
    }
}
