/*
 * A ScrollView whose scrolling can be switched off at runtime. While disabled, it neither
 * intercepts nor handles touch events, so finger drags pass to its children and do not scroll it.
 */
package com.lannotor.zaldeza.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CustomScrollView(context: Context?, attrs: AttributeSet?) : ScrollView(context, attrs) {
    private var m_bScrollingEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (this.m_bScrollingEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (this.m_bScrollingEnabled) {
            super.onTouchEvent(ev)
        } else false
    }

    /**
     * Scrolling starts enabled, and a change applies from the next touch event.
     */
    fun setEnableScrolling(bScrollingEnabled: Boolean) {
        this.m_bScrollingEnabled = bScrollingEnabled
    }

}
