/*
 * Shows ButtonConfig entries as MaterialButton rows and sets each button's title, click action,
 * border width and optional corner radius. After layout it checks whether a label wrapped; if one
 * did, it replaces the screen's grid with a single-column list.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.ButtonConfig

class ButtonAdapter(val list: List<ButtonConfig>, val context: Context, val view: View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val button = holder.itemView.findViewById(R.id.button_item) as MaterialButton
        button.text = list[position].localizedTitle
        button.setOnClickListener { list[position].onClicked.invoke() }
        // post waits until the button is laid out, when lineCount is known. Any button with two or
        // more lines switches the shared recyclerView from GridLayoutManager to
        // LinearLayoutManager, and nothing switches it back.
        holder.itemView.findViewById<MaterialButton>(R.id.button_item).post {

            if(holder.itemView.findViewById<MaterialButton>(R.id.button_item).lineCount >= 2)
            {
                if (view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager is GridLayoutManager) {
                    view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(view.context)
                }
            }
        }
        // toInt truncates borderWidth, so 1.9 becomes 1. A null value uses
        // kpca_button_stroke_width in pixels.
        button.strokeWidth =(list[position].borderWidth?.toInt() ?: context.resources.getDimensionPixelSize(R.dimen.kpca_button_stroke_width))
        list[position].secondaryButtonCornerRadius?.let {
            button.cornerRadius = it.toInt()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.kpca_front_door_button, parent, false)
        return ViewHolder(view)
    }
}
