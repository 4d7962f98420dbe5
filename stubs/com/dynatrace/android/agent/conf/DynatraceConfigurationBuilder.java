/*
 * Stand-in for the Dynatrace configuration builder (see ../Dynatrace.java).
 */
package com.dynatrace.android.agent.conf;

public class DynatraceConfigurationBuilder {

    private final String applicationId;
    private final String beaconUrl;
    private boolean autoStart;
    private boolean debugLogging;
    private boolean crashReporting;

    public DynatraceConfigurationBuilder(String applicationId, String beaconUrl) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
    }

    public DynatraceConfigurationBuilder withAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public DynatraceConfigurationBuilder withDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
        return this;
    }

    public DynatraceConfigurationBuilder withCrashReporting(boolean crashReporting) {
        this.crashReporting = crashReporting;
        return this;
    }

    public Configuration buildConfiguration() {
        return new Configuration(applicationId, beaconUrl, autoStart, debugLogging, crashReporting);
    }
}
