/*
 * Reads and writes the sign-in preferences: first-time sign-in, remember-me name and state,
 * biometric opt-in, last password reset time, previous OAuth sign-in, last user GUID and a
 * per-user migration flag. Values go to one of two stores: the injected SharedPreferences for
 * plain keys, or DrugActions, reached through a Context, for the user id, last user GUID and
 * migration flag. Getters return a default when nothing was saved. Remember-me username exists in
 * both stores, so the reader must match the writer that was used.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import android.content.SharedPreferences

import app.dao.DrugActions

import org.kp.mdk.log.KaiserDeviceLog

class PreferenceController (private val sharedPreferences: SharedPreferences,
                                        private val deviceLog: KaiserDeviceLog?) {
    companion object {
        const val PREFERANCENAME = "kpconsumerauth"
        const val FIRSTTIMESIGNIN = "FirstTimeSignin"
        /**
         * This key is only used with DrugActions, never with the SharedPreferences instance.
         */
        const val LASTUSERGUID = "LastLoggedInUserGUID"
        const val BIOMETRICOPTIN = "BiometricTerms"
        const val BIOMETRICUSERNAME = "BiometricUserName"
        const val KPLASTPASSWORDRESETTIME = "kpLastPasswordResetDateTime"
        const val REMEMBERMEUSERNAME = "RememberMeUserName"
        const val REMEMBERMESTATE = "RememberMeState"
        const val OAUTHUSERPREVIOUSLYSIGNEDIN = "PreviousOauthUser"
    }

    /**
     * Defaults to true, so a user counts as signing in for the first time until
     * setIsFirstTimeSignin writes a value.
     */
    fun getIsFirstTimeSignin() = sharedPreferences.getBoolean(FIRSTTIMESIGNIN, true)

    val oauthUserPreviouslySignedIn
        get() = sharedPreferences.getBoolean(OAUTHUSERPREVIOUSLYSIGNEDIN, false)

    val rememberMeState
        get() = sharedPreferences.getBoolean(REMEMBERMESTATE, false)


    val rememberMeUsername
        get() = sharedPreferences.getString(REMEMBERMEUSERNAME, null)

    /**
     * Reads the "userId" entry from DrugActions, which is separate from rememberMeUsername above;
     * the two-argument saveRememberMeUserName writes it.
     */
    fun getRememberMeUsername(context:Context) = DrugActions.readEncryptedString(context, "userId")


    val biometricOptIn
        get() = sharedPreferences.getBoolean( BIOMETRICOPTIN, false)

    fun getKPLastPasswordResetDateTime() = sharedPreferences.getString(KPLASTPASSWORDRESETTIME, null)

    /**
     * Returns the stored String, not a Boolean, and null if nothing was written. The key embeds
     * the username, so each user has its own entry. setUserCannotAuthenticateAgainWithNewSystem is
     * the only shown writer, and it stores "false".
     */
    fun canUserAuthenticate(username: String, context: Context) = DrugActions.readEncryptedString(context, "KPCA_user_${username}_should_authenticate_with_soft_bio_migration")

     fun getLastLoggedInUserGUID(context: Context) = DrugActions.readEncryptedString(context, LASTUSERGUID)

    /**
     * apply() updates the in-memory preferences at once and writes them to disk later in the
     * background.
     */
    fun removeRememberMeUsername() {
        sharedPreferences.edit()?.remove(REMEMBERMEUSERNAME)?.apply()
    }

    fun removeBiometricOptIn() {
        sharedPreferences.edit()?.remove(BIOMETRICOPTIN)?.apply()
    }

    fun saveRememberMeUserName( username: String?) {
            // A null username writes nothing, so any previously saved name stays.
            username?.let {
                sharedPreferences.edit()?.putString(REMEMBERMEUSERNAME, it)?.apply()
            }
    }
    fun saveRememberMeUserName( username: String?, context: Context) {
            // Unlike the overload above, a null username is not filtered out here; it is passed to
            // DrugActions unchanged.
            DrugActions.writeEncryptedString(context, "userId",username)

    }

    /**
     * With the default argument, calling this marks first sign-in as finished.
     */
    fun setIsFirstTimeSignin(isFirstTime: Boolean = false) {
        sharedPreferences.edit()?.putBoolean(FIRSTTIMESIGNIN, isFirstTime)?.apply()
    }

    fun setLastLoggedInUserGUID(guid:String, context:Context) {
        DrugActions.writeEncryptedString(context,LASTUSERGUID, guid)
    }

    fun saveBiometricOptIn(status: Boolean) {
        sharedPreferences.edit()?.putBoolean(BIOMETRICOPTIN, status)?.apply()
    }

    fun setKPLastPasswordResetDateTime(value: String?) {
        // A null value removes the key, because SharedPreferences treats putString with null the
        // same as remove. A NullPointerException is caught and logged, so callers never see it.
        try {
            sharedPreferences.edit()?.putString(KPLASTPASSWORDRESETTIME, value)?.apply()
        }   catch (uninitialized: NullPointerException) {
            deviceLog?.d("PreferenceController.sharedPref", "Uninitialized sharedPref")
        }
    }

    fun setOauthUserPreviouslySignedIn(status: Boolean) {
        sharedPreferences.edit()?.putBoolean(OAUTHUSERPREVIOUSLYSIGNEDIN, status)?.apply()
    }

    fun saveRememberMeState(status: Boolean) {
        sharedPreferences.edit()?.putBoolean(REMEMBERMESTATE, status)?.apply()
    }

    fun setUserCannotAuthenticateAgainWithNewSystem(username: String, context:Context) {
        DrugActions.writeEncryptedString(context, "KPCA_user_${username}_should_authenticate_with_soft_bio_migration", "false")
    }

}
