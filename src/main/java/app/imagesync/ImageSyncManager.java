/*
 * Builds every image sync request and adds it to one Volley queue, whose TlsHurlStack applies the
 * configured SSL socket factory. Custom images are downloaded, uploaded and deleted as blobs at
 * the secure base URL. FDB images are found by an NDC search or fetched by id at the configured
 * image base URL. The download and FDB listeners hold this manager, store results through
 * PillDataAccess and call onImageRequestDone, which counts finished requests against a target in
 * RunTimeData and can start token work at most twice per manager. Those listeners send errors with
 * status 400 or 401 to recordFailedImage.
 */
package app.imagesync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lannotor.zaldeza.network.model.FailedImageObj;
import com.lannotor.zaldeza.service.TokenWorkManagerService;

import java.io.ByteArrayOutputStream;

import javax.net.ssl.SSLSocketFactory;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.config.AppConfig;
import app.dao.DrugActions;
import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.network3.NetworkConfig;
import app.util3.AppUtils;
import app.util3.ImageApi;
import com.google.gson.Gson;
import reminder.ui.ReminderCallbacks;

/**
 * Handles the downloading and uploading of images
 */
public final class ImageSyncManager implements ImageDownloader {

    /**
     * Set by the first getInstance call and returned by every later one, so contexts passed in
     * later calls are ignored.
     */
    public static ImageSyncManager instance;
    public final Context context;
    /**
     * Built in the constructor, and built again by each request method if it is found null.
     */
    public RequestQueue requestQueue;
    /**
     * Finished requests reported through onImageRequestDone. It only ever grows and is never
     * reset, so any one target value can be matched at most once.
     */
    public int downloadCount = 0;
    /**
     * How many times onImageRequestDone has started token work; the check there stops it at 2, and
     * it is never reset.
     */
    public int retryCount = 0;

    public ImageSyncManager(final Context context) {
        this.context = context;
        // The field is always null at this point in a new object, so a queue is always built here.
        if (null == requestQueue) {
            // NetworkConfig.instance must already be set when the first manager is created.
            SSLSocketFactory sslSocketFactory = NetworkConfig.instance.sslSocketFactory;
            TlsHurlStack stack = new TlsHurlStack(sslSocketFactory);
            requestQueue = Volley.newRequestQueue(context, stack);
        }
        this.requestQueue = requestQueue;
    }

    /**
     * Returns the instance of this class
     */
    public static ImageDownloader getInstance(final Context con) {
        // Later calls get the same manager whatever context they pass.
        if (null == instance) {
            instance = new ImageSyncManager(con);
        }
        return instance;
    }

    /**
     * called when a Image request done calling.
     */
    public final void onImageRequestDone() {
        // Example: with a target of 3 in RunTimeData, the third finished request reaches the check
        // below, while the first two are only counted.
        downloadCount++;

        if (downloadCount == RunTimeData.getInstance().getImageAPIDownloadCounter()) {
            Context context = this.context;
            PillDataAccess.initialize(context);
            // Token work starts only when at least one current user exists and fewer than two
            // starts have happened; otherwise the method falls through.
            if (!PillDataAccess.getCurrentUsers().isEmpty() && retryCount < 2) {
                retryCount++;
                // When all image requests done call AccessToken API
                RunTimeData.getInstance().setImageAPIDownloadCounter(0);
                RunTimeData.getInstance().setAccessTokenCalledForFailedFDBImages(true);
                TokenWorkManagerService.startTokenWork(context);
                return;
            }

        }
        RunTimeData.getInstance().getImageAPIDownloadCounter();
    }

    /**
     * Fetches FdbImage safely.
     *
     * @param pillId  pill Id
     * @param ndcCode ndc code
     */
    public final void fetchFdbImageSafely(final String pillId, final String ndcCode) {
        try {
            // A blank pill id or NDC code makes this a no-op, and an ImageApiException raised
            // while building the request is swallowed.
            if (!AppUtils.isBlank(pillId) && !AppUtils.isBlank(ndcCode)) {
                searchFdbRoot(pillId, ndcCode);
            }
        } catch (ImageApi.ImageApiException e) {
            e.getMessage();
        }
    }

    /**
     * Fetches the FDB image that the service names by its image id, at getImageBaseURL + "/" + id.
     */
    public final void fetchFdbImageByServiceImageId(final String pillId, final String serviceImageId) throws ImageApi.RequestException {
        try {
            // The service image id takes the place of the NDC code as the last path segment.
            downloadFdbImage(pillId, serviceImageId);
        } catch (ImageApi.ImageApiException e) {
            // Only the message is carried into RequestException; the original exception is not
            // attached as its cause.
            throw new ImageApi.RequestException(e.getMessage());
        }
    }

    /**
     * Queues a GET for the blob named by the image id, for example base + "/getblob?guid=abc". The
     * id is appended as is, without URL encoding. On success the listener stores the image; on
     * error the listener records a type C failure, and both then report completion.
     */
    public final void downloadCustomImage(String pillId, String imageId) throws ImageApi.ImageApiException {
        BitmapResponseListener bitmapResponseListener = new BitmapResponseListener(this, imageId, pillId);

        BitmapErrorListener bitmapErrorListener = new BitmapErrorListener(this, imageId, pillId);
        StringBuilder downloadImageUrlBuilder = new StringBuilder(AppConfig.ServiceUrls.getSecureBaseUrl());
        downloadImageUrlBuilder.append("/getblob?guid=").append(imageId);
        String downloadImageURL = downloadImageUrlBuilder.toString();

        Request<Bitmap> request = new BitmapImageRequest(this, downloadImageURL, bitmapResponseListener,
                ImageView.ScaleType.CENTER, Bitmap.Config.RGB_565,
                bitmapErrorListener);
        // The timeout is 45 seconds with one retry. With a multiplier of 1.0 the timeout grows by
        // itself, so the retry waits up to 90 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 1, 1.0f));
        // The same lazy build as in the constructor, repeated in each request method.
        if (null == requestQueue) {
            SSLSocketFactory sslSocketFactory = NetworkConfig.instance.sslSocketFactory;
            TlsHurlStack stack = new TlsHurlStack(sslSocketFactory);
            requestQueue = Volley.newRequestQueue(context, stack);
        }
        requestQueue.add(request);
    }

    /**
     * Queues a POST to delblob with guid and pillId in the query. No retry policy is set, so
     * Volley's default applies. A successful reply clears the pending sync entry, and errors go to
     * a ReminderCallbacks built with the image id.
     */
    public final void deleteImage(String pillID, String imageID) throws ImageApi.ImageApiException {
        StringBuilder downloadImageUrlBuilder = new StringBuilder(AppConfig.ServiceUrls.getSecureBaseUrl());
        downloadImageUrlBuilder.append("/delblob?guid=").append(imageID);
        downloadImageUrlBuilder.append("&pillId=").append(pillID);
        String downloadImageURL = downloadImageUrlBuilder.toString();

        DeleteResponseListener responseListener = new DeleteResponseListener(this, imageID, pillID);
        ReminderCallbacks ErrorListener = new ReminderCallbacks(imageID);

        ImageDeleteRequest request = new ImageDeleteRequest(this,
                downloadImageURL, responseListener, ErrorListener);
        if (null == requestQueue) {
            SSLSocketFactory sslSocketFactory = NetworkConfig.instance.sslSocketFactory;
            TlsHurlStack stack = new TlsHurlStack(sslSocketFactory);
            requestQueue = Volley.newRequestQueue(context, stack);
        }
        // Add the request to the RequestQueue.
        requestQueue.add(request);
    }

    /**
     * Reads the stored Base64 text for the image id, decodes it with an RGB_565 preference and
     * re-encodes it as PNG for the POST body sent to putblob. No retry policy is set.
     */
    public final void uploadImage(final String pillID, final String imageId) throws ImageApi.ImageApiException {
        StringBuilder uploadImageUrlBuilder = new StringBuilder(AppConfig.ServiceUrls.getSecureBaseUrl());
        uploadImageUrlBuilder.append("/putblob?guid=").append(imageId);
        uploadImageUrlBuilder.append("&pillId=").append(pillID);
        String uploadImageURL = uploadImageUrlBuilder.toString();

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        Context context = this.context;
        PillDataAccess.initialize(context);
        String data = PillDataAccess.getCustomImageData(imageId);
        // Flag 0 is the same DEFAULT flag that BitmapResponseListener used when it stored the
        // image.
        byte[] decodedString = Base64.decode(data, 0);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0,
                decodedString.length, bitmapOptions);

        UploadResponseListener uploadResponseListener = new UploadResponseListener(this, imageId, pillID);
        ReminderCallbacks responseListener = new ReminderCallbacks(imageId);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // If the stored data cannot be decoded, decodeByteArray returns null and this line throws
        // before anything is queued.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();

        ImageUploadRequest imageUploadRequest = new ImageUploadRequest(this, uploadImageURL,
                uploadResponseListener, responseListener, imageBytes);

        if (null == requestQueue) {
            SSLSocketFactory sslSocketFactory = NetworkConfig.instance.sslSocketFactory;
            TlsHurlStack stack = new TlsHurlStack(sslSocketFactory);
            requestQueue = Volley.newRequestQueue(context, stack);
        }
        requestQueue.add(imageUploadRequest);
    }

    /**
     * Queues a GET for getImageBaseURL + "/" + id. A blank config value leaves only "/" followed
     * by the id.
     */
    public final void downloadFdbImage(final String pillId, final String ndcCode)
            throws ImageApi.ImageApiException {
        String baseUrl;
        StringBuilder downloadFdbImageUrlBuilder = new StringBuilder(AppUtils.isBlank(baseUrl = AppUtils.getConfigValue("getImageBaseURL")) ? "" : baseUrl);
        downloadFdbImageUrlBuilder.append("/").append(ndcCode);
        String downloadFdbImageURL = downloadFdbImageUrlBuilder.toString();

        // This listener takes (pillId, imageId) while the error listener below takes (imageId,
        // pillId); both receive the NDC argument as their image id.
        FdbImageResponseListener responseListener = new FdbImageResponseListener(this, pillId, ndcCode);

        FdbImageErrorListener bitmapErrorListener = new FdbImageErrorListener(this, ndcCode, pillId);

        Request<String> request = new FdbImageRequest(this, downloadFdbImageURL, responseListener, bitmapErrorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 1, 1.0f));
        if (null == requestQueue) {
            SSLSocketFactory sslSocketFactory = NetworkConfig.instance.sslSocketFactory;
            TlsHurlStack stack = new TlsHurlStack(sslSocketFactory);
            requestQueue = Volley.newRequestQueue(context, stack);
        }
        requestQueue.add(request);
    }

    public final void searchFdbRoot(final String pillId, final String ndcCode) throws ImageApi.ImageApiException {
        String baseUrl;
        StringBuilder downloadFdbImageUrlBuilder = new StringBuilder(AppUtils.isBlank(baseUrl = AppUtils.getConfigValue("getImageBaseURL")) ? "" : baseUrl);
        // The search URL is the base URL alone, with no path, because the NDC code travels in the
        // POST body.
        String downloadFdbImageURL = downloadFdbImageUrlBuilder.toString();
        Gson jsonParser = new Gson();
        // The NDC code also serves as the image id, so failures are recorded and cleared under it.
        FdbRootResponseListener fdbImageResponseListener = new FdbRootResponseListener(this, pillId, jsonParser, ndcCode);

        FdbRootErrorListener fdbErrorListener = new FdbRootErrorListener(this, ndcCode, pillId);

        Request<String> request = new FdbRootRequest(this, downloadFdbImageURL, fdbImageResponseListener, fdbErrorListener, ndcCode);
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 1, 1.0f));
        if (null == requestQueue) {
            SSLSocketFactory sslSocketFactory = NetworkConfig.instance.sslSocketFactory;
            TlsHurlStack stack = new TlsHurlStack(sslSocketFactory);
            requestQueue = Volley.newRequestQueue(context, stack);
        }
        requestQueue.add(request);
    }

    /**
     * Records a failed image
     *
     * @param pillID  pill ID
     * @param imageId image ID
     * @param sType   type
     */
    public final void recordFailedImage(final String pillID, final String imageId, final String sType) {
        FailedImageObj failedImageObj = new FailedImageObj();
        failedImageObj.setPillID(pillID);
        failedImageObj.setImageId(imageId);
        failedImageObj.setImageType(sType);
        Context context = this.context;
        PillDataAccess.initialize(context);
        PillDataAccess.database.getClass();
        DrugActions.dataManager.getClass();
        boolean tableExists = false;
        try {
            // The SELECT serves as an existence check: if the table is missing the query throws,
            // the error is caught and tableExists stays false, so nothing is inserted.
            Cursor res = PillRepository.database.rawQuery("SELECT * FROM IMAGE_FAILURE_ENTRIES ;");
            if (null != res) {
                tableExists = true;
                res.close();
            }
        } catch (Exception e) {
            e.getMessage();
        }

        if (tableExists) {
            PillDataAccess.initialize(context);
            PillDataAccess.database.getClass();
            DrugActions.dataManager.getClass();
            ContentValues contentValues = new ContentValues();
            contentValues.put("PILLID", failedImageObj.getPillID());
            contentValues.put("IMAGEID", failedImageObj.getImageId());
            contentValues.put("TYPE", failedImageObj.getImageType());
            // Nothing checks for an existing row, so repeated failures for the same pill and image
            // each add a row unless the table's own constraints reject them.
            PillRepository.database.insert("IMAGE_FAILURE_ENTRIES", contentValues);
        }
    }
}
