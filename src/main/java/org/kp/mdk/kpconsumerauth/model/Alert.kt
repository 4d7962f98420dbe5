/*
 * Holds an alert's message, link, colour and corner-radius resources, title and image as one
 * serializable value.
 */
package org.kp.mdk.kpconsumerauth.model

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import java.io.Serializable
import java.net.URL

data class Alert(
        val message: LocalizableString?,
        val url: URL?,
        @ColorRes
        val backgroundColorRes: Int?,
        @DimenRes
        val cornerRadiusRes: Int?,
        val title: LocalizableString?,
        val image: AccessibleImage?
) : Serializable {
        /**
         * Builds the alert from plain text and a drawable id: each text becomes a
         * LocalizableString with the same text in both arguments, and the image gets a null
         * description. Any null argument stays null.
         */
        constructor(messageText: String?, url: URL?, @ColorRes backgroundColorRes: Int?, @DimenRes cornerRadiusRes: Int?, titleText: String?, @DrawableRes imageRes: Int?): this(
                message = messageText?.let { LocalizableString(it, it)},
                url = url,
                backgroundColorRes = backgroundColorRes,
                cornerRadiusRes = cornerRadiusRes,
                title = titleText?.let { LocalizableString(it, it)},
                image = imageRes?.let { AccessibleImage(it, null) }
        )
}
