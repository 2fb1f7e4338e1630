/*
 * Screen for picking a numeric sub-range of a RangeFacetViewModel with a two-thumb seekbar.
 * createIntent packs the model as a parcelable extra. onCreate inflates the layout, sets up the
 * toolbar, seekbar and labels, wires the listeners and hands the unpacked model to the injected
 * presenter, which then calls back through the SliderSubfilterView methods. Seekbar moves reach
 * the presenter as ints. The screen ends either with RESULT_OK and the model under
 * EXTRA_SELECTED_FILTERS, or with RESULT_CANCELED.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import app.databinding.SliderSubfilterBinding;
import app.databinding.ToolbarBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacetViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler;
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener;

import de.lorbevik.business.android.aldi_hu.R;

import javax.inject.Inject;

public class SliderSubfilterActivity extends SliderSubfilterBaseActivity<SliderSubfilterPresenter>
        implements SliderSubfilterView, RefreshListener {

    /**
     * Key for the input model; it is private, so createIntent is how callers fill it.
     */
    private static final String EXTRA_SLIDER_MODEL = "EXTRA_SUBFILTER_SLIDER_MODEL";
    /**
     * Key under which finishWithSelection returns the model; it is public so the caller can read
     * the result.
     */
    public static final String EXTRA_SELECTED_FILTERS = "EXTRA_SELECTED_FILTERS";

    /**
     * Assigned by SliderSubfilterMembersInjector when the base class injects on context
     * availability, which happens inside super.onCreate, so the field is set before onCreate uses
     * it.
     */
    @Inject SliderSubfilterPresenter presenter;

    private SliderSubfilterBinding binding;
    private ToolbarViewModel toolbarViewModel;

    public static Intent createIntent(final Context context, @NonNull final RangeFacetViewModel model) {
        Intent intent = new Intent(context, SliderSubfilterActivity.class);
        intent.putExtra(EXTRA_SLIDER_MODEL, model);
        return intent;
    }

    private void bindListeners() {
        binding.toolbar.setOnClickListenerLeftIcon(this::onBackClicked);
        binding.applyButton.setOnClickListener(this::onClearClicked);
        binding.clearButton.setOnClickListener(this::onApplyClicked);
        binding.rangeSeekbar.setOnRangeSeekbarChangeListener(this::onRangeChanged);
    }

    private void setupViews() {
        toolbarViewModel = ToolbarViewModel.builder()
                .leftIcon(R.drawable.ic_arrow_left,
                        getString(R.string.accessibility_back_button))
                .build();
        binding.toolbar.setViewModel(toolbarViewModel);
        // setRangeValues repeats these same step, gap and touch settings before it applies a reset
        // range.
        binding.rangeSeekbar.setSteps(1);
        binding.rangeSeekbar.setGap(1);
        binding.rangeSeekbar.setSeekBarTouchEnabled(true);
        binding.rangeSeekbar.apply();
        binding.setApplyText(getString(R.string.filters_apply_button));
        binding.setClearText(getString(R.string.filters_clear_button));
        binding.maxLabel.setText(getString(R.string.filters_slidermax_label));
        binding.minLabel.setText(getString(R.string.filters_slidermin_label));
    }

    @Override
    protected ToolbarBinding getBinding() {
        return binding.toolbarContainer;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setupViews and bindListeners, since both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subfilter_slider);
        applyStatusBarColor(R.color.white);
        setupViews();
        bindListeners();
        // model stays null when the intent or the extra is missing; bindSliderModel then throws
        // IllegalArgumentException, so the screen cannot start without a model.
        RangeFacetViewModel model = null;
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra(EXTRA_SLIDER_MODEL)) {
            // The class-typed overload of getParcelableExtra exists from API 33; the untyped
            // overload is used otherwise.
            model = PermissionUtils.INSTANCE.isAndroid13OrLater()
                    ? getIntent().getParcelableExtra(EXTRA_SLIDER_MODEL, RangeFacetViewModel.class)
                    : getIntent().getParcelableExtra(EXTRA_SLIDER_MODEL);
        }
        presenter.bindSliderModel(model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume with this activity as the RefreshListener; onRefresh sends the
        // event to onBackClicked, which ends the screen as cancelled.
        BackPressHandler.registerBackPressListener(this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.observeConnection();
    }

    @Override
    public void setToolbarTitle(@NonNull String title) {
        // The toolbar view model is immutable, so a titled one is built and bound in its place.
        toolbarViewModel = ToolbarViewModel.builder()
            .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
            .title(title)
            .build();
        binding.toolbar.setViewModel(toolbarViewModel);
    }

    @Override
    public void setRangeValues(int rangeMin, int selectedMin, int rangeMax, int selectedMax) {
        binding.rangeSeekbar.setSteps(1);
        binding.rangeSeekbar.setGap(1);
        binding.rangeSeekbar.setSeekBarTouchEnabled(true);
        binding.rangeSeekbar.setMinValue(rangeMin);
        binding.rangeSeekbar.setMaxValue(rangeMax);
        binding.rangeSeekbar.setMinStartValue(selectedMin);
        binding.rangeSeekbar.setMaxStartValue(selectedMax);
        binding.rangeSeekbar.apply();
    }

    @Override
    public void setSelectedRange(int rangeMin, int selectedMin, int rangeMax, int selectedMax) {
        binding.rangeSeekbar.setMinValue(rangeMin);
        binding.rangeSeekbar.setMaxValue(rangeMax);
        binding.rangeSeekbar.setMinStartValue(selectedMin);
        binding.rangeSeekbar.setMaxStartValue(selectedMax);
        binding.rangeSeekbar.apply();
    }

    @Override
    public void showSelectedValues(int min, int max) {
        binding.maxValue.setText(String.valueOf(max));
        binding.minValue.setText(String.valueOf(min));
    }

    @Override
    public void setApplyVisible(boolean visible) {
        binding.clearButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    public void finishWithSelection(@NonNull RangeFacetViewModel model) {
        Intent result = new Intent();
        result.putExtra(EXTRA_SELECTED_FILTERS, model);
        setResult(RESULT_OK, result);
        finish();
        animateExit();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    public void finishCancelled() {
        // No intent is attached, so the caller gets no EXTRA_SELECTED_FILTERS.
        setResult(RESULT_CANCELED);
        finish();
        animateExit();
    }

    @Override
    public void onRefresh() {
        presenter.onBackClicked();
    }

    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private void animateExit() {
        // Runs after finish() and plays the slide animations for the closing transition.
        PermissionUtils.INSTANCE.overrideActivityTransition(this, OVERRIDE_TRANSITION_CLOSE,
                R.anim.slide_left_in, R.anim.slide_right_out);
    }

    private void onBackClicked(View view) {
        presenter.onBackClicked();
    }

    private void onClearClicked(View view) {
        presenter.onApplyClicked();
    }

    private void onApplyClicked(View view) {
        presenter.onResetClicked();
    }

    private void onRangeChanged(Number minValue, Number maxValue) {
        // intValue drops any fractional part before the presenter stores the value, so 3.7 becomes
        // 3.
        presenter.onRangeChanged(minValue.intValue(), maxValue.intValue());
    }

    @NonNull
    @Override
    protected SliderSubfilterPresenter getPresenter() {
        return presenter;
    }
}
