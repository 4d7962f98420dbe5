/*
 * Supplies the Dagger object graph for the auth library: the constructor chain stores the context,
 * environment and client configuration, event handler and optional business errors, and the
 * @Provides methods hand these out or build controllers, repositories, handlers and utilities from
 * them. The module has no scope annotations, so each injection calls its provider again, and many
 * providers build a fresh instance every time. SessionController, LibUtil and
 * KaiserLogComponentProvider are returned as shared objects instead. Some providers call other
 * providers directly rather than taking them as parameters, so those paths do not go through the
 * graph. The analytics provider also seeds a shared timers map and a shared tracker list on
 * AnalyticsTracker, so its effects outlast each call.
 */
package org.kp.mdk.kpconsumerauth.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import dagger.Module
import dagger.Provides

import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder

import java.util.concurrent.ScheduledThreadPoolExecutor

import app.analytics.AnalyticsTracker

import analytics.providers.DynatraceTracker
import analytics.providers.FirebaseTracker

import analytics.AdobeEdgeInfo
import analytics.AdobeInfo
import analytics.DynatraceInfo

import net.openid.appauth.AuthorizationService
import network.RequestHandler

import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.handler.InterruptFailureHandler
import org.kp.mdk.kpconsumerauth.handler.InterruptSuccessHandler
import org.kp.mdk.kpconsumerauth.interrupt.InterruptController
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.EventHandler
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError
import org.kp.mdk.kpconsumerauth.model.error.HttpErrorFactory
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorFactory
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository
import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.request.RequestFactory
import org.kp.mdk.kpconsumerauth.util.AuditLogHelper
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.LibUtil
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.security.KeyStoreFactory
import org.kp.mdk.kpconsumerauth.util.security.KpFullTrustManager
import org.kp.mdk.kpconsumerauth.util.security.KpTrustManager
import org.kp.mdk.log.EnabledLogLevel
import org.kp.mdk.log.KaiserAPILog
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider
import app.logconfig.LogConfiguration

@Module
internal open class CoreModule() {

    /**
     * The lateinit fields are set only by the secondary constructors, and reading one that was
     * never set throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Null means no optional business errors, and the same reference is handed to both interrupt
     * handlers and to provideOptionalBusinessError.
     */
    private var optionalBusinessError: Array<OptionalBusinessError>? = null
    private lateinit var envConfig: EnvironmentConfig
    private lateinit var clientInfo: ClientInfo
    private var eventHandler: EventHandler? = null
    private lateinit var oauthClientInfo: OAuthClientInfo

    /**
     * Each secondary constructor delegates to the shorter one, so the fields set earlier in the
     * chain are filled before the extra ones are assigned.
     */
    constructor(ctx: Context) : this() {
        this.context = ctx
    }

    constructor(ctx: Context, eConfig: EnvironmentConfig,
                cInfo: ClientInfo,
                oClientInfo: OAuthClientInfo) : this(ctx) {
        envConfig = eConfig
        clientInfo = cInfo
        oauthClientInfo = oClientInfo
    }

    /**
     * Used by DaggerWrapper when building the MainComponent.
     */
    constructor(
        ctx: Context,
        eConfig: EnvironmentConfig,
        cInfo: ClientInfo,
        oClientInfo: OAuthClientInfo,
        eventHandler: EventHandler? = null,
        optionalBusinessError: Array<OptionalBusinessError>?
    ) : this(ctx, eConfig, cInfo, oClientInfo) {
        this.eventHandler = eventHandler
        this.optionalBusinessError = optionalBusinessError
    }

    @Provides
    open fun provideAuditLogHelper(): AuditLogHelper {
        return AuditLogHelper()
    }

    @Provides
    fun provideAuditLogRepository(clientInfo: ClientInfo): AuditLogRepository {
        // The environment config comes from the SessionController object, not from the
        // EnvironmentConfig this module stores, so the repository sees whatever SessionController
        // holds at that moment.
        return AuditLogRepository(provideSessionController().mEnvironmentConfig, clientInfo)
    }

    @Provides
    open fun provideChangePasswordRepository(decorator: KPRequestDecorator, log: KaiserDeviceLog?): ChangePasswordRepository {
        // The repository gets the module's stored context, not an injected one.
        return ChangePasswordRepository(context, decorator, log)
    }

    @Provides
    fun provideClientInfo(): ClientInfo {
        return clientInfo
    }

    @Provides
    fun provideContext(): Context {
        return context
    }

    @Provides
    fun provideEnvConfig(): EnvironmentConfig {
        return envConfig
    }

    @Provides
    fun provideEventHandler(): EventHandler? {
        // Returns null when no event handler was passed to the constructor.
        return eventHandler
    }

    @Provides
    open fun provideExecutor(): Executor {
        return ExecutorImpl()
    }

    @Provides 
    fun provideFailureHandler(log: KaiserDeviceLog?): InterruptFailureHandler {
        // Shares the optionalBusinessError array, which may be null, with InterruptSuccessHandler.
        return InterruptFailureHandler(optionalBusinessError, log)
    }

    @Provides
    fun provideFragmentHelper(): FragmentHelper {
        return FragmentHelper()
    }

    @Provides
    open fun provideInterruptController(
            executor: Executor,
            errorBuilder: NativeAuthErrorBuilder,
            interruptRepository: OAuthInterruptRepository,
            preferenceController: PreferenceController,
            refreshTokenController: RefreshTokenController,
            sessionController: SessionController,
            networkUtils: NetworkUtils,
            log: KaiserDeviceLog?,
            fragmentHelper: FragmentHelper
    ): InterruptController {
        // The context is taken from the module's field, and every other dependency comes in
        // through Dagger.
        return InterruptController(context, executor, errorBuilder, interruptRepository, preferenceController, refreshTokenController, sessionController, networkUtils, log, fragmentHelper)
    }

    @Suppress("NestedBlockDepth", "LongLine")
    @Provides
    open fun provideKPAnalytics(
            mContext: Context,
            mEnvironmentConfig: EnvironmentConfig,
            clientInfo: ClientInfo
    ): AnalyticsTracker.AnalyticsHelper {
        // Copies the client's Dynatrace settings into a DynatraceInfo, and the result is null when
        // the client gave none.
        val dynatraceInfo = clientInfo.dynatraceInfo?.let {
            DynatraceInfo(it.applicationId, it.url, it.debugLevelDebugging, it.userOptIn)

        }
        val helper = AnalyticsTracker.AnalyticsHelper.getInstance()
        // getInstance() may return null, and then neither the timers map is seeded nor the tracker
        // block below runs.
        if (helper != null) {
            val timers = helper.timers
            // A key is filled only on first use: an existing dynatraceInfo entry is kept and
            // logged, and otherwise the new info, or null if there is none, is stored. For
            // example, a second call with different client info leaves the first entry in place.
            if (dynatraceInfo != null && !timers.containsKey("dynatraceInfo")) {
                timers["dynatraceInfo"] = dynatraceInfo
            } else if (timers.containsKey("dynatraceInfo")) {
                Log.i(AnalyticsTracker.TAG, "dynatraceInfo was already exists!")
            } else {
                timers["dynatraceInfo"] = null
            }
            // Firebase is switched off on every call, so the Firebase check below does not add a
            // tracker on this path.
            AnalyticsTracker.firebaseEnabled = false
            // The Adobe keys are only ever seeded with null here, and any value already stored
            // under them is kept.
            if (timers.containsKey("adobeInfo")) {
                Log.i(AnalyticsTracker.TAG, "adobeInfo was already exists!")
            } else {
                timers["adobeInfo"] = null
            }
            if (timers.containsKey("adobeEdgeInfo")) {
                Log.i(AnalyticsTracker.TAG, "adobeEdgeInfo was already exists!")
            } else {
                timers["adobeEdgeInfo"] = null
            }
        }
        // The tracker list in AnalyticsTracker.providers is shared. At most one DynatraceTracker is
        // added, so setProduction runs only when it is first created, and later calls with another
        // isProd leave it unchanged.
        AnalyticsTracker.AnalyticsHelper.getInstance()?.run {
            val isProduction = mEnvironmentConfig.isProd()
            // A DynatraceInfo entry yields a tracker built with that info, while a missing or null
            // entry still yields a tracker built with null info.
            if (timers["dynatraceInfo"] is DynatraceInfo) {
                if (AnalyticsTracker.providers.none { it is DynatraceTracker }) {
                    dynatraceController = DynatraceTracker(mContext, timers["dynatraceInfo"] as DynatraceInfo).also { AnalyticsTracker.providers.add(it) }
                    dynatraceController?.setProduction(isProduction)
                }
            } else {
                if (AnalyticsTracker.providers.none { it is DynatraceTracker }) {
                    dynatraceController = DynatraceTracker(mContext, null).also { AnalyticsTracker.providers.add(it) }
                    dynatraceController?.setProduction(isProduction)
                }
            }
            if (AnalyticsTracker.firebaseEnabled && AnalyticsTracker.providers.none { it is FirebaseTracker }) {
                AnalyticsTracker.providers.add(FirebaseTracker(mContext))
            }
            // No Adobe environment app id is available, so Adobe tracking cannot be started
            if (timers["adobeInfo"] is AdobeInfo) {
                throw NullPointerException("adobeEnvironmentAppId")
            }
            if (timers["adobeEdgeInfo"] is AdobeEdgeInfo) {
                throw NullPointerException("adobeEnvironmentAppId")
            }
        }
        // The value returned is AnalyticsTracker.AnalyticsHelper itself, not the getInstance()
        // result used above.
        return AnalyticsTracker.AnalyticsHelper
    }


    @Provides
    fun provideKeyStoreFactory(): KeyStoreFactory {
        return KeyStoreFactory()
    }

    @Provides
    fun provideKpFullTrustManager(): KpFullTrustManager {
        return KpFullTrustManager()
    }

    @Provides
    fun provideKpTrustManager(): KpTrustManager {
        return KpTrustManager()
    }

    @Provides
    open fun provideLibUtil(): LibUtil {
        // LibUtil is returned as a shared object, not as a new instance.
        return LibUtil
    }

    @Provides
    open fun provideNetworkUtils(): NetworkUtils {
        return NetworkUtils(context)
    }

    @Provides
    fun provideOAuthInterruptRepository(
            context: Context,
            clientInfo: ClientInfo,
            decorator: KPRequestDecorator,
            requestFactory: RequestFactory,
            successHandler: InterruptSuccessHandler,
            failureHandler: InterruptFailureHandler,
            refreshTokenController: RefreshTokenController
    ): OAuthInterruptRepository {
        return OAuthInterruptRepository(context, clientInfo, decorator, requestFactory, successHandler, failureHandler, refreshTokenController)
    }

    @Provides
    fun provideOauthClientInfo(): OAuthClientInfo {
        return oauthClientInfo
    }

    @Provides
    fun provideOptionalBusinessError(): Array<OptionalBusinessError>? {
        return this.optionalBusinessError
    }

    @Provides
    open fun providePreferenceController(sharedPreferences: SharedPreferences, log: KaiserDeviceLog?): PreferenceController {
        return PreferenceController(sharedPreferences, log)
    }

    @Provides
    fun provideRefreshTokenController(log: KaiserDeviceLog?): RefreshTokenController {
        return RefreshTokenController(context, log)
    }

    @Provides
    fun provideAuthorizationService(context: Context): AuthorizationService {
        // Each injection creates a new AppAuth AuthorizationService, which the receiver owns and
        // should release with dispose().
        return AuthorizationService(context)
    }

    @Provides
    fun provideDynaTraceUtil(context: Context, clientInfo: ClientInfo): DynaTraceUtil {
        return DynaTraceUtil(context)
    }

    @Provides
    fun provideHttpErrorFactory(): HttpErrorFactory {
        return HttpErrorFactory()
    }

    fun provideSharedPreferences(): PreferenceController {
        return PreferenceController(provideSharedPreference(), providesKaiserDeviceLog(providesLogComponentProvider()))
    }

    @Provides
    fun provideRequestFactory(): RequestFactory {
        return RequestFactory()
    }

    @Provides
    fun provideRequestHandler(): RequestHandler {
        return RequestHandler(RequestHandler.Builder())
    }

    @Provides
    fun provideScheduledThreadPoolExecutor(): ScheduledThreadPoolExecutor {
        // Creates a new single-thread scheduled pool per injection, so the caller owns its
        // shutdown.
        return ScheduledThreadPoolExecutor(1)
    }

    @Provides
    open fun provideSessionController(): SessionController {
        // The SessionController object is shared, so state it holds is visible to every component
        // that injects it.
        return SessionController
    }

    @Provides
    open fun provideSharedPreference(): SharedPreferences {
        // Android returns the same SharedPreferences instance for a given name within a process,
        // so every injection shares the private kpconsumerauth file.
        return context.getSharedPreferences("kpconsumerauth", Context.MODE_PRIVATE)
    }

    @Provides
    fun provideSuccessHandler(): InterruptSuccessHandler {
        return InterruptSuccessHandler(optionalBusinessError)
    }

    @Provides
    fun provideUserIdErrorFactory(): UserIdErrorFactory {
        return UserIdErrorFactory()
    }
    @Provides
    open fun providesKaiserApiLog(provider: KaiserLogComponentProvider): KaiserAPILog {
        // The API log is read from the KaiserLogComponentProvider object, not through the injected
        // parameter.
        return KaiserLogComponentProvider.getKaiserAPILog()
    }

    @Provides
    open fun providesKaiserDeviceLog(provider: KaiserLogComponentProvider): KaiserDeviceLog? {
        // getKaiserDeviceLog throws IllegalStateException when logging is not set up. In that case
        // the provider is initialised with verbose logging and asked again. Any failure there,
        // including a ClassCastException when the module's context is not the Application, yields
        // null, so every consumer takes a nullable log.
        return try {
            KaiserLogComponentProvider.getKaiserDeviceLog()
        } catch (exception: IllegalStateException) {
            try {
                KaiserLogComponentProvider.init(context as Application, LogConfiguration(EnabledLogLevel.VERBOSE))
                KaiserLogComponentProvider.getKaiserDeviceLog()
            } catch (exception: Exception) {
                null
            }
        }
    }

    @Provides
    open fun providesLogComponentProvider(): KaiserLogComponentProvider {
        return KaiserLogComponentProvider
    }

    /**
     * Starts Dynatrace with the client's settings when present, or with the SessionController
     * defaults otherwise, and any exception is logged and swallowed.
     */
    private fun setupDynatrace(context: Context, info: ClientInfo?) {
        try {
            info?.dynatraceInfo?.let { dynatraceInfo ->
                DynatraceConfigurationBuilder(dynatraceInfo.applicationId, dynatraceInfo.url).run {
                    withAutoStart(true)
                    withDebugLogging(dynatraceInfo.debugLevelDebugging ?: false)
                    withCrashReporting(dynatraceInfo.userOptIn ?: false)
                    Dynatrace.startup(context, buildConfiguration())
                }
            } ?: run {
                DynatraceConfigurationBuilder(SessionController.dynatraceApplicationID, SessionController.dynatraceURL).run {
                    withDebugLogging(true)
                    withAutoStart(true)
                    Dynatrace.startup(context, buildConfiguration())
                }
            }
        } catch (e: Exception) {
            Log.e(CoreModule::class.simpleName, "Unable to start Dynatrace")
        }
    }
}
