package org.kp.mdk.kpconsumerauth.ui

enum class SignInHelp(val path: String) {
    MENU("/menu"),
    TERMS("/terms"),
    PRIVACYPOLICY("/privacypolicy")
}
