/*
 * Converts NavigationItem objects into CartItem objects, one at a time or as a list. The id and
 * title go through requireNonNullValue while the other fields fall back to defaults, and mapList
 * drops any item whose conversion throws instead of failing the whole list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;
import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.requireNonNullValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.NavigationItem;
import app.config.WebviewOptions;

import configuration.CartItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class EntryMapper extends BaseMapper<NavigationItem, CartItem> {

    @Inject
    public EntryMapper() {
    }

    @NonNull
    @Override
    public List<CartItem> mapList(@Nullable Collection<NavigationItem> source) {
        // A null collection gives an empty list rather than null.
        if (source == null) {
            return new ArrayList<>();
        }
        List<CartItem> list = new ArrayList<>();
        for (NavigationItem navigationItem : source) {
            try {
                list.add(map(navigationItem));
            } catch (Exception exception) {
                // The failure is logged as a warning and that item is skipped; the remaining items
                // keep their order.
                Timber.w(exception);
            }
        }
        return list;
    }

    @NonNull
    @Override
    public CartItem map(@NonNull NavigationItem source) {
        // The fallback WebviewOptions is built on every call, even when the source has its own,
        // because Java evaluates all arguments before firstNonNull runs.
        return new CartItem(requireNonNullValue(source.getId()),
                requireNonNullValue(source.getTitle()),
                firstNonNull(source.getUrl(), ""),
                firstNonNull(source.getIconUrl(), ""),
                firstNonNull(source.isOpenExternally(), false),
                firstNonNull(source.getType(), ""),
                firstNonNull(source.getWebviewOptions(), new WebviewOptions()));
    }

}
