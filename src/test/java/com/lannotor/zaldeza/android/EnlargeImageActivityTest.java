package com.lannotor.zaldeza.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.PillDataAccess;

import com.lannotor.mymeds.R;

import host.Host;
import host.HostRunner;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class EnlargeImageActivityTest {

    /** Tapping a drug's image in the medication list opens the enlarged image screen on the drug's stored photo. */
    @Test
    public void drugImageOpensEnlargedOnItsStoredPhoto() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeContainerActivityTest.seed(context);
        Bitmap photo = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        PillDataAccess.saveDrugImage("p1", "img-1", Base64.encodeToString(png.toByteArray(), 0));
        HomeContainerActivity home = (HomeContainerActivity) Host.start(new Intent(context, HomeContainerActivity.class));
        home.selectItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        DrugListFragment list = (DrugListFragment) home.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT");
        RecyclerView rows = list.getRootView().findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (DrugListFragmentTest.rowShows(rows.getChildAt(i), "Aspirin")) {
                ((DrugListAdapter.ViewHolder) rows.getChildViewHolder(rows.getChildAt(i))).binding.drugImage.performClick();
            }
        }

        Activity enlarged = Host.start(shadowOf(home).getNextStartedActivity());
        ImageView image = enlarged.findViewById(R.id.enlarged_image);
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(6, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(0, 0));
    }
}
