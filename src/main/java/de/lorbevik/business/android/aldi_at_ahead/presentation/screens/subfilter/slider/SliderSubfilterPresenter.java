/*
 * Holds the RangeFacetViewModel for the slider screen and keeps it in step with the view.
 * bindSliderModel stores the model and pushes the title, range and selection to the view;
 * onRangeChanged writes each thumb move into the model; onResetClicked restores the full range.
 * After each change, the apply control is shown only while the selection differs from the full
 * range. onApplyClicked returns the model, and onBackClicked cancels.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacetViewModel;

import javax.inject.Inject;

public class SliderSubfilterPresenter extends BasePresenter<SliderSubfilterView, AppStartupInteractor> {

    /**
     * onRangeChanged returns early while this is null; onResetClicked and the apply path expect it
     * to be set already.
     */
    private RangeFacetViewModel sliderModel;

    private void showSliderValues(SliderSubfilterView view) {
        view.showSelectedValues(sliderModel.getSelectedMin(), sliderModel.getSelectedMax());
    }

    private static void applySliderModel(
            @NonNull final RangeFacetViewModel model,
            final SliderSubfilterView view
    ) {
        view.setToolbarTitle(model.getTitle());
        view.setSelectedRange(model.getRangeMin(), model.getSelectedMin(), model.getRangeMax(), model.getSelectedMax());
        view.showSelectedValues(model.getSelectedMin(), model.getSelectedMax());
    }

    // The selection is changed once it no longer spans the whole range
    private void updateDirtyState(@NonNull RangeFacetViewModel model) {
        // Example: range 10..50 with selection 10..40 is dirty and shows apply; selection 10..50
        // is not dirty and hides it.
        boolean isDirty = model.getRangeMax() != model.getSelectedMax()
                || model.getRangeMin() != model.getSelectedMin();

        applyToView(view -> setApplyEnabled(isDirty, view));
    }

    public void onResetClicked() {
        // Setting the selection to the full range first makes the dirty check hide apply.
        // showInitialRange then reads those reset values, so the seekbar gets the selected min
        // equal to the range min and the selected max equal to the range max.
        onRangeChanged(sliderModel.getRangeMin(), sliderModel.getRangeMax());
        applyToView(this::showInitialRange);
    }

    private void showInitialRange(SliderSubfilterView view) {
        view.setRangeValues(sliderModel.getRangeMin(), sliderModel.getSelectedMin(), sliderModel.getRangeMax(), sliderModel.getSelectedMax());
    }

    public void onRangeChanged(int newMin, int newMax) {
        if (sliderModel == null) return;
        sliderModel.setSelectedMin(newMin);
        sliderModel.setSelectedMax(newMax);
        applyToView(this::showSliderValues);
        updateDirtyState(sliderModel);
    }

    public void bindSliderModel(@Nullable RangeFacetViewModel model) {
        if (model == null) throw new IllegalArgumentException("SlideFacetViewModel not provided");

        this.sliderModel = model;

        applyToView(view -> applySliderModel(model, view));
        updateDirtyState(model);
    }

    @Inject
    SliderSubfilterPresenter(@NonNull SliderSubfilterView view, @NonNull AppStartupInteractor interactor) {
        super(view, interactor);
    }

    private static void setApplyEnabled(boolean enabled, SliderSubfilterView view) {
        view.setApplyVisible(enabled);
    }

    private void sendSelection(SliderSubfilterView view) {
        view.finishWithSelection(sliderModel);
    }

    public void onApplyClicked() {
        applyToView(this::sendSelection);
    }

    public void onBackClicked() {
        applyToView(SliderSubfilterView::finishCancelled);
    }
}
