/*
 * Ingredients sub-page of the product details screen. newInstance stores the text in the
 * fragment's arguments under ARGUMENT_INGREDIENTS. When the content is rendered, the fragment
 * reads the text back and hands it to IngredientsPresenter. The presenter answers with either
 * showIngredients or the EMPTY content state. Injection goes through the component cast to
 * IngredientsFragmentInjector. The binding handed to bindBinding is kept so showIngredients can
 * reach the text view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import javax.inject.Inject;

import databinding.FragmentProductIngredientsBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.SubPageHiltFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * The ingredients page: the product's ingredients text under the ingredients title. The text comes
 * from the arguments written by newInstance; the presenter decides what is shown.
 */
public class IngredientsFragment extends SubPageHiltFragment<FragmentProductIngredientsBinding> implements IngredientsView {

    /**
     * Bundle key shared by newInstance, which writes it, and onContentRendered, which reads it;
     * both must use the same string.
     */
    private static final String ARGUMENT_INGREDIENTS = "ARGUMENT_INGREDIENTS";

    @Inject
    IngredientsPresenter presenter;

    /**
     * Set in bindBinding; showIngredients uses it without a null check.
     */
    private FragmentProductIngredientsBinding binding;

    @NonNull
    public static IngredientsFragment newInstance(@NonNull String ingredients) {
        IngredientsFragment fragment = new IngredientsFragment();
        // Arguments are restored when the system recreates the fragment, so the text survives
        // where a constructor parameter would be lost.
        Bundle args = new Bundle();
        args.putString(ARGUMENT_INGREDIENTS, ingredients);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast throws ClassCastException if the component does not implement
     * IngredientsFragmentInjector.
     */
    @Override
    protected void inject(Object component) {
        ((IngredientsFragmentInjector) component).inject(this);
    }

    @Override
    protected void bindBinding(@NonNull FragmentProductIngredientsBinding binding) {
        this.binding = binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_ingredients;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViewFlipper() {
        // The inherited setup runs first; then the toolbar gets the white-on-blue ingredients
        // title and a back arrow with an accessibility label.
        super.initViewFlipper();
        setupToolbar(ToolbarViewModel.builder()
                .backgroundColor(R.color.midBlue)
                .titleColor(R.color.white)
                .title(getString(R.string.productdetail_ingredients_title_label))
                .navigationIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .build());
    }

    @Override
    protected void onContentRendered() {
        // getArguments() is null when the fragment was created without newInstance; null then
        // reaches the presenter, which renders the empty state.
        presenter.loadIngredients(getArguments() != null ? getArguments().getString(ARGUMENT_INGREDIENTS) : null);
    }

    @Override
    public void showIngredients(@NonNull String ingredients) {
        // Legacy mode turns tags such as <b> into styled spans and separates block elements with
        // blank lines.
        binding.ingredientsText.setText(HtmlCompat.fromHtml(ingredients, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
