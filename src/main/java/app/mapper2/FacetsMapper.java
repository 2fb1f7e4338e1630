/*
 * Turns a FacetData into a facet view model chosen by its type. Radio facets become a
 * FacetGroupViewModel and other types, apart from rating-review and slider, become a
 * CheckboxFacet. In both cases values with empty options are dropped and the rest go through
 * FacetValueMapper. Rating-review facets map every value through RatingMapper. Slider facets parse
 * each value as a double and become a RangeFacetViewModel spanning the smallest to the largest
 * parsed number.
 */
package app.mapper2;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckboxFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetGroupViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacetViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatingFacetViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import domain.FacetData;
import domain.FacetValueData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This class is responsible to convert {@link FacetData} to {@link Facet}
 */
public class FacetsMapper extends Mapper<FacetData, Facet> {

    @NonNull
    private FacetValueMapper valueMapper;
    @NonNull
    private RatingMapper ratingMapper;

    @Inject
    public FacetsMapper(@NonNull FacetValueMapper valueMapper, @NonNull RatingMapper ratingMapper) {
        this.valueMapper = valueMapper;
        this.ratingMapper = ratingMapper;
    }

    @NonNull
    @Override
    public Facet map(@NonNull FacetData facetData) {
        // The type constants sit on the left of equals, so a null type falls through to the
        // checkbox branch.
        if (FacetData.Type.RADIO.equals(facetData.getType())) {
            List<FacetValueData> validFacets = Stream.of(facetData.getValues())
                    .filter(FacetsMapper::hasRadioOptions)
                    .toList();
            return new FacetGroupViewModel(facetData.getCode(), facetData.getName(), valueMapper.mapList(validFacets));
        } else if (FacetData.Type.RATINGREVIEW.equals(facetData.getType())) {
            // Rating values are not filtered by options, unlike the radio and checkbox branches.
            return new RatingFacetViewModel(facetData.getCode(), facetData.getName(), ratingMapper.mapList(facetData.getValues()));
        } else if (FacetData.Type.SLIDER.equals(facetData.getType())) {
            return mapSlider(facetData);
        } else {
            List<FacetValueData> validFacets = Stream.of(facetData.getValues())
                    .filter(FacetsMapper::hasOptions)
                    .toList();
            return new CheckboxFacet(facetData.getCode(), facetData.getName(), valueMapper.mapList(validFacets));
        }
    }

    /**
     * Same test as hasOptions, used as the filter for radio values.
     */
    private static boolean hasRadioOptions(FacetValueData facetData) {
        return !facetData.getOptions().isEmpty();
    }

    private static boolean hasOptions(FacetValueData facetData) {
        return !facetData.getOptions().isEmpty();
    }


    private RangeFacetViewModel mapSlider(FacetData sliderFacet) {
        // Unparseable values become -1.0 and are filtered out, along with any value equal to -1.0.
        // The raw DoubleListAccumulator in collect is why the result is cast back to List<Double>.
        List<Double> valueList = (List<Double>)
                Stream.of(sliderFacet.getValues())
                        .mapToDouble(FacetsMapper::extractValue)
                        .filter(FacetsMapper::isValidValue)
                        .collect(ArrayList::new, new DoubleListAccumulator());
        // The minimum is truncated toward zero and the maximum rounded up. For example, 1.5, 3.2
        // and 9.7 give 1 to 10, and an empty list gives 0 to 0.
        int minValue = Stream.of(valueList).min(Double::compare).orElse(0.0).intValue();
        int maxValue = (int) Math.ceil(Stream.of(valueList).max(Double::compare).orElse(0.0));
        // The same min and max are passed twice, once for each pair of bounds the constructor
        // takes.
        return new RangeFacetViewModel(sliderFacet.getCode(), sliderFacet.getName(), minValue, maxValue, minValue, maxValue);
    }


    /**
     * -1.0 is the fallback for text that parseDoubleOrDefault cannot read, and isValidValue tests
     * for exactly that value.
     */
    private static double extractValue(FacetValueData value) {
        return CommonUtils.parseDoubleOrDefault(value.getValue(), -1.0);
    }

    private static boolean isValidValue(double value) {
        return value != -1.0;
    }
}
