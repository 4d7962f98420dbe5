/*
 * Supplies an AuthorizationService by calling CoreModule's provideAuthorizationService with a
 * Context taken from the stored provider each time get runs.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideAuthorizationServiceFactory implements Provider {
    private final CoreModule module;

    private final Provider<Context> mContextProvider;

    public CoreModule_ProvideAuthorizationServiceFactory(CoreModule module, Provider<Context> mContextProvider) {
        this.module = module;
        this.mContextProvider = mContextProvider;
    }

    public static CoreModule_ProvideAuthorizationServiceFactory create(CoreModule module,
            Provider<Context> mContextProvider) {
      return new CoreModule_ProvideAuthorizationServiceFactory(module, mContextProvider);
    }

    public static AuthorizationService provideAuthorizationService(CoreModule instance,
            Context mContext) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method
        // returns null, so get never hands back null.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationService(mContext));
    }

    @Override
    public AuthorizationService get() {
        // Each call looks up the Context again and calls the module again; nothing is cached.
        return provideAuthorizationService(module, mContextProvider.get());
    }
}
