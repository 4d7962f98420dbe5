package org.kp.mdk.kpconsumerauth.util

/**
 * Simple class that facilitates easier error checking.
 */
class CustomException(message: String) : Exception("$message Exception") {

}
