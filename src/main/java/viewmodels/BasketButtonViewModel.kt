/*
 * Holds two nullable, mutable BasketButton.ButtonState values, fromState and toState.
 */
package viewmodels

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton

data class BasketButtonViewModel(var fromState: BasketButton.ButtonState?, var toState: BasketButton.ButtonState?)
