package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogAttribute;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItem;

import resources.StringProvider;

import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * Builds a CatalogItem from catalog attributes by picking four warranty values out by attribute
 * code, plus codes and texts the caller supplies. Each value comes from the first attribute whose
 * code matches, ignoring case, or is "" when none matches.
 */
public class WarrantyMapper {

    @NonNull
    public CatalogItem map(@NonNull List<CatalogAttribute> attributes, @Nullable String freelanceCode,
                           @Nullable String manufacturer, @NonNull String currencySymbol,
                           @NonNull StringProvider abbreviatedWeekNameMap) {

        // Each search walks the list from the start, so when codes repeat the earliest attribute
        // wins. For example, "WarrantyDuration" with value "2" followed by "warrantyduration" with
        // value "3" gives "2".
        String warrantyDescription = Stream.of(attributes).filter(WarrantyMapper::isWarrantyDescription)
                .findFirst()
                .map(CatalogAttribute::getValue)
                .orElse("");

        String warrantyDuration = Stream.of(attributes).filter(WarrantyMapper::isWarrantyDuration)
                .findFirst()
                .map(CatalogAttribute::getValue)
                .orElse("");

        String warrantyInformation = Stream.of(attributes).filter(WarrantyMapper::isWarrantyInformation)
                .findFirst()
                .map(CatalogAttribute::getValue)
                .orElse("");

        String warrantyLink = Stream.of(attributes).filter(WarrantyMapper::isWarrantyLink)
                .findFirst()
                .map(CatalogAttribute::getValue)
                .orElse("");

        DateTimeFormatter time = DateTimeFormatter.ofPattern("dd.MM.yyyy");


        // True only when the information value found has at least one character, since
        // equalsIgnoreCase against "" works as an emptiness check.
        boolean isWarrantyInformation = ! warrantyInformation.equalsIgnoreCase("");

        // Argument order matters: description, duration, the freelance code, link, the flag,
        // information, then the currency symbol and the string provider.
        return new CatalogItem(warrantyDescription,warrantyDuration,freelanceCode,warrantyLink,isWarrantyInformation,warrantyInformation,currencySymbol,abbreviatedWeekNameMap);
    }

    @Inject
    public WarrantyMapper() {
        // Required empty public constructor
    }

    /**
     * Codes are compared ignoring case, so "WARRANTYDESCRIPTION" also matches. Each attribute's
     * code must be non-null, because equalsIgnoreCase is called on it.
     */
    private static boolean isWarrantyDescription(CatalogAttribute catalogAttribute) {
        String warrantyDescription = "warrantydescription";
        return catalogAttribute.getCode().equalsIgnoreCase(warrantyDescription);
    }

    private static boolean isWarrantyDuration(CatalogAttribute catalogAttribute) {
        String warrantyDescription = "warrantyduration";
        return catalogAttribute.getCode().equalsIgnoreCase(warrantyDescription);
    }

    private static boolean isWarrantyInformation(CatalogAttribute catalogAttribute) {
        String warrantyDescription = "warrantyinformation";
        return catalogAttribute.getCode().equalsIgnoreCase(warrantyDescription);
    }

    private static boolean isWarrantyLink(CatalogAttribute catalogAttribute) {
        String warrantyDescription = "warrantylink";
        return catalogAttribute.getCode().equalsIgnoreCase(warrantyDescription);
    }



}
