package com.lannotor.zaldeza.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import app.listeners.DrugSearchToggleListener
import app.listeners.MultiClickListener2
import app.listeners.PushNotificationActivity
import app.listeners.ToggleCheckedListener2
import app.util3.FDADrugDatabase
import app.util3.SharedStore
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.view.LabelledTextView

/**
 * Searches the drug database by brand name (search mode 1) or generic name (mode 2) as the user
 * types. A name opens its variants; the chosen variant goes back to the caller under
 * KEY_RETURN_VALUE.
 */
class DrugDatabaseNameSearchActivity : PushNotificationActivity() {
    @JvmField val context: Context = this
    @JvmField var drugDatabase: FDADrugDatabase? = null
    @JvmField var searchMode = 1
    @JvmField var selectedOption = 0
    lateinit var searchEdit: EditText
    lateinit var resultList: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.drug_database_name_search)
        drugDatabase = FDADrugDatabase(this)
        searchEdit = findViewById(R.id.drug_search_edit)
        resultList = findViewById(R.id.drug_search_results)
        findViewById<CompoundButton>(R.id.drug_search_brand).setOnCheckedChangeListener(ToggleCheckedListener2(this, 0))
        findViewById<CompoundButton>(R.id.drug_search_generic).setOnCheckedChangeListener(DrugSearchToggleListener(this))
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = refreshSearch()
        })
    }

    /** Lists the names that start with the typed text, in the column of the search mode. */
    fun refreshSearch() {
        resultList.removeAllViews()
        val text = searchEdit.text.toString().trim()
        val database = drugDatabase?.database
        if (text.isEmpty() || database == null) return
        val column = if (searchMode == 2) "genericName" else "brandName"
        val cursor = database.query(true, "Medication", arrayOf(column), "$column LIKE ?", arrayOf("$text%"),
                null, null, column, "50")
        while (cursor.moveToNext()) {
            val row = LabelledTextView(this)
            row.setLabel(cursor.getString(0))
            row.setOnClickListener(MultiClickListener2(0, row, this))
            resultList.addView(row)
        }
        cursor.close()
    }

    fun applySelectedOption() {
        refreshSearch()
    }

    fun openVariantDetail(variant: FDADrugDatabase.DatabaseDrugVariant) {
        setResult(Activity.RESULT_OK, Intent().putExtra("KEY_RETURN_VALUE", variant))
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val picked = SharedStore.fromIntent(data).getValue("_KEY_RETURNED_SELECTION_LIST", ArrayList::class.java, false)
            SharedStore.release(data)
            (picked?.firstOrNull() as? FDADrugDatabase.DatabaseDrugVariant)?.let { openVariantDetail(it) }
        }
    }

    companion object {
        @JvmField val initMarker = 0
    }
}
