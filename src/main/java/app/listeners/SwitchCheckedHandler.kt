package app.listeners

import com.lannotor.zaldeza.android.DoseSettingsFragment

class SwitchCheckedHandler(val host: DoseSettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // Nothing happens while doseSwitch is null.
        host.doseSwitch?.setChecked(isChecked)
    }
}
