/*
 * Handles the sign-in screen's links for terms, privacy and sign-in help;
 * LoginViewModel.initialize passes it to the SDK as customURLHandler. Each handler first clears
 * the loading flag, then opens a screen from the view model's activity.
 */
package app.auth.session

import android.content.Context
import android.content.Intent
import app.analytics.Analytics
import org.kp.mdk.kpconsumerauth.model.CustomURLHandler
import org.kp.tpmg.mykpmeds.activation.activity.SignInHelpActivity

class LoginUrlHandler(private val context: Context, private val viewModel: LoginViewModel) :
    CustomURLHandler {


    override fun handleTNC() {
        // The event is logged only when the Analytics instance exists.
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(context, "terms_and_conditions", "source", "Native Sign in Screen")
        }
        viewModel.loadingData.value = false
        LoginViewModel.openWebView(viewModel, "terms")
    }

    override fun handlePrivacyPolicy() {
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(context, "privacy_statement", "source", "Native Sign in Screen")
        }
        viewModel.loadingData.value = false
        LoginViewModel.openWebView(viewModel, "privacy")

    }

    override fun handleSignInHelp() {
        viewModel.loadingData.value = false
        val signInIntent = Intent(viewModel.mActivity, SignInHelpActivity::class.java)
        signInIntent.putExtra("isFromLogin", false)
        // With NEW_TASK the help screen starts in a new task, and "isFromLogin" is passed as
        // false.
        signInIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        viewModel.mActivity.startActivity(signInIntent)
    }
}
