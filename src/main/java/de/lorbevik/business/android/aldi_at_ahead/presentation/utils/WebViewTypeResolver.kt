package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import webview.WebViewOptions
import javax.inject.Inject

/**
 * Resolves the [WebViewType] for a given [WebViewOptions].
 */
class WebViewTypeResolver @Inject constructor() {

    /**
     * Resolves the [WebViewType] depending on the web view type set in [WebViewOptions].
     * Falls back to [WebViewType.EXTERNAL] when no known type is found.
     *
     * @param webViewOptions The options object to determine web view type.
     * @return Detected [WebViewType].
     */
    fun resolveWebViewType(webViewOptions: WebViewOptions?): WebViewType =
        webViewOptions?.webViewType
            ?.takeIf { it.isNotEmpty() }
            ?.let { type ->
                when {
                    // Matching is by substring and the first hit wins, so a type containing
                    // several keys resolves to the earliest check. Reordering these checks changes
                    // results.
                    type.contains(WebViewType.EXTERNAL.webViewType) -> WebViewType.EXTERNAL
                    type.contains(WebViewType.WITH_NAVIGATION.webViewType) -> WebViewType.WITH_NAVIGATION
                    type.contains(WebViewType.WITHOUT_NAVIGATION.webViewType) -> WebViewType.WITHOUT_NAVIGATION
                    type.contains(WebViewType.STANDARD.webViewType) -> WebViewType.STANDARD
                    else -> WebViewType.EXTERNAL
                }
            }
            ?: WebViewType.EXTERNAL
}
