package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActionEditBinding
import app.databinding.SpinnerEditTextBinding
import com.lannotor.mymeds.R

/**
 * The custom frequency of a schedule: a count typed in the edit text and a unit picked in the
 * spinner, both published to the activity's ScheduleViewModel.
 */
class DrugModel : Fragment() {
    lateinit var binding: ActionEditBinding
    lateinit var scheduleViewmodel: ScheduleViewModel
    var drugNames: Array<String>? = null
    var selectedId: String? = null
    var initialPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SpinnerEditTextBinding(null,
            inflater.inflate(R.layout.schedule_custom_frequency_item, container, false))
        scheduleViewmodel = ViewModelProvider(requireActivity()).get(ScheduleViewModel::class.java)
        binding.setModel(this)
        drugNames = resources.getStringArray(R.array.custom_day_option)
        binding.spinner.adapter = ArrayAdapter(requireContext(),
            android.R.layout.simple_spinner_dropdown_item, drugNames!!)
        initialPosition = drugNames!!.indexOf(scheduleViewmodel.selectedId).coerceAtLeast(0)
        selectedId = drugNames!![initialPosition]
        scheduleViewmodel.selectedId = selectedId
        binding.spinner.setSelection(initialPosition)
        binding.spinner.onItemSelectedListener = ScheduleSpinnerListener(this)
        binding.spinner.setOnTouchListener(HideKeyboardTouchListener(this))
        binding.editText.setText(scheduleViewmodel.status.value)
        binding.editText.addTextChangedListener(ScheduleTextWatcher(this))
        return binding.root
    }
}
