package webrequest;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * A web view request sent on to another URL: the given URL replaces the original request's,
 * everything else (method, headers, frame and gesture flags) is the original's.
 */
public class InterceptedWebResourceRequest implements WebResourceRequest {

    @NonNull
    private final Uri url;
    @NonNull
    private final WebResourceRequest original;

    public InterceptedWebResourceRequest(@NonNull Uri url, @NonNull WebResourceRequest original) {
        this.url = url;
        this.original = original;
    }

    @Override
    public Uri getUrl() {
        return url;
    }

    @Override
    public boolean isForMainFrame() {
        return original.isForMainFrame();
    }

    @Override
    public boolean isRedirect() {
        return original.isRedirect();
    }

    @Override
    public boolean hasGesture() {
        return original.hasGesture();
    }

    @Override
    public String getMethod() {
        return original.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return original.getRequestHeaders();
    }
}
