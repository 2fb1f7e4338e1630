/*
 * Copies the message text and quantity of a PropositionMessage into a PropositionMessageViewModel
 * with no other change; CategoryViewMapper uses it for a category's optional message.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import catalog.PropositionMessage
import javax.inject.Inject
import viewmodels.PropositionMessageViewModel

/**
 * This class will map Proposition Message
 */
class PropositionMessageViewMapper @Inject constructor() :
    Mapper<PropositionMessage, PropositionMessageViewModel>() {

    override fun map(propositionMessage: PropositionMessage): PropositionMessageViewModel {
        return PropositionMessageViewModel(
            message = propositionMessage.message,
            quantity = propositionMessage.quantity
        )
    }
}
