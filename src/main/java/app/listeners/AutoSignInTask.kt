/*
 * Runs the sign-in request through SignInService on a background thread, passing the activity and
 * SsoConstants.LANGUAGE, and returns no result.
 */
package app.listeners

import android.os.AsyncTask
import com.lannotor.zaldeza.android.AutoSignInSplashActivity
import request.SignInRequest
import service.SignInService
import app.network3.SsoConstants
import java.io.IOException

class AutoSignInTask(private val session: SignInRequest, private val activity: AutoSignInSplashActivity) :
    AsyncTask<Void?, Void?, Void?>() {
    protected override fun doInBackground(vararg params: Void?): Void? {
        // Any IOException or other Exception ends the task quietly with a null result, and its
        // message is read and dropped.
        try {
            SignInService.getInstance().signIn(session, activity, SsoConstants.LANGUAGE)
        } catch (e: IOException) {
            e.message
        } catch (exp: Exception) {
            exp.message
        }
        return null
    }
}
