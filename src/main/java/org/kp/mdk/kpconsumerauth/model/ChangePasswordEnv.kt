/*
 * Pairs an API URL with a header value; both are mutable and serializable.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

class ChangePasswordEnv(var apiURL: String, var xEnvHeader: String) : Serializable
