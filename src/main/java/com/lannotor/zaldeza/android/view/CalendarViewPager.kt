package com.lannotor.zaldeza.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that takes the height of its tallest page and mirrors itself for right-to-left
 * layouts.
 */
class CalendarViewPager : ViewPager {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Initialize the height
        var height = 0

        // Loop through the children
        for (i in 0 until childCount) {
            // An UNSPECIFIED height lets each child report its natural height instead of being
            // capped by the pager's own.
            val child = getChildAt(i)
            // Measure our child

            child.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )

            // Calculate the largest height
            val h = child.measuredHeight
            if (h > height) height = h
        }

        // Now we have the largest height, we can apply it here to make
        // each page of the ViewPager equal height
        val exactHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)

        // With no children the height stays 0.
        super.onMeasure(widthMeasureSpec, exactHeightMeasureSpec)
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        // Under RTL the pager opens on the last page, which appears first once the view is
        // mirrored.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
            currentItem = adapter?.count?.minus(1) ?: -1
    }

    /**
     * Direction is shown by flipping the view 180° around Y. super is not called, and any other
     * value is ignored.
     */
    override fun setLayoutDirection(layoutDirection: Int) {
        when (layoutDirection) {
            View.LAYOUT_DIRECTION_LTR -> rotationY = 0f

            View.LAYOUT_DIRECTION_RTL -> rotationY = 180f
        }
    }
}
