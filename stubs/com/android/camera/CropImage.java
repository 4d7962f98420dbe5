/*
 * Stand-in for the gallery's image crop screen (com.android.camera.CropImage, not served): it
 * crops the image at the intent's data uri to the asked aspect (aspectX:aspectY) around its
 * centre, scales it to outputX by outputY and returns it in the "data" extra, with no crop frame
 * for the user to move.
 */
package com.android.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

public class CropImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        Bitmap source = null;
        if (uri != null) {
            try (InputStream stream = getContentResolver().openInputStream(uri)) {
                source = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                source = null;
            }
        }
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int aspectX = intent.getIntExtra("aspectX", source.getWidth());
        int aspectY = intent.getIntExtra("aspectY", source.getHeight());
        int width = source.getWidth();
        int height = width * aspectY / aspectX;
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * aspectX / aspectY;
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        int outputX = intent.getIntExtra("outputX", width);
        int outputY = intent.getIntExtra("outputY", height);
        setResult(RESULT_OK, new Intent().putExtra("data", Bitmap.createScaledBitmap(cropped, outputX, outputY, true)));
        finish();
    }
}
