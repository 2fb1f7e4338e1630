/*
 * Shows delivery and returns text for a product. newInstance packs the sale dates and delivery
 * period into the arguments. onContentRendered reads them back and asks the injected presenter to
 * load the delivery info. The presenter answers through showDeliveryInfo, which renders the HTML
 * into the bound text view. initViewFlipper adds a blue toolbar with a back arrow.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.ProductDescriptionBinding;

import javax.inject.Inject;

public class DeliveryReturnsFragment extends HiltBaseFragment<ProductDescriptionBinding> implements DeliveryReturnsView {

    /**
     * Assigned by member injection, which the base class runs on attach, before onContentRendered
     * uses it.
     */
    @Inject
    DeliveryReturnsPresenter presenter;
    private static final String SALE_DATE_FROM_ARG = "SALE_DATE_FROM_ARG";
    private static final String SALE_DATE_TO_ARG = "SALE_DATE_TO_ARG";
    private static final String DELIVERY_TIME_PERIOD_ARG = "DELIVERY_TIME_PERIOD_ARG";

    String fromDate;
    String toDate;
    String deliveryTimePeriod;


    private ProductDescriptionBinding binding;
    public static DeliveryReturnsFragment newInstance(String fromDate, String toDate, String deliveryTimePeriod) {
        DeliveryReturnsFragment fragment = new DeliveryReturnsFragment();
        Bundle args = new Bundle();
        args.putString(SALE_DATE_FROM_ARG, fromDate);
        args.putString(SALE_DATE_TO_ARG, toDate);
        args.putString(DELIVERY_TIME_PERIOD_ARG, deliveryTimePeriod);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onContentRendered() {
        // Without arguments the three fields stay null and are passed on as null.
        if(getArguments() != null){
            fromDate = getArguments().getString(SALE_DATE_FROM_ARG);
            toDate = getArguments().getString(SALE_DATE_TO_ARG);
            deliveryTimePeriod = getArguments().getString(DELIVERY_TIME_PERIOD_ARG);


        }
        presenter.loadDeliveryInfo(fromDate,toDate,deliveryTimePeriod);
    }
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }
    @Override
    public void showDeliveryInfo(@NonNull String htmlString) {
        // binding is set by bindBinding, which must have run before the presenter delivers text.
        TextFormatUtils.setHtmlText(binding.deliveryReturnsText, htmlString);
    }

    @Override
    protected void bindBinding(@NonNull ProductDescriptionBinding binding) {
        this.binding = binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_delivery_returns;
    }

    @Override
    protected void initViewFlipper() {
        // The base setup runs first, then the toolbar is set up with the title and a labelled back
        // icon.
        super.initViewFlipper();
        setupToolbar(ToolbarViewModel.builder()
                .backgroundColor(R.color.midBlue)
                .titleColor(R.color.white)
                .title(getString(R.string.delivery_returns_button))
                .navigationIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .build());
    }
}
