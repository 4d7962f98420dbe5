/*
 * Reads header lines until the first blank line and adds each one leniently to a Headers builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.http

import okio.BufferedSource
import okhttp3.Headers

internal class HeaderReader(private val source: BufferedSource) {
  private var headerLimit = 256 * 1024L

  fun readHeaders(): Headers {
    val result = Headers.Builder()
    // parse the result headers until the first blank line
    while (true) {
      val line = source.readUtf8LineStrict(headerLimit)
      // The 256 KiB budget shrinks on every line and is never reset, so it is shared across calls.
      headerLimit -= line.length
      if (line.length == 0) break
      result.addLenient(line)
    }
    return result.build()
  }
}
