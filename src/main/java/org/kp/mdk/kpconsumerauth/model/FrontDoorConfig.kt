/*
 * Bundles the settings for a front-door screen into one Serializable value: alerts, image and
 * background drawables, logo flag, title text and colour, extra buttons, a biometric auto sign-in
 * flag, an OAuth session handler and a sign-in button corner radius. The primary constructor takes
 * a list of alerts. The secondary constructors take a single Alert and forward it wrapped in a
 * list, so code that reads the config always goes through alertList.
 */
package org.kp.mdk.kpconsumerauth.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * Every property is nullable, so consumers supply their own fallbacks. The Int resource fields
 * carry drawable or colour IDs checked by the annotations. Because this is a data class, equality
 * and copy cover only these properties.
 */
data class FrontDoorConfig(val alertList: List<Alert?>?, @DrawableRes val imageRes: Int?,
                           val imageAccessibilityLabel: String?,
                           @DrawableRes val backgroundRes: Int?, val displayLogo: Boolean?,
                           val titleText: String?, @ColorRes val titleTextColorRes: Int?,
                           val additionalButtons: List<ButtonConfig>?,
                           val biometricsAutoSignInVal: Boolean? = false,
                           val completionHandlerOAuth: OAuthSessionHandler?,
                           val signInButtonCornerRadius: Int?) :
        Serializable {

    /**
     * FrontDoorConfig(a, ...) yields alertList == listOf(a). Because later parameters have no
     * defaults, omitting biometricsAutoSignInVal requires naming the arguments after it.
     */
    constructor(alert: Alert, @DrawableRes imageRes: Int?, imageAccessibilityLabel: String?,
                @DrawableRes backgroundRes: Int?, displayLogo: Boolean?, titleText: String?,
                @ColorRes titleTextColorRes: Int?, additionalButtons: List<ButtonConfig>?,
                biometricsAutoSignInVal: Boolean? = false,
                completionHandlerOAuth: OAuthSessionHandler?,
                signInButtonCornerRadius: Int?) : this(listOf(alert), imageRes, imageAccessibilityLabel, backgroundRes, displayLogo, titleText, titleTextColorRes, additionalButtons, biometricsAutoSignInVal, completionHandlerOAuth, signInButtonCornerRadius)

    // Constructor that also accepts an OAMAndOAuthSessionHandler; the handler is not stored
    constructor(alert: Alert, @DrawableRes imageRes: Int?, imageAccessibilityLabel: String?,
                @DrawableRes backgroundRes: Int?, displayLogo: Boolean?, titleText: String?,
                @ColorRes titleTextColorRes: Int?, additionalButtons: List<ButtonConfig>?,
                biometricsAutoSignInVal: Boolean? = false,
                completionHandlerOAuth: OAuthSessionHandler?,
                oamHandler: OAMAndOAuthSessionHandler?,
                signInButtonCornerRadius: Int?) : this(listOf(alert), imageRes, imageAccessibilityLabel, backgroundRes, displayLogo, titleText, titleTextColorRes, additionalButtons, biometricsAutoSignInVal, completionHandlerOAuth, signInButtonCornerRadius)
}
