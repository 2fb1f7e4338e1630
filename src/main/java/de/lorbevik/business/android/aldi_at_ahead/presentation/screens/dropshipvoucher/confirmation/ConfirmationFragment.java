/*
 * Shows the product unlocked by a redeemed voucher PIN: its name, price and image, under a fixed
 * title and text. newInstance packs the three strings into the argument bundle, and onCreate
 * copies them into fields. onCreateView then inflates the themed layout and fills it through
 * bindViews. The fragment lifecycle runs onCreate before onCreateView, so the fields are always
 * read before the views are filled.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import databinding.FragmentDropshipVoucherConfirmationBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_hu.R;

public class ConfirmationFragment extends HiltFragment {

    /**
     * Empty defaults keep the labels and the image call non-null when the fragment has no
     * arguments or a key is missing.
     */
    private String productName = "";
    private String productImage = "";
    private String productPrice = "";
    private FragmentDropshipVoucherConfirmationBinding binding;

    /**
     * The values go into the argument Bundle so they survive the framework recreating the
     * fragment. The keys must match the ones read in onCreate.
     */
    public static Fragment newInstance(@NonNull String productName, @NonNull String productImage,
        @NonNull String productPrice) {
        Bundle args = new Bundle();
        args.putString("argument_product_name", productName);
        args.putString("argument_product_image", productImage);
        args.putString("argument_product_price", productPrice);

        Fragment fragment = new ConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetch data from passed arguments
        if (getArguments() != null) {
            productName = getArguments().getString("argument_product_name", "");
            productImage = getArguments().getString("argument_product_image", "");
            productPrice = getArguments().getString("argument_product_price", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Cloning the inflater over a ContextThemeWrapper applies AppTheme to this layout on top
        // of the activity context.
        LayoutInflater localInflater = inflater
            .cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil
            .inflate(localInflater, R.layout.fragment_dropship_voucher_confirmation, container, false);
        //initialize all the views
        bindViews();
        //return the binding root
        return binding.getRoot();
    }

    private void bindViews() {
        binding.productNameLabel.setText(productName);
        binding.productPriceLabel.setText(productPrice);
        binding.titleLabel.setText(getString(R.string.redeemdropship_confirmationtitle_label));
        binding.descriptionLabel.setText(getString(R.string.redeemdropship_confirmationtext_label));
        ImageUtils.loadImageNoFade(binding.productImageView, productImage);
    }
}
