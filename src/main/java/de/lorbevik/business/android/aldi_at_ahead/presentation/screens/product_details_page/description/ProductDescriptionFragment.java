package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;
import databinding.FragmentProductDescriptionBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductInfo;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * The product description page: the product's title and code, its information rows (title and
 * detail) and the description texts. Everything comes from the arguments written by newInstance;
 * the page has no presenter of its own.
 */
public class ProductDescriptionFragment extends BaseFragment<FragmentProductDescriptionBinding> {

    private static final String ARGUMENT_TITLE = "ARGUMENT_TITLE";
    private static final String ARGUMENT_PRODUCT_ID = "ARGUMENT_PRODUCT_ID";
    private static final String ARGUMENT_PRODUCT_INFOS = "ARGUMENT_PRODUCT_INFOS";
    private static final String ARGUMENT_DESCRIPTIONS = "ARGUMENT_DESCRIPTIONS";
    private static final String ARGUMENT_NOTES = "ARGUMENT_NOTES";
    private static final String ARGUMENT_IS_CRATE = "ARGUMENT_IS_CRATE";

    @Nullable
    private FragmentProductDescriptionBinding binding;

    /** The lists are copied because the Bundle stores ArrayLists. */
    @NonNull
    public static ProductDescriptionFragment newInstance(@NonNull String title, @NonNull String productId,
                                                         @NonNull List<ProductInfo> productInfos,
                                                         @NonNull List<String> descriptions,
                                                         @NonNull List<String> notes, boolean isCrate) {
        ProductDescriptionFragment fragment = new ProductDescriptionFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_TITLE, title);
        args.putString(ARGUMENT_PRODUCT_ID, productId);
        args.putParcelableArrayList(ARGUMENT_PRODUCT_INFOS, new ArrayList<>(productInfos));
        args.putStringArrayList(ARGUMENT_DESCRIPTIONS, new ArrayList<>(descriptions));
        args.putStringArrayList(ARGUMENT_NOTES, new ArrayList<>(notes));
        args.putBoolean(ARGUMENT_IS_CRATE, isCrate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindBinding(@NonNull FragmentProductDescriptionBinding binding) {
        this.binding = binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_description;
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
                .title(getString(R.string.productdetail_productdescriptiontitle_label))
                .navigationIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .build());
    }

    @Override
    protected void onContentRendered() {
        Bundle args = getArguments();
        if (binding == null || args == null) {
            return;
        }
        List<ProductInfo> infos;
        if (PermissionUtils.INSTANCE.isAndroid13OrLater()) {
            infos = args.getParcelableArrayList(ARGUMENT_PRODUCT_INFOS, ProductInfo.class);
        } else {
            //noinspection deprecation
            infos = args.getParcelableArrayList(ARGUMENT_PRODUCT_INFOS);
        }
        ViewGroup root = (ViewGroup) binding.getRoot();
        root.removeAllViews();
        ScrollView scrollView = new ScrollView(requireContext());
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content);
        root.addView(scrollView);

        addText(content, args.getString(ARGUMENT_TITLE), true);
        addText(content, args.getString(ARGUMENT_PRODUCT_ID), false);
        if (infos != null) {
            for (ProductInfo info : infos) {
                addText(content, info.getTitle(), true);
                addText(content, info.getDetail(), false);
            }
        }
        List<String> descriptions = args.getStringArrayList(ARGUMENT_DESCRIPTIONS);
        if (descriptions != null) {
            for (String description : descriptions) {
                addText(content, description, false);
            }
        }
        List<String> notes = args.getStringArrayList(ARGUMENT_NOTES);
        if (notes != null) {
            for (String note : notes) {
                addText(content, note, false);
            }
        }
    }

    /** Adds one text (HTML allowed); empty texts are left out. */
    private void addText(@NonNull LinearLayout content, @Nullable String text, boolean bold) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        TextView view = new TextView(requireContext());
        view.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
        if (bold) {
            view.setTypeface(view.getTypeface(), android.graphics.Typeface.BOLD);
        }
        content.addView(view);
    }
}
