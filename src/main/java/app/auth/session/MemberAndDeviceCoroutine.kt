/*
 * Produces the LiveData stream for device registration. It emits loading, then sends the payload
 * through AppUtils.sendRegistrationRequest and emits success with the result, or emits an error on
 * an exception. callMemberAndDeviceApi builds the payload and runs this inside liveData on the IO
 * dispatcher.
 */
package app.auth.session

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.resource.Resource
import app.util.AppUtils
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDevicePayload
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDeviceResponse
import kotlin.jvm.internal.Ref
import retrofit2.Response as ApiResponse

class MemberAndDeviceCoroutine(val memberandDevicePayload: Ref.ObjectRef<MemberandDevicePayload>, val context: Context,val accessToken:String, val apiKey: String) {
    suspend operator fun invoke(function: LiveDataScope<Resource<ApiResponse<MemberandDeviceResponse>>>) {
        function.run {
            // Observers see loading before the request starts, because emit suspends until the
            // value is dispatched.
            this.emit(Resource.loading(null))
            try {
                // Without a payload no request is sent and success is emitted with no data
                val jsonString = memberandDevicePayload.element?.let {
                    AppUtils.sendRegistrationRequest(
                            context,
                            accessToken,
                            apiKey,
                            it
                    )
                }

                emit(
                        Resource.success(
                            jsonString
                        )
                )
            } catch (exception: Exception) {
                // A null exception message is replaced by a fixed text.
                emit(Resource.error(message = exception.message ?: "Error Occurred!"))
            }
        }

    }
}
