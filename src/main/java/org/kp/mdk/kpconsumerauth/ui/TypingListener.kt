package org.kp.mdk.kpconsumerauth.ui

import android.text.Editable
import android.text.TextWatcher

class TypingListener(private val onTyping: (finished: Boolean) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTyping(false)
    }

    override fun afterTextChanged(s: Editable?) {
        onTyping(true)
    }
}
