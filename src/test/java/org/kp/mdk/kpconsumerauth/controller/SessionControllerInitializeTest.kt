package org.kp.mdk.kpconsumerauth.controller

import android.app.Application
import host.HostRunner
import java.net.URL
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(HostRunner::class)
@Config(application = Application::class)
class SessionControllerInitializeTest {

    /** initialize builds the SDK's component for the given environment and marks the SDK ready. */
    @Test
    fun initializeBuildsTheComponentForTheEnvironment() {
        val context = RuntimeEnvironment.getApplication()
        val server = URL("http://localhost:8765")
        val environment = EnvironmentConfig(server, server, server, server, server)

        SessionController.initialize(
            context, environment, ClientInfo("MedsApp", "7.0.0", "key"),
            OAuthClientInfo("client", "com.example.medsapp://auth", listOf("openid")), null
        )

        assertTrue(SessionController.isInitialized)
        assertSame(SessionController, DaggerWrapper.getComponent(context).getSessionController())
        assertSame(SessionController.refreshTokenController, DaggerWrapper.getComponent(context).getRefreshTokenController())
    }
}
