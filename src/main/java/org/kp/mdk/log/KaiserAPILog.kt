/*
 * Contract for recording one HTTP exchange, its request and response together, under a tag with an
 * optional timestamp.
 */
package org.kp.mdk.log

interface KaiserAPILog {

    fun log(
        url: String,
        requestHeaders: Map<String, String>,
        requestType: String,
        requestParams: Map<String, String>,
        requestBody: String,
        responseHeaders: Map<String, List<String>>,
        response: String,
        responseStatus: Int,
        timestamp: Long?,
        tag: String
    )
}
