package org.kp.mdk.kpconsumerauth.model

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * imageDescription is null when no accessibility text is given, as in Alert's String constructor.
 */
data class AccessibleImage(
        @DrawableRes
        /**
         * Drawable resource for the Image.
         */
        val imageRes: Int,

        /**
         * Accessibility description of the image.
         */
        val imageDescription: String?
) : Serializable
