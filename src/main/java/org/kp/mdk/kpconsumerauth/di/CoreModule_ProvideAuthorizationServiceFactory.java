package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import cb.a_2;

import net.openid.appauth.h_2;

import ua.b_2;

/**
 * Supplies the authorization service from CoreModule, using the injected Context.
 */
public final class CoreModule_ProvideAuthorizationServiceFactory implements a_2 {
    private final CoreModule module;

    private final a_2<Context> mContextProvider;

    public CoreModule_ProvideAuthorizationServiceFactory(CoreModule module, a_2<Context> mContextProvider) {
        this.module = module;
        this.mContextProvider = mContextProvider;
    }

    public static CoreModule_ProvideAuthorizationServiceFactory create(CoreModule module,
            a_2<Context> mContextProvider) {
      return new CoreModule_ProvideAuthorizationServiceFactory(module, mContextProvider);
    }

    public static h_2 provideAuthorizationService(CoreModule instance,
            Context mContext) {
        return b_2.d(instance.provideAuthorizationService(mContext));
    }

    @Override
    public h_2 get() {
        // The Context is fetched and the module method is called anew on every get(); any reuse is
        // left to CoreModule.
        return provideAuthorizationService(module, mContextProvider.get());
    }
}
