package org.kp.mdk.kpconsumerauth.model;

import java.io.Serializable;

/**
 * Told when SessionController.signOut or sessionSignOut has finished.
 */
public interface SignOutHandler extends Serializable {
    void onSignOutCompletion();

    void onSessionSignOutCompletion();
}
