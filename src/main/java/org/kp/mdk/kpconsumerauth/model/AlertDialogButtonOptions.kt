package org.kp.mdk.kpconsumerauth.model

/**
 * Additional Buttons to be shown in a alert Dialog
 */
enum class AlertDialogButtonOptions {
    /**
     * NONE means the dialog gets no additional buttons.
     */
    NONE,
    CALL_BUTTON,
    KEEP_FRAGMENT_DISMISS
}
