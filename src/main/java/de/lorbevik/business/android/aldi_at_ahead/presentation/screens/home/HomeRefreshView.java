/*
 * Two callbacks: dismissLoading and onInjectRequested.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

public interface HomeRefreshView {

  void dismissLoading();
  void onInjectRequested();

}
