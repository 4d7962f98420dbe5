package org.kp.mdk.kpconsumerauth.request

import android.util.Log

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl

import pc.RequestHandler

import sc.NetworkResponse2

object OauthRequests {
    /**
     * The executor is created on first use and then shared by every call on this object.
     */
    internal val executor: Executor by lazy {
        ExecutorImpl()
    }
    private const val TAG = "OauthRequests"

    internal fun kpNetworkingRequest(request: BaseRequestConfig, requestHandler: RequestHandler): NetworkResponse2 {
        val response = requestHandler.execute(request)
        Log.d(TAG, "KP Networking Request response: ${response.message}")
        return response
    }

    /**
     * Any non-200 status is logged but still kept as the response.
     */
    internal fun revokeToken(request: BaseRequestConfig): NetworkResponse2? {
        var response: NetworkResponse2? = null
        val requestHandler = RequestHandler(RequestHandler.Config().apply {
            enabled = true
        })
        executor.launchIO {
            try {
                response = kpNetworkingRequest(request, requestHandler)
                if (response?.statusCode != 200) {
                    Log.e("Failed Request", response?.statusCode.toString())
                }
            } catch (e: Exception) {
                Log.e("Failed Request", e.localizedMessage ?: e.toString())
                response = NetworkResponse2("Failed Request", 0)
            }
        }
        return response
    }
}
