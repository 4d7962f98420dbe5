package org.kp.mdk.kpconsumerauth.model

import l7.b_2

/**
 * Every field is nullable, so callers must check each before use.
 */
data class Tokens(
    
    @b_2("access_token")
    val accessToken: String?,
    
    @b_2("refresh_token")
    val refreshToken: String?,
    
    @b_2("id_token")
    val idToken: String?,
    
    @b_2("token_type")
    val tokenType: String?,
    
    @b_2("expires_in")
    val expiresIn: Int?
)
