/*
 * Abstraction for launching suspend blocks through separate IO and main entry points.
 */
package org.kp.mdk.kpconsumerauth.util

interface Executor {
  fun launchIO(block: suspend () -> Unit)
  fun launchMain(block: suspend () -> Unit)
}
