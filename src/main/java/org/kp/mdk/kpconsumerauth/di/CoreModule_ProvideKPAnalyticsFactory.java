/*
 * Supplies the analytics helper by combining three inputs. get() fetches a Context, an environment
 * configuration and client info from their providers, in that order, then asks the module to build
 * the helper and rejects a null result. Each get() repeats the three fetches and the module call.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;

import app.analytics.AnalyticsTracker;

public final class CoreModule_ProvideKPAnalyticsFactory implements Provider {
  private final CoreModule module;

  private final Provider<Context> mContextProvider;

  private final Provider<EnvironmentConfig> mEnvironmentConfigProvider;

  private final Provider<ClientInfo> clientInfoProvider;

  public CoreModule_ProvideKPAnalyticsFactory(CoreModule module, Provider<Context> mContextProvider,
      Provider<EnvironmentConfig> mEnvironmentConfigProvider,
      Provider<ClientInfo> clientInfoProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.mEnvironmentConfigProvider = mEnvironmentConfigProvider;
    this.clientInfoProvider = clientInfoProvider;
  }

  @Override
  public AnalyticsTracker.AnalyticsHelper get() {
    // If the context provider fails, the other two providers are never called. If the client info
    // provider fails, the context and config have already been fetched and are discarded.
    return provideKPAnalytics(module, mContextProvider.get(), mEnvironmentConfigProvider.get(), clientInfoProvider.get());
  }

  public static CoreModule_ProvideKPAnalyticsFactory create(CoreModule module,
      Provider<Context> mContextProvider,
      Provider<EnvironmentConfig> mEnvironmentConfigProvider,
      Provider<ClientInfo> clientInfoProvider) {
    return new CoreModule_ProvideKPAnalyticsFactory(module, mContextProvider, mEnvironmentConfigProvider, clientInfoProvider);
  }

  public static AnalyticsTracker.AnalyticsHelper provideKPAnalytics(CoreModule instance,
      Context mContext, EnvironmentConfig mEnvironmentConfig, ClientInfo clientInfo) {
    AnalyticsTracker.AnalyticsHelper analyticsHelper = instance.provideKPAnalytics(mContext, mEnvironmentConfig, clientInfo);
    // Only the helper is null-checked here; the three inputs reach the module exactly as the
    // providers returned them.
    Preconditions.checkNotNullFromProvides(analyticsHelper);
    return analyticsHelper;
  }
}
