/*
 * Shows the sign-in front door screen. newInstance stores a FrontDoorConfig in the arguments
 * Bundle, onCreateView reads it back, and onViewCreated wires the sign-in and biometric buttons
 * only when a config was found. Authentication work goes to a FrontDoorViewModel shared with the
 * host activity. Biometric view visibility is re-applied on start, resume and pause. onResume also
 * replays a pending sign-in retry and logs analytics entries.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics.AnalyticsTracker
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFrontDoorFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.log.KaiserDeviceLog

class FrontDoorFragment : Fragment() {
  private val TAG = "FrontDoorFragment"
  private var deviceLog: KaiserDeviceLog? = null

  internal var binding: KpcaFrontDoorFragmentBinding? = null
  internal var viewModel: FrontDoorViewModel? = null
  internal var mFrontDoorConfig: FrontDoorConfig? = null

  /**
   * Gives view models scoped to this fragment no default extras; the shared view model below comes
   * from the activity's provider instead.
   */
  override val defaultViewModelCreationExtras: CreationExtras
    get() = CreationExtras.Empty

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    // API 33 (TIRAMISU) and later use the typed getter. Older versions cast safely, so a value of
    // another type becomes null.
    arguments?.let { args ->
      val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        args.getSerializable("frontDoorConfig", FrontDoorConfig::class.java)
      } else {
        args.getSerializable("frontDoorConfig") as? FrontDoorConfig
      }
      // A missing or mismatched config leaves mFrontDoorConfig as it was. Then onSignInClicked
      // returns early and no button listeners are set.
      config?.let { mFrontDoorConfig = it }
    }

    //FrontDoor - foreground view
    binding = KpcaFrontDoorFragmentBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    binding = null
  }

  override fun onPause() {
    super.onPause()
    view?.let {
      setUpBiometricViews(it)
    }
  }

  override fun onResume() {
    super.onResume()
    // The flag is cleared before signing in, so each retry request triggers exactly one sign-in.
    if (SessionController.isLoginRetried) {
      SessionController.isLoginRetried = false
      onSignInClicked()
    }
    view?.let { setUpBiometricViews(it) }
    triggerDynaTraceEvents()
  }

   internal fun onSignInClicked() {
      // A null context means the fragment is detached, so there is nothing to authenticate
      // against.
      if (mFrontDoorConfig == null || context == null) return

      viewModel?.handleAuth(mFrontDoorConfig!!)
    }

  override fun onStart() {
    super.onStart()
    view?.let { setUpBiometricViews(it) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    deviceLog = DaggerWrapper.getComponent(requireContext()).getKaiserDeviceLog()

    try {
      // Scoping to the activity lets the view model be shared with it. If creation throws, the
      // activity is finished and viewModel stays null, so every later viewModel call is skipped.
      viewModel = ViewModelProvider(requireActivity()).get(FrontDoorViewModel::class.java)
    } catch (e: RuntimeException) {
      context
      activity?.finish()
    }

    viewModel?.handleFrontDoorCreated()

    // Both click listeners capture this config; without it the buttons do nothing.
    mFrontDoorConfig?.let { frontDoorConfig ->
      viewModel?.evaluateFrontDoorConfig(requireView(), frontDoorConfig)

     binding?.signInButton?.setOnClickListener { onSignInButtonClick(this, it) }
       binding?.biometricButton?.setOnClickListener {
        onBiometricButtonClick(
          this,
          frontDoorConfig,
          it
        )
      }
    }

    // Analyse logo view at font scale selection in accessibility settings
    if (binding?.kpLogoImageView?.isVisible == true) {
      // Runs only when both image views exist in the inflated layout, passing the user's font
      // scale (for example 1.3 for enlarged text).
      binding?.run { kpLogoImageView?.let { kpLogoView ->
          backgroundImageView?.let { bgImgView ->
          viewModel?.adjustLogoForAccessibility(
            resources.configuration.fontScale,
            kpLogoView, bgImgView
          )
        }
      }
    }
    }

    setUpBiometricViews(requireView())
  }

  private fun setUpBiometricViews(view: View) {
    context?.let { _context ->
      viewModel?.setBiometricViewVisibility(view, _context)
      // Each call registers a new one-shot listener that removes itself after its first layout
      // pass. If the text wraps past one line, the view gets a fixed width of 700 pixels.
      binding?.biometricText?.viewTreeObserver?.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
          override fun onGlobalLayout() {
            binding?.biometricText?.let { biometricTextView ->
            if (biometricTextView.lineCount > 1) {
              val layoutParams = biometricTextView.layoutParams
              layoutParams.width = 700
              biometricTextView.layoutParams = layoutParams
            }
            biometricTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
          }
        }
      })
    }
  }

  private fun triggerDynaTraceEvents() {
    // Tag the current version name
    val packageInfo: PackageInfo? =
      requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
    val versionName = packageInfo?.versionName
    DaggerWrapper.getComponent(requireContext()).getLibUtil().createAnalyticsEntry(
      requireContext(), "KPConsumerAuth Version: ", versionName,
      AnalyticsTracker.EventType.VIEW
    )
    // A second entry is recorded only while TalkBack is on.
    if (AccessibilityUtil.isTalkbackEnabled(context)) {
      DaggerWrapper.getComponent(requireContext()).getLibUtil().createAnalyticsEntry(
        requireContext(), "Spoken feedback is enabled", null,
        AnalyticsTracker.EventType.VIEW
      )
    }
  }

  companion object {
    fun newInstance(frontDoorConfig: FrontDoorConfig): FrontDoorFragment =
      FrontDoorFragment().apply {
        arguments = Bundle().apply {
          putSerializable("frontDoorConfig", frontDoorConfig)
        }
      }

    @JvmStatic
    private fun onSignInButtonClick(fragment: FrontDoorFragment, view: View) {
      val networkUtils =
        fragment.getContext()?.let { DaggerWrapper.getComponent(it).getNetworkUtils() }

      if (networkUtils?.isNetworkAvailable() == true) {
        fragment.onSignInClicked()
      } else {
        networkUtils?.showNoNetworkDialog(fragment.requireContext())
      }
    }

    @JvmStatic
    internal fun onBiometricButtonClick(fragment: FrontDoorFragment, config: FrontDoorConfig, view: View) {
      fragment.context?.let { context ->
        fragment.viewModel?.handleAuthWithBiometricsOrPromptEnrollment(context, config)
      }
    }
  }
}
