/*
 * Turns a device status HTTP response into a StatusResult passed to the owning check's callback: a
 * null response gives UNEXPECTED_ERROR, code 200 or 201 gives Success with the response, and any
 * other code is logged and gives DEVICE_STATUS_REQUEST_FAILED.
 */
package app.assurance

import v2.Logger2
import v2.ResponseCallback
import v2.ServiceResponse

class DeviceStatusChecker(val checker: DeviceStatusCheck) : ResponseCallback {

    override fun onResponse(response: ServiceResponse?) {
        if (response == null) {
            checker.callback.a(StatusResult.Failure(ConnectionError.UNEXPECTED_ERROR))
        } else {
            val statusCode = response.responseCode()
            if (statusCode != 201 && statusCode != 200) {
                Logger2.log(
                    "Assurance",
                    "QuickConnectDeviceStatusChecker",
                    "Device status check failed with code : " + statusCode + " and message: " + response.responseMessage() + '.',
                )
                checker.callback.a(
                    StatusResult.Failure(ConnectionError.DEVICE_STATUS_REQUEST_FAILED),
                )
            } else {
                checker.callback.a(
                    StatusResult.Success(response),
                )
            }
            // Runs after the callback call returns in both non-null branches; the null branch has
            // nothing to close.
            response.close()
        }
    }
}
