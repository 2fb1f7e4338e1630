/*
 * Callback interface through which BasePresenter drives a screen. Every method has a default body,
 * so a screen implements only the callbacks it needs. Most defaults do nothing, while the error
 * dialog, offline banner and overlay callbacks log a Timber warning, so a call that reaches a
 * screen without its own implementation shows up in the logs.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import app.tiles.TileViewModel
import timber.log.Timber

interface BaseView {

    fun onDataLoadStarted() {

    }

    fun onPageLoaded() {

    }

    /**
     * This is the fallback action of BasePresenter.handleError, so a screen without an override
     * only gets a log warning.
     */
    fun showErrorDialog() {
        Timber.w("Calling BaseView::showErrorDialog, did you forget to implement it somewhere?")
    }


    /**
     * observeConnection calls both this and hideOfflineBanner, so a screen using it should
     * override both.
     */
    fun showOfflineBanner() {
        Timber.w("Calling BaseView::showOfflineBanner, did you forget to implement it somewhere?")
    }



    fun onContentRefresh() {
    }

    fun hideOverlay() {
        Timber.w("Calling BaseView::hideOverlay, did you forget to implement it somewhere?")
    }

    fun showOverlay() {
        Timber.w("Calling BaseView::showOverlay, did you forget to implement it somewhere?")
    }

    fun hideOfflineBanner() {
        Timber.w("Calling BaseView::hideOfflineBanner, did you forget to implement it somewhere?")
    }

    fun setSkeletonVisible(isVisible: Boolean) {

    }

    fun onResume2() {

    }

    fun setInteractionAllowed(isAllowed: Boolean) {

    }

    fun showLoginRequiredAction() {

    }

    fun showQuantityChange(
        basketPosition: Int,
        savedBasketIndex: Int,
        quantity: Int,
        isProduct: Boolean
    ) {
    }

    fun updateTile(tileViewModel: TileViewModel, position: Int) {
    }

    fun onViewAttached() {
    }

    fun onStop2() {
    }

    fun showMaxQuantityReached(position: Int) {
    }

    fun onSessionRefreshed() {
    }

    fun showAddedToBasket(pos: Int, quantity: Int, isProduct: Boolean) {
    }
    fun showConfirmationDialog(externalPDPLink:String){}

    fun openProductPage(externalPDPLink: String) {
    }

    fun setProgressVisible(isVisible: Boolean) {
    }

    fun hideProgress() {
    }

    fun onLoginRequired() {
    }

    fun onProductSelected(productCode: String) {
    }

    fun updateBasketItem(
        basketPosition: Int,
        pos: Int,
        pinQtyRemoved: Int,
        quantity: Int,
        isProduct: Boolean,
        pinQtyUpdated: Int
    ) {
        
    }

    fun showMinOrderQuantity(minOrderQuantity: Int, position: Int) {
        
    }

    /**
     * Called when a successful, non-refresh quantity update exceeds the product's maximum order
     * quantity.
     */
    fun showPriceChanged() {
    }

    fun showMaintenance() {

    }

    /**
     * Both values may be null. BasePresenter passes the reason and message of a 503 API error.
     */
    fun showErrorMessage(title: String?, message: String?) {
        
    }

}
