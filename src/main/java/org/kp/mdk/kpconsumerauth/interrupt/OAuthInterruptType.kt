package org.kp.mdk.kpconsumerauth.interrupt

enum class OAuthInterruptType {
    Mandatory, Optional
}
