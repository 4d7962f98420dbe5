/*
 * Wraps Bundle and PackageManager calls whose signatures changed in Android 13 (TIRAMISU),
 * choosing the typed API there and the deprecated one on older releases.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import java.io.Serializable

/**
 * Returns the [Serializable] value associated with the given [key], or `null`
 * if not present.
 */
@Suppress("DEPRECATION")
@JvmName("KPCAGetSerializable")
inline fun <reified T : Serializable> Bundle.KPCAGetSerializable(
    key: String
): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getSerializable(key, T::class.java)
} else {
    // A missing key yields null, but a stored value of another type throws ClassCastException.
    getSerializable(key) as T?
}

/**
 * The Int flags are widened to Long for PackageInfoFlags on newer releases.
 */
@Suppress("DEPRECATION")
fun PackageManager.libGetPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    else getPackageInfo(packageName, flags)
