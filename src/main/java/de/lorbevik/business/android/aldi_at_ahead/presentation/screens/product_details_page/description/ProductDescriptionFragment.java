/*
 * The product description page as a passive view of ProductDescriptionPresenter. newInstance packs
 * the page data into the fragment arguments. onContentRendered reads them back and passes them to
 * presenter.loadDescription, which calls the show methods. Each show method fills one part of the
 * binding and makes it visible, so a part the presenter never calls stays as the layout declares
 * it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import databinding.FragmentProductDescriptionBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.SubPageHiltFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductInfo;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * The product description page: the product's title and code, its information rows (title and
 * detail) and the description texts. The data comes from the arguments written by newInstance;
 * the presenter decides what is shown.
 */
public class ProductDescriptionFragment extends SubPageHiltFragment<FragmentProductDescriptionBinding>
        implements ProductDescriptionView {

    /**
     * Argument keys, written only by newInstance and read back in onContentRendered; a key changed
     * in one place and not the other makes that value null.
     */
    private static final String ARGUMENT_TITLE = "ARGUMENT_TITLE";
    private static final String ARGUMENT_PRODUCT_ID = "ARGUMENT_PRODUCT_ID";
    private static final String ARGUMENT_PRODUCT_INFOS = "ARGUMENT_PRODUCT_INFOS";
    private static final String ARGUMENT_DESCRIPTIONS = "ARGUMENT_DESCRIPTIONS";
    private static final String ARGUMENT_NOTES = "ARGUMENT_NOTES";
    private static final String ARGUMENT_IS_CRATE = "ARGUMENT_IS_CRATE";

    /**
     * Set by inject, which SubPageHiltFragment calls on attach.
     */
    @Inject
    ProductDescriptionPresenter presenter;

    /**
     * Kept by bindBinding; every show method dereferences it, so they may only run once it is set.
     */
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
        // putParcelableArrayList takes an ArrayList of Parcelable elements, so ProductInfo must be
        // Parcelable for this to compile.
        args.putParcelableArrayList(ARGUMENT_PRODUCT_INFOS, new ArrayList<>(productInfos));
        args.putStringArrayList(ARGUMENT_DESCRIPTIONS, new ArrayList<>(descriptions));
        args.putStringArrayList(ARGUMENT_NOTES, new ArrayList<>(notes));
        args.putBoolean(ARGUMENT_IS_CRATE, isCrate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment component must implement DescriptionFragmentInjector, or this cast throws a
     * ClassCastException on attach.
     */
    @Override
    protected void inject(Object component) {
        ((DescriptionFragmentInjector) component).inject(this);
    }

    @Override
    protected void bindBinding(@NonNull FragmentProductDescriptionBinding binding) {
        this.binding = binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_description;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * The toolbar title is the fixed label from the resources; the product's own title goes into
     * titleText through showTitle.
     */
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
        // Without arguments the presenter is never called and the page shows nothing from the
        // product.
        if (args == null) {
            return;
        }
        List<ProductInfo> infos;
        // Android 13 and later use the typed overload; older versions use the untyped one. Either
        // may return null for a missing key, and loadDescription accepts nulls.
        if (PermissionUtils.INSTANCE.isAndroid13OrLater()) {
            infos = args.getParcelableArrayList(ARGUMENT_PRODUCT_INFOS, ProductInfo.class);
        } else {
            //noinspection deprecation
            infos = args.getParcelableArrayList(ARGUMENT_PRODUCT_INFOS);
        }
        // The product id stored under ARGUMENT_PRODUCT_ID is passed as the presenter's productCode
        // and ends up in codeText.
        presenter.loadDescription(args.getString(ARGUMENT_TITLE), args.getString(ARGUMENT_PRODUCT_ID), infos,
                args.getStringArrayList(ARGUMENT_DESCRIPTIONS), args.getStringArrayList(ARGUMENT_NOTES));
    }

    @Override
    public void showTitle(@NonNull String title, @NonNull String productCode) {
        binding.titleText.setText(title);
        binding.codeText.setText(productCode);
    }

    @Override
    public void showProductInfos(@NonNull List<ProductInfo> productInfos) {
        // Old rows are removed first, so a second call replaces the rows instead of adding to
        // them.
        binding.infosLayout.removeAllViews();
        for (ProductInfo info : productInfos) {
            TextView row = new TextView(requireContext());
            // Title and detail go into the HTML unescaped, so markup inside them is rendered.
            // Example: title "Weight" and detail "500 g" give "<b>Weight</b> 500 g", a bold
            // "Weight" followed by "500 g".
            row.setText(HtmlCompat.fromHtml("<b>" + info.getTitle() + "</b> " + info.getDetail(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            binding.infosLayout.addView(row);
        }
        binding.infosLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDescriptions(@NonNull List<String> descriptions) {
        // Texts are joined with two line breaks, so each becomes its own paragraph: ["A", "B"]
        // gives "A<br/><br/>A"-style output of "A", a blank line, then "B".
        binding.descriptionText.setText(HtmlCompat.fromHtml(String.join("<br/><br/>", descriptions), HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.descriptionText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotes(@NonNull List<String> notes) {
        // Notes are plain text, not HTML, one note per line.
        binding.notesText.setText(String.join("\n", notes));
        binding.notesText.setVisibility(View.VISIBLE);
    }
}
