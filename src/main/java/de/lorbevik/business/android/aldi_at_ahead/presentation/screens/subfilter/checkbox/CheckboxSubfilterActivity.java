/*
 * Screen that shows one checkbox facet's items as a list and returns the chosen selection to the
 * activity that started it. onCreate binds the layout, builds the adapter and toolbar, and wires
 * the buttons. It then reads the CheckboxFacet from the intent and hands it to the presenter,
 * which fills the list and title. Taps, clear, apply and back go to the presenter, which changes
 * the shared FacetItem objects and calls back into this view to redraw rows or to finish with a
 * result.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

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
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckboxFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler;
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.ActivitySubfilterStandardBinding;
import app.databinding.ToolbarBinding;

import java.util.List;

import javax.inject.Inject;

public class CheckboxSubfilterActivity extends CheckboxComponentActivity<CheckboxSubfilterPresenter>
    implements CheckboxSubfilterView, RefreshListener {

  /**
   * Callers start this screen with this intent; onCreate reads the facet back under the same extra
   * key, and a missing facet makes the presenter throw.
   */
  public static Intent createIntent(Context context, @NonNull CheckboxFacet facetViewModel) {
    final Intent intent = new Intent(context, CheckboxSubfilterActivity.class);
    intent.putExtra("EXTRA_SUBFILTER_STANDARD_MODEL", facetViewModel);
    return intent;
  }

  /** The XML Binding */
  private ActivitySubfilterStandardBinding binding;

  /** The View Model for the toolbar */
  private ToolbarViewModel toolbarViewModel;

  /** The Presenter associated with this view */
  @Inject CheckboxSubfilterPresenter presenter;

  /** RecyclerView Adapter */
  private SubfilterAdapter adapter;

  private ToolbarBinding contentBinding;

  @Override
  @NonNull
  protected CheckboxSubfilterPresenter getPresenter() {
    return presenter;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding =
        DataBindingUtil.setContentView(
            this, R.layout.activity_subfilter_standard);
    contentBinding = binding.contentToolbar;
    applyStatusBarColor(R.color.white);

    setupViews();
    setupClickListeners();

    final CheckboxFacet facetViewModel;

    // Any missing piece leaves the facet null, which setFacetViewModel rejects with an
    // IllegalArgumentException, so the screen cannot start without it.
    if (getIntent() != null
        && getIntent().getExtras() != null
        && getIntent().hasExtra("EXTRA_SUBFILTER_STANDARD_MODEL")) {
      // The Class-typed getParcelableExtra is used when PermissionUtils reports Android 13 or
      // later, and the untyped one otherwise.
      if (PermissionUtils.INSTANCE.isAndroid13OrLater()) {
        facetViewModel =
            getIntent().getParcelableExtra("EXTRA_SUBFILTER_STANDARD_MODEL", CheckboxFacet.class);
      } else {
        facetViewModel =
            getIntent().getParcelableExtra("EXTRA_SUBFILTER_STANDARD_MODEL");
      }
    } else {
      facetViewModel = null;
    }

    // Comes after setupViews because the presenter's callbacks use the adapter and the toolbar
    // binding that setupViews creates.
    presenter.setFacetViewModel(facetViewModel);
  }

  @Override
  protected void onResume() {
    super.onResume();

    BackPressHandler.registerBackPressListener(this, this);
  }

  @Override
  protected ToolbarBinding getBinding() {
    return contentBinding;
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.observeConnection();
  }

  private void setupViews() {

    // The adapter reports only positions, and onItemToggled passes them to the presenter's item
    // list, which is the list the adapter was given.
    adapter = new SubfilterAdapter(this::onItemToggled);
    binding.recyclerView.setAdapter(adapter);

    toolbarViewModel =
        ToolbarViewModel.builder()
            .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
            .build();
    binding.toolbar.setViewModel(toolbarViewModel);

    binding.setApplyButtonText(getString(R.string.filters_apply_button));
    binding.setClearButtonText(getString(R.string.filters_clear_button));
  }

  private void setupClickListeners() {
    binding.toolbar.setOnClickListenerLeftIcon(this::onBackClicked);
    binding.applyButton.setOnClickListener(this::onApplyClicked);
    binding.clearButton.setOnClickListener(this::onClearClicked);
  }

  private void onBackClicked(View view) {
    presenter.cancel();
  }

  private void onApplyClicked(View view) {
    presenter.applyFilters();
  }

  private void onClearClicked(View view) {
    presenter.deselectAll();
    // deselectAll clears the flags on the same FacetItem objects the adapter holds, so no new list
    // is submitted and every row must be rebound explicitly.
    adapter.notifyDataSetChanged();
  }

  private void onItemToggled(int position) {
    // Example: tapping row 2 flips item 2's selected flag in the presenter, then refreshItemAt(2)
    // rebinds that row so its font style follows; DiffUtil would not notice an in-place change.
    presenter.toggleFacet(position);
    adapter.refreshItemAt(position);
  }

  @Override
  @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  public void returnSelectedFilters(@NonNull Facet facetViewModel) {
    // The result carries, under EXTRA_SELECTED_FILTERS, the facet whose items hold the current
    // selection; the slide animation is applied after finish.
    final Intent intent = new Intent();
    intent.putExtra("EXTRA_SELECTED_FILTERS", facetViewModel);
    setResult(RESULT_OK, intent);
    finish();
    applySlideAnimation();
  }

  @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  private void applySlideAnimation() {
    PermissionUtils.INSTANCE.overrideActivityTransition(
        this,
        OVERRIDE_TRANSITION_CLOSE,
        R.anim.slide_left_in,
        R.anim.slide_right_out);
  }

  @Override
  @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  public void returnCancelled() {
    setResult(RESULT_CANCELED);
    finish();

    applySlideAnimation();
  }

  @Override
  public void submitFacets(@NonNull List<FacetItem> facetItems) {
    adapter.submitList(facetItems);
  }

  @Override
  public void showToolbarTitle(@NonNull String titleName) {
    // The toolbar view model is immutable, so a titled one is built and bound in its place.
    toolbarViewModel = ToolbarViewModel.builder()
        .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
        .title(titleName)
        .build();
    binding.toolbar.setViewModel(toolbarViewModel);
  }

  @Override
  public void onRefresh() {

    // Handled like the back icon, through presenter.cancel, which leads to returnCancelled.
    presenter.cancel();
  }

  @Override
  public void setApplyButtonVisible(boolean isVisible) {
    binding.clearButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }
}
