/*
 * Shows a screen where the user types a new email address, and enables the change button only
 * while StringUtils.isEmailValid accepts the current text. onCreateView logs an analytics event
 * and inflates the binding, and then onViewCreated wires the input, the toolbar and back handling.
 * A click checks the address again. If it is valid, ConfirmEmailInterruptFragment is added on top
 * with the typed text and the same authInterrupt. Otherwise a non-cancelable error dialog appears.
 * The toolbar arrow and system back both pop the activity's fragment back stack.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.viewmodel.CreationExtras
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaActivityUpdateEmailBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.ui.widget.IKPEditTextActionHandler
import org.kp.mdk.kpconsumerauth.ui.widget.KPEditText
import org.kp.mdk.kpconsumerauth.util.StringUtils

class UpdateEmailInterruptFragment : InterruptFragment() {

    /**
     * The binding is set in onCreateView and cleared in onDestroy, and every use goes through ?.,
     * so callbacks that run after it is cleared do nothing.
     */
    @VisibleForTesting
    internal var binding: KpcaActivityUpdateEmailBinding? = null

    /**
     * The default view-model factory gets none of the extras this fragment would otherwise supply.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    companion object {
        /**
         * The interrupt is stored before the fragment is attached, so onClickAction can pass
         * authInterrupt on to the confirm step.
         */
        fun newInstance(authInterrupt: AuthInterrupt) = UpdateEmailInterruptFragment().apply {
            setAuthInterruptArg(authInterrupt)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs on every view creation, so the event is logged again if the view is rebuilt,
        // and it is skipped while no context is attached.
        context?.let {
            val kpAnalytics = DaggerWrapper.getComponent(it).getKPAnalytics()
            kpAnalytics.trackEventWithDefaults(
                "interrupt",
                hashMapOf("interrupt" to "KP Email")
            )
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = KpcaActivityUpdateEmailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // handleOnBackPressed needs viewLifecycleOwner, which exists only once onCreateView has
        // returned a view.
        initializeViews()
        setupToolbar()
        handleOnBackPressed()
    }

    private fun hideKeyboard() {
        // requireActivity throws IllegalStateException when the fragment is detached. The catch
        // then falls back to context, which is null in that case, so the call becomes a no-op.
        try {
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
        } catch (e: Exception) {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    private fun initializeViews() {
        // The button starts disabled and changes only through the watcher or the clear button.
        // Because each edit re-checks the whole text, deleting one character of an accepted
        // address can disable it again.
        binding?.changeEmailButton?.isEnabled = false
        binding?.changeEmailButton?.setOnClickListener { onClickAction() }
        binding?.updateEmailEdittext?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The text is read from the binding rather than from s, and provideContext
                // supplies the context the check needs.
                binding?.changeEmailButton?.isEnabled = StringUtils.isEmailValid(binding?.updateEmailEdittext?.text, provideContext())
            }
        })

        binding?.updateEmailEdittext?.setActionHandler(object : IKPEditTextActionHandler {
            override fun performNormalAction(motionEvent: MotionEvent) {
                // no-op
            }

            override fun performRightButtonAction(editText: KPEditText) {
                binding?.updateEmailEdittext?.text = null
                // The button is disabled here directly rather than left to the text watcher.
                binding?.changeEmailButton?.isEnabled = false
            }

            override fun performLeftButtonAction() {
                // no-op
            }
        })
    }

    private fun onClickAction() {
        // This check repeats the one that enables the button, and a failed check at click time
        // shows the alert instead of navigating.
        if (StringUtils.isEmailValid(binding?.updateEmailEdittext?.text, provideContext())) {
            val fragment =
                ConfirmEmailInterruptFragment.newInstance(binding?.updateEmailEdittext?.text?.toString() ?: "", authInterrupt)
            // add keeps this fragment under the confirm screen, and addToBackStack(null) lets back
            // remove the confirm screen and return here.
            requireActivity().supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, fragment)
                addToBackStack(null)
                commit()
            }
        } else {
            showInvalidEmailAlert()
        }
    }

    /**
     * This falls back to the application context, but requireActivity throws if no activity is
     * attached.
     */
    private fun provideContext() = context ?: requireActivity().applicationContext

    private fun setupToolbar() {
        binding?.toolbar?.title = getString(R.string.kpca_update_email_title)

        // The icon is tinted white, and a null icon is skipped.
        binding?.toolbar?.navigationIcon?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        binding?.toolbar?.setNavigationOnClickListener {
            // The keyboard is hidden before popping so the IME does not stay open over the
            // previous screen.
            hideKeyboard()
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun handleOnBackPressed() {
        // The callback is tied to the view lifecycle, so it is removed with the view. Being
        // enabled, it replaces the activity's default back behaviour with a back-stack pop.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.supportFragmentManager?.popBackStack()
                }
            },
        )
    }

    /**
     * The dialog cannot be cancelled, so only the dismiss button closes it; its null listener just
     * dismisses.
     */
    internal fun showInvalidEmailAlert() {
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                context,
                R.style.kpca_ResultDialog,
            ),
        )
        builder.setTitle(R.string.kpca_error_data_entry_error)
        builder.setMessage(resources.getString(R.string.kpca_error_change_email_invalid))
            .setCancelable(false)
            .setPositiveButton(context?.getString(R.string.kpca_dismiss_button), null)
        builder.show()
    }
}
