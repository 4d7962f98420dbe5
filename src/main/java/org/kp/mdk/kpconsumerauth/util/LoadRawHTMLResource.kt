package org.kp.mdk.kpconsumerauth.util

import android.content.Context

/**
 * The raw resource is read whole as UTF-8 text, and use closes the stream even if reading throws.
 */
object LoadRawHTMLResource {
    /***
     * Loads static content from a Raw HTML File.
     *
     * @param context
     * The @currentcontext object (the activity or application context)
     * @param file
     * @R.raw - the file ID
     * @return
     * A string obj that contains the static content of the file
     */
    fun loadStaticContentFromFileID(context: Context, file: Int): String = context.resources.openRawResource(file).bufferedReader().use { it.readText() }
}
