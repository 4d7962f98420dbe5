package org.kp.mdk.kpconsumerauth.model

enum class ChangePasswordEndIconsType {
    ORIGINAL,
    NEW,
    RETYPE
}
