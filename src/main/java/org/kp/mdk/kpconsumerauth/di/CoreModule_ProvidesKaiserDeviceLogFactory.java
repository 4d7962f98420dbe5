/*
 * Supplies a KaiserDeviceLog by passing a KaiserLogComponentProvider to CoreModule's
 * providesKaiserDeviceLog. get() resolves the component provider on every call and delegates to
 * the static method. KaiserDeviceLog is the type the preference and refresh-token controller
 * factories request through their providers.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

public final class CoreModule_ProvidesKaiserDeviceLogFactory implements Provider {
    private final CoreModule module;
    private final Provider<KaiserLogComponentProvider> providerProvider;

    public CoreModule_ProvidesKaiserDeviceLogFactory(CoreModule module, Provider<KaiserLogComponentProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static CoreModule_ProvidesKaiserDeviceLogFactory create(CoreModule module, Provider<KaiserLogComponentProvider> providerProvider) {
        return new CoreModule_ProvidesKaiserDeviceLogFactory(module, providerProvider);
    }

    public static KaiserDeviceLog providesKaiserDeviceLog(CoreModule instance, KaiserLogComponentProvider provider) {
        // Unlike the API log factory, this returns straight from the module without Preconditions.checkNotNullFromProvides, so a
        // null result is passed on as is.
        return instance.providesKaiserDeviceLog(provider);
    }

    @Override
    public KaiserDeviceLog get() {
        // Nothing here checks the component provider's value, so the module receives whatever that
        // provider returns.
        return providesKaiserDeviceLog(this.module, this.providerProvider.get());
    }
}
