package com.lannotor.zaldeza.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.ClickDispatcher
import com.lannotor.mymeds.R
import java.util.Arrays

/**
 * Vertical list of inflated rows. In RadioButton and CheckBox mode each row shows a tick for its
 * checked state. In Menu mode nothing is ever checked.
 */
class PickListView(context: Context,
                   attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * describes the display mode of the menu items
     */
    enum class DisplayMode {
        /** an item can be single selected out of all items  */
        RadioButton,

        /** an item can be multi selected out of all items  */
        CheckBox,

        /** no selection can be made  */
        Menu
    }

    /**
     * holds info for a single menu item
     */
    class MenuItem2(val label: CharSequence, val callbackData: Any) {
        /** the checked state of the item  */
        var checked = false

        /** the view displaying the checked state, if any  */
        var tickView: ImageView? = null
    }

    /**
     * interface for selection callbacks
     */
    interface SelectionListener

    private var menuItems: List<MenuItem2>? = null
    private var mode: DisplayMode? = null
    private var alignment = 0
    private var inflater: LayoutInflater? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Constructor
     * @param context reference to the application context
     * @param attrs reference to attributes to use
     */
    // inflate the view hierarchy
    init {
        // Defaults are Menu mode and centered text, until setMode or setAlignment change them.
        mode = DisplayMode.Menu
        alignment = Gravity.CENTER
        orientation = VERTICAL
        inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (attrs != null) {
            // get the attributes
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PickListView)
            // A menuLabel attribute yields a single item whose label doubles as its callback data.
            val text = typedArray.getString(R.styleable.PickListView_menuLabel)

            // set the data
            if (text != null) {
                val items = Arrays.asList(MenuItem2(text, text))
                setData(items)
            }
            // A TypedArray must be recycled once it has been read.
            typedArray.recycle()
        }
    }

    /**
     * set the text alignment of the items
     * @param alignment the gravity to use
     */
    fun setAlignment(alignment: Int) {
        // Only rows built by a later setData use this gravity. Existing rows keep theirs.
        this.alignment = alignment
    }

    /**
     * change the data set displayed by the view
     * @param menuItems the menu items to use
     */
    fun setData(menuItems: List<MenuItem2>) {

        // store the items
        this.menuItems = menuItems
        // clearSelection runs after the new list is stored, so it resets the new items. Items
        // passed in as checked therefore always start unchecked.
        removeAllViews()
        clearSelection()
        // An empty list leaves the view with no rows.
        if (menuItems.isEmpty()) {
            return
        }

        // inflate the list items
        var line: View? = null
        for (menuItem in menuItems) {
            line =
                if (inflater != null) inflater!!.inflate(R.layout.picklist_item, null) else null
            if (line != null) {
                val lineContentLayout: View? = line.findViewById(R.id.picklist_content)
                // Each row captures its own item. Clicks go through selectItem, so in Menu
                // mode they change nothing.
                lineContentLayout?.setOnClickListener(ClickDispatcher(0, this, menuItem))
            }

            // align the text
            val sourceText =
                if (line != null) line.findViewById<View>(R.id.picklist_text) as TextView? else null
            sourceText?.gravity = alignment

            // set the text
            sourceText?.text = menuItem.label

            // get the tick view
            menuItem.tickView =
                if (line != null) line.findViewById<View>(R.id.picklist_tick) as ImageView? else null

            // display the tick view?
            if (mode == DisplayMode.CheckBox ||
                mode == DisplayMode.RadioButton
            ) {
                // set the tick
                menuItem.tickView?.setImageResource(R.drawable.tick)

                // show the checked state
                menuItem.tickView?.visibility = if (menuItem.checked) VISIBLE else INVISIBLE
            }

            // add the view
            addView(line)
        }

        // hide the line at the end of the list
        if (line != null) {
            // line is the last row inflated, so only the final divider is hidden.
            line.findViewById<View>(R.id.line_view).visibility = GONE
        }
    }

    /**
     * select an item from the list
     */
    fun selectItem(selectedItem: MenuItem2) {

        // display the selection
        when (mode) {

            // single selection:
            // toggle the selected one and clear the others
            DisplayMode.RadioButton -> {
                // Identity comparison means an equal but distinct item is not checked. Selecting
                // the checked item again leaves it checked.
                val items = menuItems
                if (items != null) {
                    for (menuItem in items) {
                        // update the checked state
                        menuItem.checked = selectedItem === menuItem

                        // update the visible state
                        menuItem.tickView?.visibility = if (menuItem.checked) VISIBLE else INVISIBLE
                    }
                }
            }

            // multi selection:
            // just toggle the selected one
            DisplayMode.CheckBox -> {
                // Each call flips the state, so selecting the same item twice unchecks it.
                selectedItem.checked = !selectedItem.checked

                // update the visible state
                selectedItem.tickView?.visibility = if (selectedItem.checked) VISIBLE else INVISIBLE
            }
            else -> {}
        }
    }

    /**
     * sets the current selected state
     * @param callbackData reference the data to find in the callback list
     */
    fun setSelectionByCallbackData(callbackData: Any?) {
        // null value means clear selection
        if (callbackData == null) {
            clearSelection()
        } else {
            // find the entry matching the data
            if (menuItems != null) {
                for (menuItem in menuItems!!) {
                    // Only the first item with equal callback data is selected. In CheckBox mode,
                    // passing the data of an item that is already checked unchecks it.
                    if (callbackData == menuItem.callbackData) {
                        selectItem(menuItem)
                        break
                    }
                }
            }
        }
    }

    /**
     * set the selection listener (can be set before or after data)
     * @param listener reference to the listener to use
     */
    fun setListener(listener: SelectionListener?) {}

    /**
     * set the display mode of the items
     * @param mode the mode to use
     */
    fun setMode(mode: DisplayMode) {
        // Rows already built keep their ticks until the next setData. selectItem uses the new mode
        // at once.
        this.mode = mode
    }

    /**
     * clear the current selection state
     */
    fun clearSelection() {

        // hide all elements
        if (menuItems != null) {

            // hide all the tick views and unset the checked flag
            for (menuItem in menuItems!!) {
                menuItem.checked = false
                menuItem.tickView?.visibility = INVISIBLE
            }
        }
    }
}
