package org.kp.mdk.kpconsumerauth.model;

import java.io.Serializable;

import org.kp.mdk.kpconsumerauth.model.error.AuthError;

/**
 * Because this extends Serializable, implementations and every field they hold must be
 * serializable too if a handler is ever serialized.
 */
public interface AuthenticationHandler  extends Serializable {

    /**
     * This method is invoked when KPConsumerAuth login call is successful.
     *
     * @param session which returns session Object from user successful login call
     */
    void success(Session session);


    /**
     * This method is invoked when KPConsumerAuth login call is failure.
     *
     * @param errObject which returns specific error message from KPConsumerAuthSDK
     */
    void failure(AuthError errObject);

    /**
     * This method is invoked when KPConsumerAuth  login call is Canceled by user.
     */
    void canceled();
}
