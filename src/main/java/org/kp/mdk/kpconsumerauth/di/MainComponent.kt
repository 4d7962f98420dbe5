/*
 * Declares the Dagger component built from CoreModule that hands out the library's shared objects.
 * These include controllers for sessions, refresh tokens, interrupts, preferences and
 * instructions, repositories for sign-in and account tasks, and helpers for logging, analytics,
 * networking, fragments and error text. In the handlers below, callers reach it through
 * DaggerWrapper.getComponent(context) and call the getter they need, such as getLibUtil or
 * getSessionController. Each getter only exposes a binding; how an object is built and whether it
 * is shared is decided by CoreModule or the type's own injectable constructor.
 */
package org.kp.mdk.kpconsumerauth.di

import app.analytics.AnalyticsTracker
import android.content.SharedPreferences
import dagger.Component
import net.openid.appauth.AuthorizationService
import org.kp.mdk.kpconsumerauth.controller.AuthenticationInstructionController
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.interrupt.InterruptController
import org.kp.mdk.kpconsumerauth.repository.AEMRepository
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository
import org.kp.mdk.kpconsumerauth.repository.AuthRepository
import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository
import org.kp.mdk.kpconsumerauth.repository.ForgotUserIdRepository
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository
import org.kp.mdk.kpconsumerauth.repository.SecretQuestionRepository
import org.kp.mdk.kpconsumerauth.util.AuditLogHelper
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.LibUtil
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Every return type here must be providable by CoreModule or an injectable constructor, or the
 * Dagger build fails; adding a getter is how code outside injection gets another object.
 */
@Component(modules = [CoreModule::class])
internal interface MainComponent {

    fun getRefreshTokenController(): RefreshTokenController

    fun getKaiserDeviceLog(): KaiserDeviceLog

    fun getExecutor(): Executor

    fun getAuthRepository(): AuthRepository

    fun getLibUtil(): LibUtil

    fun getFragmentHelper(): FragmentHelper

    fun getForgotUserIdRepository(): ForgotUserIdRepository

    fun getSecretQuestionRepository(): SecretQuestionRepository

    fun getAuditLogRepository(): AuditLogRepository

    fun getChangePasswordRepository(): ChangePasswordRepository

    fun getSessionController(): SessionController

    fun getAEMRepository(): AEMRepository

    fun getNetworkUtils(): NetworkUtils

    fun getInterruptController(): InterruptController

    fun getNativeAuthErrorBuilder(): NativeAuthErrorBuilder

    fun getOAuthInterruptRepository(): OAuthInterruptRepository

    fun getSharedPreference(): SharedPreferences

    fun getKPAnalytics(): AnalyticsTracker.AnalyticsHelper

    fun getAuditLogHelper(): AuditLogHelper
    fun getAuthenticationInstructionController(): AuthenticationInstructionController
    fun getPreferenceController(): PreferenceController
    fun getDynaTraceUtil(): DynaTraceUtil
    fun getAuthorizationService(): AuthorizationService
}
