package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import cart.CartPayload;

import app.listing.ListingItemMapper;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatter;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import viewmodels.ItemList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Turns a cart payload into an ItemList. For each available item it overwrites the manufacturer
 * field with text from TextFormatter.INSTANCE.formatDateRange, then hands all items to
 * ListingItemMapper.mapList. Items are changed in place, so the payload's own objects carry the
 * new text.
 */
public class ItemsMapper extends Mapper<CartPayload, ItemList> {

    @NonNull
    private ListingItemMapper formatter;
    /**
     * Both fields are read on every map call and passed on as they are, so they must be set before
     * mapping; nothing here gives them a value.
     */
    public String currency;
    public String locale;

    @Inject
    public ItemsMapper(@NonNull ListingItemMapper formatter) {
        this.formatter = formatter;
    }

    @NonNull
    @Override
    public ItemList map(@NonNull CartPayload data) {
        List<ProductDetails> datas=data.getItems();
        // A null item list is treated as empty, so the loop is skipped.
        if(datas==null){
            datas=new ArrayList<>();
        }

        for(int i=0;i<datas.size();i++){
            if(datas.get(i).getAvailable()){

                datas.get(i).setManufacturer(
                        TextFormatter.INSTANCE.formatDateRange(currency,locale,
                                CommonUtils.firstNonNull(datas.get(i).getPriceLabel(),""),CommonUtils.firstNonNull(datas.get(i).getUnitLabel(),"")));
            }
        }
        return new ItemList(formatter.mapList(datas));
    }
}
