/*
 * Runs the interrupts (extra steps) that can follow sign-in. After tokens arrive, it fetches the
 * pending interrupts and removes the types the client set to ignore. It then shows the first one
 * left as a fragment, or returns the session if none are left. When the user answers,
 * interruptHandler sends the answer with the stored accessToken on the IO dispatcher, then on Main
 * shows the next interrupt or returns the session. Failures and cancels revoke the refresh token
 * unless biometrics are in use. showInterrupt must set accessToken before processInterrupt reads
 * it.
 */
package org.kp.mdk.kpconsumerauth.interrupt

import android.content.Context
import app.analytics.AnalyticsTracker
import cookie.SessionCookieStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.ui.InterruptFragment
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.MDKDeveloperRequest
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The constructor's context is kept in mMContext-free form as mContext, which is passed to
 * revokeRefreshToken and popFragments.
 */
class InterruptController(
    context: Context,
    val executor: Executor,
    val errorBuilder: NativeAuthErrorBuilder,
    val interruptRepository: OAuthInterruptRepository,
    val preferenceController: PreferenceController,
    val refreshTokenController: RefreshTokenController,
    val sessionController: SessionController,
    val networkUtils: NetworkUtils,
    val deviceLog: KaiserDeviceLog?,
    val fragmentHelper: FragmentHelper,
) {

    /**
     * Set by initiateInterruptHandlingFromNative and used to build the Session and fetch
     * interrupts.
     */
    internal var tokenResponseAccessToken: String? = null
    internal var tokenResponseIDToken: String? = null
    /**
     * Written by showInterrupt and read by interruptHandler.processInterrupt, so the answer is
     * sent with the token of the interrupt that was shown.
     */
    internal var accessToken: String? = null
    /**
     * Holds the last fragment built by showInterrupt and keeps its old value when a
     * FIRST_TIME_SIGNON interrupt returns early.
     */
    internal var interruptFragment: InterruptFragment? = null

    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    var mContext: Context = context
    /**
     * Both are vars so another builder and request object can be set before the revokeRefreshToken
     * calls that receive them.
     */
    internal var oauthRequestBuilders: OauthRequestBuilders = OauthRequestBuilders
    internal var oauthRequests: OauthRequests = OauthRequests

    /**
     * showInterrupt installs this handler on sessionController, which calls it when the user
     * answers or cancels an interrupt.
     */
    internal val interruptHandler = object : InterruptHandler {
        override suspend fun processInterrupt(interrupt: AuthInterrupt, userResponse: Any) {
            // The progress bar is shown before the network call and hidden here only in the catch
            // branch, so the success and failure paths leave that to later code.
            ProgressHandler.showProgressBar(sessionController.activity)
            withContext(ioDispatcher) {
                val result = interruptRepository.processInterrupt(
                    userResponse,
                    accessToken,
                )
                // The result is handled back on Main because it touches fragments, the activity
                // and the event handler.
                withContext(Dispatchers.Main) {
                    try {
                        // On success, the event handler hears that the interrupt is finished, then
                        // handleIgnoredInterrupts shows the next interrupt or returns the session.
                        result.mapSuspending {
                            sessionController.mEventHandler?.willFinishDisplayingInterrupt()
                            handleIgnoredInterrupts(it, result)
                        }
                            .mapFailureSuspending {
                                // Revocation is skipped while the user is signing in with
                                // biometrics. The same check guards every revoke in this class.
                                if (!sessionController.userAuthenticatingWithBiometrics) {
                                    refreshTokenController.revokeRefreshToken(
                                        mContext,
                                        oauthRequestBuilders,
                                        oauthRequests,
                                    )
                                }
                                // Fragments are popped before the error is wrapped as Err and
                                // returned through oAuthHandler.
                                fragmentHelper.popFragments(mContext)
                                val x = Err<Session, AuthError>(it)
                                sessionController.returnSession(
                                    x,
                                    sessionController.oAuthHandler, null
                                )
                            }
                    } catch (e: Exception) {
                        // Any exception thrown in either branch lands here. It revokes, hides
                        // progress, logs and finishes the activity without returning a session to
                        // oAuthHandler.
                        if (!sessionController.userAuthenticatingWithBiometrics) {
                            refreshTokenController.revokeRefreshToken(
                                mContext,
                                oauthRequestBuilders,
                                oauthRequests,
                            )
                        }
                        ProgressHandler.hideProgressBar()
                        deviceLog?.e(
                            this.javaClass.name, "SESSION_CONTROLLER_ERROR_MSG $e"
                        )
                        sessionController.activity.finish()
                    }
                }
            }
        }

        // The work is started with executor.launchMain and not waited on, so this returns before
        // the UI teardown runs.
        override suspend fun canceled() {
            deviceLog?.d("Session", "Interrupt canceled")
            executor.launchMain {
                ProgressHandler.hideProgressBar()
                // oAuthHandler hears of the cancel before the token is revoked and the activity
                // finishes.
                sessionController.oAuthHandler.canceled()
                if (!sessionController.userAuthenticatingWithBiometrics) {
                    refreshTokenController.revokeRefreshToken(
                        mContext,
                        oauthRequestBuilders,
                        oauthRequests,
                    )
                }
                sessionController.activity.finish()
            }
        }
    }

    /**
     * Filters the given list in place and returns that same reference. A null list or an empty
     * ignore list comes back unchanged. Example: [A, B, A] with A ignored becomes [B].
     */
    internal fun filterUnwantedInterrupts(authInterruptList: MutableList<AuthInterrupt>?): MutableList<AuthInterrupt>? {
        val localAuthList = authInterruptList
        if (!sessionController.mClientInfo.ignoredInterrupts.isNullOrEmpty() &&
            localAuthList != null
        ) {
            sessionController.mClientInfo.ignoredInterrupts?.let {
                this.removeSkippedInterrupts(
                    localAuthList,
                    SkippedInterrupt.convertToInterruptTypeList(it),
                )
            }
        }
        return localAuthList
    }

    /**
     * The result passed to returnSession holds this same Session object, so the returned session
     * carries the filtered list. If every interrupt is ignored, the list ends up empty and the
     * session is returned at once.
     */
    internal suspend fun handleIgnoredInterrupts(
        session: Session,
        result: Result<Session, AuthError>,
    ) {
        // Filtering changes session.getAuthInterruptList() in place, so the check below sees only
        // interrupts that were not ignored.
        session.getAuthInterruptList()?.let {
            val ignoredInterrupts = sessionController.mClientInfo.ignoredInterrupts
            if (!ignoredInterrupts.isNullOrEmpty()) {
                removeSkippedInterrupts(
                    it,
                    SkippedInterrupt.convertToInterruptTypeList(ignoredInterrupts),
                )
            }
        }

        if (!session.getAuthInterruptList().isNullOrEmpty()) {
            // Only the first interrupt is shown. Further ones arrive in the session the repository
            // returns after the user answers.
            session.getAuthInterruptList()?.let { showInterrupt(it[0], accessToken) }
        } else {
            val oAuthHandler = sessionController.oAuthHandler
            // The activity is finished only after the session has been handed to oAuthHandler.
            sessionController.returnSession(result, oAuthHandler, null)
            sessionController.activity.finish()
        }
    }

    /**
     * Its fields replace the real Tokens fields in initiateInterruptHandlingFromNative, field by
     * field.
     */
    data class MockTokenResponse(val accessToken: String, val idToken: String)

    /**
     * Entry point once native sign-in has tokens: it fetches interrupts on IO, then on Main either
     * shows the first interrupt or returns the session, or reports the failure.
     */
    internal suspend fun initiateInterruptHandlingFromNative(
        tokens: Tokens?,
        mockTokenResponse: MockTokenResponse? = null,
    ) {
        /**
         * The interrupt cookie is removed before the fetch.
         */
        deleteInterruptCookieIfPresent()

        // Tokens from a mock response take precedence over the real ones
        tokenResponseAccessToken = mockTokenResponse?.accessToken ?: tokens?.accessToken

        tokenResponseIDToken = mockTokenResponse?.idToken ?: tokens?.idToken

        /**
         * If both token sources are null, the fetch is made with a null access token.
         */
        withContext(Dispatchers.IO) {
            val result = interruptRepository.getOAuthInterrupts(
                tokenResponseAccessToken,
                "false",
                sessionController.mOAuthClientInfo.clientID,
            )
            withContext(Dispatchers.Main) {
                result.mapSuspending {
                    // sessionController.session is replaced before filtering, using the user from
                    // the response and cookies built from sessionController.cookies.
                    sessionController.session =
                        Session(
                            it.getUser(),
                            tokenResponseAccessToken,
                            null,
                            networkUtils.populateCookies(sessionController.cookies),
                            tokenResponseIDToken,
                        )
                    // The return value is not needed, because filtering changes the response's own
                    // list in place.
                    filterUnwantedInterrupts(it.getAuthInterruptList())
                    if (!it.getAuthInterruptList().isNullOrEmpty()) {
                        it.getAuthInterruptList()?.let { authList ->
                            showInterrupt(
                                authList[0],
                                tokenResponseAccessToken,
                            )
                        }
                    } else {
                        // The password-reset date is saved only when no interrupt remains to show.
                        tokenResponseAccessToken?.let { processAccessTokenForDenyAccessKey(it) }
                        try {
                            sessionController.returnSession(
                                result,
                                sessionController.oAuthHandler,
                                null,
                            )
                        } catch (e: KotlinNullPointerException) {
                            // A KotlinNullPointerException from returnSession is thrown again as
                            // MDKDeveloperRequest.
                            throw MDKDeveloperRequest()
                        }
                    }
                }
                    .mapFailureSuspending {
                        // Every failure records the login-failure analytics entry as a VIEW event
                        // before any cleanup.
                        DaggerWrapper.getComponent(mContext).getLibUtil().createAnalyticsEntry(
                            mContext,
                            "mobileapp:consumer-sign-on:login-failure",
                            null,
                            AnalyticsTracker.EventType.VIEW,
                        )
                        if (!sessionController.userAuthenticatingWithBiometrics) {
                            refreshTokenController.revokeRefreshToken(
                                mContext,
                                oauthRequestBuilders,
                                oauthRequests,
                            )
                        }
                        // For ACCOUNT_LOCKED the fragment stack is left as it is. Every other
                        // error code pops it.
                        if (it.code != "ACCOUNT_LOCKED") {
                            fragmentHelper.popFragments(mContext)
                        }
                        val x = Err<Session, AuthError>(it)
                        sessionController.returnSession(x, sessionController.oAuthHandler, null)
                    }
            }
        }
    }

    // The payload is the second dot-separated segment of the token
    internal fun processAccessTokenForDenyAccessKey(accessToken: String) {
        // For a token "h.p.s", payLoad[1] is "p". A token with no dot makes payLoad[1] throw
        // IndexOutOfBoundsException.
        val payLoad = accessToken.split(".")
        val accessTokenDetail =
            sessionController
                .decodeAccessToken(payLoad[1])
                .kpLastPasswordResetDateTime
        // The preference is written only when the decoded payload has the reset date claim.
        accessTokenDetail?.let { preferenceController.setKPLastPasswordResetDateTime(it) }
    }

    internal fun deleteInterruptCookieIfPresent() {
        // The cookie is matched by name and path "/", as the name is spelled here.
        SessionCookieStore.getInstance().removeCookie("InteruptSession", "/")
    }

    internal fun showInterrupt(
        authInterrupt: AuthInterrupt,
        accessToken: String?,
    ) {
        // Stored first, so the handler installed below sends the answer with this token.
        this.accessToken = accessToken

        // The event handler is told about every interrupt, FIRST_TIME_SIGNON included, even though
        // that type is never displayed.
        sessionController.mEventHandler?.willDisplayInterrupt(authInterrupt)

        // For FIRST_TIME_SIGNON no handler is installed and no fragment is shown, so nothing here
        // continues the flow afterwards.
        if (authInterrupt.interruptType == InterruptType.FIRST_TIME_SIGNON) {
            return
        }

        sessionController.interruptHandler = interruptHandler

        try {

            // The factory picks the fragment for this interrupt from the environment and client
            // config.
            interruptFragment = InterruptFactory.getInterrupt(
                authInterrupt,
                sessionController.mEnvironmentConfig,
                sessionController.mClientInfo,
            )
            // The cancel callback is added before the fragment is shown and put on the back stack.
            interruptFragment?.addCancelCallBack(sessionController.activity)
            interruptFragment?.let { sessionController.fragmentHelper.showAndAddToBackStackFragment(it) }

        } catch (e: IllegalStateException) {
            // An IllegalStateException from building or showing the fragment is only logged, and
            // the flow stops without a session or an error being returned.
            deviceLog?.e(
                "InterruptController",
                "Illegal state exception: " +
                        e.localizedMessage,
            )
        }
    }

    internal fun removeSkippedInterrupts(
        authInterruptList: MutableList<AuthInterrupt>,
        skippedInterruptList: List<InterruptType>,
    ) {
        // Removing through the iterator avoids ConcurrentModificationException while the list is
        // being walked. Every entry whose type is skipped is removed, duplicates included.
        val iterator = authInterruptList.iterator()
        while (iterator.hasNext()) {
            if (skippedInterruptList.contains(iterator.next().interruptType)) {
                iterator.remove()
            }
        }
    }
}
