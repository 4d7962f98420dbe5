/*
 * Runs IO and main work alike on Dispatchers.Unconfined, so each function starts at once on the
 * caller's thread until it first suspends.
 */
package org.kp.mdk.kpconsumerauth.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TestExecutorImpl : Executor {
    override fun launchIO(function: suspend () -> Unit) {
        CoroutineScope(Dispatchers.Unconfined).launch { function() }
    }

    override fun launchMain(function: suspend () -> Unit) {
        CoroutineScope(Dispatchers.Unconfined).launch { function() }
    }
}
