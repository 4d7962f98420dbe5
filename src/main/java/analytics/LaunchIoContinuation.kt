package analytics

import kotlinx.coroutines.CoroutineScope

// Coroutine body for an IO launch: runs the given suspending block
fun launchIoBlock(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
