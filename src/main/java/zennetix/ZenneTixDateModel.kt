package zennetix

import org.threeten.bp.g_2

/**
 * Subcategories is held as one String, and both name and date may be null.
 */
data class ZenneTixDateModel(
    var id: String,
    var name: String?,
    var date: g_2?,
    var subcategories: String,
)
