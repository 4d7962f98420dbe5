package com.lannotor.zaldeza.android.view

import android.app.Application
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lannotor.mymeds.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickListViewTest {

    /** The styleable, the row layout and its ids all come from the resources that aapt linked. */
    @Test
    fun menuLabelAttributeBecomesTheOnlyRow() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.menuLabel, "Morning").build()
        val view = PickListView(RuntimeEnvironment.getApplication(), attrs)

        assertEquals(1, view.childCount)
        assertEquals("Morning", view.getChildAt(0).findViewById<TextView>(R.id.picklist_text).text.toString())
    }
}
