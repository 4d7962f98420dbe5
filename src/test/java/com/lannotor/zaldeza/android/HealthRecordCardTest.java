package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.database.PillRepository;
import app.databinding.KphcCardBinding;
import app.home.ui.DisplayableItem;
import app.home.ui.HomeCardAdapter;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.KPHCCards;

import host.Host;
import host.HostRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class HealthRecordCardTest {
    /** A member whose health record brought a new drug gets a card greeting them on the home screen. */
    @Test
    public void newHealthRecordDrugGetsTheMembersCard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeContainerActivityTest.seed(context);
        HomeContainerActivityTest.pill(context, "p3", "Metformin", "managed", "0");
        ContentValues values = new ContentValues();
        values.put("lastManagedIdNeedingNotify", "m1");
        PillRepository.database.update("PILLPREFERENCE", values, "PILLID = ?", new String[]{"p3"});
        HomeContainerActivity home = (HomeContainerActivity) Host.start(new Intent(context, HomeContainerActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = home.findViewById(R.id.home_cards);
        List<DisplayableItem> items = ((HomeCardAdapter) cards.getAdapter()).items;
        int position = 0;
        while (!(items.get(position) instanceof KPHCCards)) {
            position++;
        }
        assertEquals(R.layout.new_kphc_card, items.get(position).getIconResId());
        cards.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        TextView greeting = ((KphcCardBinding) DataBindingUtil.getBinding(cards.findViewHolderForAdapterPosition(position).itemView)).titleText;
        assertEquals("Ann", greeting.getText().toString());
    }
}
