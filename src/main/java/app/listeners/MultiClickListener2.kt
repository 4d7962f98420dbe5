/*
 * Sends a click to one of three actions chosen by kind, with prime and secondary cast to the types
 * that action needs; a wrong pairing throws ClassCastException. Kind 0 finds every variant of the
 * drug named on a LabelledTextView in the drug database. If exactly one matches it opens that
 * variant directly; otherwise it launches a pick list, handing the items and a validator over
 * through a SharedStore. Kind 1 opens the single-med detail screen for a Drug listed in a
 * DrugListFragment, and any other kind forwards the click to ConfirmEmailInterruptFragment.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.DrugDatabaseNameSearchActivity
import com.lannotor.zaldeza.android.PickListActivity
import com.lannotor.zaldeza.android.view.LabelledTextView
import com.lannotor.zaldeza.android.view.PickListView
import com.lannotor.zaldeza.kotlin.quickview.ReminderSingleMedDetailActivity
import com.lannotor.zaldeza.model.Drug
import app.reminder.DrugListFragment
import org.kp.mdk.kpconsumerauth.ui.ConfirmEmailInterruptFragment
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import app.util3.FDADrugDatabase
import app.util3.SharedStore

/**
 * Click listener shared by several screens; [kind] selects the action that runs.
 */
class MultiClickListener2(
        @JvmField val kind: Int,
        @JvmField val prime: Any?,
        @JvmField val secondary: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val quickViewHostActivity = prime as LabelledTextView
                val activity = secondary as DrugDatabaseNameSearchActivity
                val drugDatabase = activity.drugDatabase
                // Stays null when the activity has no drug database or the database object is
                // null, and then the click does nothing.
                var menuItems: ArrayList<PickListView.MenuItem2>? = null
                if (drugDatabase != null) {
                    val searchName = quickViewHostActivity.label.toString()
                    val database = drugDatabase.database
                    if (database != null) {
                        // Variants whose brand or generic name matches the label
                        val cursor = database.query("Medication",
                                arrayOf("brandName", "genericName", "medForm", "medFormType", "medType", "ndc",
                                        "route", "strength", "unit"),
                                "brandName = ? or genericName = ?",
                                arrayOf(searchName, searchName),
                                "unit,strength,medFormType,route", null, null, null)
                        menuItems = ArrayList()
                        // An empty cursor puts moveToFirst past the end at once, so the loop never
                        // runs and the list stays empty.
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            // Shows the brand name when it equals the label ignoring case,
                            // otherwise the generic name; for example, label "advil" on a row with
                            // brand "Advil" shows "Advil".
                            val drugName = if (cursor.getString(0).equals(searchName, ignoreCase = true))
                                cursor.getString(0) else cursor.getString(1)
                            // Indices follow the projection above: 3 is medFormType, 6 is route, 7
                            // is strength and 8 is unit.
                            val variant = FDADrugDatabase.DatabaseDrugVariant(drugName, cursor.getString(3),
                                    cursor.getString(6), cursor.getString(7), cursor.getString(8))
                            menuItems.add(PickListView.MenuItem2(variant.toString(), variant))
                            cursor.moveToNext()
                        }
                        cursor.close()
                    }
                }
                var sharedStore: SharedStore? = null
                if (menuItems != null) {
                    // Only a single match skips the pick list; an empty list takes the pick-list
                    // branch as well.
                    if (menuItems.size == 1) {
                        val drugVariant = menuItems[0].callbackData as FDADrugDatabase.DatabaseDrugVariant
                        activity.openVariantDetail(drugVariant)
                    } else {
                        val hostActivity = activity.host
                        val pickListActivityIntent = Intent(hostActivity.applicationContext,
                                PickListActivity::class.java)
                        try {
                            // The menu items and validator go through the shared store, not
                            // through intent extras.
                            sharedStore = SharedStore.forIntent(activity.host,
                                    pickListActivityIntent)
                            sharedStore.putValue(menuItems, "KEY_MENU_ITEMS")
                        } catch (e: SharedStore.MissingValueException) {
                            // ignored
                        }
                        // The title is passed as a resolved string, while the help text is passed
                        // as a resource id.
                        pickListActivityIntent.putExtra("KEY_TITLE",
                                activity.getString(R.string.select_variant))
                        pickListActivityIntent.putExtra("KEY_HELP_TEXT",
                                R.string.select_variant_help)
                        val validator = PickVariantValidator(activity)
                        try {
                            sharedStore!!.putValue(
                                    validator,
                                    "KEY_VALIDATOR")
                        } catch (e: SharedStore.MissingValueException) {
                            // ignored
                        }
                        // Started from the host activity, so the result comes back there with
                        // request code 1.
                        hostActivity.startActivityForResult(pickListActivityIntent, 1)
                    }
                }
            }

            // The extra named "drug_guid" carries the drug's imageGuid, not its guid.
            1 -> {
                val drugListFragment: DrugListFragment = prime as DrugListFragment
                val drug: Drug = secondary as Drug
                val detailPage = Intent(drugListFragment.appContext, ReminderSingleMedDetailActivity::class.java)
                detailPage.putExtra("pill_id", drug.guid)
                detailPage.putExtra("drug_guid", drug.imageGuid)
                // When appContext is null the safe call skips starting the screen.
                drugListFragment.appContext?.startActivity(detailPage)
            }
            else -> {
                (prime as ConfirmEmailInterruptFragment).onButtonClick(view, secondary as NetworkUtils)
            }
        }
    }
}
