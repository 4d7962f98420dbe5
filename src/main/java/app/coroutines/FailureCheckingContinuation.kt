/*
 * Continuation body that passes each resumed result to i_2.b, then returns it unchanged.
 */
package app.coroutines

import oa.i_2
import va.c_2

internal class FailureCheckingContinuation protected constructor() : c_2(null) {
    override fun invokeSuspend(result: Any?): Any? {
        i_2.b(result)
        return result
    }
}
