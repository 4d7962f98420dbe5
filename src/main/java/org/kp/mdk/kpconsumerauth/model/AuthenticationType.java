/*
 * Two authentication modes: OAM together with OAuth, or OAuth alone.
 */
package org.kp.mdk.kpconsumerauth.model;

public enum AuthenticationType {
    OAM_AND_OAUTH,
    OAUTH_ONLY
}
