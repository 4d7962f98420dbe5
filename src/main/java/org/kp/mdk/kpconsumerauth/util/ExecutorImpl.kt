/*
 * Runs suspend functions fire-and-forget on the IO or main dispatcher, making a fresh scope per
 * call, so no job is kept or returned.
 */
package org.kp.mdk.kpconsumerauth.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExecutorImpl : Executor {
    override fun launchIO(function: suspend () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { function() }
    }

    override fun launchMain(function: suspend () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch { function() }
    }
}
