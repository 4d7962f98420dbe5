/*
 * Routes one activity result to its owner according to callbackId, and each branch acts only when
 * the result code is RESULT_OK. The image branch encodes the returned bitmap into the activity's
 * image data, tags the activity's drug with the pending image guid and a fresh id, saves the image
 * through PillDataAccess and reloads the preview. The ringtone branch turns the picked URI into a
 * tone value for the fragment. The remaining branch reloads reminders and queues one more
 * background task.
 */
package app.listeners;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder;
import com.lannotor.zaldeza.model.Drug;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.drugs.BitmapEncoder;
import app.drugs.DrugImageLoader;
import app.drugs.ImageLoader;
import app.dao.PillDataAccess;
import app.util3.AppUtils;
import app.emoji.ActionRunnable;

/**
 * callbackId fixes the owner's type: 0 image result for add or edit medication, 1 ringtone
 * picker for dose settings, any other id reminder reload.
 */
public final class ActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final int callbackId;
    public final ComponentCallbacks owner;

    public ActivityResultListener(ComponentCallbacks owner, int callbackId) {
        this.callbackId = callbackId;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Stays null unless the ringtone branch finds a picked URI, and null is what selects the
        // silence value there.
        Uri uri = null;
        switch (callbackId) {
            case 0: {
                AddOrEditMedicationActivity activity = (AddOrEditMedicationActivity) owner;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // The bitmap under the "data" extra is encoded to a string, then decoded
                        // again for the preview; with no bitmap, mImageData keeps the value it
                        // already had and the steps below still run.
                        Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
                        if (bitmap != null) {
                            activity.mImageData = BitmapEncoder.encode(bitmap);
                            activity.binding.drugImage.setVisibility(View.VISIBLE);
                            String imageData = activity.mImageData;
                            DrugDetailRoundedImageView imageView = activity.binding.drugImage;
                            imageView.setBitmap(AppUtils.decodeBitmap(imageData, imageView.get_imgView()));
                        }
                    }
                    // Copies the pending image guid onto the drug before the end of this branch
                    // sets mImageGuid back to null.
                    Drug drug = activity.mDrug;
                    if (drug != null) {
                        drug.setImageGuid(activity.mImageGuid);
                    }
                    Drug drugWithId = activity.mDrug;
                    if (drugWithId != null) {
                        // Every OK result gives the drug a new id from AppUtils.generateId,
                        // whether or not a bitmap came back.
                        drugWithId.setId(AppUtils.generateId());
                    }
                    String imageData = activity.mImageData;
                    if (imageData != null) {
                        Drug currentDrug = activity.mDrug;
                        try {
                            // The save happens only when the drug's guid, its image guid and the
                            // image data are all non-empty by AppUtils.isEmpty; PillDataAccess is
                            // initialised with the activity just before the save.
                            if (!AppUtils.isEmpty(currentDrug != null ? currentDrug.getGuid() : null)
                                    && !AppUtils.isEmpty(currentDrug != null ? currentDrug.getImageGuid() : null)
                                    && !AppUtils.isEmpty(imageData)) {
                                PillDataAccess.init(activity);
                                PillDataAccess.saveDrugImage(currentDrug != null ? currentDrug.getGuid() : null,
                                        currentDrug != null ? currentDrug.getImageGuid() : null, imageData);
                            }
                        } catch (Exception e) {
                            // Any exception from the save is caught here, so the preview reload
                            // and the guid reset below still run.
                            e.getMessage();
                        }
                    }
                    // Reloads the preview from the encoded image data and the drug guid, with
                    // rx_image_add as the placeholder; the cast requires getInstance to return a
                    // DrugImageLoader.
                    ImageLoader imageLoader = DrugImageLoader.getInstance();
                    String loadedImageData = activity.mImageData;
                    Drug loadedDrug = activity.mDrug;
                    String drugGuid = loadedDrug != null ? loadedDrug.getGuid() : null;
                    DrugDetailRoundedImageView imageView = activity.binding.drugImage;
                    Drawable placeholder = androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.rx_image_add);
                    ((DrugImageLoader) imageLoader).loadImage(activity, loadedImageData, drugGuid, imageView, placeholder);
                    activity.mImageGuid = null;
                }
                break;
            }

            case 1: {
                com.lannotor.zaldeza.android.DoseSettingsFragment fragment = (com.lannotor.zaldeza.android.DoseSettingsFragment) owner;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        uri = (Uri) data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                    }
                    // A null URI, from no data or no extra, gives "silence"; a URI whose string
                    // equals the string of mDefaultRingtoneUri gives "default"; any other URI
                    // passes its own string.
                    fragment.onRingtoneSelected(uri == null ? "silence"
                            : uri.toString().equals(String.valueOf(fragment.mDefaultRingtoneUri)) ? "default" : uri.toString());
                }
                break;
            }

            default: {
                SingleCurrentReminder reminder = (SingleCurrentReminder) owner;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Reloads at once, then runs ActionRunnable with 10 on a new single-thread
                    // executor.
                    reminder.reloadReminders(true);
                    // Calling shutdown right after execute refuses new work but lets the queued
                    // ActionRunnable finish, after which the thread ends; each OK result builds a
                    // fresh executor.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new ActionRunnable(reminder, 10));
                    executor.shutdown();
                }
            }
        }

    }

}
