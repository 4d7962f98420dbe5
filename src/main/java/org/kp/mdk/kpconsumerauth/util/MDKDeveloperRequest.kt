package org.kp.mdk.kpconsumerauth.util

/**
 * This class specifies class-specific exceptions to MDK Developers. Nothing else.
 */
class MDKDeveloperRequest : IllegalStateException() {

    private val EXCEPTION_MESSAGE = "Request from MDK library developers: \n" +
            " Kill the current process and call SessionController.Initialize() again."

    /**
     * Always returns the fixed text; the superclass message is read and dropped.
     */
    override val message: String
        get() {
            super.message
            return EXCEPTION_MESSAGE.trimIndent()
        }
}
