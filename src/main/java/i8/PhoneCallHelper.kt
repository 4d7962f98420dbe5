package i8

/** Keeps the number a call was asked for while the call permission is requested. */
class PhoneCallHelper {
    @JvmField
    var phoneNumber: String? = null

    companion object {
        @JvmField
        var instance: PhoneCallHelper? = null
    }
}
