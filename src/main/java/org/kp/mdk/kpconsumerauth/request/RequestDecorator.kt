/*
 * Implementers supply a configured RequestHandler.
 */
package org.kp.mdk.kpconsumerauth.request

import network.RequestHandler

internal interface RequestDecorator {
    fun decorateRequestHandler(): RequestHandler
}
