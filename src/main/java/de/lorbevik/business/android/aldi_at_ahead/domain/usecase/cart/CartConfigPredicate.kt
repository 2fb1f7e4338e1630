/*
 * Returns true only when the configuration marks the shop as live and InputUtils.hasBasketItems
 * also returns true for it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart

import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.InputUtils

internal object CartConfigPredicate : (ConfigurationModel) -> Boolean {
    override fun invoke(configModel: ConfigurationModel): Boolean {
        return configModel.isShopLive && InputUtils.hasBasketItems(configModel)
    }
}
