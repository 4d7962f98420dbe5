package app.ui.handler

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Holds a dispatcher bound to the main looper, built on a Handler obtained reflectively through
 * Handler.createAsync. If that reflective call throws, runCatching leaves main null, so callers
 * must handle a missing dispatcher.
 */
object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    val main: HandlerDispatcher?

    init {
        // Main-looper dispatcher; null when the async handler can't be created
        main = runCatching {
            HandlerContext(createAsyncApi24Handler(Looper.getMainLooper()))
        }.getOrNull()
    }

    @JvmStatic
    fun createAsyncApi24Handler(looper: Looper): Handler {
        // createAsync is static, so invoke takes null as the receiver; a missing method or failed
        // call throws, which the init block turns into a null main.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
}
