/*
 * Delays the dispatch of work tokens by a fixed interval. schedule records a RELEASE DispatchTask
 * for the token in the pending map and hands it to the runnable scheduler with the delay. When the
 * task runs, it passes the token to processor.dispatch. cancel removes the token's task under the
 * same lock and cancels it with the scheduler.
 */
package scheduling

import androidx.work.RunnableScheduler as WorkRunnableScheduler
import androidx.work.impl.DefaultRunnableScheduler as RunnableScheduler
import app.background.WorkLauncher
import background.WorkLauncherImpl
import androidx.work.impl.StartStopToken as WorkToken
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

public class DelayedTokenScheduler(runnableScheduler: RunnableScheduler, b: WorkLauncherImpl) {
	val scheduler: WorkRunnableScheduler = runnableScheduler
	val delayMillis: Long
	val processor: WorkLauncher
	val lock: Any = Any()
	val pending: LinkedHashMap<WorkToken, Runnable> = LinkedHashMap<WorkToken, Runnable>()

	init {
		// 90 minutes comes to 5,400,000 ms.
		delayMillis = TimeUnit.MINUTES.toMillis(90L)
		processor = b
	}

	/**
	 * Scheduling the same token twice replaces its map entry, so cancel reaches only the later
	 * task.
	 */
	public fun schedule(token: WorkToken) {
		val task: Runnable = DispatchTask(DispatchTask.RELEASE, this, token)
		synchronized(lock) { pending.put(token, task) }
		scheduler.scheduleWithDelay(delayMillis, task)
	}

	/**
	 * Nothing is cancelled for a token that has no entry.
	 */
	public fun cancel(token: WorkToken) {
		val future: Runnable?
		synchronized(lock) { future = pending.remove(token) }
		if (future != null) {
			scheduler.cancel(future)
		}
	}
}
