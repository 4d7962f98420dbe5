/*
 * Fragment that shows a toolbar with the app link card below it. onCreateView inflates the
 * binding, and onViewCreated sets up the toolbar, registers a back-press handler and adds an
 * AppLinkCardFragment set to AppEnum.KPWA.appLink. Both the toolbar navigation button and the back
 * press finish the activity.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.applink.AppLinkCardFragment
import apps.AppEnum
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentKpwaBinding

/**
 * Shows the app link card below a toolbar.
 * @suppress
 */
class KPWaFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroy. Every access uses safe calls, so a null
     * binding just skips the toolbar setup.
     */
    internal var binding: KpcaFragmentKpwaBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = KpcaFragmentKpwaBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // Registered against viewLifecycleOwner, so the callback goes away with the view and a
        // recreated view does not stack a second one.
        handleOnBackPressed(SessionController.activity)

        // After recreation the child fragment manager restores the earlier card, and this check
        // stops a duplicate from being added.
        if (childFragmentManager.findFragmentById(R.id.applink_container) == null) childFragmentManager.commit {
            add(
                R.id.applink_container, AppLinkCardFragment().apply {
                        appLink = AppEnum.KPWA.appLink
                }

            )
        }
    }

    companion object {

        fun newInstance(): KPWaFragment = KPWaFragment()
    }

    private fun setupToolbar() {
        binding
            ?.toolbar
            ?.apply {
                setTitle(R.string.kpca_error_invalid_region_title)
                // Tints the icon white; nothing happens if the toolbar has no navigation icon.
                navigationIcon?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP))
                setNavigationOnClickListener {
                    parentFragmentManager.P()
                    activity?.finish()
                }
            }
    }

    private fun handleOnBackPressed(activity: FragmentHostActivity) {
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Finishes the activity held by SessionController, the same one whose
                    // dispatcher holds this callback.
                    SessionController.activity.finish()
                }
            },
        )
    }
}
