package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.PrivacyAndTC;
import com.lannotor.zaldeza.android.ScheduleFragment;
import com.lannotor.zaldeza.android.home.HomeCardLayout;

import org.kp.mdk.kpconsumerauth.ui.CAFHFragment;
import org.kp.mdk.kpconsumerauth.ui.ChangePasswordFragment;
import org.kp.mdk.kpconsumerauth.ui.SelfRegisterFragment;
import org.kp.mdk.kpconsumerauth.ui.StayInTouchInterruptFragmentV2;
import org.kp.mdk.kpconsumerauth.ui.UpdateEmailInterruptFragment;
import org.kp.mdk.kpconsumerauth.ui.widget.KPEditText;

/**
 * id picks the owner type: 0 ScheduleFragment, 1 HomeCardLayout, 2 to 6 the auth screens, any
 * other value KPEditText.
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
            default: {
                KPEditText.onViewClick((KPEditText) this.owner, view);
                break;
            }
            case 6: {
                UpdateEmailInterruptFragment.onViewClick((UpdateEmailInterruptFragment) this.owner, view);
                break;
            }
            case 5: {
                StayInTouchInterruptFragmentV2.onViewClick((StayInTouchInterruptFragmentV2) this.owner, view);
                break;
            }
            case 4: {
                SelfRegisterFragment.onViewClick((SelfRegisterFragment) this.owner, view);
                break;
            }
            case 3: {
                ChangePasswordFragment.onViewClick((ChangePasswordFragment) this.owner, view);
                break;
            }
            case 2: {
                CAFHFragment.onViewClick((CAFHFragment) this.owner, view);
                break;
            }
            case 1: {
                HomeCardLayout card = (HomeCardLayout) this.owner;
                // The card is closed before the terms screen starts. The URL comes from a string
                // resource.
                card.closeCard();
                Intent intent = new Intent(card.getContext(), PrivacyAndTC.class);
                intent.putExtra("Type", "Interrupt TnC");
                intent.putExtra("url", card.getResources().getString(R.string.lbl_term_and_conditions));
                card.startActivity(intent);
                break;
            }
            case 0: {
                // Case 0 comes last, so it needs no break. It acts like pressing back on the
                // hosting activity.
                Fragment fragment = (ScheduleFragment) this.owner;
                fragment.requireActivity().onBackPressed();
            }
        }

    }
}
