package app.link

/** Whether a companion app is installed on the device. */
enum class AppStatus {
    INSTALLED,
    NOTINSTALLED
}
