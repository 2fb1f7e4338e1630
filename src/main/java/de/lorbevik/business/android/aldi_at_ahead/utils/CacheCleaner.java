package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.webkit.CookieManager;

/**
 * Clears what the web views of the sign-in and account pages keep between sessions: their
 * cookies.
 */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    public static void clear() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
