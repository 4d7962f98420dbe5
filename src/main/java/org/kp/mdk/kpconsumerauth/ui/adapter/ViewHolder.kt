/*
 * Generic RecyclerView holder used by ButtonAdapter and AlertBannerAdapter. buttonName looks up
 * button_item, which those adapters fetch again from itemView.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import org.kp.mdk.kpconsumerauth.R

class ViewHolder (view: View) : RecyclerView.ViewHolder(view) {

    val buttonName = view.findViewById<MaterialButton>(R.id.button_item)

}
