package org.kp.mdk.kpconsumerauth.model;

import java.io.Serializable;

/**
 * Lets the host app open the terms, privacy policy and sign-in help pages itself.
 */
public interface CustomURLHandler extends Serializable {
    void handleTNC();

    void handlePrivacyPolicy();

    void handleSignInHelp();
}
