/*
 * Gives a ViewModelProvider a TaperingMedDetailsViewModel built with the stored Context and
 * refuses any other class.
 */
package telrolin.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TaperingMedDetailsViewModelFactory(private val context: Context) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TaperingMedDetailsViewModel::class.java)) {
            // modelClass is TaperingMedDetailsViewModel or a supertype of it, so this cast cannot
            // fail.
            return TaperingMedDetailsViewModel(context) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
