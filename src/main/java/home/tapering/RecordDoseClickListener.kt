package home.tapering

import android.view.View
import app.tapering.TaperingMedAdapter
import com.lannotor.zaldeza.model.Drug
import taperingviewmodel.TaperingMedQuickViewModel

/**
 * Click on a tapering medication row's button. Kind 1 is Record: the drug is handed to the
 * quick view as a type-two details click.
 */
class RecordDoseClickListener(
    private val adapter: TaperingMedAdapter,
    private val drug: Drug,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (adapter.drugClickListener as TaperingMedQuickViewModel).detailsTypeTwoClicked.value = drug
        }
    }
}
