/*
 * Fetches terms-and-conditions text and exposes it through LiveData, along with a loading flag and
 * one-shot error events. Callers must set environmentConfig and clientInfo before calling
 * getTermsAndConditions. That method builds a request, calls the repository on an IO coroutine,
 * then parses the JSON on the main dispatcher. A good parse publishes the text and stores the
 * version read by TNCVersion, while a parse or repository failure publishes an error event.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.TermsAndConditionsResponse
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.AEMRepository
import org.kp.mdk.kpconsumerauth.request.TermsAndConditionsRequest
import org.kp.mdk.kpconsumerauth.util.Event

class TNCViewModel(
    val mApplication: Application
) : AndroidViewModel(mApplication) {

    /**
     * Resolved from the DI component on each access rather than cached.
     */
    private val repository: AEMRepository
        get() = DaggerWrapper.getComponent(mApplication).getAEMRepository()

    /**
     * Built fresh on each read and used only when the response body fails to parse.
     */
    private val systemError: AuthError
        get() = DaggerWrapper.getComponent(mApplication.applicationContext)
            .getNativeAuthErrorBuilder()
            .generateGenericSystemError()

    /**
     * Both must be assigned before getTermsAndConditions runs, or the lateinit read throws.
     */
    lateinit var environmentConfig: EnvironmentConfig
    lateinit var clientInfo: ClientInfo

    /**
     * Stays null until a response parses, so TNCVersion falls back until then.
     */
    internal var termsAndConditionsVersion: String? = null

    private val termsAndConditionsLiveData = MutableLiveData<String>()

    private val isLoadingLiveData = MutableLiveData<Boolean>()

    private val errorMessageLiveData = MutableLiveData<Event<AuthError>>()

    val errorMessage: LiveData<Event<AuthError>>
        get() = errorMessageLiveData

    // Falls back to the default version when none has been received yet
    internal val TNCVersion: String
        get() {
            // An empty string counts as missing too, so a blank version in the response still
            // yields the default.
            return if (termsAndConditionsVersion.isNullOrEmpty()) {
                "1.76"
            } else {
                termsAndConditionsVersion!!
            }
        }

    val termsAndConditions: LiveData<String>
        get() = termsAndConditionsLiveData

    val isLoading: LiveData<Boolean>
        get() = isLoadingLiveData

    fun getTermsAndConditions() {
        // postValue works from any thread and queues the flag before the background work starts.
        isLoadingLiveData.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            // The tag goes into the request body, and the sequence number is passed separately to
            // getContent.
            val (tag, sequenceNumber) = DaggerWrapper.getComponent(mApplication.applicationContext)
                .getLibUtil().getTagAndTiming(mApplication.applicationContext)
            val result = repository.getContent(
                TermsAndConditionsRequest().get(
                    environmentConfig,
                    clientInfo,
                    tag
                ),
                sequenceNumber
            )

            // Switching to Main allows the LiveData to be set with setValue, which must run on the
            // main thread.
            CoroutineScope(Dispatchers.Main).launch {
                // When result is null, neither branch runs, so isLoading stays true and no error
                // event is sent.
                result?.map {
                    try {
                        val termsAndConditionsResponseJson =
                            Gson().fromJson(it, TermsAndConditionsResponse::class.java) as TermsAndConditionsResponse
                        termsAndConditionsLiveData.value = termsAndConditionsResponseJson.mobileTnC
                        termsAndConditionsVersion =
                            termsAndConditionsResponseJson.mobileTermsVersion
                    } catch (jsonSyntaxException: JsonSyntaxException) {
                        // Malformed JSON becomes the generic system error, and loading is still
                        // cleared below.
                        errorMessageLiveData.value = Event(systemError)
                    }
                    isLoadingLiveData.postValue(false)
                }?.mapFailure { authError: AuthError ->
                    isLoadingLiveData.postValue(false)
                    errorMessageLiveData.value = Event(authError)
                }
            }
        }
    }
}
