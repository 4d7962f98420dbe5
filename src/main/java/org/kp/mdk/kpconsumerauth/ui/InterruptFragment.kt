/*
 * Base fragment for auth interrupt screens. It carries an AuthInterrupt in its arguments bundle:
 * setAuthInterruptArg writes it and onCreate reads it back into authInterrupt. A back-press hook
 * tells the handler kept on SessionController that the interrupt was cancelled, then finishes the
 * host activity. onResume hides the shared progress bar.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.interrupt.InterruptHandler

/**
 * @suppress
 */
open class InterruptFragment : Fragment() {


    /**
     * Set only in onCreate, and only when the arguments hold an AuthInterrupt. Reading it
     * otherwise throws UninitializedPropertyAccessException, so setAuthInterruptArg must run
     * before the fragment is created.
     */
    lateinit var authInterrupt: AuthInterrupt
    private val callBackKey = "callbackKey"
    private var interruptDoneCallback: InterruptHandler? = null

    /**
     * Reads SessionController.interruptHandler, not the private interruptDoneCallback field.
     */
    internal fun getInterruptDoneCallback(): InterruptHandler? {
        return SessionController.interruptHandler
    }

    fun addCancelCallBack(activity: FragmentActivity) {
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback once the
        // fragment is destroyed.
        activity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // canceled() is reported before the activity finishes. Disabling the callback
                // passes any later back press on to the next handler.
                CoroutineScope(Dispatchers.Main).launch {
                    getInterruptDoneCallback()?.canceled()
                    isEnabled = false
                    activity.finish()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // API 33+ uses the typed lookup. Older versions cast safely, so a missing or
            // wrong-typed value gives null and leaves authInterrupt unset.
            val authInterrupt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("authInterrupt", AuthInterrupt::class.java)
            } else {
                it.getSerializable("authInterrupt") as? AuthInterrupt
            }

            authInterrupt?.let { interrupt ->
                this.authInterrupt = interrupt
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ProgressHandler.hideProgressBar()
    }

    fun setAuthInterruptArg(authInterrupt: AuthInterrupt) {
        // Reuses any existing arguments so other keys survive.
        val args = arguments ?: Bundle()
        args.putSerializable("authInterrupt", authInterrupt)
        arguments = args
    }

}
