/*
 * Downloads pill images by NDC code through a Volley queue whose HTTPS connections use
 * AppSession's socket factory, and tracks each batch of downloads. getInstance builds one shared
 * instance, then sets the batch size and zeroes the count, so it must come before a batch's
 * requests. A success passes the response string to the listener as the image GUID and clears any
 * stored failure for that code, while a 401 stores the code in FailedImageStore. Both outcomes
 * raise the count, and once it equals the batch size with failures stored, FailedImageSyncTask
 * starts.
 */
package org.kp.tpmg.ttg.network.images.sync;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import je.AppSession;

import ne.FailedImageStore;

import org.kp.tpmg.ttg.network.images.ImageCacheManager;
import org.kp.tpmg.ttg.network.model.RxFailedImageObj;
import org.kp.tpmg.ttg.service.FailedImageSyncTask;

import ue.AppLogger;

public class RefillImageSyncManager implements RefillImageSynchronizer {

    /**
     * Shared instance, built on the first getInstance call and reused afterwards, so it keeps the
     * context passed on that first call.
     */
    private static RefillImageSynchronizer mRefillImageSynchronizer;

    private RequestQueue mRequestQueue;
    private Context mContext;
    private static int prescriptionTotalCount;
    /**
     * Callbacks seen so far in the batch, raised by both the success and error listeners and
     * zeroed by getInstance.
     */
    private static int counter;
    private ImageLoader mImageLoader;

    protected RefillImageSyncManager(final Context context) {
        mContext = context;
        mRequestQueue = getRequestQueue(mContext);

        mImageLoader = new ImageLoader(mRequestQueue,
                new ImageLoader.ImageCache() {
                    private final ImageCacheManager cache = new ImageCacheManager(mContext);

                    @Override
                    public Bitmap getBitmap(String url) {
                        return cache.getBitmap(url);
                    }

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                        cache.putBitmap(url, bitmap);
                    }
                });
    }

    /**
     * @return The Volley Request queue, the queue will be created if
     * it is null
     */
    private RequestQueue getRequestQueue(final Context context) {
        // lazy initialize the request queue, the queue instance will be
        // created when it is accessed for the first time
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context, getHurlStack());
        }

        return mRequestQueue;
    }

    private HurlStack getHurlStack() {
        AppSession appSession = AppSession.getInstance();
        SSLSocketFactory sslFactory = appSession.getSslSocketFactory();

        // The null URL rewriter leaves URLs as given. createConnection casts to
        // HttpsURLConnection, so request URLs must be https, and it reads the factory from
        // AppSession again for every connection, so a factory replaced in the session after this
        // queue was built is still used.
        return new HurlStack(null, sslFactory) {
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) super.createConnection(url);
                httpsURLConnection.setSSLSocketFactory(AppSession.getInstance().getSslSocketFactory());
                return httpsURLConnection;
            }
        };
    }

    /**
     * @param req The Volley request to be added to the request queue
     */
    private <T> void addRequestToQueue(Request<T> req) {
        getRequestQueue(mContext).add(req);
    }

    private StringRequest buildFdbImageByNdcCodeDownloadRequest(String url, final String ndcCode,
                                                                final Response.Listener<String> listener,
                                                                Response.ErrorListener errorListener) {
        // Request a string response from the provided URL.
        StringRequest request = new StringRequest(Request.Method.POST, url,
                listener, errorListener) {

            @Override
            public byte[] getBody() {
                // Volley asks for the body when it sends the request, so the JSON is rebuilt from
                // the NDC code on each attempt, retries included; getBytes uses the platform
                // default charset.
                return RefillImageSyncUtil.prepareFdbImageRequestBody(ndcCode).toString().getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
            @Override
            public Map<String, String> getHeaders() {
                return RefillImageSyncUtil.getFdbHeader(mContext);
            }
        };
        // 45 s initial timeout with Volley's default single retry and backoff multiplier of 1, so
        // the retry waits up to 90 s (45000 + 45000 × 1) before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(
                45000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        return request;
    }

    public static interface OnFDBImageDownloadListener {
        /**
         * Called only from the success listener, with the pill id given to the download call and
         * the raw response string as the GUID; errors never reach it.
         */
        public void onFDBImageDownloadComplete(String pillId, String imageGuid);
    }

    /**
     * The debug log runs only when the instance is first created, but the batch size and counter
     * are reset on every call, so calling this while a batch is in flight restarts the count.
     */
    public static RefillImageSynchronizer getInstance(Context context, int prescriptionTotalCount) {
        if (mRefillImageSynchronizer == null) {
            mRefillImageSynchronizer = new RefillImageSyncManager(context);
            AppLogger.logDebug("--FDB Images-- Downloading images for "+prescriptionTotalCount+" prescriptions");
        }
        RefillImageSyncManager.prescriptionTotalCount = prescriptionTotalCount;
        counter = 0;
        return mRefillImageSynchronizer;
    }

    private void performDownloadFdbImageByNDCCode(final String pillId, final String ndcCode, final OnFDBImageDownloadListener
            imageDownloadListener) {
        String url;
        try {
            // An exception here or while building and queueing the request is caught below and
            // only logged: no listener is called and the counter is not raised for this download.
            url = RefillImageSyncUtil.getFdbImageNDCCodeDownloadUrl(mContext);

            Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String imageGuid) {

                    imageDownloadListener.onFDBImageDownloadComplete(pillId, imageGuid);
                    // A failure while clearing the stored record is swallowed so the count below
                    // still happens.
                    try{
                        FailedImageStore.getInstance(mContext).removeFailedImage(ndcCode);
                    }catch (Exception e){
                        AppLogger.logDebug("");
                    }
                    counter++;
                    checkForFailedImages();
                    AppLogger.logDebug("RefillImageSyncManager -- performDownloadFdbImageByNDCCode -- Image Download Successful -- ImageGuid: " + imageGuid);
                }
            };

            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // networkResponse is null when no HTTP response arrived, such as a timeout
                        // or lost connection; the resulting NullPointerException is caught, so
                        // only a 401 status stores the code for a later retry and every other
                        // error is just counted.
                        int responseCode = error.networkResponse.statusCode;

                        if (HttpsURLConnection.HTTP_UNAUTHORIZED == responseCode) {
                            AppLogger.logDebug("RefillImageSyncManager -- performDownloadFdbImageByNDCCode -- ERROR: Image Download Unsuccessful -- Image NDC: " + ndcCode);
                            saveDownloadFailedImageDetails(ndcCode);
                        }
                    } catch (NullPointerException e) {
                        // no network response available
                    }
                    counter++;
                    checkForFailedImages();
                }
            };

            addRequestToQueue(buildFdbImageByNdcCodeDownloadRequest(url, ndcCode, listener, errorListener));

        } catch (Exception e) {
            AppLogger.logException("exception during performDownloadFdbImageByNDCCode--", e);
        }
    }

    private void saveDownloadFailedImageDetails(final String ndcCode) {
        // Only the NDC code is filled in; the pill id stays null.
        RxFailedImageObj rxFailedImageObj = new RxFailedImageObj();
        rxFailedImageObj.setNdcCode(ndcCode);
        FailedImageStore.getInstance(mContext).addFailedImage(rxFailedImageObj);
    }

    private void checkForFailedImages(){
        AppLogger.logDebug("--FDB Images--Check for failed images -"+ FailedImageStore.getInstance(mContext).getFailedImages().size());
        // Equality, not >=, so the check fires on the callback that makes the counter match: with
        // a batch of 3, the third callback triggers it and a fourth would not.
        if(counter == prescriptionTotalCount){
            List<RxFailedImageObj> failedObjects = FailedImageStore.getInstance(mContext).getFailedImages();
            if(failedObjects != null && !failedObjects.isEmpty()){
                // Starts only if FailedImageStore returns a non-null, non-empty list at that
                // moment.
                new FailedImageSyncTask(mContext).execute();
            }
        }
    }

    @Override
    public void downloadFdbImageByNdcCode(final String pillId, final String ndcCode, final OnFDBImageDownloadListener
            imageDownloadListener) {
        try {
            performDownloadFdbImageByNDCCode(pillId, ndcCode, imageDownloadListener);
        } catch (Exception e) {
            AppLogger.logException("RefillImageSynchronizer --  Error downloading image: Server unavailable -- ", e);
        }
    }

}
