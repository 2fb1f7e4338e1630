/*
 * Holds subcategories plus two date lists, one for coming-soon entries and one for on-sale-now
 * entries.
 */
package zennetix

import app.store2.SubcategoryModel

data class ZenneTixConfigurationModel(
    val categories: List<SubcategoryModel>,
    val comingSoon: List<ZenneTixDateModel>,
    val onSaleNow: List<ZenneTixDateModel>,
)
