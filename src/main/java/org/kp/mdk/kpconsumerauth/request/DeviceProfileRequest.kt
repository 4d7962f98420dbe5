/*
 * POSTs a device profile to the flow for flowId using the submit-device-profile content type. The
 * profile is a fixed JSON literal, so every call sends the same values whatever device the app
 * runs on. Only flowId, the environment URL, the client info and the user token vary between
 * requests.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

/*
 Request for Submitting device profile
*/
class DeviceProfileRequest(
    environmentConfig: EnvironmentConfig, clientInfo: ClientInfo,
    flowId: String, userToken: String?
) : StandardRequest(
    BaseRequestConfig.RequestType.POST,
    clientInfo,
    environmentConfig.oAuthApiURL + "/pf-ws/authn/flows/" + flowId, userToken
) {
    init {
        addHeader("X-XSRF-Header", "test")
        addHeader(
            "Content-Type",
            "application/vnd.pingidentity.submitDeviceProfile+json"
        )
        // This raw triple-quoted string is sent as is, with no interpolation or escaping. Any edit
        // must keep it valid JSON by hand, and its null entries go out as JSON null.
        val body = """{
    "deviceProfile": {
        "userAgent": "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.14; rv:82.0) Gecko/20100101 Firefox/82.0",
        "language": "en-CA",
        "colorDepth": 24,
        "deviceMemory": null,
        "hardwareConcurrency": 12,
        "screenResolution": [
            3440,
            1440
        ],
        "availableScreenResolution": [
            3440,
            1417
        ],
        "timezoneOffset": 480,
        "timezone": "America/Los_Angeles",
        "sessionStorage": true,
        "localStorage": true,
        "indexedDb": true,
        "addBehaviour": false,
        "openDatabase": false,
        "cpuClass": null,
        "platform": "MacIntel",
        "plugins": [],
        "adBlock": false,
        "hasLiedLanguages": false,
        "hasLiedResolution": false,
        "hasLiedOs": false,
        "hasLiedBrowser": false,
        "touchSupport": [
            "0",
            "false",
            "false"
        ],
        "audio": "35.7383295930922"
    }
}"""
        setBody(body)
    }
}
