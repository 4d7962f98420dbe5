package app.ui.handler

import coroutines.core.i0_2
import coroutines.core.k1_2

/**
 * Abstract dispatcher with no body; HandlerContext is assignable to it, as MainThreadHandler
 * shows.
 */
abstract class HandlerDispatcher : k1_2(), i0_2
