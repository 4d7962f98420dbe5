package org.kp.tpmg.ttg.network.images.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Downsampling decoders: bounds are read first, then the image is decoded once at the chosen
 * power-of-two scale.
 */
public class RefillImageLoaderUtil {

    /**
     * Needs outWidth and outHeight already filled by a bounds-only decode. Example: 1000x800 raw
     * with 100x100 requested gives 8, decoding to 125x100.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Half of the raw height and width
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // Choose the largest power of two as inSampleSize value that
            // keeps both dimensions larger than or equal to the
            // requested height and width.

            if (reqHeight == 0 || reqWidth == 0) {

                return inSampleSize;
            }

            while ((heightRatio / inSampleSize >= reqHeight)

                    && (widthRatio / inSampleSize >= reqWidth)) {

                inSampleSize *= 2;

            }

        }
        return inSampleSize;
    }

    public static Bitmap decodeSampleBitmapFromDatabase(String base64Array,
                                                        int reqWidth, int reqHeight) {

        // Malformed Base64 throws IllegalArgumentException.
        byte[] decodedByte = Base64.decode(base64Array, 0);

        // BitmapFactory.Options instance with inJustDecodeBounds set to true
        // This has the purpose of letting the decoder know we just want the
        // image
        // properties(orientation, height and width)

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // Returns no bitmap; only fills outWidth and outHeight, which stay -1 when the bytes
        // cannot be decoded.
        BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length,
                options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        // Must be cleared, or the second decode would again return only bounds.
        options.inJustDecodeBounds = false;

        // Two bytes per pixel and no alpha, halving memory against ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;

        return BitmapFactory.decodeByteArray(decodedByte, 0,
                decodedByte.length, options);
    }

    public static Bitmap decodeSampledBitmapFromFile(String filePath,
                                                     int reqWidth, int reqHeight) {

        // BitmapFactory.Options instance with inJustDecodeBounds set to true
        // This has the purpose of letting the decoder know we just want the
        // image
        // properties(orientation, height and width)

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        options.inJustDecodeBounds = false;

        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;

        return BitmapFactory.decodeFile(filePath, options);
    }
}
