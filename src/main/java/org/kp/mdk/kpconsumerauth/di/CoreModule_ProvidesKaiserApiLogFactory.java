/*
 * Supplies a KaiserAPILog by handing a KaiserLogComponentProvider to CoreModule's
 * providesKaiserApiLog and rejecting a null result. get() fetches the component provider fresh on
 * each call and delegates to the static method, which callers can also use when they already hold
 * a component provider.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.log.KaiserAPILog;
import org.kp.mdk.log.KaiserLogComponentProvider;

public final class CoreModule_ProvidesKaiserApiLogFactory implements Provider {
    private final CoreModule module;
    /**
     * Provider of the log component provider that the module turns into the API log. It is
     * resolved only inside get().
     */
    private final Provider<KaiserLogComponentProvider> providerProvider;

    public CoreModule_ProvidesKaiserApiLogFactory(CoreModule module, Provider<KaiserLogComponentProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static CoreModule_ProvidesKaiserApiLogFactory create(CoreModule module, Provider<KaiserLogComponentProvider> providerProvider) {
        return new CoreModule_ProvidesKaiserApiLogFactory(module, providerProvider);
    }

    public static KaiserAPILog providesKaiserApiLog(CoreModule instance, KaiserLogComponentProvider provider) {
        KaiserAPILog log = instance.providesKaiserApiLog(provider);
        // The log goes through Preconditions.checkNotNullFromProvides before return.
        Preconditions.checkNotNullFromProvides(log);
        return log;
    }

    @Override
    public KaiserAPILog get() {
        return providesKaiserApiLog(this.module, this.providerProvider.get());
    }
}
