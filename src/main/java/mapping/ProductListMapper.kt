package mapping

import configuration.CartItem
import navigation.NavigationPageModel
import javax.inject.Inject

/**
 * Maps the configured navigation entries to tab models, in order; no tab starts selected.
 */
class ProductListMapper @Inject constructor() {

    fun mapToProductModels(items: List<CartItem>): List<NavigationPageModel> =
        items.map { item ->
            NavigationPageModel(item.key, item.label, item.url, item.url, item.iconUrl)
        }
}
