package navigation

import androidx.databinding.BaseObservable

/**
 * One bottom-navigation tab: key is the screen key (home, shop, basket, ...), link and
 * linkToScreen the configured link; isSelected marks the tab shown, and its tab in the bar is
 * told when it changes.
 */
class NavigationPageModel(
    val key: String,
    val label: String,
    val link: String,
    val linkToScreen: String,
    val iconUrl: String,
    isSelected: Boolean = false
) : BaseObservable() {

    var isSelected: Boolean = isSelected
        set(value) {
            field = value
            notifyChange()
        }
}
