package sdk

import android.os.Build
import android.os.ext.SdkExtensions

import java.util.Locale

/**
 * Utility class for checking SDK versions.
 *
 */
object VersionCheck {

    /**
     * Runs once, when the object is first used. The returned versions are discarded, so the
     * lookups are made only for their side effects.
     */
    init {
        // Query the SDK extension versions when the class is loaded
        val sdkInt = Build.VERSION.SDK_INT
        val lookup = ExtensionLookup.instance
        // SdkExtensions exists only from API 30, so every query is guarded by that level, even for
        // extension numbers above 30.
        if (sdkInt >= 30) {
            lookup.getExtensionVersion(30)
        }
        if (sdkInt >= 30) {
            lookup.getExtensionVersion(31)
        }
        if (sdkInt >= 30) {
            lookup.getExtensionVersion(33)
        }
        if (sdkInt >= 30) {
            lookup.getExtensionVersion(1000000)
        }
    }

    /**
     * Checks whether the current version of the SDK is [Build.VERSION_CODES#TIRAMISU] or greater.
     *
     * @return `true` if the current version of the SDK is [Build.VERSION_CODES#TIRAMISU] or
     *   greater, `false` otherwise.
     */
    @JvmStatic
    fun isTiramisuOrLater(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 &&
                        Build.VERSION.CODENAME != "REL" &&
                        Build.VERSION.CODENAME.uppercase(Locale.ROOT) >= "Tiramisu".uppercase(Locale.ROOT))

    /**
     * The constructor is private, so the shared instance is the only way to reach the lookup.
     */
    class ExtensionLookup private constructor() {
        fun getExtensionVersion(extension: Int): Int {
            return SdkExtensions.getExtensionVersion(extension)
        }

        companion object {
            @JvmField
            val instance: ExtensionLookup = ExtensionLookup()
        }
    }
}
