/*
 * View contract for rendering presenter content states; onStateChanged2 has an empty default body,
 * so implementers need not override it.
 */
package app.screens.mvp

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface StoreStateView : BaseView {
    fun renderState(state: BasePresenter.ContentState)
    fun onStateChanged2(state: BasePresenter.ContentState, isChecked: Boolean, storeId: Int) {
    }
}
