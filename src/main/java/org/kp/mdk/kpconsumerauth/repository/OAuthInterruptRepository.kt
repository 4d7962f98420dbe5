/*
 * Fetches and clears OAuth interrupts for a session. getOAuthInterrupts and processInterrupt each
 * get a tag and timing, then build an OAuthInterruptRequest through the request factory against
 * the environment config held by SessionController. Each sets the request headers, starts timing
 * and executes the request through the decorated handler. buildResponse then stops the timing and
 * revokes the refresh token on any non-successful status. It passes the response either to the
 * success handler, together with the session ID, or to the failure handler. Only
 * getOAuthInterrupts retries: a first exception from buildResponse sends a second full request,
 * and a further exception yields a synthetic 500 response.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context
import com.dynatrace.android.agent.WebRequestTiming
import com.google.gson.JsonArray
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.handler.InterruptFailureHandler
import org.kp.mdk.kpconsumerauth.handler.InterruptSuccessHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.request.OAuthInterruptRequest
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.request.RequestFactory
import network.NetworkResponse

class OAuthInterruptRepository constructor(
    private val context: Context,
    private val clientInfo: ClientInfo,
    internal var decorator: KPRequestDecorator,
    private val requestFactory: RequestFactory,
    private val successHandler: InterruptSuccessHandler,
    private val failureHandler: InterruptFailureHandler,
    private val refreshTokenController: RefreshTokenController
) {

    internal fun buildResponse(
        response: NetworkResponse,
        sessionId: String?,
        timing: WebRequestTiming? = null
    ): Result<Session, AuthError> {

        // The interrupt URL is reported with the response's own success flag, so timing and
        // routing agree on the outcome.
        timing?.let {
            DaggerWrapper.getComponent(context).getKPAnalytics().stopWebRequestTiming(
                timing,
                SessionController.mEnvironmentConfig.interruptURL,
                response.statusCode,
                response.isSuccessful()
            )
        }

        // A failed interrupt call invalidates the refresh token
        if (!response.isSuccessful()) {
            // Revocation runs before the failure handler is called, on every non-successful
            // status.
            refreshTokenController.revokeRefreshToken(
                context,
                OauthRequestBuilders,
                OauthRequests
            )
        }
        // sessionId is passed only to the success handler, while the failure handler receives just
        // the response and context.
        return when {
            response.isSuccessful() -> {
                successHandler.handle(
                    response,
                    sessionId, context
                )
            }
            else -> {
                failureHandler.handle(response, context)
            }
        }
    }

    fun getOAuthInterrupts(
        dropOffSessionID: String?,
        requestDropOff: String,
        clientID: String,
        hasRetried: Boolean = true
    ): Result<Session, AuthError> {

       val tagAndTiming = DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context)

        val tag: String? = tagAndTiming.first
        val timing: WebRequestTiming? = tagAndTiming.second
        // The request is sent outside the try, so an exception from the network call itself is not
        // caught; only exceptions from buildResponse start the retry.
        val response: NetworkResponse = makeOAuthInterruptRequest(
            tag,
            timing,
            dropOffSessionID,
            requestDropOff,
            clientID
        )
        // On an exception the request is retried once, after that a 500 response is built
        return try {
            buildResponse(
                response,
                dropOffSessionID,
                timing
            )
        } catch (e: Exception) {
            // hasRetried true, the default, allows one retry, and the recursive call passes false
            // so it cannot retry again.
            if (hasRetried) {
                // This sends a fresh request with a new tag and timing. For example, if the first
                // call throws and the second throws again, the nested call builds the 500
                // response.
                getOAuthInterrupts(dropOffSessionID, requestDropOff, clientID, false)
            } else
                buildResponse(
                    NetworkResponse(null, 500),
                    dropOffSessionID,
                    timing
                )
        }
    }

    internal fun makeOAuthInterruptRequest(
        tag: String?,
        timing: WebRequestTiming?,
        dropOffSessionID: String?,
        requestDropOff: String,
        clientID: String
    ): NetworkResponse {
        // The cast expects the factory to return an OAuthInterruptRequest for this action;
        // otherwise a ClassCastException is thrown before anything is sent.
        val oAuthInterruptRequest =
            requestFactory.getRequest(
                RequestFactory.RequestAction.OAUTHINTERRUPT,
                clientInfo,
                SessionController.mEnvironmentConfig,
                tag
            ) as OAuthInterruptRequest

        // The headers carry the caller's drop-off session ID, drop-off flag and client ID.
        oAuthInterruptRequest.setHeaders(
            dropOffSessionID,
            requestDropOff,
            clientID
        )

        timing?.startWebRequestTiming()

        val requestHandler = decorator.decorateRequestHandler()

        return requestHandler.execute(oAuthInterruptRequest)
    }

    internal fun makeProcessInterruptRequest(
        tag: String?,
        timing: WebRequestTiming?,
        sessionID: String?,
        userResponse: Any
    ): NetworkResponse {
        val oAuthInterruptRequest = requestFactory.getRequest(
            RequestFactory.RequestAction.CLEAROAUTHINTERRUPT,
            clientInfo,
            SessionController.mEnvironmentConfig,
            tag
        ) as OAuthInterruptRequest

        val sessionController = SessionController
        // The drop-off flag is fixed to "false" and the client ID comes from SessionController.
        // userResponse must be a JsonArray; any other type throws ClassCastException before the
        // request is sent.
        oAuthInterruptRequest.setHeaders(
            sessionID,
            "false",
            sessionController.mOAuthClientInfo.clientID,
            userResponse as JsonArray
        )

        // Timing starts after the headers are set, so a failed cast above never starts it.
        timing?.startWebRequestTiming()

        val requestHandler = decorator.decorateRequestHandler()

        return requestHandler.execute(oAuthInterruptRequest)
    }

    fun processInterrupt(
        userResponse: Any,
        dropOffSessionID: String?
    ): Result<Session, AuthError> {
        // Unlike getOAuthInterrupts, this path has no retry, so any exception from the request or
        // from buildResponse reaches the caller.
        val tagAndTiming = DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context)

        val tag: String? = tagAndTiming.first
        val timing: WebRequestTiming? = tagAndTiming.second

        // dropOffSessionID serves both as the request's session header and as the session ID
        // handed to the success handler.
        return buildResponse(
            makeProcessInterruptRequest(tag, timing, dropOffSessionID, userResponse),
            dropOffSessionID,
            timing
        )
    }
}
