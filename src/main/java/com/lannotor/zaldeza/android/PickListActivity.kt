package com.lannotor.zaldeza.android

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.listeners.PushNotificationActivity
import app.listeners.ViewClickListener
import app.util3.SharedStore
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.view.PickListView

/**
 * Lets the user pick one of the items handed in through the intent's SharedStore (KEY_MENU_ITEMS).
 * The store's KEY_VALIDATOR checks the pick; the picked callback data go back in a SharedStore
 * under _KEY_RETURNED_SELECTION_LIST. Title and help text come in KEY_TITLE and KEY_HELP_TEXT.
 */
class PickListActivity : PushNotificationActivity() {

    fun interface SelectionValidator {
        /** A message to show, or null to accept the selection. */
        fun validate(selected: ArrayList<*>): String?
    }

    @JvmField var items: List<PickListView.MenuItem2> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pick_list)
        val store = SharedStore.fromIntent(intent)
        items = (store.getValue("KEY_MENU_ITEMS", List::class.java, false) ?: emptyList<Any>())
                .filterIsInstance<PickListView.MenuItem2>()
        val validator = store.getValue("KEY_VALIDATOR", SelectionValidator::class.java, false)
        title = intent.getStringExtra("KEY_TITLE")
        val helpText = intent.getIntExtra("KEY_HELP_TEXT", 0)
        if (helpText != 0) {
            findViewById<TextView>(R.id.pick_list_help).setText(helpText)
        }
        val pickList = findViewById<PickListView>(R.id.pick_list)
        pickList.setMode(PickListView.DisplayMode.RadioButton)
        pickList.setData(items)
        findViewById<View>(R.id.pick_list_done).setOnClickListener(ViewClickListener(1, this, validator))
    }

    override fun onDestroy() {
        // Kept across a configuration change, which reads the store again in onCreate.
        if (isFinishing) {
            SharedStore.release(intent)
        }
        super.onDestroy()
    }
}
