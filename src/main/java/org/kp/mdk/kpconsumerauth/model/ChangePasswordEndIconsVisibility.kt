package org.kp.mdk.kpconsumerauth.model

enum class ChangePasswordEndIconsVisibility {
    SHOW,
    HIDE
}
