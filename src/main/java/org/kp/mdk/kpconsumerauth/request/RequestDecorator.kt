package org.kp.mdk.kpconsumerauth.request

import pc.RequestHandler

/**
 * Implementers return the RequestHandler to use for requests.
 */
internal interface RequestDecorator {
    fun decorateRequestHandler(): RequestHandler
}
