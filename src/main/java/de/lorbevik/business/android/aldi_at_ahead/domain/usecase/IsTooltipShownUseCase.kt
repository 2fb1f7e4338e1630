/*
 * Answers whether the tooltip with the given key was shown, and returns the tooltip repository's
 * result as is.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import javax.inject.Inject
import repository.TooltipRepository
import app.usecase3.SingleWithParamUseCase

class IsTooltipShownUseCase @Inject constructor(private val tooltipRepository: TooltipRepository) :
    SingleWithParamUseCase<String, Boolean> {

    override fun executeWith(key: String) = tooltipRepository.isTooltipShown(key)

}
