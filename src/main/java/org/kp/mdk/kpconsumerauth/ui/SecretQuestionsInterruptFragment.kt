/*
 * Shows one row per secret-question set, lets the user pick a question for each row from a dialog
 * and type an answer, then passes the chosen questions to a review fragment. newInstance stores
 * the auth interrupt, environment config and client info as arguments. onCreateView reads them
 * back, and onViewCreated asks the view model for the question sets; when they arrive it builds
 * the rows, the instructions and the toolbar. mSelectedQuestions keeps one slot per set at index
 * seqNo - 1 and survives recreation through the saved-instance bundle, while rows are tagged
 * "QS-<seqNo>" so later lookups can find them. updateFields writes per-slot flags into the view
 * model's questionsMap and answersMap, and shouldNextButtonEnable uses them to decide whether Next
 * is enabled.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import app.tasks.TaskRunner
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentInputSecretQuestionRowBinding
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentInputSecretQuestionsBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.SecretQuestion
import org.kp.mdk.kpconsumerauth.model.SecretQuestionSet
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.ui.adapter.SecretQuestionsAdapter
import org.kp.mdk.kpconsumerauth.ui.widget.IKPEditTextActionHandler
import org.kp.mdk.kpconsumerauth.ui.widget.KPEditText
import org.kp.mdk.kpconsumerauth.util.EventObserver
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.StringUtils

class SecretQuestionsInterruptFragment : InterruptFragment(), View.OnClickListener, View.OnFocusChangeListener {
	/**
	 * Bundle key under which onSaveInstanceState stores mSelectedQuestions and onCreate reads it
	 * back.
	 */
	private val selectedQuestionKey = "selectedQuestionKey"

	private lateinit var mQuestionsContainer: ViewGroup

	private lateinit var mViewModel: SecretQuestionViewModel

	private lateinit var mNextButton: Button
	/**
	 * Filled from the view model's result; populateQuestions sorts this list in place before it
	 * builds the rows.
	 */
	private var mSecretQuestionsList: MutableList<SecretQuestionSet>? = null
	/**
	 * Slot seqNo - 1 holds the question picked for that set, or null until one is picked; the
	 * onClick dialog writes it and updateFields reads it.
	 */
	private var mSelectedQuestions: Array<SecretQuestion?>? = null
	private var mEnvironmentConfig: EnvironmentConfig? = null
	private var mClientInfo: ClientInfo? = null
	private lateinit var mInstructions: TextView
	private lateinit var fragmentHelper: FragmentHelper
	private lateinit var binding: KpcaFragmentInputSecretQuestionsBinding
	private lateinit var toolbar: Toolbar

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// On API 33 and above the typed getSerializable is used; older releases use the deprecated
		// call, and the as? cast yields null on a type mismatch instead of throwing.
		if (savedInstanceState != null) {
			mSelectedQuestions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				savedInstanceState.getSerializable(selectedQuestionKey, Array<SecretQuestion?>::class.java)
			} else {
				@Suppress("DEPRECATION") savedInstanceState.getSerializable(selectedQuestionKey) as? Array<SecretQuestion?>
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
	) : View{
		binding =KpcaFragmentInputSecretQuestionsBinding.inflate(inflater, container, false)
		val arguments = arguments
		// Both arguments resolve to null when no bundle is set, and then onViewCreated never
		// requests questions.
		mEnvironmentConfig= if (arguments!=null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				arguments.getSerializable("envConfig", EnvironmentConfig::class.java)
			} else {
				@Suppress("DEPRECATION") arguments.getSerializable("envConfig") as? EnvironmentConfig
			}
		} else  null
		val args = this.arguments
		mClientInfo= if (args!=null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				args.getSerializable("clientInfo", ClientInfo::class.java)
			} else {
				@Suppress("DEPRECATION") args.getSerializable("clientInfo") as? ClientInfo
			}
		} else null
		mQuestionsContainer = binding.secretQuestionsContainer
		mInstructions = binding.secretQuestionsInstructions
		// Instructions and toolbar stay hidden until the question sets have loaded.
		mInstructions.visibility=View.GONE
		toolbar = binding.toolbar
		toolbar.visibility=View.GONE
		mNextButton = binding.secretQuestionNextButton
		mNextButton.setOnClickListener(this)
		// The analytics event is sent only while a context is attached.
		context?.let {
			DaggerWrapper.getComponent(it).getKPAnalytics().trackEventWithDefaults(
				"interrupt", LinkedHashMap<String, String>().apply { put("interrupt", "Secret Question") }
			)
		}
		return binding.root
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable(selectedQuestionKey, mSelectedQuestions)
	}

	/**
	 * Gives ViewModelProvider(this) empty creation extras, so the factory receives no default
	 * extras such as this fragment's arguments.
	 */
	override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
		activity?.let { handleOnBackPressed(it) }

		mViewModel = ViewModelProvider(this)[SecretQuestionViewModel::class.java]
		// Questions are requested only when both the environment config and the client info are
		// present; otherwise no rows are built.
		mEnvironmentConfig?.let { mClientInfo?.let { the_ClientInfo->
			mViewModel.getSecretQuestions(it, the_ClientInfo).observe(viewLifecycleOwner, Observer { secretQuestionsSet ->
				if (secretQuestionsSet != null){
					mSecretQuestionsList = secretQuestionsSet as MutableList<SecretQuestionSet>
					populateQuestions()
					showSecretQuestionsInstructions()
					setupToolbar()
					// A restored selection array is synced back into the new rows, which
					// populateQuestions has just created; otherwise a fresh array gets one null
					// slot per set.
					if (mSelectedQuestions != null){
						updateFields()
					}else{
						mSelectedQuestions = arrayOfNulls(secretQuestionsSet.size)
					}
				}
			})
		}}
		// The error dialog can't be cancelled, so the user must use its button, which pops the
		// back stack, hides the progress bar and finishes the activity.
		mViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { error: AuthError ->
			AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog)).let {
				it.setTitle(error.title)
				it.setMessage(error.description)
				it.setCancelable(false)
				it.setPositiveButton(context?.getString(R.string.kpca_dismiss_button)) { _, _ ->
					activity?.supportFragmentManager?.popBackStackImmediate()
					ProgressHandler.hideProgressBar()
					activity?.finish()
				}
			}.show()
		})
		// Only the view model's invalidCharacter message produces a toast; other messages are
		// ignored.
		mViewModel.showToast.observe(viewLifecycleOwner, Observer { message ->
			if (message == mViewModel.invalidCharacter) {
				showToast(R.string.kpca_secret_question_answer_invalid_character)
			}
		})
	}

	private fun handleOnBackPressed(requireActivity: FragmentActivity) {
		// Registering with viewLifecycleOwner removes the callback when this view is destroyed,
		// and the toolbar's navigation button reuses the same back logic.
		requireActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				fragmentHelper.interruptFragmentOnBackPressedLogic()
			}}
		)
	}

	/**
	 * Reuses the existing arguments bundle, or creates one, so that every key set by newInstance
	 * ends up in the same bundle.
	 */
	private fun setEnvironmentConfigArg(environmentConfig: EnvironmentConfig) {
		(arguments ?: Bundle()).also {environmentArgumentBundle-> environmentArgumentBundle.putSerializable("envConfig", environmentConfig); arguments = environmentArgumentBundle }
	}

	private fun setClientInfoArg(clientInfo: ClientInfo) {
		(arguments ?: Bundle()).also {clientInfoArgumentBundle -> clientInfoArgumentBundle.putSerializable("clientInfo", clientInfo);arguments = clientInfoArgumentBundle }
	}

	@SuppressLint("SetTextI18n")
	private fun populateQuestions() {
		// Sorts with SecretQuestionSet's natural ordering, so rows are added in that order.
		Collections.sort(mSecretQuestionsList)
		val answerMaxLength: Int = resources.getInteger(R.integer.kpca_secret_questions_answer_max_char)
		for (each in mSecretQuestionsList!!) {
			val questionBinding = KpcaFragmentInputSecretQuestionRowBinding.inflate(LayoutInflater.from(context))
			// Each row is tagged with its sequence number so it can be looked up later
			questionBinding.root.tag ="QS-${each.seqNo}"
			val questionPicker = questionBinding.secretQuestionPicker
			// The picker's tag holds its set object; onClick reads it back to build the question
			// dialog.
			questionPicker.setTag(each)
			// A selectedIndex of -1 means no question has been chosen for this set yet.
			if (each.selectedIndex != -1) {
				val questionText = each.questionSet?.get(each.selectedIndex)?.questionText
				questionPicker.text = questionText
			} else {
				questionPicker.text = getPickerDefaultText(each.seqNo)
				val contentDescription = questionPicker.contentDescription.toString()
				questionPicker.contentDescription = mViewModel.setQuestionPickerHint(contentDescription, each.seqNo)
			}
			questionPicker.setOnClickListener(this)
			val questionAnswerText = questionBinding.secretQuestionAnswerEntry
			if (each.selectedIndex != -1) {
				val answerText = each.questionSet?.get(each.selectedIndex)?.answerText
				if (answerText != null) {
					questionAnswerText.setText(answerText)
				}
			} else {
				setAnswerHintText(questionAnswerText, each.seqNo)
			}
			val charCountTextView = questionBinding.charCountTextview
			// Replaces any filters from the layout with the single filter supplied by the view
			// model.
			questionAnswerText.filters = arrayOf(mViewModel.addInputFilter())
			questionAnswerText.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
				}

				override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
					charCountTextView.visibility = View.VISIBLE
					// If the limit were 50 and 55 characters were pasted, the text is cut to the
					// first 50. The listener is removed around setText so the change doesn't
					// re-enter this method, and the cursor is moved to the end.
					if (questionAnswerText.length() > answerMaxLength) {
						showToast(R.string.kpca_secret_question_answer_length_exceeded)
						val updatedText = questionAnswerText.text.toString().substring(0, answerMaxLength)
						questionAnswerText.removeTextChangedListener(this)
						questionAnswerText.setText(updatedText)
						questionAnswerText.addTextChangedListener(this)
						questionAnswerText.setSelection(questionAnswerText.length())
					}else{
						if(questionAnswerText.length() == 0) {
							charCountTextView.visibility = View.INVISIBLE
						}
					}
					// The counter shows the current length after any truncation.
					charCountTextView.text = String.format(
						getString(R.string.kpca_secret_question_answer_text_length_feedback),
						questionAnswerText.length()
					)
				}

				// Each edit re-runs updateFields over every row, which refreshes the answer flags
				// and the Next button.
				override fun afterTextChanged(editable: Editable) {
					updateFields()
				}
			})
			mQuestionsContainer.addView(questionBinding.root)
		}
		mNextButton.visibility = View.VISIBLE
	}

	/**
	 * Sequence numbers 1 to 3 get their own label; any other number gets the generic hint.
	 */
	private fun getPickerDefaultText(i: Int): String {
		return when (i) {
			1 -> getString(R.string.kpca_secret_question_one_label)
			2-> getString(R.string.kpca_secret_question_two_label)
			3-> getString(R.string.kpca_secret_question_three_label)
			else-> getString(R.string.kpca_secret_questions_question_hint_text)
		}
	}

	override fun onClick(view: View) {
		// One listener serves every picker and the Next button, and the view id chooses the
		// branch.
		if (view.id == R.id.secret_question_picker) {
			val tag = view.tag
			if (tag is SecretQuestionSet) {
				val selectedQuestionSet = tag

				// questionSet and each questionText are force-unwrapped, so a null throws here.
				val questions: MutableList<String> = ArrayList(selectedQuestionSet.questionSet!!.size)
				for (question in selectedQuestionSet.questionSet!!) {
					questions.add(question.questionText!!)
				}

				val selectedQuestion =
					if (selectedQuestionSet.selectedIndex != -1
						&& selectedQuestionSet.questionSet != null)
						selectedQuestionSet.questionSet?.get(selectedQuestionSet.selectedIndex)
					else
						null
				val spinnerAdapter = SecretQuestionsAdapter(requireActivity(), R.layout.kpca_secret_question_picker_item, questions, selectedQuestion)
				val builder = AlertDialog.Builder(requireActivity())

				// The picked question goes into slot seqNo - 1 (seqNo 2 goes to index 1). The set
				// records the index, and the row's button and answer field are refreshed.
				builder.setAdapter(spinnerAdapter) { dialogInterface, i ->
					val question = selectedQuestionSet.questionSet?.get(i)
					mSelectedQuestions!![selectedQuestionSet.seqNo - 1] = question!!
					selectedQuestionSet.selectedIndex = i
					updateSecretQuestionView(tag)
					dialogInterface.dismiss()
				}
				// With cancelable off, the list can't be dismissed with back or an outside tap.
				builder.setCancelable(false)
				builder.create().show()
				hideSoftKeyboard()
				view.isFocusable = true
			}
		} else if (view.id == R.id.secret_question_next_button) {
			// Focus moves to the container before the review fragment is opened.
			binding.secretQuestionsContainer.requestFocus()
			loadReviewAndSubmitSecretQuestionsFragment(mSelectedQuestions)
			hideSoftKeyboard()
		}
	}

	private fun hideSoftKeyboard() {
		// Nothing is hidden when no view has focus, because there is no window token to pass.
		if (requireActivity().currentFocus == null) {
			return
		}
		(requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
	}

	private fun showSecretQuestionsInstructions() {
		// Builds the instruction text, then the note label in medium sans-serif, then the note
		// text.
		val ssb = SpannableStringBuilder()
			.append(getString(R.string.kpca_secret_questions_instruction_text))

		val note = SpannableString(this.resources.getString(R.string.kpca_secret_questions_note_label))
		note.setSpan(TypefaceSpan("sans-serif-medium"), 0, note.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		ssb.append(note)

		ssb.append(resources.getString(R.string.kpca_secret_questions_note_text))
		mInstructions.visibility = View.VISIBLE
		mInstructions.text = ssb
	}

	private fun loadReviewAndSubmitSecretQuestionsFragment(selectedQuestions: Array<SecretQuestion?>?) {
		// requireNoNulls throws if any slot is still null. The fragment is added rather than
		// replaced, so this one stays underneath and the back-stack entry returns to it.
		ReviewSecretQuestionsFragment.newInstance(authInterrupt, selectedQuestions?.requireNoNulls()).let{ reviewFragment->
			requireActivity().supportFragmentManager.beginTransaction().apply {
				add(R.id.fragment_container, reviewFragment, null)
				addToBackStack(null)
				commit()
			}
		}
	}

	private fun setupToolbar() {
		toolbar.visibility=View.VISIBLE
		toolbar.title = getString(R.string.kpca_secret_questions_title)
		// Tints the existing navigation icon white.
		toolbar.navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
		toolbar.setNavigationOnClickListener {
			fragmentHelper.interruptFragmentOnBackPressedLogic()
		}
	}
	private fun updateFields() {
		mSelectedQuestions?.forEachIndexed { index, selectedQuestion ->
			val questionRow = mQuestionsContainer.findViewWithTag<View>("QS-${index + 1}") as ViewGroup
			checkSelectedQuestion(selectedQuestion, questionRow.findViewById<View>(R.id.secret_question_answer_entry) as EditText, index)
		}
		mNextButton.setEnabled(mViewModel.shouldNextButtonEnable())
	}

	private fun checkSelectedQuestion(
		selectedQuestion: SecretQuestion?,
		selectedEditText: EditText,
		i: Int,
	) {
		if (selectedQuestion != null) {
			selectedEditText.setEnabled(true)

			// An answer counts only when it isn't blank by StringUtils.isKpBlank and reaches the
			// minimum length; only then is it copied into the SecretQuestion.
			if (!StringUtils.isKpBlank(selectedEditText.text.toString()) && selectedEditText.text.length >= resources.getInteger(R.integer.kpca_secret_questions_answer_min_char)) {
				selectedQuestion.answerText = selectedEditText.text.toString()
				mViewModel.answersMap[i] = true
			} else {
				mViewModel.answersMap[i] = false
			}
			// questionsMap is true whenever a question is picked, whatever the answer's state.
			mViewModel.questionsMap[i] = true
		} else {
			// With no question picked, the answer field is disabled and its question flag is
			// cleared.
			mViewModel.questionsMap[i] = false
			selectedEditText.isEnabled = false
		}
	}

	override fun onFocusChange(view: View?, b: Boolean) {
		// Only when focus is gained, a TaskRunner built from code 2, the view and this fragment is
		// posted after 100 ms.
		if (b) {
			Handler().postDelayed(TaskRunner(2, view, this), DELAY_HUNDRED_MS_LONG)
		}
	}

	private fun updateSecretQuestionView(secretQuestionSet: SecretQuestionSet) {
		val viewGroup = mQuestionsContainer.findViewWithTag<View>("QS-${secretQuestionSet.seqNo}") as ViewGroup
		(viewGroup.findViewById<View>(R.id.secret_question_picker) as Button).let { button->
			val selectedQuestion = secretQuestionSet.questionSet?.get(secretQuestionSet.selectedIndex)
			button.text = selectedQuestion?.questionText
			(viewGroup.findViewById<View>(R.id.secret_question_answer_entry) as KPEditText).let { kpEditText ->
				kpEditText.setActionHandler(object : IKPEditTextActionHandler {
					override fun performNormalAction(event: MotionEvent) {

					}

					// The right button clears the field unless the edit text reports isFlipped.
					override fun performRightButtonAction(editText: KPEditText) {
						if (!editText.isFlipped) editText.setText(null)
					}

					override fun performLeftButtonAction() {}
				})
				// A blank stored answer clears the field and shows the row's hint; otherwise the
				// stored answer is restored.
				if (StringUtils.isKpBlank(selectedQuestion?.answerText)){
					setAnswerHintText(kpEditText, secretQuestionSet.seqNo)
				} else {
					kpEditText.setText(selectedQuestion?.answerText)
				}
				kpEditText.isEnabled = true
				// The focus listener is attached only around requestFocus, so the delayed task is
				// scheduled for this focus change and not for later taps.
				kpEditText.onFocusChangeListener = this
				kpEditText.requestFocus()
				kpEditText.onFocusChangeListener = null
				// The button's content description is rebuilt from its new question text.
				button.contentDescription =String.format(getString(R.string.kpca_ada_select_question),button.text)
				if(kpEditText.hasFocus()) showKeyBoard(kpEditText)
			}
		}
	}

	private fun setAnswerHintText(kpEditText: EditText, seqNo: Int) {
		// The text is cleared first so that the hint becomes visible.
		kpEditText.setText("")
		when (seqNo) {
			1-> kpEditText.hint = getString(R.string.kpca_secret_question_answer_one_hint)
			2-> kpEditText.hint = getString(R.string.kpca_secret_question_answer_two_hint)
			3-> kpEditText.hint = getString(R.string.kpca_secret_question_answer_three_hint)
			else-> kpEditText.hint = getString(R.string.kpca_secret_questions_answer_hint_text)
		}
	}

	private fun showKeyBoard(view: View) {
		// The keyboard isn't requested when detached or when the activity is finishing.
		if(activity != null && !requireActivity().isFinishing) {
			val inputMethodManager = (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
					as InputMethodManager)
			inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
		}
	}

	private fun showToast(messageId: Int) {
		// The toast is skipped while the activity is finishing.
		if(!requireActivity().isFinishing) {
			Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show()
		}
	}

	companion object {
		private const val MENU_OPTION_ONE = 1
		private const val MENU_OPTION_TWO = 2
		private const val MENU_OPTION_THREE = 3
		/**
		 * Delay in milliseconds used by onFocusChange before it posts the TaskRunner.
		 */
		private const val DELAY_HUNDRED_MS_LONG = 100L

		@JvmStatic
		fun showKeyboardOnFocus(view: View?, fragment: SecretQuestionsInterruptFragment) {
			// A null view does nothing; otherwise the keyboard is shown and an
			// accessibility-focused event is sent for the view.
			view?.let {
				fragment.showKeyBoard(it)
				it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
			}
		}

		/**
		 * Returns a new instance of this fragment.
		 * @return new instance of this fragment, initialized with the specified properties
		 */
		fun newInstance(
			authInterrupt: AuthInterrupt,
			environmentConfig: EnvironmentConfig,
			clientInfo: ClientInfo,
		): SecretQuestionsInterruptFragment {
			// Arguments are set before the fragment is attached, so onCreateView can read them.
			return SecretQuestionsInterruptFragment().also {
				it.setAuthInterruptArg(authInterrupt)
				it.setEnvironmentConfigArg(environmentConfig)
				it.setClientInfoArg(clientInfo)
			}
		}
	}
}
