/*
 * Single-method callback that a caller invokes to request a refresh.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public interface RefreshListener {
	void onRefresh();
}
