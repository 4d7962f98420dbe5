package com.lannotor.zaldeza.android

import android.os.Bundle
import android.widget.EditText
import app.listeners.ClickDispatcher2
import app.listeners.PushNotificationActivity
import com.lannotor.mymeds.R

/**
 * Asks for a number and returns it to the caller under KEY_RETURN_VALUE. The title comes in
 * KEY_TITLE.
 */
class InputNumberActivity : PushNotificationActivity() {
    lateinit var numberEdit: EditText

    /** The entered number, 0 when the field holds none. */
    val number: Int
        get() = numberEdit.text.toString().trim().toIntOrNull() ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.input_number)
        title = intent.getStringExtra("KEY_TITLE")
        numberEdit = findViewById(R.id.input_number_edit)
        findViewById<android.view.View>(R.id.input_number_done).setOnClickListener(ClickDispatcher2(1, this, this))
    }
}
