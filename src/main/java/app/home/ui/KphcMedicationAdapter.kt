/*
 * Binds each KphcDrug to one item layout showing a shortened pill name, the dose, the instruction
 * and the prescription number. Every row uses the same holder, so onCreateViewHolder ignores
 * viewType. onBindViewHolder sets the visibility of the optional views on each bind, so a reused
 * holder does not keep the previous row's visibility.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.KphcDrug

class KphcMedicationAdapter(private val drugs: List<KphcDrug>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class KphcMedicationHolder(view: View): RecyclerView.ViewHolder(view) {
        val nameView: TextView = itemView.findViewById(R.id.kphc_med_item_name)
        val doseView: TextView = itemView.findViewById(R.id.kphc_med_item_dose)
        val descriptionView: TextView = itemView.findViewById(R.id.kphc_med_item_description)
        val numberView: TextView = itemView.findViewById(R.id.kphc_med_item_number)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_update_kphc_med_item, parent, false)
        return KphcMedicationHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as KphcMedicationHolder

        // Show the pill name without the part starting at the first "("
        var pillName: String? = drugs[position].pillName
        // A null pillName gives -1 here, so the name is shown as null.
        val bracketIndex = pillName?.indexOf("(") ?: -1
        // For "Aspirin (81 mg)" the index is 8, giving "Aspirin " with its trailing space kept.
        if (bracketIndex != -1) {
            pillName = if (!AppUtils.isEmpty(pillName)) {
                pillName?.substring(0, bracketIndex) ?: ""
            } else {
                ""
            }
        }
        holder.nameView.text = pillName
        holder.doseView.text = drugs[position].dose
        holder.descriptionView.text = drugs[position].instruction
        with(holder.descriptionView) {
            // Hidden when the instruction is null, empty or only whitespace. The text is still
            // assigned just above.
            visibility = if (drugs[position].instruction != null && drugs[position].instruction?.trim()?.isEmpty() != true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        with(holder.numberView) {
            // Same blank rule as the instruction. For the id "123" the view shows "Rx# 123".
            if (drugs[position].prescriptionId != null && drugs[position].prescriptionId?.trim()?.isEmpty() != true) {
                visibility = View.VISIBLE
                text = "Rx# " + drugs[position].prescriptionId
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return drugs.size
    }
}
