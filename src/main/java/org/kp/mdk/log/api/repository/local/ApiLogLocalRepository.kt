/*
 * Contract for a local store of API log records. saveLog writes one exchange under a file name.
 * The queries return RxMaybe results: lists of summary ApiLogInfo, or one full ApiLogEntity by id.
 */
package org.kp.mdk.log.api.repository.local

import app.rx.RxMaybe
import org.kp.mdk.log.api.repository.local.model.ApiLogEntity
import org.kp.mdk.log.api.repository.local.model.ApiLogInfo

interface ApiLogLocalRepository {

    /**
     * Unlike KaiserAPILog.log, the request headers, params, body and response headers may be null
     * here.
     */
    fun saveLog(
        url: String,
        requestHeaders: Map<String, String>?,
        requestType: String,
        requestParams: Map<String, String>?,
        requestBody: String?,
        responseHeaders: Map<String, List<String>>?,
        response: String,
        responseStatus: Int,
        timestamp: Long?,
        fileName: String
    )

    fun getLogsByKeywordQuery(query: String): RxMaybe<List<ApiLogInfo>>

    fun getAllErrorApiLogs(): RxMaybe<List<ApiLogInfo>>

    fun getUnknownErrorApiLogs(): RxMaybe<List<ApiLogInfo>>

    fun getLogsByQuery(query: String): RxMaybe<List<ApiLogInfo>>

    fun getLogById(logId: Long): RxMaybe<ApiLogEntity>

    fun getRequestUrlAndIdList(): RxMaybe<List<ApiLogInfo>>

    /**
     * Looks a record up by URL and timestamp, taking the timestamp as a String rather than
     * saveLog's Long.
     */
    fun getApiLogId(requestUrl: String, timestamp: String): RxMaybe<ApiLogInfo>

    fun deleteAllLogs(): RxMaybe<Int>
}
