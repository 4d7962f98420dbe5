package app.listeners

import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import com.lannotor.zaldeza.android.GreatJobAlertForTakenAllActivity
import host.Host
import host.HostRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class PushNotificationActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun host() = Host.start()
        @AfterClass @JvmStatic fun stopHost() = Host.stop()
    }

    /** A signed-in member's screen, paused and resumed again, shows a push that arrives once as one dialog. */
    @Test
    fun aPushAfterPauseAndResumeShowsOneDialog() {
        Host.signedInHome("ptaylor", "secret1")
        val screen = Robolectric.buildActivity(GreatJobAlertForTakenAllActivity::class.java).setup().pause().resume().get()
        screen.sendBroadcast(Intent("PUSH_NOTIFICATION_RECEIVER").setPackage(screen.packageName)
            .putExtra("title", "Refill ready").putExtra("body", "Your refill is ready for pick-up."))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowDialog.getShownDialogs().count { dialog ->
            generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === screen } })
    }
}
