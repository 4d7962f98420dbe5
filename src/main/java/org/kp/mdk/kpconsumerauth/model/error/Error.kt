/*
 * Base exception whose nullable title and description callers may reassign.
 */
package org.kp.mdk.kpconsumerauth.model.error

open class Error(var title: String?, var errorDescription: String?) : Exception()
