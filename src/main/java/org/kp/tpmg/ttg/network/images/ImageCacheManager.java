package org.kp.tpmg.ttg.network.images;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * LRU cache of decoded bitmaps keyed by URL, used by Volley's ImageLoader; the least recently used
 * entries are evicted once the summed sizeOf values exceed maxSize.
 */
public class ImageCacheManager extends LruCache<String, Bitmap>
        implements ImageLoader.ImageCache {

    public ImageCacheManager(int maxSize) {
       super(maxSize);
    }

    public ImageCacheManager(Context ctx) {
        this(getCacheSize(ctx));
    }

    /**
     * ctx is not read; the size depends only on the runtime's maximum heap.
     */
    public static int getCacheSize(Context ctx) {
        // An eighth of the maximum heap, in bytes
        final int memClassBytes = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);

        return memClassBytes / 8;
    }

    // Returns the Bitmap for the URL from the map
    @Override
    public Bitmap getBitmap(String url) {

        return get(url);
    }

    // Adds the Bitmap with the URL to the map
    @Override
    public void putBitmap(String url, Bitmap bitmap) {

        put(url, bitmap);
    }

    /**
     * Weighs each entry by its pixel buffer size, so one large bitmap can evict many small ones.
     */
    @Override
    protected int sizeOf(String key, Bitmap value) {

        // The cache size will be measured in bytes rather than number of items.
        return value.getRowBytes() * value.getHeight();
    }
}
