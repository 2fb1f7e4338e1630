package shoppinglist

/** A product to put on the shopping list, with the quantity to add. */
data class ShoppingListProduct(
    val productId: String,
    val quantity: Int
)
