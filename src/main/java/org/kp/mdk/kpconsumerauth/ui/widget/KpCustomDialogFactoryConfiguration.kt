/*
 * Holds the settings and results for one factory dialog. Callers fill in the title, context, type,
 * content and buttons before createDialog, which then stores the built dialog here. List and
 * multi-select dialogs write their results back into selectedItem and selected.
 */
package org.kp.mdk.kpconsumerauth.ui.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ListAdapter

class KpCustomDialogFactoryConfiguration {
    var dialog: Dialog? = null
    var title: String? = null
    var context: Context? = null
    var dialogType: DialogType? = null
    var arrayAdapter: ListAdapter? = null
    var positiveListener: DialogInterface.OnClickListener? = null

    /**
     * Setting the content also resets the multi-selection state to match its size.
     */
    var content: ArrayList<*>?
        get() = mContent
        set(content) {
            mContent = content
            selected = if (content != null) {
                BooleanArray(content.size)
            } else {
                null
            }
        }
    var textContent: String? = null
    var loadedValue: Any? = null
    var loadedMultiValues: BooleanArray? = null
    var contentView: View? = null
    var negativeListener: DialogInterface.OnClickListener? = null
    var numberOfButtons = 0
    var buttonTitles = ArrayList<String>()

    // The selected item of a list dialog
    var selectedItem: Any? = null
    /**
     * Backing store for content. It starts as an empty list, while selected stays null until
     * content is set.
     */
    internal var mContent: ArrayList<*>? = ArrayList<Any>()

    // A boolean array representing multiple selections by index
    var selected: BooleanArray? = null
        internal set

    var finishWhenSelectionMade = false

    /**
     * Returns -1 when selectedItem is not in the list, for example while it is still null, and
     * null when mContent is null.
     */
    fun getSelectedIndex(): Int? {

        return mContent?.indexOf(selectedItem)
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    enum class DialogType {
        List, MultiSelect, TitleBlockAndList, MultiLineList, Message, View
    }
}
