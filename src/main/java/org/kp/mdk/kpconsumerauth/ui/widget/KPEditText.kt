/*
 * A text field that shows optional left and right icons and turns taps on them into calls on an
 * IKPEditTextActionHandler, while other taps are reported as normal actions. Icons come from XML
 * attributes or the setters and are applied through setCompoundDrawablesWithIntrinsicBounds. In
 * flip mode, onDraw swaps the right icon between its two forms depending on whether the field is
 * empty. When touch exploration is on, the view moves itself into an inflated RelativeLayout on
 * attach. The icons are then shown in separate ImageViews that screen readers can focus, and
 * padding is adjusted so the text stays clear of them.
 */
package org.kp.mdk.kpconsumerauth.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaEdittextLayoutBinding

class KPEditText : AppCompatEditText {
    private var mLeftIconImage: Drawable? = null
    private var mRightIconImage: Drawable? = null
    private var mRightIconImageFlip: Drawable? = null
    /**
     * Right icon actually shown. In flip mode it is mRightIconImageFlip while the text is empty
     * and mRightIconImage otherwise; without flip mode it follows mRightIconImage.
     */
    private var mRightIconImageCurrent: Drawable? = null
    /**
     * Hit areas rebuilt from the icon bounds on each qualifying tap and used only inside
     * onTouchEvent.
     */
    private var mLeftRectangle: Rect? = null
    private var mRightRectangle: Rect? = null
    /**
     * Icon views from the inflated wrapper layout. They stay null until resetLayoutForADA has run,
     * so setLeftImage and setRightImage do nothing before then.
     */
    private var leftImage: ImageView? = null
    private var mRightImage: ImageView? = null
    private var mFlipRightImage = false
    /**
     * True while flip mode is on and the text is empty; only onDraw updates it.
     */
    var isFlipped = false
        internal set
    internal var actionHandler: IKPEditTextActionHandler? = null
    lateinit var binding: KpcaEdittextLayoutBinding
    private var mEditText: KPEditText? = null
    private var mParentLayout: RelativeLayout? = null
    /**
     * Padding captured in setPropertiesToParent when the wrapper is built. It is the base for icon
     * padding, so repeated icon changes do not add up; it is -1 until then.
     */
    private var defaultPaddingRight = -1
    private var defaultPaddingLeft = -1

    constructor(context: Context) : super(context) {
        // No attributes are read in this constructor, so every icon is null here.
        init()
        mEditText = this
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        fillLocalVariables(context, attrs)
        init()
        mEditText = this
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        fillLocalVariables(context, attrs)
        init()
        mEditText = this
    }

    private fun fillLocalVariables(context: Context, attrs: AttributeSet) {
        // Reads the four icon attributes, with the flip flag defaulting to false, and picks the
        // starting right icon from that flag; recycle in finally runs even if a read throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.kpca_KPEditText, 0, 0)
        try {
            mLeftIconImage = typedArray.getDrawable(R.styleable.kpca_KPEditText_kpca_left_icon_image)
            mFlipRightImage = typedArray.getBoolean(R.styleable.kpca_KPEditText_kpca_flip_right_icon_image, false)
            mRightIconImage = typedArray.getDrawable(R.styleable.kpca_KPEditText_kpca_right_button_icon_image)
            mRightIconImageFlip = typedArray.getDrawable(R.styleable.kpca_KPEditText_kpca_right_button_icon_image_flip)
            mRightIconImageCurrent = if (mFlipRightImage) mRightIconImageFlip else mRightIconImage
        } finally {
            typedArray.recycle()
        }
    }

    private fun init() {
        // Every change to an icon field needs this call before it shows. The override below
        // decides whether the icons go to the built-in compound drawables or to the separate image
        // views.
        setCompoundDrawablesWithIntrinsicBounds(mLeftIconImage, null, mRightIconImageCurrent, null)
    }

    /**
     * Clears isFlipped only when it is currently true; onDraw calls it once text is present.
     */
    private fun flipIsFlippedBooleanIfTrue(booleanToSet: Boolean) {
        if (booleanToSet) {
            isFlipped = false
        }
    }

    /**
     * Sets isFlipped only when it is currently false; onDraw calls it while the text is empty.
     */
    private fun flipIsFlippedBooleanIfFalse(booleanToSet: Boolean) {
        if (!booleanToSet) {
            isFlipped = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The swap happens before super.onDraw, so the frame being drawn already uses the chosen
        // icon. The inequality checks keep init from running on every frame when nothing changed.
        if (mFlipRightImage) {
            if (super.getText().isNullOrEmpty()) {
                flipIsFlippedBooleanIfFalse(isFlipped)
                if (mRightIconImageCurrent != mRightIconImageFlip) {
                    mRightIconImageCurrent = mRightIconImageFlip
                    init()
                }
            } else {
                flipIsFlippedBooleanIfTrue(isFlipped)
                if (mRightIconImageCurrent != mRightIconImage) {
                    mRightIconImageCurrent = mRightIconImage
                    init()
                }
            }
        }
        super.onDraw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        // Reports every click as handled without running the base implementation; taps are routed
        // through onTouchEvent instead.
        return true
    }

    enum class PopupType {
        Keyboard,
        NumberBoard,
        DatePicker
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a handler, or for any action other than ACTION_UP, the event goes straight to
        // the base class.
        if (actionHandler != null) {
            if (event.action == MotionEvent.ACTION_UP) {
                // A non-null result means touch exploration is on. The normal action has already
                // run, and icon hit testing is skipped because the icons then live in their own
                // views.
                val eventConsumed = checkIsAccessibilityEnabled(event)
                if (eventConsumed != null) return eventConsumed
                val xTouch = event.x.toInt()
                val yTouch = event.y.toInt()
                var actionExecuted = false
                // A tap exactly at width / 2 with no right icon falls to the left branch. Any
                // other right-half tap with no right icon runs the normal action.
                if (xTouch >= width / 2 && mRightIconImageCurrent != null) { // Right Icon
                    val bounds = mRightIconImageCurrent!!.bounds
                    // The right hit area spans twice the icon's bounds.right. For example,
                    // bounds.right 24 gives Rect(-24, -48, 24, 48), which is 48 wide, so a tap
                    // lands if it falls between width - 48 and width - paddingRight.
                    val x = -(Math.round(bounds.bottom * 2.0f)).toInt()
                    val y = -(Math.round(bounds.right * 1.0f)).toInt()
                    val x1 = Math.round(bounds.bottom * 2.0f).toInt()
                    val y1 = Math.round(bounds.right * 1.0f).toInt()
                    mRightRectangle = Rect(y, x, y1, x1)

                    if (xTouch >= width - mRightRectangle!!.width() && xTouch <= width - paddingRight && yTouch >= paddingTop && yTouch <= height - paddingBottom) {
                        actionExecuted = true
                        // Rewriting the release as a cancel means super.onTouchEvent below sees a
                        // cancelled gesture rather than a finished tap.
                        event.action = MotionEvent.ACTION_CANCEL
                        actionHandler!!.performRightButtonAction(this)
                    }
                } else if (xTouch <= width / 2) { // Left Icon
                    mLeftIconImage?.let {
                        val bounds = it.bounds
                        // The left hit area runs from -bounds.right to 1.25 times bounds.right.
                        // For example, bounds of 24 by 24 give Rect(-24, -24, 30, 30), which is 54
                        // wide, so a tap lands between paddingLeft and paddingLeft + 54.
                        val x = -Math.round(bounds.bottom * 1.0f).toInt()
                        val y = -Math.round(bounds.right * 1.0f).toInt()
                        val x1 = Math.round(bounds.bottom * ROUND_COEFFICIENT).toInt()
                        val y1 = Math.round(bounds.right * ROUND_COEFFICIENT).toInt()
                        mLeftRectangle = Rect(y, x, y1, x1)
                        if (xTouch >= paddingLeft && xTouch <= paddingLeft + mLeftRectangle!!.width() && yTouch >= paddingTop && yTouch <= height - paddingBottom) {
                            actionExecuted = true
                            event.action = MotionEvent.ACTION_CANCEL
                            actionHandler!!.performLeftButtonAction()
                        }
                    }
                }
                // Any tap on neither icon, including a left-half tap with no left icon set, is
                // passed on as a normal action.
                performActionIfNotExecutedYet(actionExecuted, event)
            }
        }
        // Reached on every path, with the event possibly rewritten to ACTION_CANCEL.
        return super.onTouchEvent(event)
    }

    private fun performActionIfNotExecutedYet(actionExecuted: Boolean, event: MotionEvent) {
        if (!actionExecuted) {
            actionHandler!!.performNormalAction(event)
        }
    }

    /**
     * Returns null when touch exploration is off so the caller goes on with hit testing. Otherwise
     * it reports the normal action and returns the base class's result for the event.
     */
    private fun checkIsAccessibilityEnabled(event: MotionEvent): Boolean? {
        if (isAccessibilityEnabled()) {
            actionHandler!!.performNormalAction(event)
            return super.onTouchEvent(event)
        }
        return null
    }

    fun setActionHandler(handler: IKPEditTextActionHandler) {
        actionHandler = handler
    }

    fun setLeftDrawable(d: Drawable) {
        mLeftIconImage = d
        init()
    }

    fun setRightDrawable(d: Drawable) {
        mRightIconImage = d
        // In flip mode the current icon is left alone; onDraw picks up the new icon on the next
        // draw once the text is not empty.
        if (!mFlipRightImage) mRightIconImageCurrent = d
        init()
    }

    val rightDrawableWidth: Int
        get() {
            // Reports the size of mRightIconImage, not the flipped icon. It requires a right icon
            // to have been set, or the !! throws.
            init()
            return mRightIconImage!!.intrinsicWidth
        }

    val rightDrawableHeight: Int
        get() {
            init()
            return mRightIconImage!!.intrinsicHeight
        }
    private fun isAccessibilityEnabled(): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Both must hold: accessibility on and touch exploration active, as with a screen reader.
        return am.isEnabled && am.isTouchExplorationEnabled
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on each attach; resetLayoutForADA returns early once the wrapper exists, so the
        // view is never wrapped twice.
        if (isAccessibilityEnabled()) {
            resetLayoutForADA()
        }
    }

    // Wraps this view in a layout with separate icon views so screen readers can reach the icons.
    private fun resetLayoutForADA() {
        try {
            if (mParentLayout != null) {
                return
            }
            val parent = parent as ViewGroup
            // The view's slot in its current parent is recorded so the wrapper takes the same
            // position.
            val index = parent.indexOfChild(this)
            binding = KpcaEdittextLayoutBinding.inflate(LayoutInflater.from(context))
            mParentLayout = binding.editBoxLayout
            initImageViews(mParentLayout)
            // The inflated layout holds a placeholder edit text, and this view is inserted at the
            // placeholder's index once the placeholder is removed.
            val rlIndex = mParentLayout?.indexOfChild(binding.editText)
            parent.removeView(mEditText)
            mParentLayout?.removeView(binding.editText)
            // Must run before this view is re-added: it copies this view's layout params from the
            // old parent to the wrapper, then gives this view RelativeLayout params.
            setPropertiesToParent()
            if (rlIndex != null) {
                mParentLayout?.addView(mEditText, rlIndex)
            }
            parent.addView(mParentLayout, index)
        } catch (e: Exception) {
        }
    }

    private fun initImageViews(rlParentLayout: RelativeLayout?) {
        leftImage = rlParentLayout?.findViewById(R.id.left_icon)
        mRightImage = rlParentLayout?.findViewById(R.id.right_icon)
        // The icon views repeat the left and right actions for accessibility taps, then send a
        // focus event from the edit text.
        leftImage?.setOnClickListener {
            actionHandler?.performLeftButtonAction()
            mEditText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        mRightImage?.setOnClickListener {
            // Inside this lambda, this is the enclosing KPEditText, matching what onTouchEvent
            // passes.
            actionHandler?.performRightButtonAction(this)
            mEditText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun setPropertiesToParent() {
        // The wrapper inherits the size and placement this view had in its old parent. This view
        // then fills the wrapper's width at its old height, centered vertically.
        mParentLayout?.layoutParams = layoutParams
        val layoutParams: ViewGroup.LayoutParams? = mParentLayout?.layoutParams
        var rlParams: RelativeLayout.LayoutParams? = null
        layoutParams?.let { params ->
            rlParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, params.height)
            rlParams?.addRule(RelativeLayout.CENTER_VERTICAL)
        }
        setLayoutParams(rlParams)
        // The icon views share the field's padding. That padding is saved as the defaults before
        // setLeftImage or setRightImage widen it.
        leftImage?.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        mRightImage?.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        defaultPaddingRight = paddingRight
        defaultPaddingLeft = paddingLeft
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // Without touch exploration the icons are ordinary compound drawables. With it, the
        // built-in drawables are cleared, the left and right icons go to the image views, and top
        // and bottom are dropped.
        if (!isAccessibilityEnabled()) {
            super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        } else {
            super.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            setRightImage(right)
            setLeftImage(left)
        }
    }

    private fun setRightImage(right: Drawable?) {
        mRightImage?.let { rightView ->
            rightView.visibility = if (right != null) View.VISIBLE else View.GONE
            rightView.setImageDrawable(right)
            // Right padding becomes the icon width plus twice the default, so text stops before
            // the overlaid icon. For example, a 24 px icon with a default of 16 gives 56, and no
            // icon restores 16.
            val newPadding = right?.intrinsicWidth?.plus(defaultPaddingRight * 2) ?: defaultPaddingRight
            setPadding(paddingLeft, paddingTop, newPadding, paddingBottom)
            // bringToFront keeps the icon drawn above the edit text inside the wrapper.
            rightView.bringToFront()
            rightView.invalidate()
        }
    }

    private fun setLeftImage(left: Drawable?) {
        leftImage?.let { leftView ->
            leftView.visibility = if (left != null) View.VISIBLE else View.GONE
            leftView.setImageDrawable(left)
            // Same rule on the left: a 24 px icon with a default of 12 gives 48.
            val newPadding = left?.intrinsicWidth?.plus(defaultPaddingLeft * 2) ?: defaultPaddingLeft
            setPadding(newPadding, paddingTop, paddingRight, paddingBottom)
            leftView.bringToFront()
            leftView.invalidate()
        }
    }

    companion object {
        /**
         * Scale for the right edge of the left icon's hit area.
         */
        private const val ROUND_COEFFICIENT = 1.25
    }
}
