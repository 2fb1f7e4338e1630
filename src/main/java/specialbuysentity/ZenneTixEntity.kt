package specialbuysentity

/**
 * Special-buys categories response; categories may be missing.
 */
data class ZenneTixEntity(
    val categories: List<ZenneTixCategoryEntity>? = null,
)
