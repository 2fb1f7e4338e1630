// Stand-in for the Adobe Mobile SDK's Extension (not served by any registry here): only the type the app names.
package com.adobe.marketing.mobile;

public abstract class Extension {
    protected Extension() {
    }
}
