/*
 * Home-screen card for app notifications, shown as a DisplayableItem and passed as a Parcelable.
 * All of its values are fixed: getIconResId and getSortOrder return two layout resource ids,
 * getCount returns a constant, and the title, subtitle and label are null. Nothing is written to
 * the parcel, and CREATOR builds a new card, so a card restored from a parcel has a null context.
 */
package com.lannotor.zaldeza.android.home

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.home.ui.DisplayableItem
import app.listeners.PushNotificationActivity
import com.lannotor.mymeds.R

class AppNotificationsCard() : DisplayableItem, Parcelable {
    @JvmField
    var context: Context? = null

    /**
     * Only the context is stored.
     */
    constructor(context: PushNotificationActivity, listener: AppNotificationsCardListener) : this() {
        this.context = context
    }

    override fun getIconResId(): Int {
            return R.layout.app_notifications_home_card
        }

    override fun getCount(): Int {
            return 1130
        }

    override fun getStatusColor(): Int {
            return 0
        }
    override fun getSubtitle(): String? {
            return null
        }
    override fun getTitle(): String? {
            return null
        }
    /**
     * The only effect is to replace the stored context.
     */
    override fun showDetails(context: Context) {
            this.context = context
        }

    override fun formatLabel(view: View): String? {
        return null
    }

    override fun getSortOrder(): Int {
            return R.layout.app_notifications_details_card
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    interface AppNotificationsCardListener

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppNotificationsCard> =
            AppNotificationsCardCreator()
    }
}
