/*
 * Supplies the KaiserLogComponentProvider from CoreModule's no-argument
 * providesLogComponentProvider and rejects a null result. This type is what the API-log and
 * device-log factories take through their providers. get() delegates to the static method and
 * calls the module each time.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.log.KaiserLogComponentProvider;

public final class CoreModule_ProvidesLogComponentProviderFactory implements Provider {
    private final CoreModule module;

    public CoreModule_ProvidesLogComponentProviderFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvidesLogComponentProviderFactory create(CoreModule module) {
        return new CoreModule_ProvidesLogComponentProviderFactory(module);
    }

    public static KaiserLogComponentProvider providesLogComponentProvider(CoreModule instance) {
        KaiserLogComponentProvider provider = instance.providesLogComponentProvider();
        // The provider goes through Preconditions.checkNotNullFromProvides before return.
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }

    @Override
    public KaiserLogComponentProvider get() {
        return providesLogComponentProvider(this.module);
    }
}
