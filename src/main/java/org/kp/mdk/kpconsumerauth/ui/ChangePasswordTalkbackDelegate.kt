/*
 * Keeps the accessibility info the superclass fills in for the host view, but clears its class
 * name so screen readers get no widget role from it.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

internal class ChangePasswordTalkbackDelegate : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = ""
    }

}
