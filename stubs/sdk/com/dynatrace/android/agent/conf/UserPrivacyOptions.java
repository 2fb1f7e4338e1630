// Stand-in for the Dynatrace OneAgent SDK's UserPrivacyOptions (not served by any registry here): only the members the app calls.
package com.dynatrace.android.agent.conf;

public final class UserPrivacyOptions {
    /**
     * Nothing here reads these two values back, while the Dynatrace class returns them through
     * getDataCollectionLevel() and isCrashReportingOptedIn().
     */
    private final DataCollectionLevel dataCollectionLevel;
    private final boolean crashReportingOptedIn;

    private UserPrivacyOptions(Builder builder) {
        this.dataCollectionLevel = builder.dataCollectionLevel;
        this.crashReportingOptedIn = builder.crashReportingOptedIn;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private DataCollectionLevel dataCollectionLevel = DataCollectionLevel.OFF;
        private boolean crashReportingOptedIn;

        Builder() {
        }

        public Builder withDataCollectionLevel(DataCollectionLevel dataCollectionLevel) {
            this.dataCollectionLevel = dataCollectionLevel;
            return this;
        }

        public Builder withCrashReportingOptedIn(boolean crashReportingOptedIn) {
            this.crashReportingOptedIn = crashReportingOptedIn;
            return this;
        }

        public UserPrivacyOptions build() {
            return new UserPrivacyOptions(this);
        }
    }
}
