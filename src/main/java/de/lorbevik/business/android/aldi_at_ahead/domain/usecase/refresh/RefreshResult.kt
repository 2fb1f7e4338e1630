package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh

/**
 * What the refresh stream emits: a request that the screens reload their content.
 */
sealed class RefreshResult

/**
 * Emitted by RefreshManager.triggerRefresh; each trigger is a new instance.
 */
class RefreshSignal : RefreshResult()
