/*
 * Supplies OAuthClientInfo from CoreModule's no-argument provideOauthClientInfo. get() and the
 * static method share that one path, and no value is cached, so each get() calls the module again.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo;

public final class CoreModule_ProvideOauthClientInfoFactory implements Provider {
    private final CoreModule module;

    public CoreModule_ProvideOauthClientInfoFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModule_ProvideOauthClientInfoFactory create(CoreModule module) {
        return new CoreModule_ProvideOauthClientInfoFactory(module);
    }

    public static OAuthClientInfo provideOauthClientInfo(CoreModule instance) {
        OAuthClientInfo info = instance.provideOauthClientInfo();
        // The info object goes through Preconditions.checkNotNullFromProvides before being handed back.
        Preconditions.checkNotNullFromProvides(info);
        return info;
    }

    @Override
    public OAuthClientInfo get() {
        // No dependency providers are involved, so the module alone decides what is returned.
        return provideOauthClientInfo(this.module);
    }
}
