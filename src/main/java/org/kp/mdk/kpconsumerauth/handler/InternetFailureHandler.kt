package org.kp.mdk.kpconsumerauth.handler

/**
 * Told when a request can't start for want of a network connection.
 */
abstract class InternetFailureHandler {
    abstract fun handleNoInternetLogic()
}
