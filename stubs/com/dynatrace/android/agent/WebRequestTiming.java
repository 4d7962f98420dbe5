/*
 * Stand-in for the Dynatrace web request timing (see Dynatrace.java): measures one request and
 * logs its duration and result.
 */
package com.dynatrace.android.agent;

import android.os.SystemClock;
import android.util.Log;

public class WebRequestTiming {

    private final String requestTag;
    private long startTime = -1;

    WebRequestTiming(String requestTag) {
        this.requestTag = requestTag;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void startWebRequestTiming() {
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Returns the measured duration in milliseconds, or -1 when the timing was never started.
     */
    public long stopWebRequestTiming(String url, int responseCode, String responseMessage) {
        if (startTime < 0) {
            return -1;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        startTime = -1;
        Log.d(Dynatrace.TAG, requestTag + " " + url + " " + responseCode + " " + responseMessage + " " + duration + " ms");
        return duration;
    }
}
