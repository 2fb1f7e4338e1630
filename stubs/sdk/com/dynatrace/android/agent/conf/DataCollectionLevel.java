// Stand-in for the Dynatrace OneAgent SDK's DataCollectionLevel (not served by any registry here): only the members the app calls.
package com.dynatrace.android.agent.conf;

public enum DataCollectionLevel {
    OFF,
    PERFORMANCE
}
