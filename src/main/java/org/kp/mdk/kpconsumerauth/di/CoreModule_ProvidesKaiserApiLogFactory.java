package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

import org.kp.mdk.log.KaiserAPILog;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * Builds a KaiserAPILog from a KaiserLogComponentProvider obtained on every get(). The provider is
 * fetched first, then the module method runs.
 */
public final class CoreModule_ProvidesKaiserApiLogFactory implements a_2 {
    private final CoreModule module;
    private final a_2<KaiserLogComponentProvider> providerProvider;

    public CoreModule_ProvidesKaiserApiLogFactory(CoreModule module, a_2<KaiserLogComponentProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static CoreModule_ProvidesKaiserApiLogFactory create(CoreModule module, a_2<KaiserLogComponentProvider> providerProvider) {
        return new CoreModule_ProvidesKaiserApiLogFactory(module, providerProvider);
    }

    public static KaiserAPILog providesKaiserApiLog(CoreModule instance, KaiserLogComponentProvider provider) {
        KaiserAPILog log = instance.providesKaiserApiLog(provider);
        // The log goes through a5.a_2.j before return.
        a5.a_2.j(log);
        return log;
    }

    @Override
    public KaiserAPILog get() {
        return providesKaiserApiLog(this.module, this.providerProvider.get());
    }
}
