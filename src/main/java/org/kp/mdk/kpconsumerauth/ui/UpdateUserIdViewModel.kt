/*
 * Holds the state of the update-user-ID screen as LiveData and fields that the fragment reads and
 * writes: a close flag, the typed ID and the current validation error. It also holds the
 * controller taken from DaggerWrapper, whose handler is told when the user cancels. It checks
 * whether an ID is allowed, maps each error type to a string resource, and looks up the signed-in
 * user's guid.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.regex.Pattern
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.UpdateUserIdController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdErrorType
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl

class UpdateUserIdViewModel : ViewModel() {

    internal val closePageFlag = MutableLiveData<Boolean>()
    internal var newUserId: String? = null
    internal var newUserIdError: MutableLiveData<UpdateUserIdErrorType?> = MutableLiveData()

    internal var updateUserId: UpdateUserIdController? = DaggerWrapper.updateUserIdController
    internal var executor: Executor = ExecutorImpl()

    /**
     * Sets starting values so that the first observers get false and null rather than an unset
     * value.
     */
    init {
        closePageFlag.value = false
        newUserIdError.value = null
    }

    /**
     * The ID must contain at least one letter and may contain only letters, digits, '-', '@', '_'
     * and '.'. "user_01" gives null, "123456" fails because it has no letter, and "john doe" fails
     * because of the space.
     */
    internal fun checkIfUserIdMeetsRequirements(userID: String): UpdateUserIdErrorType? =
        if (Pattern.matches("^(?=.*?[A-Za-z])[-a-zA-Z0-9@_.]*$", userID)) {
            null
        } else {
            UpdateUserIdErrorType.NOT_VALID_USER_ID
        }

    internal fun setErrorMessage(error: UpdateUserIdErrorType, context: Context): String =
        when (error) {
            UpdateUserIdErrorType.NOT_VALID_USER_ID -> context.getString(R.string.kpca_update_user_id_error_not_valid)
            UpdateUserIdErrorType.EMPTY_USER_ID -> context.getString(R.string.kpca_update_user_id_empty_field)
            UpdateUserIdErrorType.SHORT_LENGTH_USER_ID -> context.getString(R.string.kpca_update_user_id_error_short_length)
            UpdateUserIdErrorType.LONG_LENGTH_USER_ID -> context.getString(R.string.kpca_update_user_id_error_long_length)
        }


    internal fun showUserId(context: Context):String? {
        // Returns null if there is no session or no user.
        return DaggerWrapper.getComponent(context).getSessionController().session?.getUser()?.guid
    }
}
