package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import cb.a_2;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil;

import ua.b_2;

/**
 * Supplies DynaTraceUtil from CoreModule, built from the injected Context and ClientInfo.
 */
public final class CoreModule_ProvideDynaTraceUtilFactory implements a_2 {
    private final CoreModule module;

    private final a_2<Context> mContextProvider;

    private final a_2<ClientInfo> mClientInfoProvider;

    public CoreModule_ProvideDynaTraceUtilFactory(CoreModule module, a_2<Context> mContextProvider, a_2<ClientInfo> mClientInfoProvider) {
        this.module = module;
        this.mContextProvider = mContextProvider;
        this.mClientInfoProvider = mClientInfoProvider;
    }

    public static CoreModule_ProvideDynaTraceUtilFactory create(CoreModule module, a_2<Context> mContextProvider, a_2<ClientInfo> mClientInfoProvider) {
        return new CoreModule_ProvideDynaTraceUtilFactory(module, mContextProvider, mClientInfoProvider);
    }

    public static DynaTraceUtil provideDynaTraceUtil(CoreModule instance, Context mContext, ClientInfo mClientInfo) {
        return b_2.d(instance.provideDynaTraceUtil(mContext, mClientInfo));
    }

    @Override
    public DynaTraceUtil get() {
        // Both dependencies are fetched on every call, and the module method runs each time.
        return provideDynaTraceUtil(module, mContextProvider.get(), mClientInfoProvider.get());
    }
}
