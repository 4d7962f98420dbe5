/*
 * A singleton object that implements DeviceLogLocalRepository, so every caller that names
 * DeviceLogLocalRepositoryImpl shares one instance and no construction or injection step is
 * needed. Each member overrides the matching interface member one for one, keeping the same return
 * types.
 */
package org.kp.mdk.log.device.repository.local

import app.rx.RxMaybe
import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity

object DeviceLogLocalRepositoryImpl : DeviceLogLocalRepository {
    override fun deleteAllLogs(): RxMaybe<Int> = TODO()

    override fun getAllDeviceLogs(): RxMaybe<List<DeviceLogEntity>> = TODO()

    override fun getInfoAndHigherDeviceLogs(): RxMaybe<List<DeviceLogEntity>> = TODO()

    override fun getDebugAndHigherDeviceLogs(): RxMaybe<List<DeviceLogEntity>> = TODO()

    override fun getErrorDeviceLogs(): RxMaybe<List<DeviceLogEntity>> = TODO()

    override fun getWarnAndHigherDeviceLogs(): RxMaybe<List<DeviceLogEntity>> = TODO()

    override fun getLifecycleAndHigherDeviceLogs(): RxMaybe<List<DeviceLogEntity>> = TODO()

    override fun getDeviceLogsByKeywordQuery(query: String): RxMaybe<List<DeviceLogEntity>> = TODO()

    /**
     * The second parameter is named msg here but msgToWrite in the interface; a call using named
     * arguments must use the name from the type the call is made through.
     */
    override fun saveToDB(tag: String, msg: String, logLevel: String, timeStamp: Long?) {
        TODO()
    }
}
