package taperingviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callbacks.DrugClickListener
import com.lannotor.zaldeza.model.Drug

/**
 * Holds the tapering medications of the quick view and the clicks of its rows.
 */
class TaperingMedQuickViewModel : DrugClickListener() {
    @JvmField
    val taperingMedList = MutableLiveData<List<Drug>?>()

    /** The list's update event, which the adapter's updater clears once applied. */
    @JvmField
    val overdueListUpdated = MutableLiveData<List<Drug>?>()

    @JvmField
    val enlargeImageClicked = imageClickEvent

    @JvmField
    val reminderDetailClicked = detailClickEvent

    @JvmField
    val detailsTypeTwoClicked = MutableLiveData<Drug?>()

    @JvmField
    val detailsTypeFourClicked = drugUpdateEvent

    val enlargeImage: LiveData<Drug?> get() = enlargeImageClicked
    val reminderDetail: LiveData<Drug?> get() = reminderDetailClicked
    val detailsTypeTwo: LiveData<Drug?> get() = detailsTypeTwoClicked
    val detailsTypeFour: LiveData<Drug?> get() = detailsTypeFourClicked
    val notNow: LiveData<Boolean> get() = notNowClicked
}
