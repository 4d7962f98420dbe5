/*
 * Holds lockout and password-reset fields, with Gson accepting either spelling of the last-reset
 * key, and decides whether access is denied. The last-reset check gets a PreferenceController from
 * the Dagger component only when needed, then compares the stored time with this object's.
 */
package org.kp.mdk.kpconsumerauth.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

data class DenyAccessKey(
        var kpLockoutTime: String? = null,
        var kpPasswordResetFlag: String? = null,
        var kpTempPasswordExpirationDateTime: String? = null,
        @SerializedName(value = "kpLastPasswordResetDateTime", alternate = ["kpLastPasswordResetDatetime"]) var kpLastPasswordResetDateTime: String? = null) {


    internal lateinit var preferenceController: PreferenceController

    internal fun comparePasswordResetDateTime(context: Context): Boolean {

        if (kpLastPasswordResetDateTime != null) {

            // The controller is fetched at most once per instance, and one set beforehand is kept.
            if(!::preferenceController.isInitialized) {
                preferenceController = DaggerWrapper.getComponent(context).getPreferenceController()
            }
            // With no stored time there is nothing to compare, so the result is false.
            if (preferenceController.getKPLastPasswordResetDateTime() != null) {

                return preferenceController.getKPLastPasswordResetDateTime() != kpLastPasswordResetDateTime
            }
        }
        return false
    }




    // Access is denied on a lockout, a pending password reset, or a changed last-reset time.
    internal fun shouldDenyAccess(context: Context) :Boolean{
        // A non-empty reset flag denies access unless it is exactly "FALSE", so lowercase "false"
        // still denies.
        return (kpLockoutTime?.isEmpty() == false || (kpPasswordResetFlag?.isEmpty() == false && "FALSE" != kpPasswordResetFlag) ||comparePasswordResetDateTime(context))

    }
}
