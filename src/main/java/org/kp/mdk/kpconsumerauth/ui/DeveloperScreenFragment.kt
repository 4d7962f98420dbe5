/*
 * Shows a list of developer options and, when a row is tapped, starts the matching sign-in,
 * password, user-ID, interrupt, alert-banner or maintenance flow with fixed sample data. The view
 * model supplies the option list and looks up error entries. The adapter binds each option to a
 * row, and the row's click handler dispatches on the option's type. Most flows go through the
 * injected session controller or the static SessionController members, and their callbacks only
 * toast, log, and then hide the progress bar or show an error dialog. sessionController and
 * mContext are set only in onViewCreated, so code that reads them must run after it, as taps do.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.ChangePassword
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.controller.UpdateUserIdController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.interrupt.InterruptType
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.DeveloperOption
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.model.LocalizableString
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler
import org.kp.mdk.kpconsumerauth.model.OAuthRefreshHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.OptionName
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdEnv
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdHandler
import org.kp.mdk.kpconsumerauth.model.User
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.util.MDKDeveloperRequest
import java.net.URL

/**
 * Its lifetime is tied to the host activity: destroying this fragment finishes the activity, and
 * its saved state is dropped.
 */
internal class DeveloperScreenFragment : Fragment() {
    private lateinit var optionsRecyclerView: RecyclerView
    /**
     * Stays null until setUpRecycler runs from onCreateView; after that it always holds the
     * adapter built from the view model's list.
     */
    private var adapter: DeveloperOptionAdapter? = null
    /**
     * Comes from ViewModelProvider(this), so every lookup on the same fragment returns the same
     * instance, whether in onCreateView or onViewCreated.
     */
    private lateinit var viewModel: DeveloperScreenViewModel

    /**
     * Assigned from the dependency component in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionController: SessionController
    val TAG: String = "DeveloperScreenFragment"

    /**
     * Adds the given fragment on top of the developer options container, after asking the session
     * controller to start its activity.
     */
    private fun navigate(fragment: Fragment) {
        // A new scope with no parent job is created on each call, so destroying this fragment does
        // not cancel the launched work.
        CoroutineScope(Dispatchers.Main).launch {
            // Returns without adding anything when the session controller is not initialized, so
            // no fragment is committed against an unprepared controller.
            if (!sessionController.isInitialized) return@launch
            sessionController.startActivity()
            // commitNowAllowingStateLoss runs the transaction at once and does not throw if the
            // activity has already saved its state.
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.developer_options_container, fragment)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * Builds the adapter from the view model's current option list once. Later changes to that
     * list are not picked up unless the adapter is replaced or notified.
     */
    private fun setUpRecycler() {
        adapter = DeveloperOptionAdapter(viewModel.getOptionsList())
        optionsRecyclerView.adapter = adapter
    }

    /**
     * Passed to refreshAuthentication by the REFRESH_AUTH option. Both outcomes are only logged,
     * so a refresh changes nothing on this screen.
     */
    private val refreshHandler = object : OAuthRefreshHandler {
        override fun onSuccessfullReauthentication(session: OAuthSession) {
            Log.d(TAG, "Session returned from refresh")
        }

        override fun onFailedReauthentication(authError: AuthError) {
            Log.d(TAG, "Error returned from refresh: ${authError.description}")
        }

    }

    /**
     * Opens one of the two native MFA screens with fixed sample targets; any other option name
     * returns without doing anything.
     */
    private fun showNativeMFA(name: OptionName) {
        Log.d(TAG, name.name)
        // Both MFA screens get this single handler, and both of its callbacks only log.
        val nativeMFAResponse = object : MfaFlowHandler {
            override suspend fun onCodeAccepted() {
                Log.d(TAG, "MfaFlowHandler:onCodeAccepted")
            }

            override suspend fun onOtpFailure(error: AuthError) {
                Log.d(TAG, "MfaFlowHandler:onOtpFailure")

            }
        }

        // NATIVE_MFA_1_OPTION goes straight to passcode confirmation for one email target.
        // NATIVE_MFA_2_OPTIONS first shows a selection between an email and an SMS target.
        when (name) {
            OptionName.NATIVE_MFA_1_OPTION -> {
                val nativeMFAScreen = NativeMFAPasscodeConfirmationFragment.newInstance(
                    nativeMFAResponse,
                    codeTarget = "303-555-0100",
                    selectedTargetId = "<targetid>",
                    mfaType = MFAConfig.MFAType.EMAIL,
                    flowId = "flowid"
                )
                // The screen is added to the back stack, so Back returns from it instead of
                // closing the flow.
                sessionController.fragmentHelper.showAndAddToBackStackFragment(nativeMFAScreen)
            }
            OptionName.NATIVE_MFA_2_OPTIONS -> {
                // Each MFAConfig pairs a masked display value and a type with the id sent as the
                // selected target.
                val mfAs = mutableListOf(
                    MFAConfig("pe****@mail.example", MFAConfig.MFAType.EMAIL, "idvalueemail"),
                    MFAConfig("********85", MFAConfig.MFAType.SMS, "idvaluetext")
                )
                val nativeMFAScreen =
                    NativeMFASelectionFragment.newInstance(mfAs, nativeMFAResponse, flowId = "flowID")
                sessionController.fragmentHelper.showAndAddToBackStackFragment(nativeMFAScreen)
            }
            else -> return
        }
    }

    /**
     * Starts the OAuth front door with a fixed configuration; the DELAY option calls it again five
     * seconds later.
     */
    private fun showOAuthFrontDoor() {
        // The arguments are positional, so their order must match the FrontDoorConfig constructor
        // exactly. Only the handler object and the trailing 70 follow the nine leading values.
        val config = FrontDoorConfig(
            null,
            R.drawable.kpca_ic_illustration_signin,
            "Family and doctor",
            R.color.kpca_white,
            true,
            "OAuth Sample",
            null,
            null,
            false,
            object : OAuthSessionHandler {
                // Failure toasts and logs the error title, then shows the shared error dialog for
                // the same AuthError.
                override fun failure(authError: AuthError) {
                    Toast.makeText(mContext, "Error: ${authError.title}", Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "Error: ${authError.title}")
                    SessionController.showErrorDialog(authError)
                }

                // Success hides the progress bar, which is not hidden on the failure or cancel
                // paths here.
                override fun success(session: OAuthSession) {
                    Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "Authenticate Success")
                    ProgressHandler.hideProgressBar()
                }

                // Cancel only toasts and logs; no dialog is shown and the progress bar is left as
                // it is.
                override fun canceled() {
                    Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "Cancelled")
                }


            },
            70
        )
        // Called through the static SessionController, not the injected instance, so it does not
        // depend on sessionController having been set.
        SessionController.showFrontDoorWithClearStack(config)
    }

    /**
     * Set in onViewCreated and used by every toast in the callbacks, including the ones fired
     * after the delayed post.
     */
    lateinit var mContext: Context

    /**
     * Builds an UpdateUserIdController from literal client info, token and environment values,
     * then starts its flow.
     */
    private fun showUpdateUserId() {
        val clientInfo = ClientInfo(
            appName = "ConsumerAuthSampleApp",
            appVersion = "BuildConfig.VERSION_NAME",
            apiKey = "KP_MOBILE_API_KEY",
            signInHelpDeactivateURL = URL("https://www.consumer.example")
        )

        // The environment URL is split into two literals only for line length; the concatenated
        // string is passed as one value.
        val updateUserIdController = UpdateUserIdController(
            requireContext(), clientInfo,
            "accessToken", UpdateUserIdEnv(
                "https://api.example:2050/esb-envlbl/hint1/mycare/"
                        + "qa/foundation-services/mobile-foundation-bff-pnp/v1/profile?envlbl=HINT1",
                "HINT1"
            ), "Test"
        )

        // The handler is handed straight to the controller, and this fragment keeps no reference
        // to it.
        updateUserIdController.showUpdateUserID(object : UpdateUserIdHandler {
            override fun onSuccess() {
                Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Authenticate Success")
                ProgressHandler.hideProgressBar()
            }

            override fun onFailure(authError: AuthError?) {
                // authError may be null. In that case the template prints "Error: null", and the
                // let below skips the error dialog.
                Toast.makeText(mContext, "Error: ${authError?.title}", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Error: ${authError?.title}")
                authError?.let { SessionController.showErrorDialog(it) }
            }

            override fun onCanceled() {
                Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Cancelled")
            }

        })
    }

    /**
     * Inflates the layout, wires a vertical LinearLayoutManager and fills the list. This runs
     * before onViewCreated, so it must not touch sessionController.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.kpca_developer_fragment, container, false)

        // The cast fails with ClassCastException if the layout's view with this id is not a
        // RecyclerView.
        optionsRecyclerView = view.findViewById<View>(R.id.kpca_developer_options_recycler_view) as RecyclerView
        optionsRecyclerView.layoutManager = LinearLayoutManager(context)
        // The view model has to exist here because setUpRecycler reads its option list on the next
        // line.
        viewModel = ViewModelProvider(this)[DeveloperScreenViewModel::class.java]
        setUpRecycler()


        return view
    }

    /**
     * The host activity is finished whenever this fragment is destroyed, so removing the developer
     * screen also closes its activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The saved state is discarded so the developer screen always starts fresh.
        super.onSaveInstanceState(Bundle())
    }

    /**
     * The view model is created with an empty CreationExtras, so its factory receives no entries
     * from this fragment.
     */
    override val defaultViewModelCreationExtras get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider returns the instance created in onCreateView, so this assignment does not
        // replace it.
        viewModel = ViewModelProvider(this)[DeveloperScreenViewModel::class.java]
        // From this point on, click handlers may use the injected session controller.
        sessionController = DaggerWrapper.getComponent(requireContext()).getSessionController()
        mContext = requireContext()

    }

    /**
     * Shows either the temporary-password flow for a fixed user or the regular change-password
     * flow. Both report to the same handler.
     */
    internal fun showChangePassword(temporary: Boolean) {

        val clientInfo = ClientInfo(
            appName = "ConsumerAuthSampleApp",
            appVersion = "BuildConfig.VERSION_NAME",
            apiKey = "KP_MOBILE_API_KEY",
            signInHelpDeactivateURL = URL("https://www.consumer.example")
        )

        val changePasswordController = ChangePassword(
            requireContext(), clientInfo,
            "accessToken", ChangePasswordEnv(
                "https://api.example:2050/esb-envlbl/hint1/mycare/"
                        + "qa/foundation-services/mobile-foundation-bff-pnp/v1/profile?envlbl=HINT1",
                "HINT1"
            )
        )
        // The callbacks match the user-ID flow's handler: success hides the progress bar, and
        // failure shows a dialog only when an error is present.
        val handler = object : ChangePasswordHandler {
            override fun onSuccess() {
                Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Authenticate Success")
                ProgressHandler.hideProgressBar()
            }

            override fun onFailure(authError: AuthError?) {
                Toast.makeText(mContext, "Error: ${authError?.title}", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Error: ${authError?.title}")
                authError?.let { SessionController.showErrorDialog(it) }
            }

            override fun onCanceled() {
                Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "Cancelled")
            }

        }
        // temporary chooses the flow: true passes the fixed user id to showTemporaryPassword,
        // false calls showChangePassword with the handler alone.
        if (temporary) changePasswordController.showTemporaryPassword("testuser01", handler)
        else changePasswordController.showChangePassword(handler)
    }

    /**
     * An inner class, so it can use the fragment's layoutInflater, view model and session
     * controller. getItemCount follows the current options list.
     */
    inner class DeveloperOptionAdapter(var options: List<DeveloperOption>) :
        RecyclerView.Adapter<DeveloperOptionViewHolder>() {

        /**
         * Each row is inflated without being attached, because RecyclerView attaches it itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeveloperOptionViewHolder {
            val developerOptionView = layoutInflater
                .inflate(R.layout.kpca_developer_options_item, parent, false)

            return DeveloperOptionViewHolder(developerOptionView)
        }

        /**
         * position is always below options.size, because RecyclerView asks only for positions
         * under getItemCount.
         */
        override fun onBindViewHolder(holder: DeveloperOptionViewHolder, position: Int) {
            val developerOption = options[position]
            holder.bind(developerOption)
        }

        override fun getItemCount(): Int = options.size

    }

    /**
     * Each row listens for its own clicks and acts on whichever option it was last bound to.
     */
    inner class DeveloperOptionViewHolder(view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        private val titleTextView: TextView =
            itemView.findViewById(R.id.developer_option_title)
        private val chevron: ImageView =
            itemView.findViewById(R.id.developer_option_chevron)
        /**
         * Set in bind, which RecyclerView calls before a row is shown. onClick therefore always
         * sees the option currently displayed.
         */
        private lateinit var option: DeveloperOption

        /**
         * White is the starting background; bind sets the background again for every option, so a
         * reused row does not keep it.
         */
        init {
            itemView.setOnClickListener(this)
            itemView.setBackgroundColor(Color.WHITE)
        }

        /**
         * Replaces the front-door banners with one alert whose message has two language variants
         * and a link. Title, image and corner radius are left null.
         */
        private fun updateAlert() {
            val localizableString = LocalizableString(
                "I'm the new alert",
                "Soy la nueva alerta"
            )

            val alert = Alert(
                localizableString,
                url = URL("https://www.google.com"),
                backgroundColorRes = androidx.biometric.R.color.biometric_error_color,
                cornerRadiusRes = null,
                title = null,
                image = null,
            )

            // true asks for the banners to be shown, with the one-element list as their content.
            sessionController.updateFrontDoorAlertBanners(
                true,
                mutableListOf(alert)
            )
        }

        /**
         * Resets every style the row can carry (background, alignment, typeface, chevron,
         * strike-through, text) so a reused row shows only the new option.
         */
        fun bind(option: DeveloperOption) {
            this.option = option
            val header = option.header
            // When header is null, the row gets the regular option styling, so a recycled row
            // never keeps the look of the option it showed last.
            run {

                // Only an explicit true styles the row as a header. For example, a header gets a
                // light gray background, bold centered text and a hidden chevron, and it still
                // responds to clicks.
                if (header == true) {
                    itemView.setBackgroundColor(Color.LTGRAY)

                    titleTextView.setPadding(8, 0, 0, 0)
                    titleTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    titleTextView.setTypeface(Typeface.DEFAULT_BOLD)
                    chevron.visibility = View.INVISIBLE

                } else {

                    itemView.setBackgroundColor(Color.WHITE)

                    titleTextView.setPadding(8, 0, 0, 0)
                    titleTextView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    titleTextView.setTypeface(Typeface.DEFAULT)
                    chevron.visibility = View.VISIBLE
                }
            }

            // These three secret-question types are shown struck through. They have no branch in
            // onClick, so tapping them falls to the empty else and does nothing.
            if (this.option.type == OptionName.SECRET_QUESTIONS
                || this.option.type == OptionName.SECRET_QUESTIONS_CONFIRM
                || this.option.type == OptionName.SECRET_QUESTIONS_LIST
            ) {
                // Assigning the flag replaces every existing paint flag instead of adding to them,
                // and setting 0 in the else branch clears them all again.
                titleTextView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                titleTextView.paintFlags = 0
            }
            // Error-code rows show the looked-up error's code rather than the title; the title
            // serves as the lookup key.
            if (this.option.type == OptionName.ERROR_CODES) {
                val error = viewModel.getError(option.title, context)
                // When getError returns null, null is written to the text, so the row appears
                // blank.
                titleTextView.text = error?.code
            } else {
                titleTextView.text = this.option.title
            }
        }

        /**
         * Logs the option type, then starts the flow for that type. Types with no branch do
         * nothing.
         */
        override fun onClick(v: View) {
            Log.d(TAG, option.type.toString())
            when (option.type) {

                OptionName.AUTHENTICATE_WITH_OAUTH_FRONT_DOOR -> showOAuthFrontDoor()
                // Posts to the main looper after 5000 ms. The post is not removed if the screen
                // goes away before it fires.
                OptionName.AUTHENTICATE_WITH_OAUTH_FRONT_DOOR_DELAY -> Handler(Looper.getMainLooper()).postDelayed(
                    { showOAuthFrontDoor() },
                    5000
                )
                // Runs the static authenticate call with a handler whose callbacks match the
                // front-door handler: toast, log, and a dialog on failure.
                OptionName.AUTHENTICATE_WITH_OAUTH -> {
                    SessionController.authenticate(
                        object : OAuthSessionHandler {
                            override fun failure(authError: AuthError) {
                                Toast.makeText(
                                    mContext,
                                    "Error: ${authError.title}",
                                    Toast.LENGTH_SHORT
                                ).show()
                                Log.d(TAG, "Error: ${authError.title}")

                                SessionController.showErrorDialog(authError)
                            }

                            override fun success(session: OAuthSession) {
                                Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT)
                                    .show()
                                Log.d(TAG, "Authenticate Success")
                                ProgressHandler.hideProgressBar()

                            }

                            override fun canceled() {
                                Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                                Log.d(TAG, "Cancelled")

                            }
                        }
                    )
                }
                // Same callbacks as plain authentication, started through the biometric entry
                // point instead.
                OptionName.AUTHENTICATE_WITH_OAUTH_WITH_BIOMETRICS -> SessionController.authenticateWithBiometrics(
                    object : OAuthSessionHandler {
                        override fun failure(authError: AuthError) {
                            Toast.makeText(
                                mContext,
                                "Error: ${authError.title}",
                                Toast.LENGTH_SHORT
                            ).show()
                            Log.d(TAG, "Error: ${authError.title}")

                            SessionController.showErrorDialog(authError)
                        }

                        override fun success(session: OAuthSession) {
                            Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT)
                                .show()
                            Log.d(TAG, "Authenticate Success")
                            ProgressHandler.hideProgressBar()
                        }

                        override fun canceled() {
                            Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                            Log.d(TAG, "Cancelled")


                        }
                    }
                )
                OptionName.CHANGE_PASSWORD -> showChangePassword(false)
                OptionName.TEMPORARY_PASSWORD -> showChangePassword(true)
                OptionName.UPDATE_USER_ID -> showUpdateUserId()
                // The isInitialized check guards the reads of mEnvironmentConfig and mClientInfo
                // used to build the fragment; navigate then checks the same flag again.
                OptionName.REGISTER -> if (sessionController.isInitialized) {
                    navigate(
                        SelfRegisterFragment.newInstance(
                            sessionController.mEnvironmentConfig,
                            sessionController.mClientInfo
                        )
                    )
                }
                // Starts the session activity, installs a result handler, then asks the interrupt
                // controller to show an email-mismatch interrupt for a sample user.
                OptionName.EMAIL_MISMATCH -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        // startActivity runs first, because the interrupt below needs the session
                        // controller's activity to show in.
                        sessionController.startActivity()

                        // The handler is assigned before showInterrupt is called, so it is already
                        // in place when the interrupt starts.
                        sessionController.oAuthHandler = object : OAuthSessionHandler {
                            override fun failure(authError: AuthError) {
                                Toast.makeText(
                                    mContext,
                                    "Error: ${authError.title}",
                                    Toast.LENGTH_SHORT
                                ).show()
                                Log.d(TAG, "Error: ${authError.title}")

                                SessionController.showErrorDialog(authError)
                            }

                            override fun success(session: OAuthSession) {
                                Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT)
                                    .show()
                                Log.d(TAG, "Authenticate Success")
                                ProgressHandler.hideProgressBar()
                            }

                            override fun canceled() {
                                Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                                Log.d(TAG, "Cancelled")


                            }

                        }

                        // The user has seven null fields followed by two different email strings,
                        // which gives the mismatch screen two addresses to compare. The second
                        // argument to showInterrupt is null.
                        DaggerWrapper.getComponent(SessionController.mContext)
                            .getInterruptController().showInterrupt(
                                AuthInterrupt(
                                    user = User(
                                        null, null, null, null, null, null, null,
                                        "emailstring@mail.example",
                                        "epicemail@mail.example"
                                    ), interruptType = InterruptType.EMAIL_MISMATCH
                                ), null
                            )

                    }
                }
                // Shows the update-email screen directly, without going through the interrupt
                // controller and without setting oAuthHandler.
                OptionName.EMAIL_NEW -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        sessionController.startActivity()

                        // user is null here, unlike the cases that go through
                        // showInterrupt.
                        val fragment = UpdateEmailInterruptFragment.newInstance(
                            AuthInterrupt(
                                user = null,
                                interruptType = InterruptType.EMAIL_MISMATCH
                            )
                        )
                        // replace removes whatever is in fragment_container first. The ktx commit
                        // is asynchronous and does not allow state loss.
                        sessionController.activity.supportFragmentManager.commit {
                            replace(R.id.fragment_container, fragment)
                        }
                    }
                }
                // Shows the confirm-email screen for a fixed address, swapped into the session
                // activity's container in the same way.
                OptionName.EMAIL_CONFIRM -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        sessionController.startActivity()

                        val fragment = ConfirmEmailInterruptFragment.newInstance(
                            "iamanemailaddress@mail.example",
                            AuthInterrupt(
                                user = null,
                                interruptType = InterruptType.EMAIL_MISMATCH
                            )
                        )

                        sessionController.activity.supportFragmentManager.commit {
                            replace(R.id.fragment_container, fragment)
                        }
                    }
                }
                // Follows the same steps as EMAIL_MISMATCH, using the STAY_IN_TOUCH interrupt type
                // with the same sample user.
                OptionName.VERIFY_EMAIL -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        sessionController.startActivity()

                        sessionController.oAuthHandler = object : OAuthSessionHandler {
                            override fun failure(authError: AuthError) {
                                Toast.makeText(
                                    mContext,
                                    "Error: ${authError.title}",
                                    Toast.LENGTH_SHORT
                                ).show()
                                Log.d(TAG, "Error: ${authError.title}")

                                SessionController.showErrorDialog(authError)
                            }

                            override fun success(session: OAuthSession) {
                                Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT)
                                    .show()
                                Log.d(TAG, "Authenticate Success")
                                ProgressHandler.hideProgressBar()
                            }

                            override fun canceled() {
                                Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                                Log.d(TAG, "Cancelled")


                            }

                        }

                        DaggerWrapper.getComponent(SessionController.mContext)
                            .getInterruptController().showInterrupt(
                                AuthInterrupt(
                                    user = User(
                                        null, null, null, null, null, null, null,
                                        "emailstring@mail.example",
                                        "epicemail@mail.example"
                                    ), interruptType = InterruptType.STAY_IN_TOUCH
                                ), null
                            )

                    }
                }
                // Follows the same steps again, using the TNC_365 interrupt type with the same
                // sample user and the same handler callbacks.
                OptionName.TNCINTERRUPT -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        sessionController.startActivity()

                        sessionController.oAuthHandler = object : OAuthSessionHandler {
                            override fun failure(authError: AuthError) {
                                Toast.makeText(
                                    mContext,
                                    "Error: ${authError.title}",
                                    Toast.LENGTH_SHORT
                                ).show()
                                Log.d(TAG, "Error: ${authError.title}")

                                SessionController.showErrorDialog(authError)
                            }

                            override fun success(session: OAuthSession) {
                                Toast.makeText(mContext, "Authenticate Success", Toast.LENGTH_SHORT)
                                    .show()
                                Log.d(TAG, "Authenticate Success")
                                ProgressHandler.hideProgressBar()
                            }

                            override fun canceled() {
                                Toast.makeText(mContext, "Cancelled", Toast.LENGTH_SHORT).show()
                                Log.d(TAG, "Cancelled")


                            }

                        }

                        DaggerWrapper.getComponent(SessionController.mContext)
                            .getInterruptController().showInterrupt(
                                AuthInterrupt(
                                    user = User(
                                        null, null, null, null, null, null, null,
                                        "emailstring@mail.example",
                                        "epicemail@mail.example"
                                    ), interruptType = InterruptType.TNC_365
                                ), null
                            )

                    }
                }
                // Terms and privacy are opened as web views by the session controller; privacy
                // also receives the controller's own context.
                OptionName.TNCVIEW -> {
                    sessionController.showTermsAndConditionsWebView()
                }
                OptionName.PRIVACY -> {
                    sessionController.showPrivacyPolicyWebView(sessionController.mContext)
                }
                // Looks up the error for this row's title and shows it in an AuthErrorDialog; when
                // the lookup returns null, nothing is shown.
                OptionName.ERROR_CODES -> {
                    val authError = viewModel.getError(option.title, context)
                    // The dialog gets the error and the disabled-reason code of the error's user,
                    // if any. It is shown on the static activity's fragment manager under the tag
                    // "AuthErrorDialog".
                    authError?.let {
                        AuthErrorDialog.newInstance(
                            it,
                            it.user?.disabledReasonCode
                        )
                            .show(
                                SessionController.activity
                                    .supportFragmentManager, "AuthErrorDialog"
                            )
                    }

                }
                // The exception leaves the click listener on the main thread, and nothing here
                // catches it.
                OptionName.CRASH_FORCE -> throw MDKDeveloperRequest()
                // Hands a fixed literal to rememberMe as the name to fill in.
                OptionName.REMEMBER_ME -> sessionController.rememberMe("username to autofill")
                // Sets the first-time sign-in preference back to true, so the app sees the next
                // sign-in as the first one.
                OptionName.FIRST_TIME_SIGNIN -> {
                    DaggerWrapper.getComponent(this@DeveloperScreenFragment.requireContext())
                        .getPreferenceController()
                        .setIsFirstTimeSignin(true)
                }
                // Passes a raw resource as the source of the environment list for the picker.
                OptionName.ENV_PICKER -> sessionController.showEnvPickerScreen(R.raw.kpca_kpenvironments)
                // The outcome is reported only to refreshHandler, which logs it.
                OptionName.REFRESH_AUTH -> sessionController.refreshAuthentication(refreshHandler)
                OptionName.UPDATE_ALERT -> updateAlert()
                // Hide and show-hidden differ only in the flag. Both pass null instead of a list,
                // so neither sends new banner content.
                OptionName.HIDE_ALERT -> sessionController.updateFrontDoorAlertBanners(
                    false,
                    null
                )
                OptionName.SHOW_HIDDEN_ALERT -> sessionController.updateFrontDoorAlertBanners(
                    true,
                    null
                )
                // Cookie removal runs asynchronously, and the empty callback ignores whether any
                // cookies were removed.
                OptionName.CLEAR_ALL_COOKIES -> CookieManager.getInstance()
                    .removeAllCookies { }
                // The biometric-enrollment flag is set before showNativeSignIn is called;
                // NATIVE_SIGN_IN_BIOMETRICS differs only by setting it to true.
                OptionName.NATIVE_SIGN_IN -> {
                    sessionController.userIntendsToEnrollInBiometrics = false
                    DaggerWrapper.getComponent(this@DeveloperScreenFragment.requireContext())
                        .getSessionController().showNativeSignIn()
                }
                OptionName.NATIVE_SIGN_IN_BIOMETRICS ->
                {
                    sessionController.userIntendsToEnrollInBiometrics = true
                    DaggerWrapper.getComponent(this@DeveloperScreenFragment.requireContext())
                        .getSessionController().showNativeSignIn()
                }
                // Shows the unknown-interrupt screen with no user, swapped into the session
                // activity's container like the email screens.
                OptionName.UNKNOWN_INTERRUPT -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        sessionController.startActivity()

                        val fragment = UnknownInterruptFragment.newInstance(
                            AuthInterrupt(
                                user = null,
                                interruptType = InterruptType.UNKNOWN
                            )
                        )
                        sessionController.activity.supportFragmentManager.commit {
                            replace(R.id.fragment_container, fragment)
                        }
                    }
                }
                // Both MFA options pass their own type on to showNativeMFA, which picks the
                // screen.
                OptionName.NATIVE_MFA_1_OPTION -> showNativeMFA(option.type)
                OptionName.NATIVE_MFA_2_OPTIONS -> showNativeMFA(option.type)
                // Shows two banners in list order. The first uses the biometric error color; the
                // second passes a null background, so its color is left to the banner code.
                OptionName.MULTIPLE_ALERT_BANNERS -> SessionController.updateFrontDoorAlertBanners(
                    true, listOf(
                        Alert(
                            message = LocalizableString("Here is the first message.", "Aquí está el primer mensaje."),
                            url = null,
                            backgroundColorRes = androidx.biometric.R.color.biometric_error_color,
                            cornerRadiusRes = null,
                            title = LocalizableString("Alert 1", "Alerta 1"),
                            image = null,
                        ),
                        Alert(
                            message = LocalizableString("Here is the second message.", "Aquí está el segundo mensaje."),
                            url = null,
                            backgroundColorRes = null,
                            cornerRadiusRes = null,
                            title = LocalizableString("Alert 2", "Alerta 2"),
                            image = null,
                        )
                    )
                )
                // Each of these last three options fetches the session controller from the
                // component again and calls a single method on it.
                OptionName.FORGOT_USER_ID -> {
                    DaggerWrapper.getComponent(this@DeveloperScreenFragment.requireContext())
                        .getSessionController().showForgotUserID()
                }
                OptionName.RESET_REMEMBER_ME -> {
                    DaggerWrapper.getComponent(this@DeveloperScreenFragment.requireContext())
                        .getSessionController().resetRememberMe()
                }
                OptionName.DEACTIVATE_ACCOUNT_DISCLAIMER -> {
                    DaggerWrapper.getComponent(this@DeveloperScreenFragment.requireContext())
                        .getSessionController().showDeactivateAccount()
                }
                else -> {}
            }
        }
    }

    /**
     * newInstance attaches no arguments; everything the screen needs comes from the view model and
     * the dependency component.
     */
    companion object {
        fun newInstance() = DeveloperScreenFragment()
    }
}
