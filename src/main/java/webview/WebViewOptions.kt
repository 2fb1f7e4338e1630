package webview

import java.io.Serializable

/**
 * How a web page is shown inside the app: the web view type (see WebViewType), the title, the
 * navigation button ("xButton" or "backButton"), whether the bottom bar is hidden and whether the
 * share button is shown. Travels in fragment arguments, so it is Serializable.
 */
class WebViewOptions(
    type: String?,
    title: String?,
    navigationType: String?,
    isBottomBarHidden: Boolean?,
    isShareEnabled: Boolean?
) : Serializable {

    val type: String = type ?: ""
    val title: String = title ?: ""
    val navigationType: String = navigationType ?: ""
    val isBottomBarHidden: Boolean = isBottomBarHidden ?: false
    val isShareEnabled: Boolean = isShareEnabled ?: false

    /** The web view type, as [type]. */
    val webViewType: String
        get() = type

    companion object {
        private const val serialVersionUID = 1L
    }
}
