/*
 * Builds ForgotUserIdRepository objects from seven collaborators: a Context, the environment
 * configuration, client info, a request decorator, a user ID error factory, a general error
 * builder and the device log. One provider is stored per collaborator, and get resolves them all
 * at call time and passes the values to newInstance, which calls the repository constructor.
 * create is a static shortcut for the constructor, and newInstance serves callers that already
 * hold the values.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorFactory;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ForgotUserIdRepository_Factory implements Provider {

    /**
     * Only providers are held, so building this factory calls none of them and the collaborators
     * are fetched only when a repository is requested.
     */
    private final Provider<Context> contextProvider;
    private final Provider<EnvironmentConfig> envConfigProvider;
    private final Provider<ClientInfo> clientInfoProvider;
    private final Provider<KPRequestDecorator> decoratorProvider;
    private final Provider<UserIdErrorFactory> userIdErrorFactoryProvider;
    private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
    private final Provider<KaiserDeviceLog> deviceLogProvider;

    public ForgotUserIdRepository_Factory(Provider<Context> contextProvider,
                                          Provider<EnvironmentConfig> envConfigProvider,
                                          Provider<ClientInfo> clientInfoProvider,
                                          Provider<KPRequestDecorator> decoratorProvider,
                                          Provider<UserIdErrorFactory> userIdErrorFactoryProvider,
                                          Provider<NativeAuthErrorBuilder> errorBuilderProvider,
                                          Provider<KaiserDeviceLog> deviceLogProvider) {
        // No argument is checked, so a null provider is kept and fails with a NullPointerException
        // when get reaches it.
        this.contextProvider = contextProvider;
        this.envConfigProvider = envConfigProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.decoratorProvider = decoratorProvider;
        this.userIdErrorFactoryProvider = userIdErrorFactoryProvider;
        this.errorBuilderProvider = errorBuilderProvider;
        this.deviceLogProvider = deviceLogProvider;
    }


    @Override
    public ForgotUserIdRepository get() {
        // Providers are asked left to right on every call. Two get calls may or may not share
        // collaborators, depending on each provider's scope. A throw from one provider skips the
        // rest and yields no repository.
        return newInstance(contextProvider.get(),
                envConfigProvider.get(),
                clientInfoProvider.get(),
                decoratorProvider.get(),
                userIdErrorFactoryProvider.get(),
                errorBuilderProvider.get(),
                deviceLogProvider.get());
    }

    public static ForgotUserIdRepository_Factory create(Provider<Context> contextProvider,
                                                     Provider<EnvironmentConfig> envConfigProvider,
                                                     Provider<ClientInfo> clientInfoProvider,
                                                     Provider<KPRequestDecorator> decoratorProvider,
                                                     Provider<UserIdErrorFactory> userIdErrorFactoryProvider,
                                                     Provider<NativeAuthErrorBuilder> errorBuilderProvider,
                                                     Provider<KaiserDeviceLog> deviceLogProvider) {

        return new ForgotUserIdRepository_Factory(contextProvider,
                envConfigProvider,
                clientInfoProvider,
                decoratorProvider,
                userIdErrorFactoryProvider,
                errorBuilderProvider,
                deviceLogProvider);
    }
    /**
     * Both an error factory for user ID errors and a general error builder are passed. They sit in
     * adjacent slots and stay in this order to match the repository constructor.
     */
    public static ForgotUserIdRepository newInstance(Context context,
                                                  EnvironmentConfig environmentConfig,
                                                  ClientInfo clientInfo,
                                                  KPRequestDecorator kpRequestDecorator,
                                                  UserIdErrorFactory userIdErrorFactory,
                                                  NativeAuthErrorBuilder nativeAuthErrorBuilder,
                                                  KaiserDeviceLog kaiserDeviceLog) {
        return new ForgotUserIdRepository(context, environmentConfig, clientInfo, kpRequestDecorator,
                userIdErrorFactory, nativeAuthErrorBuilder, kaiserDeviceLog);
    }}
