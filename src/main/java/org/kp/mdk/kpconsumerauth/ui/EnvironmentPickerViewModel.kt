package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.ui.adapter.EnvironmentPickerAdapter

/***
 * Description: This class is used to populate a collection created by the dev of the SDK and create
 * a view that will populate the collection to be displayed in a recyclerview.
 */

internal class EnvironmentPickerViewModel : ViewModel() {

    internal fun parseJsonToEnvArray(context: Context, jsonEnvPicker: Int) =
        EnvironmentConfig.parseJsonToEnvArray(context, jsonEnvPicker)

    /**
     * The view must contain kpca_env_picker_recycler_view. Otherwise the lookup yields null and
     * the first property access throws.
     */
    internal fun setRecycler(view: View, environmentList: Array<EnvironmentConfig.Companion.Environment>) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.kpca_env_picker_recycler_view)

        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = view.context?.let { EnvironmentPickerAdapter(environmentList, it, view) }

        // The list becomes visible only after the layout manager and adapter are in place.
        recyclerView.visibility = View.VISIBLE
    }
}
