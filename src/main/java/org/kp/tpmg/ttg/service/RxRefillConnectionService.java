/*
 * Runs two blocking fetches on an IntentService worker thread: the patient's prescription list,
 * and pharmacy details for one prescription by MRN. The static start methods put request values in
 * Intent extras, park the caller's callback in a static field and start the service;
 * onHandleIntent picks the fetch by action string. Results are saved in AppSession and reported
 * through the callbacks, which run on that worker thread. The callback and context fields are
 * static and overwritten by each start call, so the most recent caller of a kind is the one
 * notified.
 */
package org.kp.tpmg.ttg.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.net.HttpURLConnection;
import java.util.Map;

import je.AppSession;

import le.AnalyticsManager;

import com.google.gson.Gson;

import of.StreamReader;

import org.kp.tpmg.ttg.model.ExecutionContext;
import org.kp.tpmg.ttg.model.PharmacyDetails;
import org.kp.tpmg.ttg.model.PharmacyDetailsResponse;
import org.kp.tpmg.ttg.model.PrescriptionResponse;
import org.kp.tpmg.ttg.network.images.RxRefillConnectionManager;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.Errors;

import te.RxRequestUtil;

import ue.AppLogger;

public class RxRefillConnectionService extends IntentService {

    /**
     * Static so the system-created service instance can reach the caller's callback; each start
     * call replaces the previous one.
     */
    private static PrescriptionCallback prescriptionCallback;
    private static RefillCallback refillCallback;

    /**
     * Set only by startFetchPrescriptionsWithContext; analytics calls receive it, and the success
     * event is skipped while it is null.
     */
    private static Context context;


    public RxRefillConnectionService() {
        super("RxRefillConnectionService");
    }

    public static void startFetchByMrn(Context context, String rx, String mrn,
                                       String firstName, String lastName,
                                       RefillCallback refillCallback) {

        try {
            Intent callServiceIntent = new Intent(context, RxRefillConnectionService.class);
            // Action and extra keys must match the strings read back in onHandleIntent.
            callServiceIntent.setAction("GET_ALL_REFILL_PRESCRIPTION_BY_MRN_SERVICE");
            callServiceIntent.putExtra("rx", rx);
            callServiceIntent.putExtra("mrn", mrn);
            callServiceIntent.putExtra("firstName", firstName);
            callServiceIntent.putExtra("lastName", lastName);
            // Stored before startService so the callback is in place when the worker thread
            // handles the intent.
            RxRefillConnectionService.refillCallback = refillCallback;
            context.startService(callServiceIntent);

        } catch (Exception e) {
            AppLogger.logWarning(e.getMessage());
        }
    }

    public static void startFetchPrescriptions(Context context, String realMrn, String cardId, PrescriptionCallback callback) {

        try {
            Intent callServiceIntent = new Intent(context, RxRefillConnectionService.class);
            callServiceIntent.setAction("GET_ALL_REFILL_PRESCRIPTION_SERVICE");
            // realMrn travels as "rellID" and the card id as "userID".
            callServiceIntent.putExtra("rellID", realMrn);
            callServiceIntent.putExtra("userID", cardId);
            RxRefillConnectionService.prescriptionCallback = callback;
            context.startService(callServiceIntent);
        } catch (Exception e) {
            AppLogger.logWarning(e.getMessage());
        }

    }

    public static void startFetchPrescriptionsWithContext(Context context, PrescriptionCallback callback) {
        try {
            RxRefillConnectionService.context = context;
            Intent callServiceIntent = new Intent(context, RxRefillConnectionService.class);
            // No extras are added, so the fetch runs with null rellID and cardID, and the
            // prescriptions are saved under the session's user id.
            callServiceIntent.setAction("GET_ALL_REFILL_PRESCRIPTION_SERVICE");
            RxRefillConnectionService.prescriptionCallback = callback;
            context.startService(callServiceIntent);
        } catch (Exception e) {
            AppLogger.logWarning(e.getMessage());
        }

    }

    /**
     * Issues a GET with headers built from the session access token, parses the body only on HTTP
     * 200 and saves the prescriptions under cardID, or under the session user id when cardID is
     * null. A non-200 status is reported to analytics with the status and the X-CorrelationID
     * header.
     */
    private void fetchPrescriptions(String rellID, String cardID) {
        int responseCode = 0;
        String data = null;
        HttpURLConnection connection = null;
        try {
            RxRefillConnectionManager connectionManager = RxRefillConnectionManager.getInstance();
            String url = RxRequestUtil.getPrescriptionsUrl(rellID);
            Map<String, String> headers = RxRequestUtil.buildHeaders(AppSession.getInstance().getAccessToken());

            connection = connectionManager.makeRequest(url, "GET", headers, null);
            responseCode = connection.getResponseCode();
            // Only exactly 200 counts; another 2xx leaves data null, so nothing is parsed or
            // saved.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                data = StreamReader.readStream(connection.getInputStream());
            } else {
                AnalyticsManager.getInstance().trackFailure(context, "rx_prescription_fail", String.valueOf(responseCode), connection.getHeaderField("X-CorrelationID"));
            }
            if (data != null) {
                AppLogger.logDebug("response received, length:-" + data.length());
                PrescriptionResponse prescriptionResponse = new Gson().fromJson(data, PrescriptionResponse.class);
                if (prescriptionResponse != null) {
                    if (cardID != null) {
                        AppSession.getInstance().savePrescriptions(cardID, prescriptionResponse.getPrescriptions());
                    } else {
                        AppSession.getInstance().savePrescriptions(AppSession.getInstance().getUserId(), prescriptionResponse.getPrescriptions());
                    }
                    if (context != null) {
                        AnalyticsManager.getInstance().trackEvent(context, "rx_prescription_success");
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
        } finally {
            // Disconnects whether the request succeeded, failed or threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached after every outcome, caught exceptions included, so the callback signals
        // completion only; callers read the result from AppSession.
        prescriptionCallback.onPrescriptionsFetched();

    }

    /**
     * Same request pattern with an X-MRN header and the prescription number in the URL. Every path
     * ends in a RefillCallback call: onError for a response-level error of severity ERROR,
     * onSuccess once details with a non-null out value are saved, and onNoResult for a blocking
     * warning, a missing body or details, or any exception, one thrown by another callback
     * included.
     */
    public void fetchPharmacyDetailsByMrn(String mrn, String rx, String firstName, String lastName) {
        int responseCode = 0;
        String data = null;
        try {
            HttpURLConnection connection;
            RxRefillConnectionManager connectionManager = RxRefillConnectionManager.getInstance();

            Map<String, String> headers = RxRequestUtil.buildHeaders(AppSession.getInstance().getAccessToken());
            headers.put("X-MRN", mrn);

            String url = RxRequestUtil.getPharmacyDetailsUrl(rx);

            connection = connectionManager.makeRequest(url, "GET", headers, null);
            responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                data = StreamReader.readStream(connection.getInputStream());
            } else {
                AnalyticsManager.getInstance().trackFailure(context, "rx_prescription_fail",String.valueOf(responseCode), connection.getHeaderField("X-CorrelationID"));
            }

            if (data != null) {
                PharmacyDetailsResponse pharmacyDetailsResponse = new Gson().fromJson(data, PharmacyDetailsResponse.class);
                if (pharmacyDetailsResponse != null && pharmacyDetailsResponse.getPharmacyDetails() != null) {
                    Errors error;
                    PharmacyDetails pharmacyDetails = pharmacyDetailsResponse.getPharmacyDetails();
                    ExecutionContext executionContext = pharmacyDetailsResponse.getExecutionContext();
                    // Two execution contexts are checked: the blocking-warning test reads the one
                    // inside the pharmacy details, while the error test reads the one on the
                    // response, and a blocking warning wins over any error.
                    if (!hasBlockingWarning(pharmacyDetails)) {
                        error = executionContext != null ? executionContext.getErrors() : null;
                        if (error != null && error.getSeverity() != null && "ERROR".equalsIgnoreCase(error.getSeverity())) {
                            refillCallback.onError(error);
                        } else if (pharmacyDetails.getOut() != null) {
                            // Stamps the search time and the caller's identity on the details
                            // before saving them under the rx key.
                            pharmacyDetails.setLastSearchedTimeStamp(System.currentTimeMillis());
                            pharmacyDetails.setMrn(mrn);
                            pharmacyDetails.setFirstName(firstName);
                            pharmacyDetails.setLastName(lastName);
                            AppSession.getInstance().savePharmacyDetails(rx, pharmacyDetails);
                            refillCallback.onSuccess();
                        } else {
                            refillCallback.onNoResult();
                        }
                    } else {
                        refillCallback.onNoResult();
                    }
                } else {
                    refillCallback.onNoResult();
                }
            } else {
                refillCallback.onNoResult();
            }

        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
            refillCallback.onNoResult();
        }

    }

    /**
     * True only when the details' execution context has a warning detail code equal, ignoring
     * case, to one of the three listed codes; any missing link in that chain gives false.
     */
    private boolean hasBlockingWarning(PharmacyDetails pharmacyDetails) {
        ExecutionContext executionContext = pharmacyDetails.getExecutionContext();
        Boolean hasBlockingWarning = false;
        if (executionContext != null && pharmacyDetails.getExecutionContext().getWarnings() != null
                && pharmacyDetails.getExecutionContext().getWarnings().getDetail() != null
                && pharmacyDetails.getExecutionContext().getWarnings().getDetail().getCode() != null) {
            String statusCode = pharmacyDetails.getExecutionContext().getWarnings().getDetail().getCode();
            if (statusCode.equalsIgnoreCase("008") || statusCode.equalsIgnoreCase("009") || statusCode.equalsIgnoreCase("010")) {
                hasBlockingWarning = true;
            }
        }
        return hasBlockingWarning;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService can pass a null intent, which is ignored.
        if (intent != null) {
            final String action = intent.getAction();
            // An action matching neither case does nothing and calls no callback.
            switch (action) {
                case "GET_ALL_REFILL_PRESCRIPTION_SERVICE": {
                    String rellID = intent.getStringExtra("rellID");
                    String cardID = intent.getStringExtra("userID");
                    fetchPrescriptions(rellID, cardID);
                    break;
                }
                case "GET_ALL_REFILL_PRESCRIPTION_BY_MRN_SERVICE": {
                    String action_item = intent.getStringExtra("rx");
                    String mrn = intent.getStringExtra("mrn");
                    String firstName = intent.getStringExtra("firstName");
                    String lastName = intent.getStringExtra("lastName");
                    // Without an MRN no request is made and no callback runs.
                    if (mrn != null) {
                        fetchPharmacyDetailsByMrn(mrn, action_item, firstName, lastName);
                    }
                    break;
                }
            }
        }

    }

    public interface PrescriptionCallback {
        /**
         * Called once per handled prescription fetch, whatever its outcome.
         */
        void onPrescriptionsFetched();
    }

    public interface RefillCallback {
        void onSuccess();

        void onError(Errors errors);

        void onNoResult();
    }
}
