/*
 * Holds the display strings and numeric value of one additional service; equality and hashing
 * depend only on code, compared without regard to case.
 */
package app.basket

import java.util.Objects

/**
 * Represents additional service data for product to be displayed in UI
 */
class BasketProductAdditionalServiceViewModel(
    val code: String,
    val name: String,
    val price: String,
    private val value: Double,
) {

  override fun equals(other: Any?): Boolean {
    if (other is BasketProductAdditionalServiceViewModel) {
      val product = other
      return product.code.equals(code, ignoreCase = true)
    }
    return false
  }

  /**
   * Each character goes through uppercase and then lowercase before hashing, so codes that equals
   * treats as the same, such as "ab" and "AB", get the same hash.
   */
  override fun hashCode(): Int = Objects.hash(code.map { it.uppercaseChar().lowercaseChar() })

  override fun toString(): String =
      "BasketProductAdditionalServiceViewModel(code=" +
          code +
          ", name=" +
          name +
          ", price=" +
          price +
          ", value=" +
          value +
          ")"
}
