/*
 * Stand-in for the Dynatrace mobile monitoring agent, which no registry serves. It keeps the
 * agent's state on the device only: request tags, web request timings and the identified user
 * are written to the Android log, and nothing is sent anywhere.
 */
package com.dynatrace.android.agent;

import android.content.Context;
import android.util.Log;

import com.dynatrace.android.agent.conf.Configuration;

import java.util.UUID;

public final class Dynatrace {

    static final String TAG = "Dynatrace";

    private static Configuration configuration;
    private static String userTag;

    private Dynatrace() {
    }

    public static synchronized void startup(Context context, Configuration config) {
        configuration = config;
        if (config.debugLogging) {
            Log.d(TAG, "started for application " + config.applicationId + " reporting to " + config.beaconUrl);
        }
    }

    public static synchronized boolean isCaptureOn() {
        return configuration != null;
    }

    /**
     * A fresh tag for each request, so a request and its timing can be matched up.
     */
    public static String getRequestTag() {
        return "MT_" + UUID.randomUUID();
    }

    public static WebRequestTiming getWebRequestTiming(String requestTag) {
        return new WebRequestTiming(requestTag);
    }

    public static synchronized void identifyUser(String user) {
        if (!isCaptureOn()) {
            return;
        }
        userTag = user;
        if (configuration.debugLogging) {
            Log.d(TAG, "user " + (user == null ? "cleared" : "identified"));
        }
    }

    public static synchronized String getUserTag() {
        return userTag;
    }
}
