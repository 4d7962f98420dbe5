/*
 * Supplies a UserIdErrorFactory from CoreModule's provideUserIdErrorFactory and rejects a null
 * result. The static method holds the whole build-and-check path, and get() only feeds it the
 * module stored at construction. No instance is kept, so each get() calls the module again.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorFactory;

public final class CoreModule_ProvideUserIdErrorFactoryFactory implements Provider {
    private final CoreModule module;

    public CoreModule_ProvideUserIdErrorFactoryFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideUserIdErrorFactoryFactory create(CoreModule module) {
        return new CoreModule_ProvideUserIdErrorFactoryFactory(module);
    }

    public static UserIdErrorFactory provideUserIdErrorFactory(CoreModule instance) {
        UserIdErrorFactory factory = instance.provideUserIdErrorFactory();
        // The factory goes through Preconditions.checkNotNullFromProvides before being returned.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public UserIdErrorFactory get() {
        return provideUserIdErrorFactory(this.module);
    }
}
