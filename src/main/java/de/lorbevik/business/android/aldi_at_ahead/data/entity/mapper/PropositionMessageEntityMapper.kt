package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import de.lorbevik.business.android.aldi_at_ahead.data.entity.PropositionMessageEntity
import catalog.PropositionMessage
import javax.inject.Inject

class PropositionMessageEntityMapper @Inject constructor() : EntityMapper<PropositionMessageEntity, PropositionMessage>() {
    /**
     * Passes message and quantity through unchanged, by position, into the PropositionMessage
     * constructor.
     */
    override fun map(e: PropositionMessageEntity) = PropositionMessage(
            e.message,
            e.quantity
    )
}
