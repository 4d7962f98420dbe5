/*
 * Supplies ViewModelProvider with a TelroLinHomeViewModel built around the given
 * PushNotificationActivity, so that the ViewModel can take a constructor argument.
 */
package app.telrolin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.listeners.PushNotificationActivity

class TelroLinHomeViewModelFactory(private val context: PushNotificationActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only TelroLinHomeViewModel or its supertypes pass; any other class gets
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(TelroLinHomeViewModel::class.java)) {
            // The unchecked cast holds because modelClass is TelroLinHomeViewModel or one of its
            // supertypes.
            return TelroLinHomeViewModel(context) as T
        } else {
            throw IllegalArgumentException(
                "ViewModel Not Found"
            )
        }
    }
}
