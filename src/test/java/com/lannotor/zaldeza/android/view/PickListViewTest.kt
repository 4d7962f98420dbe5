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

    /** A row's click goes through ClickDispatcher to selectItem: in RadioButton mode only the clicked row is ticked. */
    @Test
    fun clickingARowTicksOnlyThatItem() {
        val view = PickListView(RuntimeEnvironment.getApplication(), null)
        val items = listOf(PickListView.MenuItem2("5 mg", "a"), PickListView.MenuItem2("10 mg", "b"))
        view.setMode(PickListView.DisplayMode.RadioButton)
        view.setData(items)

        view.getChildAt(1).findViewById<android.view.View>(R.id.picklist_content).performClick()

        assertEquals(listOf(false, true), items.map { it.checked })
    }
}
