package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

import java.util.List;

import app.screens.mvp.StoreStateView;

import entries.ListEntry;

import mylist.ItemModel;

/**
 * Implemented by the list screen. setScreenState and showScreenState both take
 * MyListPresenter.ListState, so that enum is part of this contract. Quantity limits, progress,
 * errors and product pages come from BaseView.
 */
public interface MyListView extends StoreStateView {

    void clearAdapter();

    void setProducts(List<ItemModel> products);

    void notifyItemRemovedAt(int index);

    void updateProduct(int index, ItemModel product);

    void onRefreshed();

    void enableToolbarActions();

    void disableToolbarActions();

    void dismissSheets();

    void openEntryScreen(boolean addToShoppingList, boolean showCatalogue);

    /** Opens the edit bar with the text of the free-text row being renamed. */
    void onSearchTextChanged(String text);

    void openEnergyLabel(String url);

    void showRemoveSheet();

    void showRemoveSheetAlt();

    void showRetryDialog();

    void openImageViewer(String url);

    void showOfflineTrashPopup();

    void showOfflineWishlistPopup(boolean forSharing);

    void showOfflineShareDialog();

    /**
     * The first list holds the product entries to share. The second holds the free texts.
     */
    void shareWishlist(List<ListEntry> addedEntries, List<String> freeTexts);

    void setScreenState(MyListPresenter.ListState state);

    void showTooltip(String tooltip);

    void setItemProgress(int position, int percentage);

    void notifyItemChangedAt(int index);

    /** The message string, the background drawable and the text colour. */
    void showSnackbar(int messageResId, int backgroundResId, int textColorResId);

    void showScreenState(MyListPresenter.ListState state);

    void showEmptyList();

    void showExternalLinkDialog(String externalPDPLink);

    void showQuantityError(int position);
}
