/*
 * Holds the title view of one environment picker row, so EnvironmentPickerAdapter can set it
 * without a lookup.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpconsumerauth.R

class EnvironmentPickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var environmentName : TextView = view.findViewById<TextView>(R.id.kpca_environment_picker_title)
}
