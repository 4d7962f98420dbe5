/*
 * Wires the logging module's shared objects together. Both init and changeLogConfiguration replace
 * the delegate on DeviceLogHolder with a new DeviceLogImpl built from the configuration's
 * analytics log level and module filter. The provide and get methods return fixed singletons.
 * getKaiserDeviceLog returns DeviceLogHolder itself, so the reference callers hold stays the same
 * object when the delegate is replaced.
 */
package org.kp.mdk.log

import android.app.Application
import app.logconfig.LogConfiguration
import devicelog.DeviceLogHolder
import devicelog.DeviceLogImpl
import org.kp.mdk.log.api.repository.local.ApiLogLocalRepository
import org.kp.mdk.log.api.repository.local.ApiLogLocalRepositoryImpl
import org.kp.mdk.log.device.repository.local.DeviceLogLocalRepository
import org.kp.mdk.log.device.repository.local.DeviceLogLocalRepositoryImpl
import view.ViewUtils

object KaiserLogComponentProvider {

    @JvmStatic
    fun init(
        application: Application,
        logConfig: LogConfiguration
    ) {
        DeviceLogHolder.delegate = DeviceLogImpl(
            logConfig.analyticsLogLevel,
            logConfig.analyticsModuleFilter
        )
    }


    @JvmStatic
    fun changeLogConfiguration(logConfig: LogConfiguration) {
        // This builds a fresh DeviceLogImpl instead of changing the current one, with the same
        // body as init.
        DeviceLogHolder.delegate = DeviceLogImpl(
            logConfig.analyticsLogLevel,
            logConfig.analyticsModuleFilter
        )
    }


    @JvmStatic
    fun provideDeviceLogLocalRepository(): DeviceLogLocalRepository {
        return DeviceLogLocalRepositoryImpl
    }

    @JvmStatic
    fun provideApiLogLocalRepository(): ApiLogLocalRepository {
        return ApiLogLocalRepositoryImpl
    }

    @JvmStatic
    fun getKaiserDeviceLog(): KaiserDeviceLog {
        return DeviceLogHolder
    }

    @JvmStatic
    fun getKaiserAPILog(): KaiserAPILog {
        // This reads ViewUtils.apiLog on each call, so it returns whatever that property holds at
        // the moment.
        return ViewUtils.apiLog
    }

}
