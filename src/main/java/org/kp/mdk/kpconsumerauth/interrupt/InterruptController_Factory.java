/*
 * Builds InterruptController objects, which need ten collaborators: an Android Context, an
 * executor, an error builder, the interrupt repository, controllers for preferences, refresh
 * tokens and sessions, network utilities, the device log and a fragment helper. The factory holds
 * one provider per collaborator. On get it pulls one value from each and hands them to
 * newInstance, which calls the controller's constructor. create and the public constructor are
 * interchangeable ways to wire the providers in, while newInstance skips providers entirely for
 * callers that already hold the values.
 */
package org.kp.mdk.kpconsumerauth.interrupt;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.PreferenceController;
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository;
import org.kp.mdk.kpconsumerauth.util.Executor;
import org.kp.mdk.kpconsumerauth.util.FragmentHelper;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;
import org.kp.mdk.log.KaiserDeviceLog;

public final class InterruptController_Factory implements Provider {

    /**
     * Providers are kept rather than values, so constructing the factory calls none of them and
     * nothing is resolved until get runs.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
    private final Provider<OAuthInterruptRepository> interruptRepositoryProvider;
    private final Provider<PreferenceController> preferenceControllerProvider;
    private final Provider<RefreshTokenController> refreshTokenControllerProvider;
    private final Provider<SessionController> sessionControllerProvider;
    private final Provider<NetworkUtils> networkUtilsProvider;
    private final Provider<KaiserDeviceLog> deviceLogProvider;
    private final Provider<FragmentHelper> fragmentHelperProvider;

    /**
     * Stores each provider without checking it, so a null provider only shows up as a
     * NullPointerException when get calls it.
     */
    public InterruptController_Factory(Provider<Context> contextProvider, Provider<Executor> executorProvider, Provider<NativeAuthErrorBuilder> errorBuilderProvider, Provider<OAuthInterruptRepository> interruptRepositoryProvider, Provider<PreferenceController> preferenceControllerProvider, Provider<RefreshTokenController> refreshTokenControllerProvider, Provider<SessionController> sessionControllerProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<KaiserDeviceLog> deviceLogProvider, Provider<FragmentHelper> fragmentHelperProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.errorBuilderProvider = errorBuilderProvider;
        this.interruptRepositoryProvider = interruptRepositoryProvider;
        this.preferenceControllerProvider = preferenceControllerProvider;
        this.refreshTokenControllerProvider = refreshTokenControllerProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.fragmentHelperProvider = fragmentHelperProvider;
    }

    @Override
    public InterruptController get() {
        // Each provider is queried once per get call, in the listed order from context to fragment
        // helper. Whether the controller receives fresh or shared collaborators depends on how
        // each provider is scoped, not on this factory. If any provider throws, the ones after it
        // are not queried and no controller is made.
        return newInstance(contextProvider.get(),
                executorProvider.get(),
                errorBuilderProvider.get(),
                interruptRepositoryProvider.get(),
                preferenceControllerProvider.get(),
                refreshTokenControllerProvider.get(),
                sessionControllerProvider.get(),
                networkUtilsProvider.get(),
                deviceLogProvider.get(),
                fragmentHelperProvider.get());
    }


    /**
     * Static counterpart of the constructor, taking the same ten providers in the same order and
     * returning a new factory on each call.
     */
    public static InterruptController_Factory create(Provider<Context> contextProvider, Provider<Executor> executorProvider, Provider<NativeAuthErrorBuilder> errorBuilderProvider, Provider<OAuthInterruptRepository> interruptRepositoryProvider, Provider<PreferenceController> preferenceControllerProvider,
                                                     Provider<RefreshTokenController> refreshTokenControllerProvider,
                                                     Provider<SessionController> sessionControllerProvider,
                                                     Provider<NetworkUtils> networkUtilsProvider,
                                                     Provider<KaiserDeviceLog> deviceLogProvider,
                                                     Provider<FragmentHelper> fragmentHelperProvider) {

        return new InterruptController_Factory(contextProvider,
                executorProvider,
                errorBuilderProvider,
                interruptRepositoryProvider,
                preferenceControllerProvider,
                refreshTokenControllerProvider,
                sessionControllerProvider,
                networkUtilsProvider,
                deviceLogProvider,
                fragmentHelperProvider);
    }

    /**
     * Builds a controller straight from values, with no providers involved. get funnels through
     * here, so both paths construct the controller identically.
     */
    public static InterruptController newInstance(
            Context context,
            Executor executor,
            NativeAuthErrorBuilder nativeAuthErrorBuilder,
            OAuthInterruptRepository oAuthInterruptRepository,
            PreferenceController preferenceController,
            RefreshTokenController refreshTokenController,
            SessionController sessionController,
            NetworkUtils networkUtils,
            KaiserDeviceLog kaiserDeviceLog,
            FragmentHelper fragmentHelper) {
        return new InterruptController(context,
                executor,
                nativeAuthErrorBuilder,
                oAuthInterruptRepository,
                preferenceController,
                refreshTokenController,
                sessionController,
                networkUtils,
                kaiserDeviceLog,
                fragmentHelper);
    }
}
