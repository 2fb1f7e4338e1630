package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductInfo;

import java.util.List;

/**
 * The product description page: the product's title and code, its information rows and its
 * description texts and notes.
 */
public interface ProductDescriptionView extends BaseView {

    void showTitle(@NonNull String title, @NonNull String productCode);

    void showProductInfos(@NonNull List<ProductInfo> productInfos);

    /** The texts, HTML allowed; one paragraph each. */
    void showDescriptions(@NonNull List<String> descriptions);

    void showNotes(@NonNull List<String> notes);
}
