/*
 * Builds price records in two steps: mapToModel makes a PriceModel, and toCountry repacks it into
 * the record that map returns. mapToModel takes one of three paths. When Country.COUNTRY_DE.get()
 * returns "hu", buildPrice runs the text fields through normalizeValue so the currency symbol
 * stands in front. Otherwise fields are copied with defaults, and a null source gets a fixed
 * placeholder model.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils.isNotEmpty;
import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;
import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.mapOrDefault;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.Country;

import product.Price;

import app.store2.DepositInformation;
import productmodel.PriceModel;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Maps a price response to PriceModel. Absent fields get "" or empty-list defaults, while
 * formattedValue and priceType get visible "Missing ..." placeholders. map hands the product
 * and cart models the domain price record (app.store2.Country) made from that PriceModel.
 */
public class PriceMapper extends BaseMapper<Price, app.store2.Country> {

    /**
     * Converts the nested deposit response; mapToModel is its only user in this class.
     */
    @NonNull
    private final DepositInformationResponseMapper depositInformationDataMapper;

    @Inject
    public PriceMapper(@NonNull DepositInformationResponseMapper depositInformationDataMapper) {
        this.depositInformationDataMapper = depositInformationDataMapper;
    }

    @NonNull
    @Override
    public app.store2.Country map(@NonNull Price source) {
        return toCountry(mapToModel(source));
    }

    // The sub-line price is the volume price, the first base price unit its unit label and the
    // old price the was-price.
    private static app.store2.Country toCountry(@NonNull PriceModel price) {
        // The sixth argument is always "", and the three lists after the sub-line price are always
        // empty. Example: oldPrice "5,49" becomes ["5,49"] while "" becomes an empty list, and
        // basePriceUnit ["1 kg = 2,00"] yields "1 kg = 2,00". These values are read without null
        // checks and rely on the defaults that mapToModel supplies.
        return new app.store2.Country(price.getCurrencyIso(), price.getCurrencySymbol(), price.getFormattedValue(),
                price.getPriceType(), price.getPriceLabel(), "", price.getValue(), price.isPromotion(),
                price.getDepositInformation(), price.getDepositInformation().getFormattedValue(),
                price.getBasePriceUnit().isEmpty() ? "" : price.getBasePriceUnit().get(0), price.getSublinePrice(),
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                price.getOldPrice().isEmpty() ? Collections.emptyList() : Collections.singletonList(price.getOldPrice()));
    }

    /**
     * Returns a PriceModel for any input, including null despite the annotation. The source !=
     * null checks route a null source to the placeholder at the end, which only a null source
     * reaches.
     */
    @NonNull
    public PriceModel mapToModel(@NonNull Price source) {
        // mapOrDefault gets DepositInformation.EMPTY as the fallback for the response's deposit,
        // and a null source skips the call entirely.
        final DepositInformation depositInformation = source != null ?
                mapOrDefault(depositInformationDataMapper, source.getDepositInformation(), DepositInformation.EMPTY) :
                DepositInformation.EMPTY;
        if ("hu".equals(Country.COUNTRY_DE.get()) && source != null) {
            // The empty strings are the starting values, so any field the source lacks stays "";
            // a missing formattedValue gets its placeholder.
            return buildPrice(source, "", null, "", "", "", "", "", depositInformation);
        } else if (!"hu".equals(Country.COUNTRY_DE.get()) && source != null) {
            // Outside the "hu" case, values are copied as delivered: the symbol is not moved, list
            // fields stay whole instead of being cut to their first item, and only nulls are
            // replaced. currencyIso and priceLabel are passed on even when null.
            return new PriceModel(source.getCurrencyIso(),
                    firstNonNull(source.getCurrencySymbol(), ""),
                    firstNonNull(source.getFormattedValue(), "Missing formattedValue"),
                    firstNonNull(source.getPriceType(), "Missing priceType"),
                    source.getPriceLabel(),
                    firstNonNull(source.getValue(), 0.0D),
                    firstNonNull(source.getTierPrices(), Collections.emptyList()),
                    firstNonNull(source.isPromotion(), false),
                    firstNonNull(source.getValidityText(), ""),
                    firstNonNull(source.getBasePriceUnit(), Collections.emptyList()),
                    firstNonNull(source.getOldPrice(), ""),
                    firstNonNull(source.getUnitPriceUnit(), ""),
                    firstNonNull(source.getSublinePrice(), ""),
                    firstNonNull(source.getRebate(), ""),
                    firstNonNull(source.getTitle(), ""),
                    firstNonNull(source.getPackageInformation(), ""),
                    depositInformation,
                    firstNonNull(source.getSublineBaseUnit(), Collections.emptyList()),
                    firstNonNull(source.getFigleafAmount(), Collections.emptyList()),
                    firstNonNull(source.getFigleafPercentage(), Collections.emptyList()),
                    firstNonNull(source.getLegalText(), ""));
        }

        // No price given: fall back to placeholder values
        return new PriceModel("",
                "",
                "Missing formattedValue",
                "Missing priceType",
                "",
                0D,
                Collections.emptyList(), false, "", Collections.emptyList(), "", "", "",
                "", "", "", DepositInformation.EMPTY, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), "");
    }

    /**
     * Builds the "hu" PriceModel. Each text field starts from its parameter and is replaced by
     * normalizeValue(field, currency symbol) when the source has it. List fields keep only their
     * first element, normalized and trimmed, and end as a one-item list, or an empty list when
     * that text is empty. priceType, oldPrice, validityText, tier prices and legalText are copied
     * without normalizing.
     */
    private PriceModel buildPrice(@NonNull Price source, String value, String formattedValue, String unitPriceUnit, String basePriceUnit, String rebate, String title, String packageInformation, DepositInformation depositInformation) {
        String sublinePrice = value;
        String sublineUnitPriceUnit = unitPriceUnit;
        String sublineBasePriceUnit = basePriceUnit;
        String sublineRebate = rebate;
        String sublineTitle = title;
        String sublinePackageInformation = packageInformation;
        // These four start empty rather than from a parameter, so absent lists end as empty lists
        // in the model.
        String sublineBaseUnit1 = "";
        String figleafAmount = "";
        String figleafPercentage = "";

        if (source.getSublinePrice() != null) {
            // The currency symbol is passed unchecked. When TextFormatUtils.isNotNullOrEmpty
            // rejects it, normalizeValue returns the text unchanged.
            sublinePrice = normalizeValue(source.getSublinePrice(), source.getCurrencySymbol());
        }
        // This changes the DepositInformation object in place, so the instance obtained in
        // mapToModel carries the normalized value into the model. An empty or null value, or a
        // null symbol, leaves it as it was.
        if (depositInformation.getFormattedValue() != null && !depositInformation.getFormattedValue().isEmpty() && source.getCurrencySymbol() != null) {
            depositInformation.setFormattedValue(normalizeValue(depositInformation.getFormattedValue(), source.getCurrencySymbol()));
        }
        if (source.getFormattedValue() != null) {
            // This reassigns the parameter, which the caller passes as null.
            formattedValue = normalizeValue(source.getFormattedValue(), source.getCurrencySymbol());
        }
        if (isNotEmpty(source.getBasePriceUnit())) {
            // Example with the symbol "kr": ["1 kg = 2,00 kr"] gives "kr 1 kg = 2,00", and any
            // further list entries are ignored.
            sublineBasePriceUnit = normalizeValue(source.getBasePriceUnit().get(0), source.getCurrencySymbol()).trim();
        }
        if (source.getUnitPriceUnit() != null) {
            sublineUnitPriceUnit = normalizeValue(source.getUnitPriceUnit(), source.getCurrencySymbol());
        }
        if (source.getRebate() != null) {
            sublineRebate = normalizeValue(source.getRebate(), source.getCurrencySymbol());
        }
        if (source.getPackageInformation() != null) {
            sublinePackageInformation = normalizeValue(source.getPackageInformation(), source.getCurrencySymbol());
        }
        if (source.getTitle() != null) {
            sublineTitle = normalizeValue(source.getTitle(), source.getCurrencySymbol());
        }
        if (isNotEmpty(source.getSublineBaseUnit())) {
            sublineBaseUnit1 = normalizeValue(source.getSublineBaseUnit().get(0), source.getCurrencySymbol()).trim();
        }
        if (isNotEmpty(source.getFigleafAmount())) {
            figleafAmount = normalizeValue(source.getFigleafAmount().get(0), source.getCurrencySymbol()).trim();
        }
        if (isNotEmpty(source.getFigleafPercentage())) {
            figleafPercentage = normalizeValue(source.getFigleafPercentage().get(0), source.getCurrencySymbol()).trim();
        }
        // sublineRebate, sublineTitle and sublinePackageInformation skip firstNonNull because they
        // start from the non-null strings the caller passes.
        return new PriceModel(source.getCurrencyIso(),
                firstNonNull(source.getCurrencySymbol(), ""),
                firstNonNull(formattedValue, "Missing formattedValue"),
                firstNonNull(source.getPriceType(), "Missing priceType"),
                source.getPriceLabel(),
                firstNonNull(source.getValue(), 0D),
                firstNonNull(source.getTierPrices(), Collections.emptyList()),
                firstNonNull(source.isPromotion(), false),
                firstNonNull(source.getValidityText(), ""),
                !sublineBasePriceUnit.isEmpty() ? Collections.singletonList(sublineBasePriceUnit) : Collections.emptyList(),
                firstNonNull(source.getOldPrice(), ""),
                firstNonNull(sublineUnitPriceUnit, ""),
                firstNonNull(sublinePrice, ""),
                sublineRebate,
                sublineTitle,
                sublinePackageInformation,
                depositInformation,
                !sublineBaseUnit1.isEmpty() ? Collections.singletonList(sublineBaseUnit1) : Collections.emptyList(),
                !figleafAmount.isEmpty() ? Collections.singletonList(figleafAmount) : Collections.emptyList(),
                !figleafPercentage.isEmpty() ? Collections.singletonList(figleafPercentage) : Collections.emptyList(),
                firstNonNull(source.getLegalText(), "")
        );
    }

    // Puts baseUnit in front of the value and blanks its first occurrence in the value
    public String normalizeValue(@NonNull String string, @NonNull String baseUnit) {
        // When TextFormatUtils.isNotNullOrEmpty rejects baseUnit, the string is returned
        // unchanged.
        if (TextFormatUtils.isNotNullOrEmpty(baseUnit)) {
            // Only the first occurrence is blanked (all its characters, e.g. "Ft" in "1 234 Ft").
            // If baseUnit is absent, it is still put in front.
            int replaceIndex = string.indexOf(baseUnit);
            StringBuilder sb = new StringBuilder(string);
            // Example with baseUnit "kr": in "5,00 kr" the unit sits at index 5, so the string
            // becomes "5,00  " and, after trimming, yields "kr 5,00".
            if (replaceIndex >= 0) {
                sb.replace(replaceIndex, replaceIndex + baseUnit.length(), " ");
            }
            // Non-breaking spaces become plain spaces after the blanking, and trim removes the gap
            // left at either end, so the result is the unit, one space, then the rest.
            string = String.format("%s %s", baseUnit, sb.toString().replaceAll("\u00a0", " ").trim());

        }
        return string;
    }
}
