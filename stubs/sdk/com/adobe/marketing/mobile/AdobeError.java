// Stand-in for the Adobe Mobile SDK's AdobeError (not served by any registry here): only the members the app calls.
package com.adobe.marketing.mobile;

public class AdobeError {
    private final String errorName;

    protected AdobeError(String errorName) {
        this.errorName = errorName;
    }

    public String getErrorName() {
        return errorName;
    }
}
