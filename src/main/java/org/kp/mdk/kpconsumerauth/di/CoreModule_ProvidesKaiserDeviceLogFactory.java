package org.kp.mdk.kpconsumerauth.di;

import na.a_2;

import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * Builds a KaiserDeviceLog from a KaiserLogComponentProvider that is fetched again on every get(),
 * with no caching in this class.
 */
public final class CoreModule_ProvidesKaiserDeviceLogFactory implements a_2 {
    private final CoreModule module;
    private final a_2<KaiserLogComponentProvider> providerProvider;

    public CoreModule_ProvidesKaiserDeviceLogFactory(CoreModule module, a_2<KaiserLogComponentProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static CoreModule_ProvidesKaiserDeviceLogFactory create(CoreModule module, a_2<KaiserLogComponentProvider> providerProvider) {
        return new CoreModule_ProvidesKaiserDeviceLogFactory(module, providerProvider);
    }

    public static KaiserDeviceLog providesKaiserDeviceLog(CoreModule instance, KaiserLogComponentProvider provider) {
        // Unlike the API log factory, this returns straight from the module without a5.a_2.j, so a
        // null result is passed on as is.
        return instance.providesKaiserDeviceLog(provider);
    }

    @Override
    public KaiserDeviceLog get() {
        return providesKaiserDeviceLog(this.module, this.providerProvider.get());
    }
}
