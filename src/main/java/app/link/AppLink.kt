package app.link

import androidx.annotation.DrawableRes

/** A companion app that a card offers: its package, name, description, icon and whether it is installed. */
class AppLink(
    var appId: String?,
    var appName: String?,
    var appDescription: String?,
    @DrawableRes var appIcon: Int,
    var appStatus: AppStatus = AppStatus.NOTINSTALLED
)
