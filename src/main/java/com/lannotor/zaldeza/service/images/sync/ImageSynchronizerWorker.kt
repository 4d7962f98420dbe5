package com.lannotor.zaldeza.service.images.sync

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.dao.PillDataAccess
import app.database.PillRepository
import app.imagesync.ImageSyncManager

/**
 * Sends the image uploads and deletes queued in PENDINGIMAGESYNCREQUESTS. Each request's response
 * listener removes its row once the server has it, so a failed one is tried again next time.
 */
class ImageSynchronizerWorker(private val context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        PillDataAccess.initialize(context)
        val requests = ArrayList<Array<String>>()
        val cursor = PillRepository.database.rawQuery("SELECT PILLID, IMAGEGUID, NEEDSUPLOAD, NEEDSDELETE FROM PENDINGIMAGESYNCREQUESTS")
        cursor.use {
            while (it.moveToNext()) {
                requests.add(arrayOf(it.getString(0), it.getString(1), it.getInt(2).toString(), it.getInt(3).toString()))
            }
        }
        val manager = ImageSyncManager.getInstance(context) as ImageSyncManager
        for ((pillId, imageId, upload, delete) in requests) {
            try {
                if (delete == "1") {
                    manager.deleteImage(pillId, imageId)
                } else if (upload == "1") {
                    manager.uploadImage(pillId, imageId)
                }
            } catch (e: Exception) {
                return Result.retry()
            }
        }
        return Result.success()
    }
}
