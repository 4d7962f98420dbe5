/*
 * Holds a type code and two untyped values, target and data, and run casts both to the types that
 * the code expects before acting. A pair of the wrong types fails with ClassCastException.
 * DelayedTokenScheduler builds RELEASE tasks, which call its processor's dispatch with the token
 * and 3.
 */
package scheduling

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.work.impl.StartStopToken as WorkToken
import kotlin.jvm.internal.Ref
import com.lannotor.zaldeza.android.SettingsManageMembersActivity
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity
import com.google.firebase.events.Event as EventPayload
import com.google.firebase.events.EventHandler as EventHandler2
import androidx.work.impl.constraints.ConstraintListener as ChangeListener
import app.tasks2.TaperingQuickViewRunnable
import androidx.work.impl.constraints.trackers.ConstraintTracker as ListenerRegistry

// Runnable that carries one of several small tasks, picked by type
public class DispatchTask : Runnable {
	/**
	 * What target and data hold depends on type, as each branch of run shows.
	 */
	val target: Any
	val data: Any
	val type: Int

	constructor(type: Int, target: Any, data: Any) {
		this.type = type
		this.target = target
		this.data = data
	}

	override fun run() {
		when (type) {
			// Every listener gets the tracker's state, which is read again for each listener.
			NOTIFY -> {
				val listeners = target as List<ChangeListener<Any?>>
				val valueRef = data as ListenerRegistry<Any?>
				for (l in listeners) {
					l.onConstraintChanged(valueRef.state)
				}
			}
			// The handler is the key of the map entry passed as target. The entry's value is not
			// read.
			DISPATCH -> ((target as Map.Entry<*, *>).key as EventHandler2<Any?>).handle(data as EventPayload<Any?>)
			RELEASE -> (target as DelayedTokenScheduler).processor.dispatch(data as WorkToken, 3)
			// Shows the keyboard for the given view with flags 0.
			SHOW_SOFT_INPUT -> {
				val params = target as SettingsManageMembersActivity
				val textEditText = data as View
				(params.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
					textEditText,
					0
				)
			}
			else -> {
				// Any type outside 0 to 3, including TAPERING_MED_QUICK_VIEW, posts a
				// TaperingQuickViewRunnable with first argument 1 to the main thread.
				Handler(Looper.getMainLooper()).post(
					TaperingQuickViewRunnable(
						1,
						target as Ref.BooleanRef,
						data as TaperingMedDetailsActivity
					)
				)
			}
		}
	}

	companion object {
		const val RELEASE = 0
		const val NOTIFY = 1
		const val DISPATCH = 2
		const val SHOW_SOFT_INPUT = 3
		const val TAPERING_MED_QUICK_VIEW = 4
	}
}
