package app.storage

import java.io.IOException
import okio.Sink
import okio.Buffer
import okio.ForwardingSink

/**
 * It wraps the given [Sink] sink with a delegating [ForwardingSink] which forwards each call to
 * it, but doesn't throw [IOException]s.
 *
 * When the delegate throws an exception, the fact is notified by calling [onException].
 * From then on, the sink will keep accepting any data or call but won't forward anything
 * to the underlying sink, effectively running dry.
 *
 * @param onException the method to be called when an exception does happen.
 */
internal class FaultHidingSink(delegate: Sink, private val onException: (IOException) -> Unit) : ForwardingSink(delegate) {
    /**
     * Have we already hit a problem? Once something fails, all writing is skipped.
     */
    private var hasErrorOccurred = false

    override fun close() {
        // After a failure, close is a no-op and the delegate is not closed.
        if (hasErrorOccurred) return
        try {
            super.close()
        } catch (e: IOException) {
            // Once set, every method returns early, so onException runs at most once per sink.
            hasErrorOccurred = true
            onException(e)
        }
    }

    override fun flush() {
        if (hasErrorOccurred) return
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrorOccurred = true
            onException(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        // After a failure, writes still return normally, so callers never see the error.
        if (hasErrorOccurred) {
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrorOccurred = true
            onException(e)
        }
    }
}
