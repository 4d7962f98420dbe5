/*
 * Maps permission request codes to localized explanation strings and holds one shared dialog
 * listener.
 */
package app.util2

import androidx.fragment.app.FragmentActivity
import app.listeners.DialogButtonListener
import com.lannotor.mymeds.R

object PermissionMessages {

    /**
     * Codes 102 and 103 share the contact text and 107 and 108 the storage text; any unlisted
     * code, such as 104, returns an empty string.
     */
    fun getPermissionMessage(context: FragmentActivity, permissionType: Int): String {
        val message = when (permissionType) {

            101 -> {
                context.resources.getString(R.string.camera_permission)
            }

            102 -> {
                context.resources.getString(R.string.contact_permission)
            }

            103 -> {
                context.resources.getString(R.string.contact_permission)
            }

            106 -> {
                context.resources.getString(R.string.call_permission)
            }

            107 -> {
                context.resources.getString(R.string.storage_permission)
            }

            108 -> {
                context.resources.getString(R.string.storage_permission)
            }

            110 -> {
                context.resources.getString(R.string.location_permission)
            }

            else -> ""
        }
        return message
    }

    /**
     * Created once with the object, so every caller reuses this same listener instance.
     */
    val noOpAction = DialogButtonListener(1)
}
