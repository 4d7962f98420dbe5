/*
 * Keeps a local location database in step with a remote archive. start chooses between a full
 * download, a conditional If-Modified-Since request, or no request, based on whether the database
 * file exists and on saved times. Downloader reports back through onResponse and onDownloadFailed,
 * and a response body is handed to a TaskRunner thread. unzipDatabase extracts the archive found
 * at dirPath. The Last_Modified_Time, download_time and location_db preferences carry state
 * between runs, and start must run first because it sets context, callback, url and dbHelper,
 * which every other method reads.
 */
package app.location.download

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import app.config.AppConfig
import app.dialogs.PrefsHelper
import app.download.DownloadListener
import app.download.Downloader
import app.location.constants.LocationConstants
import app.pharmacy.locator.AppUtils
import app.tasks.TaskRunner
import app.util2.AppUtils as AppUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import view.ViewUtils
import okhttp3.ResponseBody
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.zip.ZipInputStream
import kotlin.math.pow

class LocationDownloader : DownloadListener {
    @JvmField var context: Context? = null
    /**
     * Set by start; while it is null, every success or failure notification is skipped.
     */
    private var callback: LocationCallback? = null
    /**
     * Value of the Last_Modified_Time preference read in start; fetchIfModified sends it as
     * If-Modified-Since.
     */
    private var lastModified: String? = null
    // Path of the downloaded database archive
    @JvmField var dirPath: String? = null
    /**
     * Shared AppUtils instance; every preference write in this class is gated on it being
     * non-null.
     */
    @JvmField var dbHelper: AppUtils? = null
    private var url: String? = null

    override fun onResponse(code: Int, resp: Any?) {
        // 304 means the server copy is unchanged, so the retry count resets and the check time is
        // refreshed for the next start to compare against.
        if (code == 304) {
            AppConfig.errorCount = 0
            saveDownloadTime()
        }

        // A non-null body is passed to a new TaskRunner thread with code 1 and this listener; a
        // value that is not a ResponseBody throws inside the coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            resp?.let {
                (it as ResponseBody).let {
                    body -> Thread(TaskRunner(1, this@LocationDownloader, body)).start()
                }
            }
        }
    }

    override fun onDownloadFailed() {
        ViewUtils.logError("Download failed")
        callback?.onFailure()
        // onFailure fires on every failure, and a conditional retry follows while errorCount is
        // below syncStatusSkipped. With a limit of 3, the first three failures each retry and the
        // fourth stops.
        if (AppConfig.errorCount < AppConfig.syncStatusSkipped) {
            AppConfig.errorCount++
            fetchIfModified()
        }
    }

    fun start(c: Context?, locationCallback: LocationCallback?,url: String?) {
        context = c
        callback = locationCallback
        this.url = url;
        // Initialize AppUtils
        var helper = AppUtils.instance
        // Reuses the process-wide AppUtils instance, creating and publishing one on first use.
        if (helper == null) {
            helper = AppUtils()
            AppUtils.instance = helper
        }
        dbHelper = helper
        // A blank or null url fails at once, before any file or preference is read.
        if (AppUtils2.isBlankOrNull(url)) {
            locationCallback?.onFailure()
            return
        }
        val db: String? = if (dbHelper != null) {
            AppUtils.getSavedLocation(c)
        } else {
            null
        }
        // Null when context is null; any exception while resolving the path counts as no file.
        val locationDbFile: Boolean? = context?.let { context ->
            try {
                context.getDatabasePath(db).exists()
            } catch (e: Exception) {
                e.message?.also { if (LocationConstants.DEBUG == true) Log.e("Exception",it)}
                false
            }
        }
        lastModified = if (context != null && dbHelper != null) {
            PrefsHelper.getInstance(context).getString("Last_Modified_Time", "")
        } else {
            null
        }
        val downloadTime: String? = if (dbHelper != null) {
            PrefsHelper.getInstance(context).getString("download_time", "")
        } else {
            null
        }
        try {
            // Both false and null take this branch, so a missing context also forces a full
            // unconditional download.
            if (locationDbFile != true) {
                Downloader.listener = this
                if (Downloader.getInstance() == null) Downloader.setInstance(Downloader())
                Downloader.getInstance()?.run {Downloader.enqueue(Downloader.Builder.forHost(AppUtils2.getHostUrl(url)).get(url), LocationConstants.downloadTag)}
            } else {
                // With an existing file but no saved Last_Modified_Time, nothing is requested and
                // refreshPreferredPharmacy is skipped.
                if(!AppUtils2.isBlankOrNull(lastModified)){
                val simpleDateFormat = SimpleDateFormat(LocationConstants.dateFormatPattern, Locale.US)
                var downloadDate: Date? = null
                if (!AppUtils2.isBlankOrNull(downloadTime)) {
                    if (downloadTime != null)
                        downloadDate = simpleDateFormat.parse(downloadTime)
                    val now = Date()
                    val cal = Calendar.getInstance()
                    val timeInMilliSec = cal.timeInMillis
                    now.time = timeInMilliSec
                    // Formatting now and parsing it back drops any precision the pattern lacks, so
                    // both dates compare at the same granularity.
                    val dateString = simpleDateFormat.format(now)
                    val currentDate = simpleDateFormat.parse(dateString)
                    // Only a current time strictly later than the saved download time triggers a
                    // conditional request; an equal value at the pattern's precision does not.
                    if (currentDate != null && currentDate.compareTo(downloadDate) > 0 && locationDbFile == true) {
                        fetchIfModified()

                    }
                }
                AppUtils2.refreshPreferredPharmacy(context)}
            }

        } catch (e: Exception) {
            // Any failure here, including a download_time that does not parse, clears the
            // location_db preference and reports failure.
            e.message?.also { if (LocationConstants.DEBUG == true) Log.e("Exception", it) }
            if (dbHelper != null) {
                PrefsHelper.getInstance(context).putString("location_db", "",false)
            }
            callback?.onFailure()
        }
    }

    /**
     * Bound to the Looper of the thread that constructs this object. Message what 1 clears
     * location_db and reports failure, which lets unzipDatabase signal errors from whatever thread
     * it runs on.
     */
    @JvmField val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                if (dbHelper != null) {
                    PrefsHelper.getInstance(context).putString("location_db", "",false)
                }
                callback?.onFailure()
            }
        }
    }

    fun unzipDatabase() {
        // The archive directory is dirPath with the archive file name stripped out.
        val dir = dirPath?.replace(LocationConstants.databaseName + ".zip", "")
        val zipPath = LocationConstants.databaseName + ".zip"
        val zipFile = File(dir, zipPath)
        val path = context?.getDatabasePath(LocationConstants.databaseFileName)?.parent + "/"
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        try {
            fis = FileInputStream(zipFile)
            val zis = ZipInputStream(fis)
            while (zis.nextEntry != null) {
                // A 65536-byte copy buffer, allocated anew for each entry.
                val buffer = ByteArray(2.0.pow(16.0).toInt())
                // Every entry is written to the same database file, so each later entry overwrites
                // the one before it.
                val outFile = File(path, LocationConstants.databaseFileName)
                val canonicalPath = outFile.canonicalPath
                // Throws when the output's canonical path does not lie inside the database
                // directory.
                if (!canonicalPath.startsWith(File(path).canonicalPath + File.separator)) throw SecurityException("Canonical path does not belong to the intended target directory")
                fos = FileOutputStream(outFile)
                var len: Int
                while (zis.read(buffer).also { len = it } > 0) fos.write(buffer, 0, len)
                zis.closeEntry()
                fos.close()
            }
            zis.close()
            // Stores the download's Last-Modified header so that later starts can send it as
            // If-Modified-Since.
            if (!AppUtils2.isBlankOrNull(Downloader.headers?.get("Last-Modified")) && context != null && dbHelper != null) {
                val lastModifiedTime = Downloader.headers?.get("Last-Modified")
                PrefsHelper.getInstance(context).putString("Last_Modified_Time", lastModifiedTime,false)
            }
            saveDownloadTime()
            AppUtils2.refreshPreferredPharmacy(context)
            callback?.onSuccess()
        } catch (e: Exception) {
            e.message?.also { if (LocationConstants.DEBUG == true) Log.e("Exception", it) }
            // Failure goes through handler instead of a direct call, so onFailure runs on the
            // handler's thread.
            val msg = Message()
            msg.what = 1
            handler.sendMessage(msg)
        } finally {
            // Close errors are ignored here; fos may already have been closed inside the loop.
            runCatching { fos?.close() }
            runCatching { fis?.close() }
        }
    }

    /**
     * Writes the current time in the same pattern that start parses; nothing is stored when
     * dbHelper is null.
     */
    private fun saveDownloadTime() {
        val simpleDateFormat = SimpleDateFormat(LocationConstants.dateFormatPattern, Locale.US)
        val downloadTime = simpleDateFormat.format(Calendar.getInstance().time)
        if (dbHelper != null) {
            PrefsHelper.getInstance(context).putString("download_time", downloadTime,false)
        }
    }

    /**
     * lastModified may still be null or empty when this is reached from onDownloadFailed, and it
     * is sent unchanged. This object is registered as the listener first, so the results come back
     * here.
     */
    private fun fetchIfModified() {
        val map = HashMap<String, String?>()
        map["If-Modified-Since"] = lastModified
        Downloader.listener = this
        if (Downloader.getInstance() == null) Downloader.setInstance(Downloader())
        Downloader.getInstance()?.run {Downloader.enqueue(Downloader.Builder.forHost(AppUtils2.getHostUrl(url)).getWithHeaders(url, map), LocationConstants.downloadTag)}
    }
}
