package com.lannotor.zaldeza.network.model

/** The answer to the token request; its body is not read. */
class GetTokenResponseObj
