package app.config

import android.app.Activity
import app.dao.PillDataAccess
import app.dialogs.PrefsHelper
import app.util3.AppUtils
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingSettingsActivity
import com.lannotor.mymeds.R
import host.Host
import host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class SessionTimeoutManagerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = Host.start()

        @AfterClass @JvmStatic
        fun stopHost() = Host.stop()
    }

    /** A touch on a signed-in screen arms the inactivity timer; when it fires, the session ends on the sign-in screen, which tells so. */
    @Test
    fun inactivityTimeoutEndsTheSessionOnTheSignInScreen() {
        val app = RuntimeEnvironment.getApplication()
        PillDataAccess.initialize(app)
        PrefsHelper.getInstance(app).putString("ssoSessionId", "session-1", false)
        AppUtils.resetSessionState()
        val screen: Activity = Robolectric.buildActivity(TaperingSettingsActivity::class.java).setup().get()

        screen.onUserInteraction()
        val task = SessionTimeoutManager.timeoutTask
        task.run()

        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("isSessionExpiredRequire", false))
        assertNull(PrefsHelper.getInstance(app).getString("ssoSessionId", null))
        assertFalse(RunTimeData.getInstance().userLoginFlg)
        assertFalse(AppConfig.isLoggedIn)
        assertNull(SessionTimeoutManager.timeoutTask)
        Host.online() // the sign-in screen asks the app's servers for the system status
        val signIn = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        assertTrue(Host.screen(signIn), Host.screen(signIn).contains(signIn.getString(R.string.kpca_error_session_expired_message)))
    }
}
