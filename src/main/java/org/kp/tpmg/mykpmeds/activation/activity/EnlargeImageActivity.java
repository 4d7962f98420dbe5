package org.kp.tpmg.mykpmeds.activation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.view.TouchImageView;
import com.lannotor.zaldeza.model.ManageMemberObj;

import app.dao.DrugDataManager;
import app.drugs.DrugImageLoader;
import app.util3.AppUtils;

/**
 * A drug's image, or a member's profile picture when the intent holds a "MemberObj", shown full
 * screen with pinch zoom.
 */
public class EnlargeImageActivity extends AppCompatActivity {

    public static void start(Context context, String pillId, String imageId) {
        context.startActivity(new Intent(context, EnlargeImageActivity.class).putExtra("pillId", pillId).putExtra("imageId", imageId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enlarge_image_activity);
        TouchImageView imageView = findViewById(R.id.enlarged_image);
        ManageMemberObj member = (ManageMemberObj) getIntent().getSerializableExtra("MemberObj");
        if (member != null) {
            String image = DrugDataManager.getInstance(this).getProfileImage(member.getUserId());
            imageView.setImageBitmap(AppUtils.decodeBitmap(image, imageView));
        } else {
            ((DrugImageLoader) DrugImageLoader.getInstance()).loadTouchImage(this, getIntent().getStringExtra("imageId"),
                    getIntent().getStringExtra("pillId"), imageView, ContextCompat.getDrawable(this, R.drawable.pill_default));
        }
    }
}
