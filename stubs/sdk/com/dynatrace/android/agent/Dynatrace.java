// Stand-in for the Dynatrace OneAgent SDK's Dynatrace (not served by any registry here): only the members the app calls.
// Nothing is monitored or sent.
package com.dynatrace.android.agent;

import android.app.Activity;

import com.dynatrace.android.agent.conf.Configuration;
import com.dynatrace.android.agent.conf.UserPrivacyOptions;

public final class Dynatrace {
    private Dynatrace() {
    }

    public static void startup(Activity activity, Configuration configuration) {
    }

    public static void applyUserPrivacyOptions(UserPrivacyOptions userPrivacyOptions) {
    }

    public static void endVisit() {
    }
}
