/*
 * Passes each inbound AssuranceEvent to the receiver's onInboundEvent; the receiver must be an
 * m_2.a_2, otherwise the cast throws.
 */
package app.assurance

import app.action.ActionCallback
import com.adobe.marketing.mobile.assurance.AssuranceEvent
import com.adobe.marketing.mobile.assurance.i_2
import com.adobe.marketing.mobile.assurance.m_2

class InboundEventHandler(private val receiver: i_2.a) : ActionCallback<AssuranceEvent, Unit> {
    override fun invoke(event: AssuranceEvent) = (receiver as m_2.a_2).onInboundEvent(event)
}
