/*
 * Shows a product's nutrient table. newInstance packs a header and a nutrient list into the
 * arguments, and onContentRendered reads them back and hands them to the injected presenter, which
 * calls showHeader and showNutrients on this view. Both show methods write through the binding
 * field, so they rely on bindBinding having run. If the list is missing or empty, the nutrients
 * container is hidden and the presenter is not called.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.databinding.FragmentNutritionAndGeneralInfoBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductInfo;
import de.lorbevik.business.android.aldi_hu.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NutritionAndGeneralInfoFragment
        extends BaseHiltFragment<FragmentNutritionAndGeneralInfoBinding>
        implements NutritionAndGeneralInfoView {

    private static final String ARGUMENT_PRODUCT_NUTRIENTS = "ARGUMENT_PRODUCT_NUTRIENTS";
    private static final String ARGUMENT_PRODUCT_NUTRIENTS_HEADER = "ARGUMENT_PRODUCT_NUTRIENTS_HEADER";
    @Inject
    NutritionAndGeneralInfoPresenter presenter;
    private FragmentNutritionAndGeneralInfoBinding binding;

    public static NutritionAndGeneralInfoFragment newInstance(List<ProductInfo> nutrients, String header) {
        final NutritionAndGeneralInfoFragment fragment = new NutritionAndGeneralInfoFragment();
        final Bundle args = new Bundle();
        args.putString(ARGUMENT_PRODUCT_NUTRIENTS_HEADER, header);
        // Copied into an ArrayList because a Bundle stores parcelable lists only as an ArrayList.
        args.putParcelableArrayList(ARGUMENT_PRODUCT_NUTRIENTS, new ArrayList<>(nutrients));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showHeader(@NonNull String header) {
        // Column one always shows a fixed label. Only column two uses the header, which is filled
        // into that label's format placeholder.
        binding.headerColumnOne.setText(getString(R.string.productdetail_nutrients_header_col_one_label));
        binding.headerColumnTwo.setText(String.format(getString(R.string.productdetail_nutrients_header_col_two_label), header));
    }

    @Override
    protected void initViewFlipper() {
        super.initViewFlipper();
        // Toolbar styling: a midBlue background, a white title, and a white back arrow with an
        // accessibility description.
        final ToolbarViewModel model = ToolbarViewModel.builder()
                .backgroundColor(R.color.midBlue)
                .titleColor(R.color.white)
                .title(getString(R.string.productdetail_nutrition_and_general_info_label))
                .navigationIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .build();
        setupToolbar(model);
    }

    @Override
    protected void onContentRendered() {
        final String header;
        final List<ProductInfo> nutrients;
        if (getArguments() != null) {
            header = getArguments().getString(ARGUMENT_PRODUCT_NUTRIENTS_HEADER);
            // Android 13 added the typed getParcelableArrayList overload. Older versions need the
            // untyped call, which is deprecated on newer ones.
            if (PermissionUtils.INSTANCE.isAndroid13OrLater()) {
                nutrients = getArguments().getParcelableArrayList(ARGUMENT_PRODUCT_NUTRIENTS, ProductInfo.class);
            } else {
                //noinspection deprecation
                nutrients = getArguments().getParcelableArrayList(ARGUMENT_PRODUCT_NUTRIENTS);
            }
        } else {
            // Without arguments both values are null, so the branch below hides the container.
            header = null;
            nutrients = null;
        }
        // For example, a list of three nutrients shows the container and calls the presenter. A
        // null or empty list only hides the container, leaving header and rows unset.
        if (nutrients != null && nutrients.size() > 0) {
            binding.nutrientsContainer.setVisibility(View.VISIBLE);
            presenter.loadNutrients(header, nutrients);
        } else {
            binding.nutrientsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindBinding(@NonNull FragmentNutritionAndGeneralInfoBinding binding) {
        // Stored for showHeader and showNutrients; the field stays null until this runs.
        this.binding = binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_nutrition_and_general_info;
    }

    @Override
    public BasePresenter getPresenter() {
        // Null until injection on attach has set the field.
        return presenter;
    }

    @Override
    public void showNutrients(@NonNull List<ProductInfo> nutrients) {
        binding.nutrientsList.addItems(74, nutrients, R.layout.view_nutrient_row);
    }
}
