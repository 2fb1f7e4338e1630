/*
 * Callbacks that SliderSubfilterPresenter makes on its screen: set the title, show or hide the
 * apply control, push the full range with the selection in two variants, show the selected
 * numbers, and finish either with the model or as cancelled.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacetViewModel;

public interface SliderSubfilterView extends BaseView {

    void setToolbarTitle(@NonNull String title);

    void setApplyVisible(boolean visible);

    void setRangeValues(int rangeMin, int selectedMin, int rangeMax, int selectedMax);

    void setSelectedRange(int rangeMin, int selectedMin, int rangeMax, int selectedMax);

    void showSelectedValues(int min, int max);

    void finishWithSelection(@NonNull RangeFacetViewModel model);

    void finishCancelled();
}
