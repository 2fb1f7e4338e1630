package app.store

import app.screens.mvp.StoreStateView
import storeviewmodel.StoreDetailsViewModel

/** The favourite store settings screen, as [StoreDetailsPresenter] drives it. */
interface StoreSettingsView : StoreStateView {
    fun setOpeningTimesExpanded(isExpanded: Boolean)
    /** No favourite store is set: offers to search one. */
    fun showSetStoreDialog()
    fun openMaps(latitude: Double, longitude: Double, name: String, address: String)
    fun shareStore(name: String, address: String)
    /** Comment of a store shown in the details layout. */
    fun showCommentWithDivider(comment: String)
    /** Comment of a store shown in the secondary (closed store) layout. */
    fun setCommentText(comment: String)
    fun stopPresenter()
    fun resumePresenter()
    fun dialPhone(phoneNumber: String)
    fun openStoreSearch()
    fun showFavouriteUpdated(isFavourite: Boolean)
    fun showStore(store: StoreDetailsViewModel)
    /** Asks before sharing the store. */
    fun showConfirmDialog()
    fun showServerError()
    fun updateFavouriteButton(isFavourite: Boolean, isSecondary: Boolean)
    fun setPhoneVisible(isVisible: Boolean, phoneNumber: String)
}
