package configuration

import app.config.WebviewOptions

/**
 * One navigation entry (tab or menu item); key is the screen key, e.g. home or basket.
 */
data class CartItem(
    val key: String,
    val label: String,
    val url: String,
    val iconUrl: String,
    val isOpenExternally: Boolean,
    val type: String,
    val webviewOptions: WebviewOptions
)
