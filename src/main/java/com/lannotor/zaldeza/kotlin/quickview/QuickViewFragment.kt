package com.lannotor.zaldeza.kotlin.quickview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DrugListItemBinding
import app.listeners.ClickDispatcher
import app.listeners.ClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannotor.mymeds.R

/**
 * The action sheet of one reminder: skip, remind me later, taken earlier and cancel. A picked row
 * turns blue, the callback is told and the sheet closes.
 */
class QuickViewFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmField val REQUEST_CODE = 0
    }

    interface QuickViewCallback {
        fun onCancelSelected()
        fun onDismissed()
    }

    lateinit var binding: DrugListItemBinding
    lateinit var mContext: Context
    @JvmField var callback: QuickViewCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.threedot_bottom_action_sheet, container, false)
        binding.mMiddleLayout.setOnClickListener(ClickListener(this, 4))
        binding.mBottomLayout.setOnClickListener(ClickDispatcher(this, 3))
        binding.mRootLayout.setOnClickListener { dismiss() }
        return binding.root
    }
}
