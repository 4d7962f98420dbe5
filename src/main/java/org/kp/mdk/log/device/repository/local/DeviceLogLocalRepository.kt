/*
 * Declares local storage for device logs: one bulk delete yielding an Int, queries that each yield
 * a list of DeviceLogEntity filtered by level or keyword, and one write.
 */
package org.kp.mdk.log.device.repository.local

import app.rx.RxMaybe
import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity

interface DeviceLogLocalRepository {
    fun deleteAllLogs() : RxMaybe<Int>
    fun getAllDeviceLogs() : RxMaybe<List<DeviceLogEntity>>
    fun getInfoAndHigherDeviceLogs() : RxMaybe<List<DeviceLogEntity>>
    fun getDebugAndHigherDeviceLogs() : RxMaybe<List<DeviceLogEntity>>
    fun getErrorDeviceLogs() : RxMaybe<List<DeviceLogEntity>>
    fun getWarnAndHigherDeviceLogs() : RxMaybe<List<DeviceLogEntity>>
    fun getLifecycleAndHigherDeviceLogs() : RxMaybe<List<DeviceLogEntity>>
    fun getDeviceLogsByKeywordQuery(query: String) : RxMaybe<List<DeviceLogEntity>>
    /**
     * Unlike the other members this returns Unit, and timeStamp is nullable, so callers may omit
     * it.
     */
    fun saveToDB(tag: String, msgToWrite: String,logLevel:String,timeStamp:Long?)
}
