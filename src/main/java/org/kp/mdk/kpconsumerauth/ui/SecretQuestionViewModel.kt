/*
 * Holds the state behind a secret-question screen: a loading flag, a toast message, an error
 * event, the fetched question sets and two validity maps. getSecretQuestions creates its LiveData
 * once and starts a single repository fetch on the injected executor's IO path, then publishes the
 * result or error on the main dispatcher. shouldNextButtonEnable reads both maps, and
 * addInputFilter strips disallowed typed characters and signals a toast.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.text.InputFilter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.SecretQuestionSet
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.SecretQuestionRepository
import org.kp.mdk.kpconsumerauth.util.Event

open class SecretQuestionViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {

    /**
     * Body of a regex character class; the leading '-' is literal because it comes first, and the
     * same set feeds both the whole-match check and the negated stripping pattern.
     */
    private val allowedCharacters = "-A-Za-z0-9 '\".,?\n*@#$%^&+=)(:;/!"
    private val allowedCharactersExpr = "[$allowedCharacters]+"
    internal val isLoadingLiveData = MutableLiveData<Boolean>()
    private val showToastLiveData = MutableLiveData<String>()
    internal val errorMessageLiveData = MutableLiveData<Event<AuthError>>()
    /**
     * Insertion-ordered validity flags; shouldNextButtonEnable needs at least one entry here and
     * every value true.
     */
    internal val answersMap: MutableMap<Int, Boolean> by lazy { LinkedHashMap<Int, Boolean>() }
    internal val questionsMap: MutableMap<Int, Boolean> by lazy { LinkedHashMap<Int, Boolean>() }
    private val mMatchingPattern = Pattern.compile("[^$allowedCharacters]+")
    internal var secretQuestions: MutableLiveData<List<SecretQuestionSet>>? = null

    val invalidCharacter = "invalidCharacter"

    private fun getSecretQuestionsResult(config: EnvironmentConfig, info: ClientInfo) {
        val executor = DaggerWrapper.getComponent(mApplication).getExecutor()
        // Raised before launching so observers see loading first; both the success and failure
        // branches clear it.
        isLoadingLiveData.value = true
        val repository = getRepository()
        executor.launchIO {
            val questionResult = repository.getSecretQuestions(config, info)

            withContext(Dispatchers.Main) {
                questionResult.map { response ->
                    this@SecretQuestionViewModel.secretQuestions?.value = response?.getQuestions()
                    isLoadingLiveData.value = false
                }
                        .mapFailure { error ->
                            isLoadingLiveData.value = false
                            errorMessageLiveData.postValue(Event(error))
                        }
            }
        }
    }

    val errorMessage: LiveData<Event<AuthError>>
        get() = errorMessageLiveData

    val showToast: LiveData<String>
        get() = showToastLiveData

    val isLoading: LiveData<Boolean>
        get() = isLoadingLiveData

    open fun getRepository(): SecretQuestionRepository {
        return DaggerWrapper
                .getComponent(mApplication)
                .getSecretQuestionRepository()
    }

    fun getSecretQuestions(environmentConfig: EnvironmentConfig, clientInfo: ClientInfo): LiveData<List<SecretQuestionSet>> {
        // Only the first call fetches, so later calls return the cached LiveData even if they pass
        // a different config or client info.
        if (secretQuestions == null) {
            secretQuestions = MutableLiveData()
            getSecretQuestionsResult(environmentConfig, clientInfo)
        }
        return secretQuestions as LiveData<List<SecretQuestionSet>>
    }

    internal fun setQuestionPickerHint(currentDescription: String, index: Int): String {
        return currentDescription + index
    }

    internal fun shouldNextButtonEnable(): Boolean {
        // all on an empty collection is true, which is why the isNotEmpty checks follow; questions
        // {0:true,1:true} with no answers gives false.
        return questionsMap.values.all { it } &&
                answersMap.values.all { it } &&
                questionsMap.isNotEmpty() &&
                answersMap.isNotEmpty()
    }
    /**
     * Prepare filter to allow only allowed characters
     * @return - InputFilter
     */
    fun addInputFilter(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            var returnValue = source
            var matcher: Matcher? = null
            val toStringValue = source.toString()

            // Empty input, as from a deletion, skips the check and is returned unchanged.
            if (toStringValue.isNotEmpty()) {
                val pattern = Pattern.compile(allowedCharactersExpr)
                matcher = pattern.matcher(toStringValue)
                if (!matcher.matches()) {
                    // Multi-character input keeps only its allowed characters, so pasting "ab<"
                    // yields "ab", while a single typed "<" becomes "".
                    returnValue = if (toStringValue.length > 1) {
                        mMatchingPattern.matcher(toStringValue).replaceAll("")
                    } else {
                        ""
                    }
                    // Emits the fixed key string rather than the rejected text.
                    showToastLiveData.value = invalidCharacter
                }
            }
            returnValue
        }
    }

}
