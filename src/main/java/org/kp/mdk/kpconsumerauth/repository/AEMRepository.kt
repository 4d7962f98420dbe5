/*
 * Fetches content through the injected RequestHandler and returns it as a Result: the response
 * body on success, otherwise the generic system AuthError. When a WebRequestTiming is given, it is
 * started before the call and stopped through the analytics component, with a flag that matches
 * the branch taken.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context

import com.dynatrace.android.agent.WebRequestTiming

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder

import network.RequestHandler

class AEMRepository(private val context: Context, private val errorBuilder: NativeAuthErrorBuilder,
                    private val requestHandler: RequestHandler) {

    fun getContent(request: BaseRequestConfig, timing: WebRequestTiming?): Result<String, AuthError> {
        timing?.startWebRequestTiming()
        val response = requestHandler.execute(request)
        // An HTTP success whose body is null, empty or whitespace-only still takes the error
        // branch, and analytics then records the call as failed.
        val isSuccessfulWithBody = response.isSuccessful && !response.response.isNullOrBlank()
        val statusCode = response.statusCode
        return if (isSuccessfulWithBody) {
            timing?.let {
                DaggerWrapper.getComponent(context).getKPAnalytics().stopWebRequestTiming(it, request.url, statusCode, true)
            }
            Success(response.response)
        } else {
            timing?.let {
                DaggerWrapper.getComponent(context).getKPAnalytics().stopWebRequestTiming(it, request.url, statusCode, false)
            }
            Err(errorBuilder.generateGenericSystemError())
        }
    }
}
