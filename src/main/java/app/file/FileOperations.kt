/*
 * Puts file access behind one interface, with okio sinks and sources for data and plain calls for
 * querying, deleting, moving and making directories; DEFAULT holds a shared DefaultFileOperations.
 */
package app.file

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.Sink
import okio.Source

interface FileOperations {
    @Throws(FileNotFoundException::class)
    fun sink(file: File): Sink

    @Throws(FileNotFoundException::class)
    fun appendingSink(file: File): Sink
    @Throws(FileNotFoundException::class)
    fun source(file: File): Source
    fun exists(file: File): Boolean

    fun size(file: File): Long

    @Throws(IOException::class)
    fun delete(file: File)

    @Throws(IOException::class)
    fun move(
        source: File,
        target: File,
    )

    @Throws(IOException::class)
    fun createDirectory(directory: File)

    companion object {
        @JvmField
        val DEFAULT: DefaultFileOperations = DefaultFileOperations()
    }
}
