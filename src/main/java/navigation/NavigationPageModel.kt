package navigation

/**
 * One bottom-navigation tab: key is the screen key (home, shop, basket, ...), link and
 * linkToScreen the configured link; isSelected marks the tab shown.
 */
class NavigationPageModel(
    val key: String,
    val label: String,
    val link: String,
    val linkToScreen: String,
    val iconUrl: String,
    var isSelected: Boolean = false
)
