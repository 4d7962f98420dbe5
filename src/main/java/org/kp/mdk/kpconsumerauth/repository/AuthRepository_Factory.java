/*
 * Builds AuthRepository objects from seven collaborators: a Context, the environment
 * configuration, client info, OAuth client info, an error builder, a request decorator and network
 * utilities. The factory keeps one provider per collaborator and only resolves them when get runs.
 * It then passes the values to newInstance, which calls the repository constructor. create mirrors
 * the constructor, and newInstance can be called on its own when the values are already at hand.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;

public final class AuthRepository_Factory implements Provider {

    private final Provider<Context> contextProvider;
    private final Provider<EnvironmentConfig> envConfigProvider;
    private final Provider<ClientInfo> clientInfoProvider;
    private final Provider<OAuthClientInfo> oAuthClientInfoProvider;
    private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
    private final Provider<KPRequestDecorator> decoratorProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;

    /**
     * Providers are stored as passed with no null checks, so a missing one surfaces as a
     * NullPointerException on the first get rather than here.
     */
    public AuthRepository_Factory(Provider<Context> contextProvider, Provider<EnvironmentConfig> envConfigProvider, Provider<ClientInfo> clientInfoProvider, Provider<OAuthClientInfo> oAuthClientInfoProvider, Provider<NativeAuthErrorBuilder> errorBuilderProvider, Provider<KPRequestDecorator> decoratorProvider, Provider<NetworkUtils> networkUtilsProvider) {
        this.contextProvider = contextProvider;
        this.envConfigProvider = envConfigProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.oAuthClientInfoProvider = oAuthClientInfoProvider;
        this.errorBuilderProvider = errorBuilderProvider;
        this.decoratorProvider = decoratorProvider;
        this.networkUtilsProvider = networkUtilsProvider;
    }


    @Override
    public AuthRepository get() {
        // Every get asks all seven providers again, left to right. For example, if the environment
        // configuration provider throws, client info and the later providers are never asked and
        // no repository is built.
        return newInstance(contextProvider.get(),
                envConfigProvider.get(),
                clientInfoProvider.get(),
                oAuthClientInfoProvider.get(),
                errorBuilderProvider.get(),
                decoratorProvider.get(),
                networkUtilsProvider.get());
    }

    public static AuthRepository_Factory create(Provider<Context> contextProvider, Provider<EnvironmentConfig> envConfigProvider, Provider<ClientInfo> clientInfoProvider, Provider<OAuthClientInfo> oAuthClientInfoProvider, Provider<NativeAuthErrorBuilder> errorBuilderProvider, Provider<KPRequestDecorator> decoratorProvider, Provider<NetworkUtils> networkUtilsProvider) {

        return new AuthRepository_Factory(contextProvider,
                envConfigProvider,
                clientInfoProvider,
                oAuthClientInfoProvider,
                errorBuilderProvider,
                decoratorProvider,
                networkUtilsProvider);
    }
    /**
     * The parameter named client receives the value from clientInfoProvider. ClientInfo and
     * OAuthClientInfo fill separate slots and keep this order to match the repository constructor.
     */
    public static AuthRepository newInstance(Context context,
                                             EnvironmentConfig environmentConfig,
                                             ClientInfo client,
                                             OAuthClientInfo oAuthClientInfo,
                                             NativeAuthErrorBuilder nativeAuthErrorBuilder,
                                             KPRequestDecorator kpRequestDecorator,
                                             NetworkUtils networkUtils) {
        return new AuthRepository(context, environmentConfig, client, oAuthClientInfo,
                nativeAuthErrorBuilder, kpRequestDecorator, networkUtils);
    }}
