package specialbuysentity

import org.threeten.bp.LocalDateTime

/**
 * One node of the special-buys category tree: a top-level entry ("themes", "dates"), a theme,
 * or a date bucket whose dateGroup is "ComingSoon" or "OnSaleNow".
 */
data class ZenneTixCategoryEntity(
    val id: String,
    val name: String? = null,
    val date: LocalDateTime? = null,
    val dateGroup: String? = null,
    val subcategories: List<ZenneTixCategoryEntity>? = null,
)
