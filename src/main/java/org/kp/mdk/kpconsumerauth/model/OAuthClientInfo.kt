/*
 * Holds an OAuth client's id, redirect URI and requested scopes, serializable through java.io.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class OAuthClientInfo(val clientID: String, val redirectURI: String, val scopes: List<String>) : Serializable
