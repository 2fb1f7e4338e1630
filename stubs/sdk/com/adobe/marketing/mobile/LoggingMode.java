// Stand-in for the Adobe Mobile SDK's LoggingMode (not served by any registry here): only the members the app calls.
package com.adobe.marketing.mobile;

public enum LoggingMode {
    VERBOSE
}
