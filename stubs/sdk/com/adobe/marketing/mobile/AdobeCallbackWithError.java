// Stand-in for the Adobe Mobile SDK's AdobeCallbackWithError (not served by any registry here): only the members the app calls.
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
