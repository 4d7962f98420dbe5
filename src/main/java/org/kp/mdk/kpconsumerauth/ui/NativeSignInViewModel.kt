/*
 * Holds the native sign-in screen's state as LiveData: error flags for the user ID and password
 * fields, a close flag, a recovered user ID and progress-spinner visibility. The view passes field
 * text to the validate methods, then asks noErrorsExist whether both flags are false before
 * calling authenticate, which hands the credentials to the session controller from the dependency
 * component. Errors go to generateNativeSignInAlertDialog, which records an analytics entry and
 * shows a dialog on the session controller's activity.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.analytics.AnalyticsTracker

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

class NativeSignInViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {

    private val TAG = "NativeSignInViewModel"

    /**
     * Starts true and is cleared after the first sign-on page event is logged; both branches of
     * createDynatraceEntry still send the entry, so the flag only records that it happened.
     */
    internal var hasNotSentInitialDynatraceLog = true

    /**
     * postValue applies the initial false only once the main thread runs the posted task, so right
     * after construction the value is null and noErrorsExist returns false.
     */
    internal val userIDError = MutableLiveData<Boolean>().apply { postValue(false) }
    internal val passwordError = MutableLiveData<Boolean>().apply { postValue(false) }
    internal val closePageFlag = MutableLiveData<Boolean>().apply { postValue(false) }
    internal val recoveredUserId = MutableLiveData<String?>().apply { postValue(null) }

    /**
     * Written with setValue, so the show and hide methods must run on the main thread; callers
     * outside only see the read-only view below.
     */
    private var shouldShowProgressSpinner: MutableLiveData<Boolean> = MutableLiveData()
    val showProgressSpinner: LiveData<Boolean>
        get() = shouldShowProgressSpinner

    internal fun hideProgressSpinner() {
        shouldShowProgressSpinner.setValue(false)
    }

    internal fun showProgressSpinner() {
        shouldShowProgressSpinner.setValue(true)
    }

    internal fun authenticate(context: Context, userName: String, password: String) {
        // Looks up the dependency component for the application and passes the credentials to its
        // session controller; no result comes back through this method.
        DaggerWrapper.getComponent(getApplication<Application>()).getSessionController().authenticate(userName, password)
    }

    internal fun createDynatraceEntry(context: Context, event: String, type: AnalyticsTracker.EventType) {
        try {
            // The sign-on page event is flagged as sent the first time it is logged
            if (event == "mobileapp:consumer-sign-on" && hasNotSentInitialDynatraceLog) {
                DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(context, event, null, type)
                hasNotSentInitialDynatraceLog = false
            } else {
                DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(context, event, null, type)
            }
        } catch (e: UninitializedPropertyAccessException) {
            DaggerWrapper.getComponent(context).getKaiserDeviceLog()?.e("ChangePasswordActivity", "DaggerWrapper uninitialized")
        }
    }

    internal val onUserIDFoundListener = object : OnUserIDFoundListener {
        override fun onUserFound(userId: String) {
            recoveredUserId.setValue(userId)
        }
    }

    internal fun validateUserIDEntry(text: String?){
        // Null, empty or whitespace-only text flags an error, for example "  " posts true and
        // "abc" posts false.
        userIDError.postValue(when {
            text.isNullOrBlank() -> true
            else -> false
        })
    }

    internal fun validatePasswordEntry(text: String?){
        passwordError.postValue(when {
            text.isNullOrBlank() -> true
            else -> false
        })
    }

    internal fun noErrorsExist(): Boolean {
        // A null flag counts as an error: with userIDError false and passwordError still null,
        // this returns false. Because validation uses postValue, only posts the main thread has
        // already applied are seen here.
        if (userIDError.value == false && passwordError.value == false)
            return true
        return false
    }

    /**
     * Matches alertText against two fixed keys; any other text, an empty one included, falls to
     * the generic error. Each case logs "title: message" as an ERROR analytics entry and shows a
     * dialog tagged AlertDialogFragment.
     */
    internal fun generateNativeSignInAlertDialog(context: Context, alertText: String){
        if (alertText == "no_internet_connection_available") {
            val errorMessage = context.getString(R.string.kpca_error_please_check_network)
            val errorTitle = context.getString(R.string.kpca_error_no_internet_connection)
            createDynatraceEntry(context, errorTitle + ": " + errorMessage, AnalyticsTracker.EventType.ERROR)
            val newFragment = AlertDialogFragment.newInstance(
                errorTitle,
                errorMessage,
                true)
            newFragment.show(SessionController.activity.supportFragmentManager, "AlertDialogFragment")
        }
        else if(alertText == "One or more fields are empty"){
            val errorMessage = context.getString(R.string.kpca_error_all_fields_required)
            val errorTitle = context.getString(R.string.kpca_error_invalid_entry)
            createDynatraceEntry(context, errorTitle + ": " + errorMessage, AnalyticsTracker.EventType.ERROR)
            val newFragment = AlertDialogFragment.newInstance(
                errorTitle,
                errorMessage,
                true)
            newFragment.show(SessionController.activity.supportFragmentManager, "AlertDialogFragment")
        }else{
            val errorMessage = context.getString(R.string.kpca_error_exists_msg)
            val errorTitle = context.getString(R.string.kpca_error_invalid_entry)
            createDynatraceEntry(context, errorTitle + ": " + errorMessage, AnalyticsTracker.EventType.ERROR)
            val newFragment = AlertDialogFragment.newInstance(
                errorTitle,
                errorMessage,
                true)
            newFragment.show(SessionController.activity.supportFragmentManager, "AlertDialogFragment")
        }
    }
}
