/*
 * Screen that lists the delivery and returns entries matching a ";"-separated tag string passed
 * through newInstance. When the content renders, it passes that string to
 * DeliveryReturnsPresenter.loadItems. The presenter answers through showDeliveryItems, which fills
 * the adapter created in initViewFlipper. Row taps come back through onTagSelected, go to
 * presenter.selectTag, and end in openUrl, which opens the value in Custom Tabs when a context is
 * present. The adapter is created in initViewFlipper, so showDeliveryItems only works once that
 * has run.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import android.os.Bundle;

import app.databinding.DeliveryReturnsBindingBase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils;
import de.lorbevik.business.android.aldi_hu.R;

import java.util.List;

import javax.inject.Inject;

import model.DeliveryReturnItem;

public class DeliveryReturnsFragment extends DeliveryReturnsHiltFragment<DeliveryReturnsBindingBase> implements DeliveryReturnsView, DeliveryReturnsAdapter.DeliveryTagListener {

    /**
     * Set by field injection started in DeliveryReturnsHiltFragment.onAttach, and package-private
     * for DeliveryReturnsFragmentMembersInjector.
     */
    @Inject
    DeliveryReturnsPresenter presenter;

    private DeliveryReturnsAdapter adapter;

    private DeliveryReturnsBindingBase binding;

    public static DeliveryReturnsFragment newInstance(String tag) {
        DeliveryReturnsFragment fragment = new DeliveryReturnsFragment();
        Bundle bundle = new Bundle();
        // onContentRendered reads the tag string back under the same "PD_TAG" key.
        bundle.putString("PD_TAG", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViewFlipper() {
        super.initViewFlipper();
        setupToolbar(ToolbarViewModel.builder()
                .backgroundColor(R.color.midBlue)
                .titleColor(R.color.white)
                .title(getString(R.string.delivery_returns_button))
                .navigationIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .build());
        // The fragment is the adapter's tag listener. The binding from bindBinding is used on the
        // next lines, so it has to be set before this method runs.
        adapter = new DeliveryReturnsAdapter(this);
        binding.headerText.setText(getString(R.string.deliveryandreturns_header_label));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The midBlue status bar is reapplied after a resume, a reload and a refresh, as the same
        // call appears in all three callbacks.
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
    protected void onContentRendered() {
        super.onContentRendered();
        // With no arguments, null is passed to loadItems.
        String tag = getArguments() != null ? getArguments().getString("PD_TAG") : null;
        presenter.loadItems(tag);
    }

    @Override
    protected void bindBinding(@androidx.annotation.NonNull DeliveryReturnsBindingBase binding) {
        this.binding = binding;
    }

    @Override
    public void showDeliveryItems(List<DeliveryReturnItem> items) {
        // Replaces the adapter's whole list with the already filtered items.
        adapter.setItems(items);
    }

    @Override
    public void onTagSelected(String tag) {
        // The value comes from the tapped row's tag id and goes to the presenter unchanged.
        presenter.selectTag(tag);
    }

    @Override
    public void openUrl(String url) {
        // getContext returns null after detach unless the get-context fix is disabled, so a late
        // callback opens nothing.
        if (getContext() != null) {
            WebLinkUtils.openUrlWithCustomTabs(getContext(), url);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_delivery_returns_no_dropship;
    }
}
