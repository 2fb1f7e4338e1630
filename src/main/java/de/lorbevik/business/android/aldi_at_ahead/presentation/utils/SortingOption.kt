/*
 * Sorting choices, each tied to a string code. fromCode returns the entry whose code matches and
 * otherwise falls back to MOST_RECENT, so an empty code gives DEFAULT.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

enum class SortingOption(var code: String) {
  MOST_RECENT("sorting_recent"),
  MOST_HELPFUL("sorting_helpful"),
  DESCENDANT_RATING("sorting_descendant_rating"),
  ASCENDANT_RATING("sorting_ascendant_rating"),
  DEFAULT("");

  companion object {
    @JvmStatic
    fun fromCode(code: String): SortingOption {
      values().forEach {
        if (it.code == code) {
          return it
        }
      }
      return MOST_RECENT
    }
  }
}
