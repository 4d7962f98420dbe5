package ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lannotor.zaldeza.android.SettingsManageMembersActivity

/** Reads the member name field out with its label, and with the member's full name while no nickname is typed. */
class MemberAccessibilityDelegate(private val activity: SettingsManageMembersActivity) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val typed = activity.memberNameEditText.text
        info.text = activity.displayNameTextView.text.toString() + ", " + if (typed.isNullOrEmpty()) activity.fullName else typed
    }
}
