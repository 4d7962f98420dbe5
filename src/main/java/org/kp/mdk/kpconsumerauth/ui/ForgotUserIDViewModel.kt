/*
 * Holds the forgot-user-ID form state as LiveData for a view to observe and looks up the user ID
 * through a repository taken from the DI component. getForgottenUserId builds a ForgotUserInfo,
 * calls repository.getUserId on an IO coroutine scope and posts the result to
 * forgotUserIdResultLiveData. resetResult and resetViewValues clear the result, the error
 * visibilities and the birth date. The scope is cancelled in onCleared, so lookups still running
 * stop there and deliver nothing. environmentConfig and clientInfo are lateinit and must be set
 * before they are read.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.ForgotUserIdResponse
import org.kp.mdk.kpconsumerauth.model.ForgotUserInfo
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.ForgotUserIdRepository

internal class ForgotUserIDViewModel(val mApplication: Application) : AndroidViewModel(mApplication) {
    /**
     * Null means no lookup has finished yet, or the result has been reset.
     */
    private val forgotUserIdResultLiveData: MutableLiveData<Result<ForgotUserIdResponse, AuthError>?>
    lateinit var environmentConfig : EnvironmentConfig
    lateinit var clientInfo: ClientInfo

    internal var callbackLiveData: MutableLiveData<OnUserIDFoundListener>
    internal var showRegionDialogLiveData: MutableLiveData<Boolean>
    internal var showDobDialogLiveData: MutableLiveData<Boolean>
    internal var birthDateLiveData: MutableLiveData<String?>
    internal var lastNameErrorVisibilityLiveData: MutableLiveData<Int>
    internal var dobErrorVisibilityLiveData: MutableLiveData<Int>
    internal var regionErrorVisibilityLiveData: MutableLiveData<Int>
    internal var mrnErrorVisibilityLiveData: MutableLiveData<Int>
    /**
     * SupervisorJob keeps one failed lookup from cancelling the scope for later ones.
     */
    private val forgotUserIdScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Starting values are set synchronously, so observers see closed dialogs, hidden errors and no
     * birth date at once.
     */
    init {
        forgotUserIdResultLiveData = MutableLiveData()
        callbackLiveData = MutableLiveData()
        showDobDialogLiveData = MutableLiveData()
        showDobDialogLiveData.value = false
        showRegionDialogLiveData = MutableLiveData()
        showRegionDialogLiveData.value = false
        birthDateLiveData = MutableLiveData()
        birthDateLiveData.value = null
        lastNameErrorVisibilityLiveData = MutableLiveData()
        lastNameErrorVisibilityLiveData.value = View.GONE
        dobErrorVisibilityLiveData = MutableLiveData()
        dobErrorVisibilityLiveData.value = View.GONE
        regionErrorVisibilityLiveData = MutableLiveData()
        regionErrorVisibilityLiveData.value = View.GONE
        mrnErrorVisibilityLiveData = MutableLiveData()
        mrnErrorVisibilityLiveData.value = View.GONE
    }

    fun getForgotUserIdResult(): LiveData<Result<ForgotUserIdResponse, AuthError>?> {
        return forgotUserIdResultLiveData
    }

    /**
     * Each read fetches the repository from the DI component again; nothing is cached here.
     */
    internal val repository: ForgotUserIdRepository
        get() = DaggerWrapper.getComponent(mApplication).getForgotUserIdRepository()

    fun getForgottenUserId(dateOfBirth: String, medicalRecordNumber: String, regionCode: String, lastName: String) {
        // Only the medical record number and the last name are trimmed; the date of birth and the
        // region code are passed as given.
        val userInfo = ForgotUserInfo(dateOfBirth, medicalRecordNumber.trim(), regionCode, lastName.trim())
        // Read once, so the coroutine uses one repository instance.
        val repository = repository
        // Fetch on the IO dispatcher, then publish the result from the main dispatcher
        forgotUserIdScope.launch {
            val forgotUserIdResult = repository.getUserId(userInfo)
            // If the scope has been cancelled in between, this launch does not run and no result
            // is posted.
            forgotUserIdScope.launch(Dispatchers.Main) {
                forgotUserIdResultLiveData.postValue(forgotUserIdResult)
            }
        }
    }

    override fun onCleared() {
        forgotUserIdScope.cancel()
        super.onCleared()
    }

    internal fun resetResult() {
        // postValue applies the null later on the main thread, not at once.
        forgotUserIdResultLiveData.postValue(null)
    }

    internal fun resetViewValues() {
        // postValue lets this be called from any thread; the values reach observers later, on the
        // main thread.
        lastNameErrorVisibilityLiveData.postValue(View.GONE)
        dobErrorVisibilityLiveData.postValue(View.GONE)
        regionErrorVisibilityLiveData.postValue(View.GONE)
        mrnErrorVisibilityLiveData.postValue(View.GONE)
        birthDateLiveData.postValue(null)
    }
}
