/*
 * Holds the process-wide Dagger MainComponent for the library and the configuration needed to
 * build it. initialize stores the caller's context and configuration and builds the component at
 * once. getComponent builds it lazily on first use, falling back to the configuration held by
 * SessionController when nothing was stored. If no configuration can be found, building throws
 * MDKDeveloperRequest.
 */
package org.kp.mdk.kpconsumerauth.di

import android.annotation.SuppressLint
import android.content.Context

import androidx.fragment.app.FragmentActivity

import org.kp.mdk.kpconsumerauth.controller.ChangePassword
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.controller.UpdateUserIdController
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.EventHandler
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError
import org.kp.mdk.kpconsumerauth.util.MDKDeveloperRequest

@SuppressLint("StaticFieldLeak")
object DaggerWrapper {

    var updateUserIdController: UpdateUserIdController? = null
    var changePassword: ChangePassword? = null
    private var activity: FragmentActivity? = null

    private var context: Context? = null
    private var optionalBusinessError: Array<OptionalBusinessError>? = null
    private lateinit var envConfig: EnvironmentConfig
    private lateinit var clientInfo: ClientInfo
    private var eventHandler: EventHandler? = null
    private lateinit var oauthClientInfo: OAuthClientInfo
    internal lateinit var component: MainComponent

    /**
     * True once envConfig and clientInfo are set, and oauthClientInfo is not checked.
     */
    internal val isInitialized: Boolean
        get() = ::envConfig.isInitialized && ::clientInfo.isInitialized


    private fun initComponent(context: Context) {
        try {
            // Values are copied from SessionController only when nothing was stored and
            // daggerInitRequirementsValid() passes, and eventHandler and optionalBusinessError
            // keep any values already held.
            if(!isInitialized){
                SessionController.run{
                    if(daggerInitRequirementsValid()) {
                        DaggerWrapper.envConfig = mEnvironmentConfig
                        DaggerWrapper.clientInfo = mClientInfo
                        DaggerWrapper.oauthClientInfo = mOAuthClientInfo
                        DaggerWrapper.eventHandler = DaggerWrapper.eventHandler ?: mEventHandler
                        DaggerWrapper.optionalBusinessError = DaggerWrapper.optionalBusinessError ?: optionalBizErrors
                    }
                }
            }
            // Always builds a new component, replacing any earlier one.
            component = DaggerMainComponent.builder()
                .coreModule(CoreModule(context, envConfig, clientInfo, oauthClientInfo, eventHandler, optionalBusinessError))
                .build()
            component.getKPAnalytics().trackEventWithDefaults("DaggerWrapper_initComponent() finished initialization")
        } catch (ex: UninitializedPropertyAccessException) {
            throw MDKDeveloperRequest()
        }

    }

    fun initialize(
            ctx: Context,
            eConfig: EnvironmentConfig,
            cInfo: ClientInfo,
            oAuthClientInfo: OAuthClientInfo,
            eventHandler: EventHandler? = null,
        optionalBusinessError: Array<OptionalBusinessError>?
    ) {
        context = ctx
        envConfig = eConfig
        clientInfo = cInfo
        oauthClientInfo = oAuthClientInfo
        this.eventHandler = eventHandler
        this.optionalBusinessError = optionalBusinessError
        initComponent(ctx)
    }

    @JvmName("getComponent")
    internal fun getComponent(context: Context): MainComponent {
        // The first call builds the component, and later calls reuse it whatever context they
        // pass.
        if (!::component.isInitialized) {
            initComponent(context)
        }
        return component
    }
}
