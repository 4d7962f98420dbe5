/*
 * Validates a pick-list selection for the drug name search screen: an empty selection yields the
 * localized pick-a-variant message, and any non-empty selection passes with null.
 */
package app.listeners;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.DrugDatabaseNameSearchActivity;
import com.lannotor.zaldeza.android.PickListActivity;

import java.util.ArrayList;

public final class PickVariantValidator implements PickListActivity.SelectionValidator {
    public final DrugDatabaseNameSearchActivity searchActivity;

    public PickVariantValidator(DrugDatabaseNameSearchActivity drugDatabaseNameSearchActivity) {
        this.searchActivity = drugDatabaseNameSearchActivity;
    }

    @Override
    public final String validate(ArrayList selectedVariants) {
        DrugDatabaseNameSearchActivity searchActivity = this.searchActivity;
        // With zero selected variants the error text is returned; with one or more, for example a
        // single variant, the result is null.
        if (selectedVariants.isEmpty()) {
            return searchActivity.context.getString(R.string.pick_a_variant);
        }
        return null;
    }
}
