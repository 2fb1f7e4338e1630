/*
 * Filter screen that shows the facets passed in by the caller, opens a separate sub-screen for
 * each facet type and returns the edited facet list. onCreate reads the facets, a product id and
 * an on-sale date from the intent and hands them to FilterPresenter. The presenter then calls back
 * through FilterView to show the list, toggle the clear button, open sub-screens or finish. Each
 * sub-screen result comes back through its own launcher and is passed to the presenter, which
 * merges it into its facets. Done returns all facets as the result; close returns a cancelled
 * result.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import app.databinding.FilterActivityBinding;
import app.databinding.ToolbarBinding;

import analytics2.SearchFilterTracker;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckboxFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetGroupViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacetViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatingFacetViewModel;
import de.lorbevik.business.android.aldi_hu.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The FilterActivity Class.
 */
public class FilterActivity extends FilterMvpBase<FilterPresenter> implements FilterView, FilterAnalyticsView {

    /**
     * onCreate uses this right after super.onCreate, so field injection has to be complete by
     * then.
     */
    @Inject
    FilterPresenter presenter;

    private FilterActivityBinding binding;

    private ToolbarViewModel toolbarViewModel;
    private FilterCategoryAdapter facetAdapter;

    /**
     * Starts as an empty string; onCreate overwrites it from the PRODUCT_ID extra only when the
     * facets extra is present, and getStringExtra yields null if that extra is absent.
     */
    private String productId = "";

    /**
     * Stays null unless the facets extra is present, and is passed to the presenter as it is.
     */
    private String onSaleDate;

    /**
     * The launchers are registered as field initializers, during construction, because the
     * activity result API requires registration before the activity starts; each launcher routes
     * its result to the matching handler below.
     */
    ActivityResultLauncher<Intent> checkboxLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onCheckboxResult);

    ActivityResultLauncher<Intent> radioLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onRadioResult);

    ActivityResultLauncher<Intent> sliderLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onSliderResult);
    ActivityResultLauncher<Intent> ratingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onRatingResult);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter);
        applyStatusBarColor(R.color.white);
        bindListeners();
        setupViews();
        List<Facet> facets = null;
        // All three extras are read only when the facets extra exists; otherwise facets stays null
        // and setFilterData below throws IllegalArgumentException.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("EXTRA_FILTER_CONFIGURATION_FACETS")) {
            // Android 13 added a typed getParcelableArrayListExtra overload; older versions use
            // the untyped call.
            if (PermissionUtils.INSTANCE.isAndroid13OrLater()) {
                facets = getIntent().getParcelableArrayListExtra("EXTRA_FILTER_CONFIGURATION_FACETS", Facet.class);
            } else {
                facets = getIntent().getParcelableArrayListExtra("EXTRA_FILTER_CONFIGURATION_FACETS");
            }
            productId = getIntent().getStringExtra("PRODUCT_ID");
            onSaleDate = getIntent().getStringExtra("ON_SALE_DATE");
            if (facets != null) {
                // Passes the localized all-ratings label to FilterUtils along with the facets
                // before they reach the presenter.
                FilterUtils.INSTANCE.applyRatingAll(getResources().getString(R.string.filters_ratingsall_label), facets);
            }
        }
        presenter.setFilterData(facets, productId, onSaleDate);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started in onStart rather than onCreate, so it is set up again each time the screen
        // comes back to the foreground.
        presenter.observeConnection();
    }


    @Override
    protected ToolbarBinding getBinding() {
        return binding.toolbarLayout;
    }

    private void bindListeners() {
        // All three buttons only forward to the presenter, which decides what the view does next.
        binding.toolbar.setOnClickListenerLeftIcon(this::onBackClicked);
        binding.clearButton.setOnClickListener(this::onClearClicked);
        binding.doneButton.setOnClickListener(this::onDoneClicked);
    }

    private void onBackClicked(View view) {
        presenter.closeScreen();
    }

    private void onClearClicked(View view) {
        presenter.clearAll();
    }

    private void onDoneClicked(View view) {
        presenter.onDoneClicked();
    }

    private void onFacetClicked(int index) {
        presenter.selectFacet(index);
    }

    private void setupViews() {
        toolbarViewModel = ToolbarViewModel.builder()
                .title(getString(R.string.filters_title_label))
                .leftIcon(R.drawable.ic_close, getString(R.string.accessibility_close_button))
                .build();
        binding.toolbar.setViewModel(toolbarViewModel);

        // Row clicks arrive as list indexes, which selectFacet uses on the presenter's facet list,
        // so the adapter's order must match that list.
        facetAdapter = new FilterCategoryAdapter(this::onFacetClicked);
        binding.facetList.setAdapter(facetAdapter);

        binding.setDoneText(getString(R.string.filters_done_button));
        binding.setClearText(getString(R.string.filters_clear_button));
    }

    @Override
    public void trackAppliedFilters(List<String> selectedOptions) {
        SearchFilterTracker.trackSearchFilters(selectedOptions);
    }

    @Override
    public void setClearVisible(boolean clearVisible) {
        binding.clearButton.setVisibility(clearVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyFacetsChanged() {
        // The presenter edits facet objects in place instead of submitting a new list, so a full
        // rebind is used to show the changes.
        facetAdapter.notifyDataSetChanged();
    }

    private void onCheckboxResult(ActivityResult result) {
        Intent intent = result.getData();
        // A cancelled result, or one without data, is ignored and the facets stay unchanged.
        if (result.getResultCode() == RESULT_OK && intent != null) {
            CheckboxFacet selectedCheckboxFacet = null;
            if (PermissionUtils.INSTANCE.isAndroid13OrLater()) {
                selectedCheckboxFacet = intent.getParcelableExtra(
                        "EXTRA_SELECTED_FILTERS",
                        CheckboxFacet.class
                );
            } else {
                selectedCheckboxFacet = intent.getParcelableExtra("EXTRA_SELECTED_FILTERS");
            }
            presenter.updateCheckboxFacet(selectedCheckboxFacet);
        }
    }

    private void onRadioResult(ActivityResult result) {
        Intent intent = result.getData();
        // Same pattern as the checkbox handler; the radio sub-screen returns a FacetGroupViewModel
        // under the same extra key.
        if (result.getResultCode() == RESULT_OK && intent != null) {
            FacetGroupViewModel selectedRadioFacet = null;
            if (PermissionUtils.INSTANCE.isAndroid13OrLater()) {
                selectedRadioFacet = intent.getParcelableExtra(
                        "EXTRA_SELECTED_FILTERS",
                        FacetGroupViewModel.class
                );
            } else {
                selectedRadioFacet = intent.getParcelableExtra("EXTRA_SELECTED_FILTERS");
            }
            presenter.updateRadioFacet(selectedRadioFacet);
        }

    }

    private void onSliderResult(ActivityResult result) {
        Intent intent = result.getData();
        // Same pattern; the slider sub-screen returns a RangeFacetViewModel.
        if (result.getResultCode() == RESULT_OK && intent != null) {
            RangeFacetViewModel selectedSliderFacet = null;
            if (PermissionUtils.INSTANCE.isAndroid13OrLater()) {
                selectedSliderFacet = intent.getParcelableExtra(
                        "EXTRA_SELECTED_FILTERS",
                        RangeFacetViewModel.class
                );
            } else {
                selectedSliderFacet = intent.getParcelableExtra("EXTRA_SELECTED_FILTERS");
            }
            presenter.updateSliderFacet(selectedSliderFacet);
        }
    }

    private void onRatingResult(ActivityResult result) {
        Intent intent = result.getData();
        // Same pattern; the rating sub-screen returns a RatingFacetViewModel.
        if (result.getResultCode() == RESULT_OK && intent != null) {
            RatingFacetViewModel selectedRatingFacet = null;
            if (PermissionUtils.INSTANCE.isAndroid13OrLater()) {
                selectedRatingFacet = intent.getParcelableExtra(
                        "EXTRA_SELECTED_FILTERS",
                        RatingFacetViewModel.class
                );
            } else {
                selectedRatingFacet = intent.getParcelableExtra("EXTRA_SELECTED_FILTERS");
            }
            presenter.updateRatingFacet(selectedRatingFacet);
        }
    }

    @Override
    public void showFacets(@NonNull List<Facet> facets) {
        // The presenter submits its own list, so its later in-place edits are what
        // notifyFacetsChanged redraws.
        facetAdapter.submitList(facets);
    }

    @Override
    @RequiresApi(api = 34)
    public void openCheckboxSubfilter(@NonNull Facet selectedFacet) {
        // The cast relies on the presenter routing each facet to the open method for its type, as
        // selectFacet does with instanceof checks.
        checkboxLauncher.launch(CheckboxSubfilterActivity.createIntent(this, (CheckboxFacet) selectedFacet));
        // The open transition is set after launching, sliding in from the right;
        // returnSelectedFilters and cancelAndClose use the mirrored close animations.
        PermissionUtils.INSTANCE.overrideActivityTransition(
                this,
                FilterActivity.OVERRIDE_TRANSITION_OPEN,
                R.anim.slide_right_in,
                R.anim.slide_left_out);
    }

    @Override
    @RequiresApi(api = 34)
    public void openRadioSubfilter(@NonNull Facet selectedFacet) {
        radioLauncher.launch(RadioSubfilterActivity.createIntent(this, (FacetGroupViewModel) selectedFacet));
        PermissionUtils.INSTANCE.overrideActivityTransition(
                this,
                FilterActivity.OVERRIDE_TRANSITION_OPEN,
                R.anim.slide_right_in,
                R.anim.slide_left_out);
    }

    @Override
    @RequiresApi(api = 34)
    public void openSliderSubfilter(@NonNull Facet selectedFacet) {
        sliderLauncher.launch(SliderSubfilterActivity.createIntent(this, (RangeFacetViewModel) selectedFacet));
        PermissionUtils.INSTANCE.overrideActivityTransition(
                this,
                FilterActivity.OVERRIDE_TRANSITION_OPEN,
                R.anim.slide_right_in,
                R.anim.slide_left_out);
    }

    @Override
    @RequiresApi(api = 34)
    public void openRatingSubfilter(@NonNull Facet selectedFacet) {
        ratingLauncher.launch(RatingSubfilterActivity.createIntent(this, (RatingFacetViewModel) selectedFacet));
        PermissionUtils.INSTANCE.overrideActivityTransition(
                this,
                FilterActivity.OVERRIDE_TRANSITION_OPEN,
                R.anim.slide_right_in,
                R.anim.slide_left_out);
    }

    @Override
    @RequiresApi(api = 34)
    public void returnSelectedFilters(@NonNull List<Facet> facets) {
        Intent resultIntent = new Intent();
        // Sends back the presenter's facet list, edited in place; it is copied into an ArrayList
        // because this extra takes that type.
        resultIntent.putParcelableArrayListExtra("EXTRA_SELECTED_FILTERS", new ArrayList<>(facets));
        setResult(RESULT_OK, resultIntent);
        // finish runs before the transition override, so the close animation applies to this
        // finish.
        finish();
        PermissionUtils.INSTANCE.overrideActivityTransition(
                this,
                FilterActivity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.slide_left_in,
                R.anim.slide_right_out);
    }

    @Override
    @RequiresApi(api = 34)
    public void cancelAndClose() {
        // No intent is attached, so the caller gets only the cancelled code.
        setResult(RESULT_CANCELED);
        finish();
        PermissionUtils.INSTANCE.overrideActivityTransition(
                this,
                FilterActivity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.slide_left_in,
                R.anim.slide_right_out);
    }

    @Override
    @NonNull
    protected FilterPresenter getPresenter() {
        // Gives the base class the injected presenter.
        return presenter;
    }

    /**
     * Creates the intent to start this activity.
     *
     * @param context The context used to start this activity.
     * @return Returns an intent.
     */
    public static Intent createIntent(
            Context context,
            @NonNull List<Facet> facets,
            @NonNull String productId,
            @NonNull String onSaleDate) {
        Intent intent = new Intent(context, FilterActivity.class);
        // Uses the same keys that onCreate reads back, so the two must stay in sync; the list is
        // copied into an ArrayList because the extra requires one.
        intent.putParcelableArrayListExtra("EXTRA_FILTER_CONFIGURATION_FACETS", new ArrayList<>(facets));
        intent.putExtra("PRODUCT_ID", productId);
        intent.putExtra("ON_SALE_DATE", onSaleDate);
        return intent;
    }
}
