/*
 * Turns the page's raw, possibly null arguments into view calls, keeping no state between calls.
 * The title and code are always shown, with null replaced by an empty string. The information rows
 * are shown only when CollectionUtils reports the list as not empty. Descriptions and notes first
 * pass through withoutBlanks, and their section is shown only if something remains.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductInfo;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Hands the description the page was opened with to the view: blank texts are left out, and
 * sections without content are not shown.
 */
public class ProductDescriptionPresenter extends BasePresenter<ProductDescriptionView, AppStartupInteractor> {

    @Inject
    ProductDescriptionPresenter(@NonNull ProductDescriptionView view, @NonNull AppStartupInteractor interactor) {
        super(view, interactor);
    }

    public void loadDescription(@Nullable String title, @Nullable String productCode,
                                @Nullable List<ProductInfo> productInfos, @Nullable List<String> descriptions,
                                @Nullable List<String> notes) {
        // Shown unconditionally, so the title area is filled even when both values are missing.
        applyToView(view -> view.showTitle(title != null ? title : "", productCode != null ? productCode : ""));
        // Unlike the texts, the information rows are not filtered; a non-empty list is passed on
        // as it is.
        applyIfTrue(CollectionUtils.isNotEmpty(productInfos), view -> view.showProductInfos(productInfos));
        List<String> texts = withoutBlanks(descriptions);
        applyIfTrue(!texts.isEmpty(), view -> view.showDescriptions(texts));
        List<String> shownNotes = withoutBlanks(notes);
        applyIfTrue(!shownNotes.isEmpty(), view -> view.showNotes(shownNotes));
    }

    @NonNull
    private static List<String> withoutBlanks(@Nullable List<String> texts) {
        if (texts == null) {
            return new ArrayList<>();
        }
        return Stream.of(texts).filter(text -> TextFormatUtils.isNotNullOrEmpty(text) && !text.trim().isEmpty()).toList();
    }
}
