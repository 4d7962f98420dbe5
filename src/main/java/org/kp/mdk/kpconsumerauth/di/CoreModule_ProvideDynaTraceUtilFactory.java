/*
 * Supplies a DynaTraceUtil through CoreModule's provideDynaTraceUtil, passing it a Context and a
 * ClientInfo drawn from the two stored providers each time get runs.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil;

import dagger.internal.Preconditions;

public final class CoreModule_ProvideDynaTraceUtilFactory implements Provider {
    private final CoreModule module;

    private final Provider<Context> mContextProvider;

    private final Provider<ClientInfo> mClientInfoProvider;

    public CoreModule_ProvideDynaTraceUtilFactory(CoreModule module, Provider<Context> mContextProvider, Provider<ClientInfo> mClientInfoProvider) {
        this.module = module;
        this.mContextProvider = mContextProvider;
        this.mClientInfoProvider = mClientInfoProvider;
    }

    public static CoreModule_ProvideDynaTraceUtilFactory create(CoreModule module, Provider<Context> mContextProvider, Provider<ClientInfo> mClientInfoProvider) {
        return new CoreModule_ProvideDynaTraceUtilFactory(module, mContextProvider, mClientInfoProvider);
    }

    public static DynaTraceUtil provideDynaTraceUtil(CoreModule instance, Context mContext, ClientInfo mClientInfo) {
        // A null result from the module method becomes a NullPointerException here instead of
        // reaching the class being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideDynaTraceUtil(mContext, mClientInfo));
    }

    @Override
    public DynaTraceUtil get() {
        // The Context is fetched before the ClientInfo, and both are taken anew on every call with
        // no caching.
        return provideDynaTraceUtil(module, mContextProvider.get(), mClientInfoProvider.get());
    }
}
