/*
 * Stand-in for the Dynatrace agent configuration (see ../Dynatrace.java).
 */
package com.dynatrace.android.agent.conf;

public final class Configuration {

    public final String applicationId;
    public final String beaconUrl;
    public final boolean autoStart;
    public final boolean debugLogging;
    public final boolean crashReporting;

    Configuration(String applicationId, String beaconUrl, boolean autoStart, boolean debugLogging,
            boolean crashReporting) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
        this.autoStart = autoStart;
        this.debugLogging = debugLogging;
        this.crashReporting = crashReporting;
    }
}
