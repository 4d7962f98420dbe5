/*
 * Reads accessibility state from the system AccessibilityManager, returning false rather than
 * throwing when the context is null or the lookup fails.
 */
package org.kp.mdk.kpconsumerauth.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

object AccessibilityUtil {
    fun getAccessibilityManager(context: Context): AccessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    /**
     * True only if accessibility is enabled and touch exploration is on as well; a null context
     * short-circuits to false.
     */
    fun isAccessibilityEnabled(context: Context?) =
        context?.let { getAccessibilityManager(it).isEnabled && getAccessibilityManager(it).isTouchExplorationEnabled }
            ?: false

    // A null context fails the cast and is reported as not enabled
    fun isTalkbackEnabled(context: Context?) =
        try {
            val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // Needs at least one enabled service that gives spoken feedback, not just any
            // accessibility service.
            accessibilityManager.isEnabled && !accessibilityManager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_SPOKEN
            ).isEmpty()
        } catch (e: Exception) {
            false
        }
}
