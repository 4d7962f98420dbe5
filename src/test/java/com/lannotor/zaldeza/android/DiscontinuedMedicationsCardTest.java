package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.database.PillRepository;
import app.databinding.KphcDiscontinueCardBinding;
import app.home.ui.DisplayableItem;
import app.home.ui.HomeCardAdapter;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.KPHCDiscontinueCard;

import host.Host;
import host.HostRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class DiscontinuedMedicationsCardTest {
    /**
     * The discontinued-drugs card opens on the member's discontinued drugs; its update hides them,
     * queues their EditPill entries and the home drops the card.
     */
    @Test
    public void discontinuedCardListsTheDrugsAndHidesThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeContainerActivityTest.seed(context);
        HomeContainerActivity home = (HomeContainerActivity) Host.start(new Intent(context, HomeContainerActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = home.findViewById(R.id.home_cards);
        List<DisplayableItem> items = ((HomeCardAdapter) cards.getAdapter()).items;
        int position = 0;
        while (!(items.get(position) instanceof KPHCDiscontinueCard)) {
            position++;
        }
        cards.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
        Activity detail = Host.start(Host.parcelled(shadowOf(home).getNextStartedActivityForResult().intent));
        shadowOf(Looper.getMainLooper()).idle();
        String screen = Host.screen(detail);
        assertTrue(screen, screen.contains("Ann") && screen.contains("Warfarin"));

        ((KphcDiscontinueCardBinding) DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0))).discontinueButton.performClick();
        assertTrue(Host.runServicesUntil(() -> detail.isFinishing() && !((HomeCardAdapter) cards.getAdapter()).items.stream()
                .anyMatch(card -> card instanceof KPHCDiscontinueCard), 10000));
        try (Cursor c = PillRepository.database.rawQuery("SELECT ENTRY FROM LOG_ENTRY WHERE ENTRY LIKE '%EditPill%' AND ENTRY LIKE '%p2%'", null)) {
            assertEquals(1, c.getCount());
        }
    }
}
