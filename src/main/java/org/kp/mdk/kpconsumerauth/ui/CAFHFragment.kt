/*
 * Screen fragment with sign-out and next buttons, inflated through view binding. Sign-out goes
 * through SessionController and, on completion, pops this fragment and finishes the hosting
 * activity. Next opens a configured URL in an external viewer if one exists. The back button
 * finishes the session activity for as long as this fragment's view exists.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentCafhBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.SignOutHandler

class CAFHFragment : Fragment() {

    /**
     * Held only between onCreateView and onDestroyView, so clicks set up here use safe calls.
     */
    internal var binding: KpcaFragmentCafhBinding? = null

    companion object {
        fun newInstance(): CAFHFragment {
            return CAFHFragment()
        }

        private fun onSignOutClick(fragment: CAFHFragment, view: View) {
            // If the session controller is not initialized, the click does nothing.
            if (DaggerWrapper.getComponent(fragment.requireContext()).getSessionController().isInitialized) {
                SessionController.signOut(object : SignOutHandler {
                    override fun onSignOutCompletion() {
                        Log.d("signedout", "CAFH")
                        // The pop and the finish happen only while the fragment is still attached
                        // to an activity; the completion can arrive later.
                        fragment.activity?.let {
                            fragment.parentFragmentManager.popBackStack()
                            it.finish()
                        }
                    }
                    override fun onSessionSignOutCompletion() {
                    }

                })
            }
        }

        private fun onNextClick(fragment: CAFHFragment, view: View) {
            val uri = Uri.parse(fragment.getString(R.string.kpca_cafh_next_url))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val packageManager = fragment.activity?.packageManager
            // The intent starts only if some activity resolves it, so a device with no handler
            // just ignores the tap.
            if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                fragment.startActivity(intent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = KpcaFragmentCafhBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClick()
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and does not outlive this screen.
        handleOnBackPressed(SessionController.activity)
    }

    private fun handleOnBackPressed(activity: FragmentHostActivity) {
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    SessionController.activity.finish()
                }
            }
        )
    }

    private fun setOnClick() {
        binding?.cafhSignout?.setOnClickListener { view -> onSignOutClick(this, view) }
        binding?.cafhNext?.setOnClickListener { view -> onNextClick(this, view) }
    }
}
