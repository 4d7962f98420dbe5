package app.async

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.d1_2
import androidx.recyclerview.widget.RecyclerView
import app.asynctask.BackgroundTask
import app.dependency.DispatchRunnable
import app.lifecycle.ActivityLifecycleTracker
import app.refill.RefillFragment
import app.refill.RefillReminderAdapter
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import org.kp.mdk.kpconsumerauth.ui.adapter.ButtonAdapter
import v2.Logger2
import v2.ServicesHub
import java.util.Random
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of four jobs picked by taskId. target and payload are cast to that job's types, so a
 * mismatched pair throws ClassCastException; only job 0 catches exceptions.
 */
class DeferredTask(val taskId: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val holder = target as WebViewHolder
                val slot = payload as AtomicReference<WebView>
                try {
                    val services = ServicesHub.Holder.instance
                    val context = ActivityLifecycleTracker.instance.context
                    val view = WebView(context)
                    view.id = abs(Random().nextInt())
                    view.isVerticalScrollBarEnabled = true
                    view.isHorizontalScrollBarEnabled = true
                    view.isScrollbarFadingEnabled = true
                    view.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                    view.setBackgroundColor(Color.TRANSPARENT)
                    val client = AGWebViewClient(holder)
                    // The client is stored on the holder first because the WebView below reads it
                    // back from holder.agWebViewClient.
                    holder.agWebViewClient = client
                    val params = holder.params
                    // Headers are copied into a new map, so later changes to holder.params do not
                    // reach the client. Null or empty params leave the client's headers as they
                    // were.
                    if (params != null && !params.isEmpty()) {
                        client.headers = HashMap(params)
                    }
                    view.webViewClient = holder.agWebViewClient
                    val settings = view.settings
                    settings.javaScriptEnabled = true
                    settings.allowFileAccess = false
                    settings.domStorageEnabled = true
                    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                    settings.defaultTextEncodingName = "UTF-8"
                    settings.mediaPlaybackRequiresUserGesture = false
                    // The database setting is switched on only when the services storage has a db.
                    if (services.storage.db != null) {
                        settings.databaseEnabled = true
                    }
                    // The view is published only as the last step, so the slot never holds a
                    // half-configured WebView; if any step throws, the slot is left untouched and
                    // the error is only logged.
                    slot.set(view)
                } catch (ex: Exception) {
                    Logger2.d("Services", "AEPMessage", "Exception thrown inside of createWebViewRunnable: %s", ex.localizedMessage)
                }
            }
            1 -> {
                val result = target as Ref.ObjectRef<*>
                val f = payload as RefillFragment
                val requestCode = RefillFragment.REQUEST_CODE
                // With reminders, click and selection listeners are wired, the create button is
                // hidden in selectable mode, and a follow-up is posted to the main thread after
                // 500 ms. With none, the empty adapter is still set, the menu is re-prepared and
                // the create button is always shown.
                if ((result.element as Collection<*>).isNotEmpty()) {
                    f.adapter = RefillReminderAdapter(f.mContext, result.element as MutableList<RefillReminder>, f.selectable)
                    f.mRefillRemindersRecyclerView.setAdapter(f.adapter)
                    f.adapter?.itemClickListener = f
                    f.adapter?.selectionListener = f
                    if (!f.selectable) f.mCreateRefillReminder.setVisibility(View.VISIBLE) else f.mCreateRefillReminder.setVisibility(View.GONE)
                    Handler(Looper.getMainLooper()).postDelayed(d1_2(f, 11), 500)
                } else {
                    f.adapter = RefillReminderAdapter(f.mContext, result.element as MutableList<RefillReminder>, f.selectable)
                    f.mRefillRemindersRecyclerView.setAdapter(f.adapter)
                    if (f.menu != null) {
                        f.onPrepareOptionsMenu(f.menu!!)
                    }
                    f.mCreateRefillReminder.setVisibility(View.VISIBLE)
                }
            }
            2 -> {
                val task = target as BackgroundTask
                val args = payload as Array<Any?>
                // The handler is created lazily under the class lock, and the dispatch is posted
                // to the main thread only after execute has been called.
                task.execute(*args)
                if (task.handler == null) {
                    synchronized(BackgroundTask::class.java) { task.handler = Handler(Looper.getMainLooper()) }
                }
                task.handler?.post(DispatchRunnable(2, task, null))
            }
            else -> { ButtonAdapter.adjustButtonLayout(target as RecyclerView.a0_2, payload as ButtonAdapter) }
        }
    }
}
