/*
 * Builds Android dialogs from a KpCustomDialogFactoryConfiguration. createDialog needs a context;
 * it sets the title and buttons on an AlertDialog.Builder, then picks a content builder by
 * dialogType. Most types replace the first plain Dialog with builder.create(). TitleBlockAndList
 * and unmatched types keep the plain Dialog, so the builder's title and buttons are not on it. The
 * result is also stored in config.dialog, which onListItemSelected needs for its listener call and
 * dismissDialog.
 */
package org.kp.mdk.kpconsumerauth.ui.widget

import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.kp.mdk.kpconsumerauth.ui.widget.KpCustomDialogFactoryConfiguration.DialogType

object KpCustomDialogFactory {

    fun createDialog(config: KpCustomDialogFactoryConfiguration): Dialog? {
        var dialog: Dialog? = null
        // Without a context nothing is built, null is returned and config.dialog is left
        // unchanged.
        if (config.context != null) {
            dialog = Dialog(config.context!!)
            val dialogBuilder = AlertDialog.Builder(config.context!!)
            dialogBuilder.setTitle(config.title)
            dialog = createButtons(dialog, dialogBuilder, config)
            when (config.dialogType) {
                DialogType.List, DialogType.MultiSelect -> dialog = createStringList(dialog, dialogBuilder, config)
                DialogType.TitleBlockAndList -> dialog = createTitleAndList(dialog)
                DialogType.Message -> dialog = createDialogFromContent(dialog, dialogBuilder, config)
                DialogType.View -> dialog = createDialogFromView(dialog, dialogBuilder, config)
                else -> {
                }
            }
            config.dialog = dialog
        }
        return dialog
    }

    // The first title becomes the negative button, the last the positive one, any in between neutral
    private fun createButtons(dialog: Dialog?, builder: AlertDialog.Builder, configuration: KpCustomDialogFactoryConfiguration): Dialog? {
        // Buttons are added only when there is a title for each, so 3 buttons with 2 titles adds
        // none. With one button, only the negative one is set.
        if (configuration.numberOfButtons <= configuration.buttonTitles.size) {
            for (i in 0 until configuration.numberOfButtons) {
                if (i == 0) {
                    createNegativeButton(builder, configuration, configuration.buttonTitles[i])
                } else if (i == configuration.numberOfButtons - 1) {
                    createPositiveButton(builder, configuration, configuration.buttonTitles[i])
                } else {
                    createNeutralButton(builder, configuration.buttonTitles[i])
                }
            }
        }
        return dialog
    }

    private fun createStringList(dialog: Dialog?, builder: AlertDialog.Builder, configuration: KpCustomDialogFactoryConfiguration): Dialog? {
        val content = configuration.content
        // Each content element is shown through toString(), and null content gives an empty list.
        val dialogContent = Array<CharSequence>(content?.size ?: 0) { content!![it].toString() }
        when (configuration.dialogType) {
            DialogType.List -> {

                builder.setItems(dialogContent, app.listeners.MultiActionDialogClickListener2(configuration, 1))
            }
            DialogType.MultiSelect -> {

                // Checked states all start false, and each toggle is written into
                // configuration.selected by index. If content was never assigned through its
                // setter, selected is null and toggles are not recorded.
                builder.setMultiChoiceItems(dialogContent, null) { _, which, isChecked -> configuration.selected?.set(which, isChecked) }
            }
            else -> {
            }
        }
        // The builder now holds the title, buttons and items, so the dialog passed in is
        // discarded.
        return builder.create()
    }

    private fun createTitleAndList(dialog: Dialog?): Dialog? {
        return dialog
    }

    private fun createDialogFromContent(dialog: Dialog?, builder: AlertDialog.Builder, configuration: KpCustomDialogFactoryConfiguration): Dialog? {
        builder.setMessage(configuration.textContent)
        return builder.create()
    }

    private fun createDialogFromView(dialog: Dialog?, builder: AlertDialog.Builder, configuration: KpCustomDialogFactoryConfiguration): Dialog? {
        builder.setView(configuration.contentView)
                .setTitle(configuration.title)
        return builder.create()
    }

    private fun createNegativeButton(builder: AlertDialog.Builder, configuration: KpCustomDialogFactoryConfiguration, key: String) {
        if (configuration.negativeListener != null) {
            builder
                    .setNegativeButton(key,
                            configuration.negativeListener)
        } else {
            // Without a listener a no-op handler is used, and the AlertDialog still dismisses
            // itself on click.
            builder
                    .setNegativeButton(key, ::onNegativeButtonClick)
        }
    }

    private fun createPositiveButton(builder: AlertDialog.Builder, configuration: KpCustomDialogFactoryConfiguration, key: String) {
        if (configuration.positiveListener != null) {
            builder
                    .setPositiveButton(key,
                            configuration.positiveListener)
        } else {
            builder
                    .setPositiveButton(key, ::onPositiveButtonClick)
        }
    }

    private fun createNeutralButton(builder: AlertDialog.Builder, key: String) {
        builder
                .setNeutralButton(key, ::onNeutralButtonClick)
    }

    @JvmStatic
    fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
    }

    /**
     * The item at which must be a String, or the cast throws. With finishWhenSelectionMade, the
     * positive listener is called with which = 1 on the stored config.dialog before the dialog is
     * dismissed.
     */
    @JvmStatic
    fun onListItemSelected(configuration: KpCustomDialogFactoryConfiguration, dialog: DialogInterface, which: Int) {
        configuration.selectedItem = configuration.mContent?.get(which) as String
        if (configuration.finishWhenSelectionMade) {
            configuration.positiveListener?.onClick(configuration.dialog, 1)
            configuration.dismissDialog()
        }
    }

    @JvmStatic
    fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
    }

    @JvmStatic
    fun onNeutralButtonClick(dialog: DialogInterface, which: Int) {
    }
}
