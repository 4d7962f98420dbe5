/*
 * Builds SoftBiometricMigrationController instances from five providers, one per constructor
 * argument. create wraps the providers in a factory. get takes one fresh value from each provider,
 * in constructor order, on every call and passes them to newInstance, which calls the constructor
 * directly. Nothing is cached here, so each get returns a new controller, and any scoping depends
 * on the providers passed in.
 */
package org.kp.mdk.kpconsumerauth.controller;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.request.OauthRequests;

public final class SoftBiometricMigrationController_Factory implements Provider {
    /**
     * The username and password providers share the type Provider<String>, so only their position
     * in the constructor and in create keeps them apart; swapping the two would still compile.
     */
    private final Provider<String> usernameProvider;

    private final Provider<String> passwordProvider;

    private final Provider<PreferenceController> preferenceControllerProvider;

    private final Provider<SessionController> sessionControllerProvider;

    private final Provider<OauthRequests> oauthRequestsProvider;

    public SoftBiometricMigrationController_Factory(Provider<String> usernameProvider, Provider<String> passwordProvider, Provider<PreferenceController> preferenceControllerProvider, Provider<SessionController> sessionControllerProvider, Provider<OauthRequests> oauthRequestsProvider) {
        this.usernameProvider = usernameProvider;
        this.passwordProvider = passwordProvider;
        this.preferenceControllerProvider = preferenceControllerProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.oauthRequestsProvider = oauthRequestsProvider;
    }

    public static SoftBiometricMigrationController_Factory create(Provider<String> usernameProvider, Provider<String> passwordProvider, Provider<PreferenceController> preferenceControllerProvider, Provider<SessionController> sessionControllerProvider, Provider<OauthRequests> oauthRequestsProvider) {
        return new SoftBiometricMigrationController_Factory(usernameProvider, passwordProvider, preferenceControllerProvider, sessionControllerProvider, oauthRequestsProvider);
    }

    public static SoftBiometricMigrationController newInstance(String username, String password, PreferenceController preferenceController, SessionController sessionController, OauthRequests oauthRequests) {
        return new SoftBiometricMigrationController(username, password, preferenceController, sessionController, oauthRequests);
    }

    @Override
    public SoftBiometricMigrationController get() {
        return newInstance(usernameProvider.get(), passwordProvider.get(), preferenceControllerProvider.get(), sessionControllerProvider.get(), oauthRequestsProvider.get());
    }
}
