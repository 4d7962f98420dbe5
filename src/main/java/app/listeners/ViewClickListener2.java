/*
 * Handles a click for one of two owners picked by id: a home card that closes itself and opens the
 * terms and conditions screen, or a schedule fragment that triggers back navigation on its host
 * activity. Any other id does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.PrivacyAndTC;
import com.lannotor.zaldeza.android.ScheduleFragment;
import com.lannotor.zaldeza.android.home.HomeCardLayout;

/**
 * id picks the owner type: 0 ScheduleFragment, 1 HomeCardLayout.
 */
public final class ViewClickListener2 implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public ViewClickListener2(Object obj, int n2) {
        this.id = n2;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 1: {
                HomeCardLayout card = (HomeCardLayout) this.owner;
                // The card closes before PrivacyAndTC starts, with Type "Interrupt TnC" and the
                // terms label string as url.
                card.closeCard();
                Intent intent = new Intent(card.getContext(), PrivacyAndTC.class);
                intent.putExtra("Type", "Interrupt TnC");
                intent.putExtra("url", card.getResources().getString(R.string.lbl_term_and_conditions));
                card.startActivity(intent);
                break;
            }
            case 0: {
                Fragment fragment = (ScheduleFragment) this.owner;
                fragment.requireActivity().onBackPressed();
            }
        }

    }
}
