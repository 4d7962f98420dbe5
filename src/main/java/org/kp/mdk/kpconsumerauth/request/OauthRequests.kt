package org.kp.mdk.kpconsumerauth.request

import android.util.Log

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl

import network.RequestHandler

import network.NetworkResponse

object OauthRequests {
    /**
     * The executor is created on first use and then shared by every call on this object.
     */
    internal val executor: Executor by lazy {
        ExecutorImpl()
    }
    private const val TAG = "OauthRequests"

    internal fun kpNetworkingRequest(request: BaseRequestConfig, requestHandler: RequestHandler): NetworkResponse {
        val response = requestHandler.execute(request)
        Log.d(TAG, "KP Networking Request response: ${response.message}")
        return response
    }

    /**
     * Any non-200 status is logged but still kept as the response.
     */
    internal fun revokeToken(request: BaseRequestConfig): NetworkResponse? {
        var response: NetworkResponse? = null
        val requestHandler = RequestHandler(RequestHandler.Builder().apply {
            enableCertCheck = true
        })
        executor.launchIO {
            try {
                response = kpNetworkingRequest(request, requestHandler)
                if (response?.statusCode != 200) {
                    Log.e("Failed Request", response?.statusCode.toString())
                }
            } catch (e: Exception) {
                Log.e("Failed Request", e.localizedMessage ?: e.toString())
                response = NetworkResponse("Failed Request", 0)
            }
        }
        return response
    }
}
