package org.kp.mdk.kpconsumerauth.model;

import java.io.Serializable;

import org.kp.mdk.kpconsumerauth.model.error.AuthError;

/**
 * Receives the outcome of the update user ID flow.
 */
public interface UpdateUserIdHandler extends Serializable {
    void onSuccess();

    void onFailure(AuthError authError);

    void onCanceled();
}
