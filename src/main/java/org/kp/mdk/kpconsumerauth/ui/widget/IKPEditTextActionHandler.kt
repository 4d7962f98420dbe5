package org.kp.mdk.kpconsumerauth.ui.widget

import android.view.MotionEvent

interface IKPEditTextActionHandler {
    fun performNormalAction(event: MotionEvent)
    fun performRightButtonAction(editText: KPEditText)
    fun performLeftButtonAction()
}
