/*
 * Screen for picking at most one option of a FacetGroupViewModel that arrives as an Intent extra.
 * onCreate builds the toolbar, adapter and button listeners, reads the extra and hands it to
 * RadioSubfilterPresenter.setFacet. Taps, apply, clear and back are forwarded to the presenter,
 * which answers through the RadioSubfilterView methods implemented here. The presenter changes the
 * option items in place, so the adapter is rebound after each change. The screen ends either with
 * RESULT_OK and the edited group under "EXTRA_SELECTED_FILTERS", or with RESULT_CANCELED.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.SubfilterAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetGroupViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler;
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.ActivitySubfilterStandardBinding;
import app.databinding.ToolbarBinding;

import java.util.List;

import javax.inject.Inject;

public class RadioSubfilterActivity extends RadioSubfilterBase<RadioSubfilterPresenter>
    implements RadioSubfilterView, RefreshListener {

  /**
   * Extra key written by createIntent and read in onCreate; both must use this same string.
   */
  private static final String EXTRA_SUBFILTER_RADIO_MODEL = "EXTRA_SUBFILTER_RADIO_MODEL";

  /**
   * Not private because RadioSubfilterMembersInjector assigns it directly. It is filled when the
   * context becomes available during super.onCreate, so it is only usable after that call.
   */
  @Inject RadioSubfilterPresenter presenter;

  private ActivitySubfilterStandardBinding binding;
  private ToolbarViewModel toolbarViewModel;
  private SubfilterAdapter adapter;

  public static Intent createIntent(
      Context context,
      @NonNull FacetGroupViewModel facet) {
    Intent intent = new Intent(context, RadioSubfilterActivity.class);
    intent.putExtra(EXTRA_SUBFILTER_RADIO_MODEL, facet);
    return intent;
  }

  /**
   * Taps on a row reach onFacetClicked as the row position. The toolbar starts without a title
   * until showMessage adds one.
   */
  private void setUpViews() {
    this.adapter = new SubfilterAdapter(this::onFacetClicked);
    binding.recyclerView.setAdapter(adapter);

    toolbarViewModel = ToolbarViewModel.builder()
        .tintColor(R.color.darkGrey)
        .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
        .build();

    binding.toolbar.setViewModel(toolbarViewModel);
    binding.setApplyButtonText(getString(R.string.filters_apply_button));
    binding.setClearButtonText(getString(R.string.filters_clear_button));
  }

  private void setUpListeners() {
    binding.toolbar.setOnClickListenerLeftIcon(this::onBackClicked);
    binding.applyButton.setOnClickListener(this::onApplyClicked);
    binding.clearButton.setOnClickListener(this::onClearClicked);
  }

  /**
   * The returned group carries the choice as selected flags on its items; the caller reads it
   * under "EXTRA_SELECTED_FILTERS".
   */
  @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  @Override
  public void onFiltersApplied(@NonNull FacetGroupViewModel facet) {
    Intent intent = new Intent();
    intent.putExtra("EXTRA_SELECTED_FILTERS", facet);
    setResult(RESULT_OK, intent);
    finish();
    finishWithAnimation();
  }

  @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  @Override
  public void onFiltersCancelled() {
    setResult(RESULT_CANCELED);
    finish();
    finishWithAnimation();
  }

  /**
   * Keeps the tint and back icon of setUpViews, so a change there must be repeated here.
   */
  @Override
  public void showMessage(@NonNull String message) {
    // The toolbar view model is immutable, so a titled one is built and bound in its place.
    toolbarViewModel = ToolbarViewModel.builder()
        .tintColor(R.color.darkGrey)
        .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
        .title(message)
        .build();
    binding.toolbar.setViewModel(toolbarViewModel);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.binding = DataBindingUtil.setContentView(this, R.layout.activity_subfilter_standard);
    applyStatusBarColor(R.color.white);

    setUpViews();
    setUpListeners();

    // Left null when the extra is missing, in which case setFacet throws IllegalArgumentException;
    // launching through createIntent supplies the extra.
    FacetGroupViewModel facet = null;
    if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra(EXTRA_SUBFILTER_RADIO_MODEL)) {
      // The class-typed getParcelableExtra overload exists only from API 33, so the untyped call
      // is the fallback on older systems.
      facet = PermissionUtils.isAndroid13OrLater()
          ? getIntent().getParcelableExtra(EXTRA_SUBFILTER_RADIO_MODEL, FacetGroupViewModel.class)
          : getIntent().getParcelableExtra(EXTRA_SUBFILTER_RADIO_MODEL);
    }
    // Comes after setUpViews because the presenter may render at once through showMessage and
    // showFacets, which use the toolbar binding and the adapter.
    presenter.setFacet(facet);
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.observeConnection();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registers on every resume; as a RefreshListener this activity answers with onRefresh, which
    // cancels.
    BackPressHandler.registerBackPressListener(this, this);
  }

  @Override
  protected ToolbarBinding getBinding() {
    return binding.toolbarLayout;
  }

  private void onBackClicked(View view) {
    presenter.cancelFilters();
  }

  private void onApplyClicked(View view) {
    presenter.applyFilters();
  }

  /**
   * The presenter deselects the existing items in place and hands over no new list, so the adapter
   * is told to rebind every row.
   */
  private void onClearClicked(View view) {
    presenter.clearAllFacets();
    adapter.notifyDataSetChanged();
  }

  /**
   * The position indexes straight into the group's item list, the same list that showFacets passed
   * to the adapter.
   */
  private void onFacetClicked(int position) {
    presenter.toggleFacet(position);
    // The options changed in place, the one tapped and the one it replaces.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showFacets(@NonNull List<FacetItem> facets) {
    adapter.submitList(facets);
  }

  @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  private void finishWithAnimation() {
    PermissionUtils.overrideActivityTransition(
        this,
        OVERRIDE_TRANSITION_CLOSE,
        R.anim.slide_left_in,
        R.anim.slide_right_out);
  }

  @Override
  public void setClearButtonVisible(boolean visible) {
    // GONE hides the button without keeping its space; the presenter shows it only while some
    // option is selected.
    binding.clearButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onRefresh() {
    presenter.cancelFilters();
  }

  @NonNull
  @Override
  protected RadioSubfilterPresenter getPresenter() {
    return presenter;
  }
}
