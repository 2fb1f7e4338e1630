package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

/**
 * Basket quantity steps and product list helpers.
 */
class ProductUtils {

    companion object {

        /**
         * The quantity after one step of the quantity buttons. Adding starts at the minimum order
         * quantity and then goes up by one; removing goes down by one and drops to 0 from the
         * minimum. For example, with minimum 3: 0 -> 3 -> 4 when adding, 4 -> 3 -> 0 when removing.
         */
        @JvmStatic
        fun calculateQuantity(quantity: Int, minOrderQuantity: Int, increase: Boolean): Int {
            val min = maxOf(minOrderQuantity, 1)
            return if (increase) {
                if (quantity < min) min else quantity + 1
            } else {
                if (quantity <= min) 0 else quantity - 1
            }
        }

        /**
         * The keywords joined by commas; "" when there are none.
         */
        @JvmStatic
        fun joinKeywords(keywords: List<String?>?): String =
            keywords.orEmpty().filterNotNull().filter { it.isNotBlank() }.joinToString(",")

        /**
         * Whether the loaded list holds any entry at all (it is called once the last page is in).
         */
        @JvmStatic
        fun isListComplete(products: List<*>?): Boolean = !products.isNullOrEmpty()

        /**
         * Whether the list holds products besides the filter header at index 0.
         */
        @JvmStatic
        fun hasProducts(products: List<*>?): Boolean = (products?.size ?: 0) > 1
    }
}
