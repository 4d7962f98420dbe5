package org.kp.mdk.kpconsumerauth.model;

import java.io.Serializable;

import org.kp.mdk.kpconsumerauth.model.error.AuthError;

/**
 * Receives the outcome of the change password and temporary password flows.
 */
public interface ChangePasswordHandler extends Serializable {
    void onSuccess();

    void onFailure(AuthError authError);

    void onCanceled();
}
