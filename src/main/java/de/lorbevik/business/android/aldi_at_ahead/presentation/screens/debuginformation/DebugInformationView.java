/*
 * Operations for showing the debug screen's items, logs, messages, a cleared list or an empty
 * state, on top of StoreStateView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import java.util.List;

import app.screens.mvp.StoreStateView;
import viewmodels.DebugInfoModel;

public interface DebugInformationView extends StoreStateView {

    void showDebugItems(List<? extends DebugInfoModel> items);

    void showLogs(String[] logs);

    void clearItems();

    void showMessage(String text);

    void showEmptyState();
}
