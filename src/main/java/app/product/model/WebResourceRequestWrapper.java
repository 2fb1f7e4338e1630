/*
 * Presents an existing WebView request under a different URL: getUrl returns the Uri given to the
 * constructor, and every other method forwards to the wrapped request.
 */
package app.product.model;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import androidx.annotation.RequiresApi;

import java.util.Map;

public class WebResourceRequestWrapper implements WebResourceRequest {

    private Uri url;

    private WebResourceRequest request;

    public WebResourceRequestWrapper(Uri uri, WebResourceRequest request) {
        url = uri;
        this.request = request;
    }

    @Override
    public Uri getUrl() {
        return url;
    }

    @Override
    public boolean isForMainFrame() {
        return request.isForMainFrame();
    }

    @Override
    @RequiresApi(24)
    public boolean isRedirect() {
        return request.isRedirect();
    }

    @Override
    public boolean hasGesture() {
        return request.hasGesture();
    }

    @Override
    public String getMethod() {
        return request.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return request.getRequestHeaders();
    }
}
