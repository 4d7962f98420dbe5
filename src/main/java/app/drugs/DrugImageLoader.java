/*
 * Chooses and shows the picture for one drug. Each load method reads the drug record and, unless a
 * caller-supplied image id is used directly, follows the drug's image preferences: database image,
 * custom image, or the profile drawable. Found image data goes to a DrugImageTask. Missing data
 * falls back to the profile drawable converted by toBitmap. The two load methods differ only in
 * the view type and its bitmap setter, so a change to one usually belongs in both.
 */
package app.drugs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.android.view.TouchImageView;
import com.lannotor.zaldeza.model.Drug;

import app.dao.PillDataAccess;
import app.util3.AppUtils;

public final class DrugImageLoader implements ImageLoader
{
    public static DrugImageLoader instance;

    /**
     * Returns the drawable's own bitmap when it already has one. Otherwise it draws the drawable
     * onto a new ARGB_8888 bitmap of its intrinsic size. A drawable reporting no positive size,
     * such as one returning -1 for width, is drawn into a 1x1 bitmap.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable)drawable).getBitmap() != null) {
            return ((BitmapDrawable)drawable).getBitmap();
        }
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        final Canvas canvas = new Canvas(bitmap);
        // Bounds must be set to the canvas size before draw, or the drawable paints into whatever
        // bounds it last had.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Created on the first call and the same object returned afterwards.
     */
    public static ImageLoader getInstance() {
        if (DrugImageLoader.instance == null) {
            DrugImageLoader.instance = new DrugImageLoader();
        }
        return DrugImageLoader.instance;
    }

    public final void loadImage(Context context, String s, String drugId, DrugDetailRoundedImageView imageView, Drawable profileDrawable) {
        // PillDataAccess must be initialized with a context before loadDrug2 and the image lookups
        // are used.
        PillDataAccess.initialize(context);
        Drug drug = PillDataAccess.loadDrug2(drugId);
        // The drug's preferences decide the image for a managed drug or when no usable image id is
        // passed in. Otherwise the argument itself is looked up as a custom image id.
        if (drug.isManaged() || s == null || AppUtils.isBlank(s)) {
            String pillDataAccess = drug.getPreferences().getPreference("defaultImageChoice");
            String imageData = drug.getPreferences().getPreference("defaultServiceImageID");
            // Only an empty preference selects the database image for this drug id. A null
            // preference fails every comparison and ends in the profile drawable branch.
            if ("".equalsIgnoreCase(pillDataAccess)) {
                s = PillDataAccess.getFdbImageData(drugId);
                if (s != null) {
                    // When the default service image id is NOTFOUND, the task is created with the
                    // view alone. Any other value uses the two-argument constructor with 0.
                    if ("NOTFOUND".equalsIgnoreCase(imageData)) {
                        new DrugImageTask(imageView).load(new String[] {s});
                    }
                    else {
                        new DrugImageTask(imageView, 0).load(new String[] {s});
                    }
                }
                else {
                    Bitmap bitmap = toBitmap(profileDrawable);
                    imageView.setBitmap(bitmap);
                }
            }
            else if ("CUSTOM".equalsIgnoreCase(pillDataAccess)) {
                // A CUSTOM choice is looked up by the drug's image guid, so a null or blank guid
                // skips the lookup.
                if (drug.getImageGuid() != null && !AppUtils.isBlank(drug.getImageGuid())) {
                    s = PillDataAccess.getCustomImageData(drug.getImageGuid());
                    if (s != null) {
                        new DrugImageTask(imageView).load(new String[] {s});
                    }
                    else {
                        Bitmap bitmap = toBitmap(profileDrawable);
                        imageView.setBitmap(bitmap);
                    }
                }
            }
            else {
                imageView.setBitmap(toBitmap(profileDrawable));
            }
        }
        else {
            s = PillDataAccess.getCustomImageData(s);
            if (s != null) {
                new DrugImageTask(imageView).load(new String[] {s});
            }
        }
    }

    /**
     * Same decision path as loadImage, but for a TouchImageView, whose fallback uses
     * setImageBitmap.
     */
    public final void loadTouchImage(Context context, String s, String drugId, TouchImageView imageView, Drawable profileDrawable) {
        PillDataAccess.initialize(context);
        Drug drug = PillDataAccess.loadDrug2(drugId);
        if (drug.isManaged() || s == null || AppUtils.isBlank(s)) {
            String pillDataAccess = drug.getPreferences().getPreference("defaultImageChoice");
            String imageData = drug.getPreferences().getPreference("defaultServiceImageID");
            if ("".equalsIgnoreCase(pillDataAccess)) {
                s = PillDataAccess.getFdbImageData(drugId);
                if (s != null) {
                    if ("NOTFOUND".equalsIgnoreCase(imageData)) {
                        new DrugImageTask(imageView).load(new String[] {s});
                    }
                    else {
                        new DrugImageTask(imageView, 0).load(new String[] {s});
                    }
                }
                else {
                    Bitmap bitmap = toBitmap(profileDrawable);
                    imageView.setImageBitmap(bitmap);
                }
            }
            else if ("CUSTOM".equalsIgnoreCase(pillDataAccess)) {
                if (drug.getImageGuid() != null && !AppUtils.isBlank(drug.getImageGuid())) {
                    s = PillDataAccess.getCustomImageData(drug.getImageGuid());
                    if (s != null) {
                        new DrugImageTask(imageView).load(new String[] {s});
                    }
                    else {
                        Bitmap bitmap = toBitmap(profileDrawable);
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }
            else {
                imageView.setImageBitmap(toBitmap(profileDrawable));
            }
        }
        else {
            s = PillDataAccess.getCustomImageData(s);
            if (s != null) {
                new DrugImageTask(imageView).load(new String[] {s});
            }
        }
    }
}
