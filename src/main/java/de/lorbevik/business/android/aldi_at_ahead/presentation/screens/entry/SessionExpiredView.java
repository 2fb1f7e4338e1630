/*
 * Marker view for the session-expired screen; it adds nothing to BaseView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface SessionExpiredView extends BaseView {
}
