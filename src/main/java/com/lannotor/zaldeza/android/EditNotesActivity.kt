package com.lannotor.zaldeza.android

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.EditNotesBinding
import com.lannotor.mymeds.R

/**
 * Edits a medication's personal notes, handed in and returned under "notes"; the first tap on
 * the text starts editing.
 */
class EditNotesActivity : AppCompatActivity() {
    lateinit var binding: EditNotesBinding
    @JvmField
    var isEditMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.edit_notes_layout)
        binding.setActivity(this)
        binding.notesInput.setText(intent.getStringExtra("notes"))
        binding.notesInput.isCursorVisible = false
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().putExtra("notes", binding.notesInput.text.toString()))
        super.onBackPressed()
    }
}
