/*
 * Runs the screen where the user replaces their user ID: it shows the current ID passed in the
 * "USER_ID" argument, checks what the user types and shows an error message. Each check writes its
 * result to the view model's newUserIdError LiveData. An observer on that LiveData shows the error
 * and disables the save button, or hides the error when the value is null. Every text change
 * records the typed text in the view model and resets the error to null. Going back logs an
 * analytics event, cancels through the controller's handler and finishes the activity.
 */
package org.kp.mdk.kpconsumerauth.ui

import app.analytics.AnalyticsTracker.EventType
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaUpdateUserIdFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdErrorType
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

class UpdateUserIdFragment : Fragment() {
    internal var binding: KpcaUpdateUserIdFragmentBinding? = null
    internal lateinit var viewModel: UpdateUserIdViewModel
    internal lateinit var networkUtils: NetworkUtils

    private fun makeTitleMultiLine() {
        // Turns off single-line mode for every TextView child of the app bar, so a long title can
        // wrap instead of being cut off.
        binding?.updateUserIdAppbar?.let { updateUserIdAppbar ->
            for (pos in 0..updateUserIdAppbar.childCount) {
                val child = updateUserIdAppbar.getChildAt(pos)
                if (child is TextView) {
                    child.isSingleLine = false
                }
            }
        }
    }

    private fun setObservers() {
        viewModel.closePageFlag.observe(viewLifecycleOwner) {
            if (it) {
                activity?.finish()
            }
        }
        viewModel.newUserIdError.observe(viewLifecycleOwner) {
            // The value is read back from the LiveData; null means the error was cleared, for
            // example by the text watcher after an edit.
            if (viewModel.newUserIdError.value != null) {
                (showNewUserIdError(viewModel.newUserIdError.value!!))
                binding?.kpcaUpdateUseridSaveButton?.isEnabled = false
            }
            if (viewModel.newUserIdError.value == null) {
                hideUserIDError()
            }
        }
    }

    internal fun checkUserIdForError() {
        // A missing binding or text falls back to an empty string, which then reports
        // EMPTY_USER_ID.
        val newUserId = (binding?.kpcaNewUseridEdittext?.text ?: "").toString()
        // Checks run in order, so the pattern check only sees IDs of 6 to 50 characters. For
        // example, "abc12" (5 characters) gives SHORT_LENGTH_USER_ID, and "user_01" goes on to the
        // pattern check and passes.
        viewModel.newUserIdError.value = when {
            newUserId.isEmpty() -> UpdateUserIdErrorType.EMPTY_USER_ID
            newUserId.length < 6 -> UpdateUserIdErrorType.SHORT_LENGTH_USER_ID
            newUserId.length > 50 -> UpdateUserIdErrorType.LONG_LENGTH_USER_ID
            else -> viewModel.checkIfUserIdMeetsRequirements(newUserId)
        }
        // The save button is only enabled here; the newUserIdError observer disables it again when
        // a later check fails.
        if (viewModel.newUserIdError.value == null) {
            binding?.kpcaUpdateUseridSaveButton?.isEnabled = true
        }
        viewModel.newUserIdError.value?.let {
            showNewUserIdError(viewModel.newUserIdError.value!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context?.let { context ->
            DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(
                context,
                "Update User ID Started",
                null,
                EventType.VIEW
            )
        }
        binding = KpcaUpdateUserIdFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so views are not held after destruction; every later access goes
        // through ?. and does nothing.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        binding?.kpcaNewUseridEdittext?.addTextChangedListener(TypingListener { finished ->
            if (!finished)
                // A check runs only when the TypingListener callback reports that typing is not
                // finished.
                checkUserIdForError()
            binding?.kpcaUpdateUseridErrorTv?.let { errorTv ->
                if (errorTv.visibility == View.VISIBLE) {
                    // Marks the visible error text as the label for the input field, so
                    // accessibility services read the two together.
                    errorTv.labelFor = (R.id.kpca_new_userid_edittext)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().let { context ->
            networkUtils = DaggerWrapper.getComponent(context).getNetworkUtils()
        }
        // The view model is scoped to this fragment and must exist before setObservers and the
        // listeners below use it.
        viewModel = ViewModelProvider(this)[UpdateUserIdViewModel::class.java]
        // requireArguments throws if the fragment was created without arguments.
        binding?.kpcaCurrentUserid?.text = requireArguments().getString("USER_ID")
        setObservers()

        viewModel.closePageFlag.observe(viewLifecycleOwner) {
            if (it) {
                activity?.finish()
            }
        }

        binding?.updateUserIdAppbar?.setNavigationOnClickListener {
            context?.let { context ->
                DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(
                    context,
                    "Update User ID Cancelled",
                    null,
                    EventType.TAP
                )
            }
            parentFragmentManager.popBackStack()
            ProgressHandler.hideProgressBar()
            viewModel.updateUserId?.handler?.onCanceled()
            activity?.finish()
        }

        makeTitleMultiLine()
        // The click listener is attached only if the button is already enabled when the view is
        // created.
        if (binding?.kpcaUpdateUseridSaveButton?.isEnabled == true) {
            binding?.kpcaUpdateUseridSaveButton?.setOnClickListener {
                checkUserIdForError()
            }
        }

        binding?.kpcaNewUseridEdittext?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    viewModel.newUserId = s.toString()
                }
                // Resetting the error to null makes the observer hide any shown error as soon as
                // the text changes.
                viewModel.newUserIdError.value = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    internal fun showNewUserIdError(updateUserIdErrorType: UpdateUserIdErrorType) {
        binding?.kpcaUpdateUseridErrorTv?.text =
            viewModel.setErrorMessage(updateUserIdErrorType, requireContext())
        binding?.kpcaUpdateUseridErrorContainer?.visibility = View.VISIBLE
    }

    internal fun hideUserIDError() {
        binding?.kpcaUpdateUseridErrorContainer?.visibility = View.GONE
    }
}
