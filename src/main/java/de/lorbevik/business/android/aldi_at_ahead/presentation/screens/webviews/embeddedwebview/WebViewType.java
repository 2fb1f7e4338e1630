/*
 * Maps each web view type to the string code that openWebView compares against
 * WebViewOptions.getType().
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

public enum WebViewType {
    EXTERNAL("openInBrowser"),
    WITHOUT_NAVIGATION("embeddedBrowserWithoutNavigation"),
    WITH_NAVIGATION("embeddedBrowserWithNavigation"),
    STANDARD("standardWebview");

    private final String webViewType;

    WebViewType(String webViewType) {
        this.webViewType = webViewType;
    }

    public String getWebViewType() {

        return webViewType;
    }


}
