package app.util

/** The errors shown to the member when signing in fails, by error code. */
class StringHasher {
    class LoginError(@JvmField var title: String?, @JvmField val message: String)

    companion object {
        /** The server's message when it sent one, else a general text naming the code. */
        @JvmStatic
        fun createError(code: Int, message: String?): LoginError =
            LoginError(null, if (message.isNullOrBlank()) "Sign-in could not be completed (error $code). Please try again later." else message)
    }
}
