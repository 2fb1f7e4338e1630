package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

import java.util.List;

import app.screens.mvp.StoreStateView;

import entries.ListEntry;

import item.ItemModel;

/**
 * Implemented by the list screen. setScreenState and showScreenState both take
 * MyListPresenter.ListState, so that enum is part of this contract.
 */
public interface MyListView extends StoreStateView {

    void clearAdapter();

    void setDragAvailable(boolean isEnabled);

    void setProducts(List<? extends ItemModel> products);

    void notifyItemRemovedAt(int index);

    void updateProduct(int index, ItemModel product);

    void onRefreshed();

    void enableToolbarActions();

    void disableToolbarActions();

    void setEditMode(boolean onEditMode, boolean editAll);

    void dismissSheets();

    void openEntryScreen(boolean withBackPress, boolean isSessionExpired);

    void onSearchTextChanged(String text);

    void showMinOrderQuantity(int quantity, int i);

    void showMaxQuantityReached(int quantity);

    void openEnergyLabel(String url);

    void showRemoveSheet();

    void showRemoveSheetAlt();

    void showRetryDialog();

    void openImageViewer(String url);

    void showOfflineTrashPopup();

    void showOfflineWishlistPopup(boolean forSharing);

    void showOfflineShareDialog();

    /**
     * The first list holds the entries to share. The second holds the tooltip names still waiting
     * to be positioned.
     */
    void shareWishlist(List<? extends ListEntry> addedEntries, List<String> tooltipsToBePositioned);

    void setScreenState(MyListPresenter.ListState state);

    void showTooltip(String tooltip);

    void setItemProgress(int position, int percentage);

    void notifyItemChangedAt(int index);

    void showSnackbar(int messageResId, int actionResId, int duration);

    void showScreenState(MyListPresenter.ListState state);
}
