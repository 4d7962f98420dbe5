package app.location.constants

object LocationConstants {
    @JvmField
    var DEBUG: Boolean? = false
    const val databaseName = "kplocations"
    const val databaseFileName = "$databaseName.db"
    const val dateFormatPattern = "yyyy-MM-dd"
    const val downloadTag = "LocationDownload"
}
