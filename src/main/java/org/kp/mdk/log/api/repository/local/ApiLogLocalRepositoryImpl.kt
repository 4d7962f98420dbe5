/*
 * KaiserLogComponentProvider.provideApiLogLocalRepository returns this singleton, so every caller
 * shares this one object. Each override throws NotImplementedError straight from the call, before
 * any RxMaybe is built. The failure therefore lands on the caller's stack and does not go through
 * an Rx error path. NotImplementedError extends Error rather than Exception, so catch blocks for
 * Exception do not stop it.
 */
package org.kp.mdk.log.api.repository.local

import app.rx.RxMaybe
import org.kp.mdk.log.api.repository.local.model.ApiLogEntity
import org.kp.mdk.log.api.repository.local.model.ApiLogInfo

// Stub implementation: every operation throws.
object ApiLogLocalRepositoryImpl : ApiLogLocalRepository {


    override fun saveLog(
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
    ) {
        // saveLog returns Unit, so even callers that only write logs fail on their first call.
        throw NotImplementedError()
    }

    override fun getLogsByKeywordQuery(query: String): RxMaybe<List<ApiLogInfo>> {
        throw NotImplementedError()
    }

    override fun getLogsByQuery(query: String): RxMaybe<List<ApiLogInfo>> {
        throw NotImplementedError()
    }

    override fun getLogById(logId: Long): RxMaybe<ApiLogEntity> {
        throw NotImplementedError()
    }

    override fun getRequestUrlAndIdList(): RxMaybe<List<ApiLogInfo>> {
        throw NotImplementedError()
    }

    override fun getApiLogId(
        requestUrl: String,
        timestamp: String
    ): RxMaybe<ApiLogInfo> {
        throw NotImplementedError()
    }

    /**
     * Like the queries, this throws before it returns, so no RxMaybe<Int> is ever produced.
     */
    override fun deleteAllLogs(): RxMaybe<Int> {
        throw NotImplementedError()
    }

    override fun getAllErrorApiLogs(): RxMaybe<List<ApiLogInfo>> {
        throw NotImplementedError()
    }

    override fun getUnknownErrorApiLogs(): RxMaybe<List<ApiLogInfo>> {
        throw NotImplementedError()
    }

}
