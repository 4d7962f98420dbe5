package org.kp.tpmg.mykpmeds.activation.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.auth.session.DeactivateAccountAction
import app.databinding.RegionsLoginBinding
import app.util3.AppUtils
import com.lannotor.mymeds.R
import org.kp.mdk.kpconsumerauth.controller.SessionController

/**
 * The sign-in help screen that the sign-in SDK's help link opens. Its links hand on to the SDK's screens.
 */
class SignInHelpActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: RegionsLoginBinding = DataBindingUtil.setContentView(this, R.layout.sign_in_help)
        // RegionsLoginBinding hands its views to ManageAccessBinding's fields: remindersSubtext is tv_forgot_user,
        // remindersText tv_forgot_pwd, saveText tv_register, sharingText tv_terms_conditions, displaySubtext
        // tv_privacy_policy, titleText deactivate_acc and sharingSubtext tv_version.
        // The SDK's help offers both the forgot-user-ID and the forgot-password flows. A found user ID fills in the
        // next sign-in screen.
        val showHelp = { SessionController.showSignInHelpView { userId -> SessionController.rememberMe(userId) } }
        binding.remindersSubtext.setOnClickListener { showHelp() }
        binding.remindersText.setOnClickListener { showHelp() }
        binding.saveText.setOnClickListener { SessionController.showRegistrationWebView() }
        binding.sharingText.setOnClickListener { SessionController.showTermsAndConditionsWebView() }
        binding.displaySubtext.setOnClickListener { SessionController.showPrivacyPolicyWebView(this) }
        binding.titleText.setOnClickListener { DeactivateAccountAction() }
        binding.sharingSubtext.text = getString(R.string.sign_in_help_version, AppUtils.getAppVersion(this))
    }
}
