// Stand-in for the Reword library's RewordInterceptor (not served by any registry here): only the members the app calls.
// It implements the app's own inflation Interceptor and notes the android:text string resource of each inflated TextView.
package dev.b3nedikt.reword;

import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.view.inflate.InflateResult;
import app.view.inflate.Interceptor;

public final class RewordInterceptor implements Interceptor {
    public static final RewordInterceptor INSTANCE = new RewordInterceptor();

    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    private RewordInterceptor() {
    }

    @Override
    public InflateResult intercept(Interceptor.Chain chain) {
        InflateResult result = chain.proceed(chain.request());
        View view = result.getView();
        AttributeSet attrs = result.getAttrs();
        if (view instanceof TextView && attrs != null) {
            int textRes = attrs.getAttributeResourceValue(ANDROID_NAMESPACE, "text", 0);
            if (textRes != 0) {
                Reword.rememberTextResource(view, textRes);
            }
        }
        return result;
    }
}
