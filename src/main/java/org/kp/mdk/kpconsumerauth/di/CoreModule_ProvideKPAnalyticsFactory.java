package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import na.a_2;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;

import app.analytics.AnalyticsTracker;

/**
 * Builds the analytics helper from the module plus Context, EnvironmentConfig and ClientInfo
 * providers. Each of those three is also exposed by its own factory in this package.
 */
public final class CoreModule_ProvideKPAnalyticsFactory implements a_2 {
  private final CoreModule module;

  private final a_2<Context> mContextProvider;

  private final a_2<EnvironmentConfig> mEnvironmentConfigProvider;

  private final a_2<ClientInfo> clientInfoProvider;

  public CoreModule_ProvideKPAnalyticsFactory(CoreModule module, a_2<Context> mContextProvider,
      a_2<EnvironmentConfig> mEnvironmentConfigProvider,
      a_2<ClientInfo> clientInfoProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.mEnvironmentConfigProvider = mEnvironmentConfigProvider;
    this.clientInfoProvider = clientInfoProvider;
  }

  @Override
  public AnalyticsTracker.AnalyticsHelper get() {
    // On each call the providers are resolved in order: context first, then config, then client
    // info.
    return provideKPAnalytics(module, mContextProvider.get(), mEnvironmentConfigProvider.get(), clientInfoProvider.get());
  }

  public static CoreModule_ProvideKPAnalyticsFactory create(CoreModule module,
      a_2<Context> mContextProvider,
      a_2<EnvironmentConfig> mEnvironmentConfigProvider,
      a_2<ClientInfo> clientInfoProvider) {
    return new CoreModule_ProvideKPAnalyticsFactory(module, mContextProvider, mEnvironmentConfigProvider, clientInfoProvider);
  }

  public static AnalyticsTracker.AnalyticsHelper provideKPAnalytics(CoreModule instance,
      Context mContext, EnvironmentConfig mEnvironmentConfig, ClientInfo clientInfo) {
    // The provided type is the nested AnalyticsTracker.AnalyticsHelper, not AnalyticsTracker
    // itself.
    AnalyticsTracker.AnalyticsHelper analyticsHelper = instance.provideKPAnalytics(mContext, mEnvironmentConfig, clientInfo);
    a5.a_2.j(analyticsHelper);
    return analyticsHelper;
  }
}
