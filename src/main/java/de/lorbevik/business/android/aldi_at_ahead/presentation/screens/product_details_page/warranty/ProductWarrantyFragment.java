/*
 * Shows a product's warranty details: newInstance packs the warranty model and portal link into
 * the arguments, and onContentRendered reads them back and hands them to WarrantyPresenter. The
 * presenter then calls showWarranty and showPortalImage to fill the data-bound layout. A tap on
 * the portal button goes through the presenter back to openWebView, which opens an in-app web view
 * activity, or shows a toast when no web view is available. The binding field is assigned in
 * bindBinding and is read by setupClickListeners and by every view callback, so those calls need
 * bindBinding to have run first.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.databinding.FragmentWarrantyBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils;
import de.lorbevik.business.android.aldi_hu.R;

import javax.inject.Inject;

public class ProductWarrantyFragment extends ProductWarrantyHiltFragment<FragmentWarrantyBinding> implements WarrantyView {

    /**
     * Set by field injection, which onAttach in ProductWarrantyHiltFragment starts. The field is
     * package-private so WarrantyFragmentMembersInjector can assign it directly.
     */
    @Inject
    WarrantyPresenter presenter;

    private FragmentWarrantyBinding binding;

    /**
     * The two argument keys used here must match the ones onContentRendered reads. The model
     * travels as a Parcelable and the link as a plain String.
     */
    public static ProductWarrantyFragment newInstance(@androidx.annotation.NonNull CatalogItem warrantyModel, @NonNull String portalLink) {
        ProductWarrantyFragment fragment = new ProductWarrantyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENT_WARRANTY_MODEL", warrantyModel);
        bundle.putString("ARGUMENT_WARRANTY_PORTAL_LINK", portalLink);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_warranty;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViewFlipper() {
        super.initViewFlipper();
        setupToolbar(ToolbarViewModel
                .builder()
                .backgroundColor(R.color.midBlue)
                .titleColor(R.color.white)
                .navigationIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .title(getString(R.string.productdetail_productwarrantytitle_label))
                .build()
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // The midBlue status bar is set in onResume, onResumeReload and onDataRefreshed, so it is
        // reapplied on each of those three paths rather than only once.
        setStatusBarColor(R.color.midBlue, false);
    }

    @Override
    public void onResumeReload() {
        super.onResumeReload();
        setStatusBarColor(R.color.midBlue, false);
    }

    @Override
    public void onDataRefreshed() {
        super.onDataRefreshed();
        setStatusBarColor(R.color.midBlue, false);
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        // The click only forwards to the presenter, which does nothing if the stored portal link
        // is null or empty.
        binding.portalLinkButton.setOnClickListener(this::onWarrantyLinkClicked);
    }

    @Override
    protected void onContentRendered() {
        super.onContentRendered();
        CatalogItem warrantyModel = null;
        String portalLink = null;
        if (getArguments() != null) {
            // On Android 13 and later the typed getParcelable overload is used. Older versions
            // only have the untyped call, so its result is cast to CatalogItem.
            warrantyModel = PermissionUtils.INSTANCE.isAndroid13OrLater()  ? getArguments().getParcelable("ARGUMENT_WARRANTY_MODEL", CatalogItem.class) : (CatalogItem) getArguments().getParcelable("ARGUMENT_WARRANTY_MODEL");
            portalLink = getArguments().getString("ARGUMENT_WARRANTY_PORTAL_LINK");
        }
        // A missing link becomes "" before it reaches the presenter. A missing model, or missing
        // arguments, stays null and makes setWarrantyDetails throw IllegalArgumentException.
        presenter.setWarrantyDetails(warrantyModel, portalLink == null ? "" : portalLink);
    }

    @Override
    public void showWarranty(@androidx.annotation.NonNull CatalogItem warrantyModel, String portalLink) {
        binding.setItem(warrantyModel);
        // The details container is hidden only when all four warranty lists are empty. For
        // example, a single coverage entry with no conditions, durations or on-sale entries keeps
        // it visible.
        binding.detailsContainer.setVisibility(warrantyModel.getWarrantyInfo().getCoverages().isEmpty()
        && warrantyModel.getWarrantyInfo().getConditions().isEmpty()
        && warrantyModel.getWarrantyInfo().getDurations().isEmpty()
        && warrantyModel.getWarrantyInfo().getOnSale().isEmpty() ? View.GONE : View.VISIBLE);
        // The button needs both a non-empty link argument and at least one entry in the model's
        // own portal links. Failing either check hides it.
        binding.portalLinkButton.setVisibility(portalLink == null || portalLink.isEmpty() || warrantyModel.getPortalLinks().isEmpty() ? View.GONE : View.VISIBLE);
        binding.setButtonText(getString(R.string.productdetail_productwarranty_button));
        binding.durationLabel.setText(getString(R.string.productdetail_productwarrantyduration_label));
        binding.onSaleLabel.setText(getString(R.string.productdetail_productwarrantyonsale_label));
    }

    @Override
    public void showPortalImage(@androidx.annotation.NonNull String portalImage) {
        // The presenter passes the model's portal image URL here, and it is set on the description
        // view as HTML text through TextFormatUtils.
        TextFormatUtils.setHtmlText(binding.portalDescription, portalImage);
    }

    @Override
    public void openWebView(@androidx.annotation.NonNull String url) {
        // SSOWebViewActivity is started only when WebLinkUtils reports a web view is available.
        // Otherwise the user sees a short error toast and nothing opens.
        if (WebLinkUtils.isWebViewAvailable(getContext())) {
            startActivity(SSOWebViewActivity.newIntent(getActivity(), url, false));
        } else {
            Toast.makeText(getContext(), getString(R.string.webview_not_installed_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void bindBinding(@androidx.annotation.NonNull FragmentWarrantyBinding binding) {
        this.binding = binding;
    }

    private void onWarrantyLinkClicked(View view) {
        presenter.openPortalLink();
    }
}
