/*
 * Turns one child of the dates category into a ZenneTixDateModel and flattens its own children
 * into a single string of their names. A missing name becomes "", and a missing date falls back to
 * the current local time.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.zennetix

import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import org.threeten.bp.LocalDateTime
import zennetix.ZenneTixDateModel
import specialbuysentity.ZenneTixCategoryEntity
import javax.inject.Inject

class ZenneTixDateDataMapper @Inject constructor() : EntityMapper<ZenneTixCategoryEntity, ZenneTixDateModel>() {

    override fun map(e: ZenneTixCategoryEntity): ZenneTixDateModel {
        // For example, children named "A" and "B" give "A, B"; a null or empty child list gives
        // "".
        val subCategoryNames = if (CollectionUtils.isNotEmpty(e.subcategories)) {
            Stream.of(e.subcategories.orEmpty())
                .map { it.name }
                .collect(Collectors.joining(", ")) ?: ""
        } else ""

        return ZenneTixDateModel(
            id = e.id,
            name = CommonUtils.firstNonNull(e.name, ""),
            date = CommonUtils.firstNonNull(e.date, LocalDateTime.now()),
            subcategories = subCategoryNames
        )
    }
}
