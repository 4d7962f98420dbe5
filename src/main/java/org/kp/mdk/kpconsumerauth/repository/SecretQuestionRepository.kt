/*
 * Fetches the list of secret questions over the network and returns a Result: Success with a
 * parsed SecretQuestionsListResult, or Err with a generic system error. When the library utility
 * supplies a timer, analytics timing wraps the single blocking request.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context
import network.RequestHandler
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.SecretQuestionsListResult
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.request.SecretQuestionRequest
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder

class SecretQuestionRepository(
    private val context: Context,
    private val errorBuilder: NativeAuthErrorBuilder,
    private val requestHandler: RequestHandler
) {
    fun getSecretQuestions(
        environmentConfig: EnvironmentConfig,
        clientInfo: ClientInfo
    ): Result<SecretQuestionsListResult, AuthError> {
        // The pair's first element is a tag passed into the request. The second is an optional
        // timer; when it is null, both the start and the stop timing calls are skipped.
        val tagAndTiming =
            DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context)
        val tag = tagAndTiming.first
        val timing = tagAndTiming.second
        if (timing != null) timing.startWebRequestTiming()
        val networkResponse =
            requestHandler.execute(SecretQuestionRequest(environmentConfig, clientInfo, tag))
        val responseBody = networkResponse.response
        // A body counts only if the call succeeded and the body is non-null and not blank, so a
        // successful but empty response still ends in Err.
        val isResponseSuccessful = networkResponse.isSuccessful && responseBody != null &&
                responseBody.isNotBlank()
        if (timing != null) {
            DaggerWrapper.getComponent(context).getKPAnalytics()
                .stopWebRequestTiming(
                    timing,
                    environmentConfig.interruptURL
                        .replace("interrupt", "secretquestions"),
                    networkResponse.statusCode,
                    networkResponse.isSuccessful
                )
        }
        return if (isResponseSuccessful) {
            // A parse exception returns Err from the whole method, so Success is only built from a
            // parsed result.
            val secretQuestionsListResult = try {
                SecretQuestionsListResult(responseBody)
            } catch (e: Exception) {
                return Err(errorBuilder.generateGenericSystemError())
            }
            Success(secretQuestionsListResult)
        } else {
            Err(errorBuilder.generateGenericSystemError())
        }
    }
}
