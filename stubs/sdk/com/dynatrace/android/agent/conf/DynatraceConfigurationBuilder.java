// Stand-in for the Dynatrace OneAgent SDK's DynatraceConfigurationBuilder (not served by any registry here): only the members the app calls.
package com.dynatrace.android.agent.conf;

public class DynatraceConfigurationBuilder {
    private final String applicationId;
    private final String beaconUrl;

    public DynatraceConfigurationBuilder(String applicationId, String beaconUrl) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
    }

    public DynatraceConfigurationBuilder withUserOptIn(boolean userOptIn) {
        return this;
    }

    public DynatraceConfigurationBuilder withCrashReporting(boolean crashReporting) {
        return this;
    }

    public DynatraceConfigurationBuilder withStartupLoadBalancing(boolean startupLoadBalancing) {
        return this;
    }

    public DynatraceConfigurationBuilder withActivityMonitoring(boolean activityMonitoring) {
        return this;
    }

    public Configuration buildConfiguration() {
        return new Configuration();
    }
}
