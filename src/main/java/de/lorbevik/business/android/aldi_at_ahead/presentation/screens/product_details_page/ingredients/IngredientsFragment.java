package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import base.BaseFragment;
import databinding.FragmentProductIngredientsBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * The ingredients page: the product's ingredients text (HTML allowed) under the ingredients
 * title. The text comes from the arguments written by newInstance; the page has no presenter.
 */
public class IngredientsFragment extends BaseFragment<FragmentProductIngredientsBinding> {

    private static final String ARGUMENT_INGREDIENTS = "ARGUMENT_INGREDIENTS";

    @Nullable
    private FragmentProductIngredientsBinding binding;

    @NonNull
    public static IngredientsFragment newInstance(@NonNull String ingredients) {
        IngredientsFragment fragment = new IngredientsFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_INGREDIENTS, ingredients);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindBinding(@NonNull FragmentProductIngredientsBinding binding) {
        this.binding = binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_ingredients;
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initViewFlipper() {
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
        Bundle args = getArguments();
        if (binding == null || args == null) {
            return;
        }
        String ingredients = args.getString(ARGUMENT_INGREDIENTS, "");
        ViewGroup root = (ViewGroup) binding.getRoot();
        root.removeAllViews();
        ScrollView scrollView = new ScrollView(requireContext());
        TextView text = new TextView(requireContext());
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(HtmlCompat.fromHtml(ingredients, HtmlCompat.FROM_HTML_MODE_LEGACY));
        scrollView.addView(text);
        root.addView(scrollView);
    }
}
