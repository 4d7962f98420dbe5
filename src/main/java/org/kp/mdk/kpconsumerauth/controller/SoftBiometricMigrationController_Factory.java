package org.kp.mdk.kpconsumerauth.controller;

import cb.a_2;

import org.kp.mdk.kpconsumerauth.request.OauthRequests;

/**
 * Builds a SoftBiometricMigrationController from the injected username, password, preference,
 * session and OAuth request dependencies.
 */
public final class SoftBiometricMigrationController_Factory implements a_2 {
    private final a_2<String> usernameProvider;

    private final a_2<String> passwordProvider;

    private final a_2<PreferenceController> preferenceControllerProvider;

    private final a_2<SessionController> sessionControllerProvider;

    private final a_2<OauthRequests> oauthRequestsProvider;

    public SoftBiometricMigrationController_Factory(a_2<String> usernameProvider, a_2<String> passwordProvider, a_2<PreferenceController> preferenceControllerProvider, a_2<SessionController> sessionControllerProvider, a_2<OauthRequests> oauthRequestsProvider) {
        this.usernameProvider = usernameProvider;
        this.passwordProvider = passwordProvider;
        this.preferenceControllerProvider = preferenceControllerProvider;
        this.sessionControllerProvider = sessionControllerProvider;
        this.oauthRequestsProvider = oauthRequestsProvider;
    }

    public static SoftBiometricMigrationController_Factory create(a_2<String> usernameProvider, a_2<String> passwordProvider, a_2<PreferenceController> preferenceControllerProvider, a_2<SessionController> sessionControllerProvider, a_2<OauthRequests> oauthRequestsProvider) {
        return new SoftBiometricMigrationController_Factory(usernameProvider, passwordProvider, preferenceControllerProvider, sessionControllerProvider, oauthRequestsProvider);
    }

    /**
     * Lets callers construct the controller directly from values they already hold, without going
     * through the providers.
     */
    public static SoftBiometricMigrationController newInstance(String username, String password, PreferenceController preferenceController, SessionController sessionController, OauthRequests oauthRequests) {
        return new SoftBiometricMigrationController(username, password, preferenceController, sessionController, oauthRequests);
    }

    @Override
    public SoftBiometricMigrationController get() {
        // Every value is fetched again on each call and a new controller is built, so this factory
        // never shares instances.
        return newInstance(usernameProvider.get(), passwordProvider.get(), preferenceControllerProvider.get(), sessionControllerProvider.get(), oauthRequestsProvider.get());
    }
}
