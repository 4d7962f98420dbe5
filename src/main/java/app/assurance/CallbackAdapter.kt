/*
 * Forwards each value the AdobeCallback receives to the handler as an AssuranceEvent; any other
 * type makes the cast throw.
 */
package app.assurance

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.assurance.AssuranceEvent

class CallbackAdapter(val handler: InboundEventHandler) : AdobeCallback<Any> {

    override fun a(t: Any) {
        handler.invoke(t as AssuranceEvent)
    }
}
