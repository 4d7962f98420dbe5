package com.lannotor.zaldeza.network.model

/** The answer to the token request: the app's own tokens for the signed-in member. */
class GetTokenResponseObj(val access_token: String?, val refresh_token: String?, val token_type: String?)
