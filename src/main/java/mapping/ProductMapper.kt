package mapping

import configuration.CartItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import navigation.MoreItem
import navigation.MoreItemConfig
import javax.inject.Inject

/**
 * Maps the navigation entries of the configuration to the "more" menu's items. An entry whose url
 * is a web address becomes a "link_to_web" item that opens that address; any other url names the
 * native screen the item opens. The open mode is "true" when the entry opens externally. The web
 * view settings go in the order that MorePresenter reads them into its WebViewOptions (type,
 * title, navigation button, bottom bar hidden, share button), as the home tiles' do. An entry whose
 * screen is available to guests opens without sign-in (MorePresenter runs it directly); the others
 * ask a guest to sign in first.
 */
class ProductMapper @Inject constructor() {

    fun mapMenuItems(navigationModels: List<CartItem>): List<MoreItem> =
        navigationModels.map { mapMenuItem(it) }

    fun mapMenuItem(model: CartItem): MoreItem {
        val isWeb = model.url.startsWith("http://") || model.url.startsWith("https://")
        val options = model.webviewOptions
        return MoreItem(
            model.key,
            model.label,
            if (isWeb) LINK_TO_WEB else model.url,
            if (isWeb) model.url else "",
            NavigationScreen.fromKeyOrLinkToScreen(model.key, model.url).isAvailableForGuest,
            false,
            model.isOpenExternally.toString(),
            MoreItemConfig(
                options.webviewType,
                options.webviewTitle,
                options.webviewExitIcon,
                options.isWebviewSearchIcon,
                options.isSharingButton
            ),
            model.iconUrl
        )
    }

    private companion object {
        const val LINK_TO_WEB = "link_to_web"
    }
}
