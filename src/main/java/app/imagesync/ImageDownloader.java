package app.imagesync;

/**
 * What ImageSyncManager.getInstance hands out: the app's image downloader and uploader.
 */
public interface ImageDownloader {
}
