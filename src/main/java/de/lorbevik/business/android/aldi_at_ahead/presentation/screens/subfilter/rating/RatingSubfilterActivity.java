/*
 * Screen for choosing rating values of a RatingFacetViewModel that arrives as an Intent extra.
 * onCreate binds the layout, keeps the toolbar binding, and sets up the toolbar, adapter and
 * buttons. It then relabels the value named "all" and passes the model to
 * RatingSubfilterPresenter.bindFacet, and every button and row tap goes to the presenter. The
 * screen renders and finishes through the RatingSubfilterView methods implemented here. It ends
 * either with RESULT_OK and the model under "EXTRA_SELECTED_FILTERS", or with RESULT_CANCELED.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetValueViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatingFacetViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler;
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.ActivitySubfilterStandardBinding;
import app.databinding.ToolbarBinding;

import java.util.List;

import javax.inject.Inject;

public class RatingSubfilterActivity extends RatingSubfilterBase<RatingSubfilterPresenter>
    implements RatingSubfilterView, RefreshListener {

  /**
   * Extra key shared by createIntent and onCreate.
   */
  private static final String EXTRA_SUBFILTER_RATING_MODEL = "EXTRA_SUBFILTER_RATING_MODEL";
  /**
   * Not private because RatingSubfilterMembersInjector assigns it directly. It is set during
   * super.onCreate and must not be used before that call.
   */
  @Inject RatingSubfilterPresenter presenter;

  private ActivitySubfilterStandardBinding binding;
  private ToolbarViewModel toolbarViewModel;
  private RatingSubfilterAdapter adapter;
  /**
   * Toolbar layout binding taken from binding in onCreate and returned by getBinding; it is null
   * until onCreate has run.
   */
  private ToolbarBinding root;

  public static Intent createIntent(
      Context context,
      @NonNull RatingFacetViewModel ratingFacetViewModel) {
    Intent restart = new Intent(context, RatingSubfilterActivity.class);
    restart.putExtra(EXTRA_SUBFILTER_RATING_MODEL, ratingFacetViewModel);
    return restart;
  }

  /**
   * Besides building the titleless toolbar, this wires the adapter so a row tap reaches
   * onRatingSelected with its position, and it sets both button labels.
   */
  private void setUpToolbar() {
    toolbarViewModel = ToolbarViewModel.builder()
        .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
        .build();
    binding.toolbar.setViewModel(toolbarViewModel);
    adapter = new RatingSubfilterAdapter(this::onRatingSelected);
    binding.recyclerView.setAdapter(adapter);
    binding.setApplyButtonText(getString(R.string.filters_apply_button));
    binding.setClearButtonText(getString(R.string.filters_clear_button));
  }

  /**
   * Only a value named "all" in any letter case, such as "All" or "ALL", gets the localized label
   * as its display name.
   */
  private void setAllLabel(FacetValueViewModel value) {
    if (value.getName().equalsIgnoreCase("all")) {
      value.setDisplayName(getString(R.string.filters_ratingsall_label));
    }
  }

  private void setUpListeners() {
    binding.toolbar.setOnClickListenerLeftIcon(this::onBackClicked);
    binding.applyButton.setOnClickListener(this::onApplyClicked);
    binding.clearButton.setOnClickListener(this::onClearClicked);
  }

  /**
   * The model is returned as the presenter hands it over, under "EXTRA_SELECTED_FILTERS" with
   * RESULT_OK.
   */
  @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  @Override
  public void finishWithSelection(@NonNull RatingFacetViewModel ratingFacetViewModel) {
    Intent intent = new Intent();
    intent.putExtra("EXTRA_SELECTED_FILTERS", ratingFacetViewModel);
    setResult(RESULT_OK, intent);
    finish();
    finishWithAnimation();
  }

  /**
   * Repeats the back icon of setUpToolbar, so a change there must be made here too.
   */
  @Override
  public void setToolbarTitle(@NonNull String title) {
    // The toolbar view model is immutable, so a titled one is built and bound in its place.
    toolbarViewModel = ToolbarViewModel.builder()
        .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
        .title(title)
        .build();
    binding.toolbar.setViewModel(toolbarViewModel);
  }

  @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  @Override
  public void closeScreen() {
    setResult(RESULT_CANCELED);
    finish();
    finishWithAnimation();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_subfilter_standard);
    root = binding.toolbarLayout;

    applyStatusBarColor(R.color.white);
    setUpToolbar();
    setUpListeners();

    // Stays null when the extra is missing and is handed to bindFacet as it is; in that case only
    // the relabelling step is skipped.
    RatingFacetViewModel ratingFacetViewModel = null;
    if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra(EXTRA_SUBFILTER_RATING_MODEL)) {
      // The class-typed getParcelableExtra overload exists only from API 33, so the untyped call
      // serves older systems.
      ratingFacetViewModel = PermissionUtils.isAndroid13OrLater()
          ? getIntent().getParcelableExtra(EXTRA_SUBFILTER_RATING_MODEL, RatingFacetViewModel.class)
          : getIntent().getParcelableExtra(EXTRA_SUBFILTER_RATING_MODEL);
    }
    if (ratingFacetViewModel != null) {
      // Runs before bindFacet so the presenter already receives the relabelled values; the change
      // is made on the value objects themselves.
      Stream.of(ratingFacetViewModel.getValues()).forEach(this::setAllLabel);
    }
    presenter.bindFacet(ratingFacetViewModel);
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.observeConnection();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registers on every resume; onRefresh is the call this activity answers with.
    BackPressHandler.registerBackPressListener(this, this);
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
  protected ToolbarBinding getBinding() {
    return root;
  }

  private void onBackClicked(View view) {
    presenter.refreshView();
  }

  private void onApplyClicked(View view) {
    presenter.refreshFacet();
  }

  /**
   * The ratings change in place and no new list is submitted, so the adapter is told to rebind
   * every row.
   */
  private void onClearClicked(View view) {
    presenter.clearRatings();
    adapter.notifyDataSetChanged();
  }

  private void onRatingSelected(int position) {
    presenter.toggleRating(position);
    // The values changed in place, the one tapped and the one it replaces.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showRatings(@NonNull List<FacetValueViewModel> ratingItems) {
    adapter.submitList(ratingItems);
  }

  @Override
  public void setApplyVisible(boolean enable) {
    binding.clearButton.setVisibility(enable ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onRefresh() {
    presenter.refreshView();
  }

  @NonNull
  @Override
  protected RatingSubfilterPresenter getPresenter() {
    return presenter;
  }
}
