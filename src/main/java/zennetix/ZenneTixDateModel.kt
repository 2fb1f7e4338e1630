/*
 * Mutable date entry; name and date may be null, while id and subcategories may not.
 */
package zennetix

import org.threeten.bp.LocalDateTime

data class ZenneTixDateModel(
    var id: String,
    var name: String?,
    var date: LocalDateTime?,
    var subcategories: String,
)
