/*
 * Callback handed the combined OAM and OAuth session when reauthentication finishes.
 */
package org.kp.mdk.kpconsumerauth.model;

import java.io.Serializable;

public interface OamReauthenticationResultHandler extends Serializable {
    void reauthResultAvailable(OAMAndOAuthSession oamAndOAuthSession);
}
