// Stand-in for the Dynatrace OneAgent SDK's Configuration (not served by any registry here): only the type the app passes on.
package com.dynatrace.android.agent.conf;

public final class Configuration {
    Configuration() {
    }
}
