/*
 * Shows the user's chosen secret questions and answers for review and submits them to complete an
 * auth interrupt. The questions travel as a serialized array in the fragment arguments:
 * setQuestions stores them, onCreate reads them back, and onCreateView adds one row per answered
 * question. On submit, each question becomes a JSON detail, and the list is passed to the
 * interrupt done callback. networkUtils is only assigned in onCreateView, so onClick relies on the
 * view having been created first.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentSubmitSecretQuestionsBinding
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentSubmitSecretQuestionsRowBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.InterruptResponseArray
import org.kp.mdk.kpconsumerauth.model.InterruptResponseDetail
import org.kp.mdk.kpconsumerauth.model.InterruptResponseStringDetail
import org.kp.mdk.kpconsumerauth.model.SecretQuestion
import org.kp.mdk.kpconsumerauth.model.SecretQuestionsAnswerBody
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.StringUtils

class ReviewSecretQuestionsFragment : InterruptFragment(), View.OnClickListener {
    lateinit var networkUtils: NetworkUtils
    internal var binding: KpcaFragmentSubmitSecretQuestionsBinding? = null
    private var reviewSecretQuestionsContainer: ViewGroup? = null
    private var submitButton: Button? = null
    private var selectedSecretQuestions: Array<SecretQuestion>? = null
    /**
     * Builds one detail per selected question, keyed by its zero-based index as a string, with the
     * answer body as a JSON value. For example, two questions give the keys "0" and "1". The
     * questions must already have been read in onCreate, since the !! throws when the array is
     * null.
     */
    private fun getSecretQAndAForSubmission(): ArrayList<InterruptResponseDetail>{
        val detailsList= arrayListOf<InterruptResponseDetail>()
        selectedSecretQuestions!!.forEachIndexed{index, question ->
            val answerBody =
                SecretQuestionsAnswerBody(question.questionId.toString(), question.groupId.toString(), question.questionText.toString(), question.answerText.toString())
            detailsList.add(InterruptResponseStringDetail(index.toString(), Gson().toJson(answerBody)))
        }
        return detailsList
    }

    private fun handleOnBackPressed() {
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. Because it is created enabled, it takes over back presses from the activity's
        // default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.supportFragmentManager?.popBackStack()
                }
            })
    }
    private fun populateSecretQuestionAndAnswer(questions: Array<SecretQuestion>?) {
        // A null or empty array adds no rows.
        if (questions != null && questions.isNotEmpty()) {
            // Questions with blank text or a blank answer are not shown, but
            // getSecretQAndAForSubmission still submits every question.
            questions.forEach { question ->
                if (!StringUtils.isBlank(question.questionText) &&
                    !StringUtils.isBlank(question.answerText)) {
                    // The row is inflated without a parent and only then added to the container.
                    val secretQuestion = KpcaFragmentSubmitSecretQuestionsRowBinding.inflate(
                        LayoutInflater.from(context)
                    )
                    secretQuestion.secretQuestionText.text = question.questionText
                    secretQuestion.secretQuestionAnswerText.text = question.answerText
                    reviewSecretQuestionsContainer?.addView(secretQuestion.root)
                }
            }
        }
    }
    private fun setupToolbar() {
        binding?.toolbar?.apply {
            setTitle(getString(R.string.kpca_secret_questions_title))
            // Tints the existing navigation icon white; it does nothing if the toolbar has no
            // icon.
            navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
            setNavigationOnClickListener {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }
    override fun onClick(view: View) {
        if (view.id == R.id.submit_secret_questions_button) {
            // With no network, only a dialog is shown, and the button stays enabled so the user
            // can retry.
            if (!networkUtils.isNetworkAvailable()) {
                networkUtils.showNoNetworkDialog(requireContext())
            } else {
                //disabling buttons during API call to avoid multiple clicks
                submitButton?.isEnabled = false
                // The button is not re-enabled in this fragment after the callback runs.
                CoroutineScope(Dispatchers.Main).launch {
                    val secretQuestions =
                        InterruptResponseArray(
                            "secretQuestions",
                            getSecretQAndAForSubmission()
                        )
                    // The payload is a JSON array with a single entry named "secretQuestions" that
                    // wraps the indexed details.
                    val interruptResponses = arrayListOf<InterruptResponseArray>()
                    interruptResponses.add(secretQuestions)
                    getInterruptDoneCallback()?.processInterrupt(
                        authInterrupt,
                        Gson().toJsonTree(interruptResponses).asJsonArray
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This key must match the one used in setQuestions, or the cast yields null.
        selectedSecretQuestions =
            requireArguments().getSerializable("kp.login.interrupt.secret.questions") as Array<SecretQuestion>?
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // networkUtils is injected here, not in onAttach or onCreate.
        val component = DaggerWrapper.getComponent(requireContext())
        networkUtils = component.getNetworkUtils()
        binding =
            KpcaFragmentSubmitSecretQuestionsBinding.inflate(inflater, container, false)

        reviewSecretQuestionsContainer = binding?.submitSecretQuestionsContainer
        submitButton = binding?.submitSecretQuestionsButton?.also { submitButton ->
            submitButton.setOnClickListener(this)
        }
        // selectedSecretQuestions is already set here because onCreate runs before onCreateView.
        populateSecretQuestionAndAnswer(selectedSecretQuestions)
        return binding?.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared in onDestroy, so it stays set between view destruction and
        // fragment destruction.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        handleOnBackPressed()
    }
    companion object {
        fun newInstance(authInterrupt: AuthInterrupt, questions: Array<SecretQuestion>?) =
            ReviewSecretQuestionsFragment().apply {
                setAuthInterruptArg(authInterrupt)
                setQuestions(questions)
            }
    }
    fun setQuestions(questions: Array<SecretQuestion>?) {
        // Reuses an existing arguments bundle instead of replacing it, so entries stored earlier,
        // such as through setAuthInterruptArg, remain.
        arguments = (arguments ?: Bundle()).also { bundle ->
            bundle.putSerializable("kp.login.interrupt.secret.questions", questions)
        }
    }

    /**
     * Always supplies empty creation extras, so view models created with these defaults get no
     * arguments or application from this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() {
        return CreationExtras.Empty
    }
}
