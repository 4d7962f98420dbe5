/*
 * Handles the Retrofit response for member nicknames and profile images and writes them into the
 * local USER data. The body must have status "success", ignoring case. Each returned member's
 * relID is then matched against the registered users held in RunTimeData to find a user id, and
 * the nickname and profile image are stored under that id. Failures, other statuses and error
 * bodies cause no writes. Each write is preceded by PillDataAccess.obtainInstance(context), and
 * the match relies on RunTimeData already holding the registration response.
 */
package app.util3

import android.content.ContentValues
import android.content.Context
import app.dao.PillDataAccess
import app.database.PillRepository
import com.lannotor.zaldeza.kotlin.memberanddevice.model.RegisterResponse
import com.lannotor.zaldeza.model.MemberNicknameAndImage
import com.lannotor.zaldeza.model.MemberNicknameAndImageResponse
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.mykpmeds.activation.model.User
import java.util.Objects

/**
 *
 * Nickname Api Callback for storing the nick names and profile images to the database
 */
class NicknameCallback(
    /**
     * The Context.
     */
    val context: Context
) : ApiCallback<MemberNicknameAndImageResponse> {

    /**
     * Network or conversion failures are ignored; nothing is retried or stored.
     */
    override fun onFailure(
        call: ApiCall<MemberNicknameAndImageResponse>,
        t: Throwable
    ) {
    }

    override fun onResponse(
        call: ApiCall<MemberNicknameAndImageResponse>,
        response: ApiResponse<MemberNicknameAndImageResponse>
    ) {
        // Retrofit treats only HTTP 2xx codes as successful; every other code goes to the final
        // else branch.
        if (response.isSuccessful()) {
            val body = response.body()
            if (body != null) {
                if (body.status != null && body.status
                        .equals("success", ignoreCase = true)
                ) {
                    val memberNicknameAndImageList: List<MemberNicknameAndImage>? =
                        body.members
                    Objects.toString(memberNicknameAndImageList)
                    // A null or empty member list leads to no writes at all.
                    if (memberNicknameAndImageList != null && memberNicknameAndImageList.size > 0) {
                        for (m in memberNicknameAndImageList) {
                            val aguConsumerNumber = m.relID
                            val registerResponse: RegisterResponse? =
                                RunTimeData.getInstance().registrationResponse.registerResponse
                            val users: List<User?>? = registerResponse?.users
                            // Keeps its initial value when no registered user matches this
                            // member's relID.
                            var key = ""
                            if (users != null) {
                                // The loop does not stop at the first match, so the last matching
                                // user with a non-null userId wins. For example, two users with
                                // relId "A" and userIds 1 and 2 give key 2.
                                for (user in users) {
                                    // a blank relID matches a user whose relId is empty
                                    if (user == null || !(aguConsumerNumber.equals(user.relId, ignoreCase = true)
                                                || (AppUtils.isBlank(aguConsumerNumber) && "" == user.relId))
                                    ) {
                                        continue
                                    }
                                    val userId = user.userId
                                    if (userId != null) {
                                        key = userId
                                    }
                                }
                            }
                            // A blank nickname leaves the stored nickname unchanged.
                            if (!AppUtils.isBlank(m.nickName)) {
                                PillDataAccess.obtainInstance(context)
                                val values = ContentValues()
                                values.put("NICKNAME", m.nickName)
                                try {
                                    // Sets NICKNAME on rows whose USERID equals key. An exception
                                    // here is caught and dropped, so the loop goes on with the
                                    // remaining members.
                                    PillRepository.database.update("USER", values, "USERID=?", arrayOf(key))
                                } catch (e: Exception) {
                                    e.message
                                }
                            }
                            // The profile image is stored under the same key. Unlike the nickname
                            // update, this call has no try/catch, so an exception leaves
                            // onResponse and skips the rest of the members.
                            if (!AppUtils.isBlank(m.profileImage)) {
                                PillDataAccess.obtainInstance(context)
                                PillRepository.updateProfileImage(key, m.profileImage)
                            }
                        }
                    }
                } else {
                    body.message
                }
            }
        } else {
            response.errorBody()
        }
    }
}
