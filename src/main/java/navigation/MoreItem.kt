package navigation

/**
 * One entry of the "more" menu. [linkToScreen] names the native screen it opens ("link_to_web"
 * for web pages, which open [webUrl] in [openMode]); an entry with [isRestricted] set opens without
 * sign-in (MorePresenter.runOrShowOffline runs it directly), the others only for a signed-in user.
 * [config] holds the web view settings of web entries.
 */
class MoreItem @JvmOverloads constructor(
    val id: String,
    val label: String,
    val linkToScreen: String,
    val webUrl: String,
    val isRestricted: Boolean,
    var isSelected: Boolean,
    val openMode: String,
    config: MoreItemConfig?,
    val icon: String = ""
) {
    val config: MoreItemConfig = config ?: MoreItemConfig()

    /** The key that names the entry's screen: the entry id. */
    val key: String
        get() = id

    /** The link used to resolve the entry's screen. */
    val link: String
        get() = linkToScreen
}

/**
 * Web view settings of a "more" menu entry, in the order MorePresenter hands them to its
 * WebViewOptions: [title] the web view type, [subtitle] the page title, [headerType] the
 * navigation button, [footerType] whether the bottom bar is hidden, [backBehaviour] whether the
 * share button is shown.
 */
class MoreItemConfig @JvmOverloads constructor(
    val title: String? = null,
    val subtitle: String? = null,
    val headerType: String? = null,
    val footerType: Boolean = false,
    val backBehaviour: Boolean = false
)
