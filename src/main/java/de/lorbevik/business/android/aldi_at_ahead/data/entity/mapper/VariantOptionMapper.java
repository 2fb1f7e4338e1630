/*
 * Converts a VariantResponse into a VariantRecord using three injected mappers: PriceMapper for
 * the price record, StockMapper for stock and ItemDataMapper for images. Order limits get usable
 * bounds, the display name falls back to the name, and raw attribute objects become AssetViewModel
 * instances through Gson.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;
import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.mapListOrDefault;
import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.mapOrDefault;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.AssetViewModel;

import java.util.ArrayList;
import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.ItemDataMapper;

import product.VariantResponse;

import productmodel.PriceModel;
import app.store2.ProductStock;
import app.store2.VariantRecord;

import java.util.Collections;

import javax.inject.Inject;

public class VariantOptionMapper extends BaseMapper<VariantResponse, VariantRecord> {

    /**
     * The three mappers are set once by the injected constructor, and map only reads them.
     */
    @NonNull
    private final PriceMapper priceMapper;

    @NonNull
    private final StockMapper stockMapper;

    @NonNull
    private ItemDataMapper imageDataDataMapper;

    @Inject
    public VariantOptionMapper(@NonNull PriceMapper priceMapper,
                          @NonNull StockMapper stockMapper,
                          @NonNull ItemDataMapper imageDataDataMapper) {
        this.priceMapper = priceMapper;
        this.stockMapper = stockMapper;
        this.imageDataDataMapper = imageDataDataMapper;
    }

    @NonNull
    @Override
    public VariantRecord map(@NonNull VariantResponse source) {
        // A minimum of zero or less becomes 1, and a maximum of zero or less becomes
        // Integer.MAX_VALUE, in effect no upper limit. Example: min 0 and max 0 give 1 to
        // MAX_VALUE, while min 2 and max 6 stay 2 to 6.
        int minQuantity = source.getMinOrderQuantity() > 0 ? source.getMinOrderQuantity() : 1;
        int maxQuantity = source.getMaxOrderQuantity() > 0 ? source.getMaxOrderQuantity() :
                Integer.MAX_VALUE;
        // displayName is used when non-null, otherwise name, otherwise "". Price and stock fall
        // back to EMPTY_COUNTRY and ProductStock.EMPTY through mapOrDefault.
        return new VariantRecord(firstNonNull(source.getCode(), ""),
                firstNonNull(source.getName(), ""),
                firstNonNull(source.getDisplayName() != null ? source.getDisplayName() : source.getName(), ""),
                mapOrDefault(priceMapper, source.getPrice(), app.store2.Country.EMPTY_COUNTRY),
                mapOrDefault(stockMapper, source.getStock(), ProductStock.EMPTY),
                firstNonNull(source.getUrl(), ""),
                firstNonNull(source.getBaseProduct(), ""),
                0,
                minQuantity,
                maxQuantity,
                mapListOrDefault(imageDataDataMapper, source.getImages(), Collections.emptyList()),
                toAssets(source.getAttributes()));
    }

    /**
     * The attributes arrive as plain JSON objects ({code, assetTitle, mime, url}); each is read
     * into an AssetViewModel. A missing list stays null.
     */
    @Nullable
    private static List<AssetViewModel> toAssets(@Nullable List<Object> attributes) {
        // A null list stays null rather than becoming empty, so callers must tell the two apart;
        // an empty list gives an empty list.
        if (attributes == null) {
            return null;
        }
        // A new Gson is created on each call. toJsonTree followed by fromJson copies each object's
        // fields into an AssetViewModel by field name, and null entries are skipped.
        Gson gson = new Gson();
        List<AssetViewModel> assets = new ArrayList<>();
        for (Object attribute : attributes) {
            if (attribute != null) {
                assets.add(gson.fromJson(gson.toJsonTree(attribute), AssetViewModel.class));
            }
        }
        return assets;
    }
}
