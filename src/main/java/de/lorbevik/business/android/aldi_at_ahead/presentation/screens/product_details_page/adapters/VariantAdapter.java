/*
 * Backs a variant picker whose closed view shows one option and whose dropdown lists every option
 * with a radio button. The checked states live in mCheckedStates; selectPosition updates them and
 * bindDropDownView reads them. In PDP mode the constructor puts the selected option into slot 0 of
 * the shared options list, so the closed view shows it first. The first getDropDownView call puts
 * the original first option back, and the first selectPosition call is ignored. setItemsEnabled
 * switches the closed-view layout and the colour of the selected option.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_hu.R;

import java.util.ArrayList;
import java.util.List;

public class VariantAdapter extends ArrayAdapter<String> {

    @NonNull
    private final Context context;
    @NonNull
    private final List<String> options;
    private final String selectedOption;
    private final String pageType;
    List<Boolean> mCheckedStates;
    private boolean enabled = true;
    /**
     * Holds the first option displaced by bringSelectedToTop until getDropDownView puts it back.
     */
    private String tempString;
    private boolean setDefaultValueOnce;
    private boolean skipFirstReorder;

    public VariantAdapter(@NonNull final Context context,
                          int varTextViewResourceId,
                          @NonNull final List<String> options,
                          @NonNull String selectedOption,
                          @NonNull String pageType) {
        // The base class gets an array copy made before bringSelectedToTop edits options, so its
        // own items keep the original order.
        super(context, varTextViewResourceId, options.toArray(new String[0]));
        this.context = context;
        this.options = options;
        this.pageType = pageType;
        this.selectedOption = selectedOption;
        this.mCheckedStates = new ArrayList<>();
        if (pageType.equalsIgnoreCase("PDP")) {
            setDefaultValueOnce = true;
            skipFirstReorder = true;
            for (int i = 0; i < options.size(); i++) {
                mCheckedStates.add(false);
            }
            // Show selectedOption at the top
            bringSelectedToTop(selectedOption);
        } else {
            // The first loop pass adds an extra true before its false. For 3 options the list is
            // true, false, false, false, so row 0 starts checked.
            boolean isFirst = true;
            for (int i = 0; i < options.size(); i++) {
                if (isFirst) {
                    mCheckedStates.add(true);
                    isFirst = false;
                }
                mCheckedStates.add(false);
            }
        }
    }

    private View bindItemView(int position, @NonNull View rowView) {
        final TextView variantOption = rowView.findViewById(R.id.variant_option_name);
        variantOption.setText(options.get(position));
        // The selected option is drawn in normal weight and mid grey, faded when the adapter is
        // disabled. Every other option is bold dark grey.
        if (CollectionUtils.isNotEmpty(options)) {
            if (options.get(position).equals(selectedOption)) {
                variantOption.setTypeface(variantOption.getTypeface(), Typeface.NORMAL);
                variantOption.setTextColor(
                        ContextCompat.getColor(getContext(), enabled ? R.color.midGrey : R.color.midGrey50));
            } else {
                variantOption.setTypeface(variantOption.getTypeface(), Typeface.BOLD);
                variantOption.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey));
            }
        }
        return rowView;
    }

    private View bindDropDownView(int position, @NonNull View rowView) {
        final TextView variantOption = rowView.findViewById(R.id.variant_option_name);
        variantOption.setText(options.get(position));
        RadioButton variantsRadioBtn = rowView.findViewById(R.id.variantsRadioBtn);
        View variant_divider = rowView.findViewById(R.id.variant_divider);
        variant_divider.setVisibility(View.VISIBLE);
        // Only the last row leaves out its divider, for example row 2 of 3 options.
        if (CollectionUtils.isNotEmpty(options) && position == options.size() - 1) {
            variant_divider.setVisibility(View.GONE);
        }
        if (mCheckedStates.size() > 0) {
            variantsRadioBtn.setChecked(mCheckedStates.get(position));
        }
        return rowView;
    }

    /**
     * Puts the selected option in place of the first one and keeps the replaced option for later restoring.
     */
    private void bringSelectedToTop(@NonNull String selected) {
        // With no options there is nothing to replace, and tempString stays null.
        if (!CollectionUtils.isNotEmpty(options)) return;
        tempString = options.get(0);
        // This edits the list passed to the constructor, so the caller sees the reorder too.
        options.remove(0);
        options.add(0, selected);
    }

    public void setItemsEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    public void selectPosition(int position) {
        // In PDP mode the first call returns without touching any flag, so all radio buttons stay
        // unchecked until a second selection.
        if (skipFirstReorder) {
            skipFirstReorder = false;
            return;
        }
        for (int i = 0; i < mCheckedStates.size(); i++) {
            mCheckedStates.set(i, false); // Select checkbox by changing Adapter boolean variable
        }
        if (mCheckedStates.size() > 0) {
            // position must be a valid index into mCheckedStates, or set throws.
            mCheckedStates.set(position, true); // Select checkbox by changing Adapter boolean variable
        }
    }

    @Override
    public View getDropDownView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
        // Restore the original first option the first time the dropdown is shown
        if (pageType.equalsIgnoreCase("PDP") && setDefaultValueOnce) {
            // Swaps tempString back into slot 0 only once, so from then on both the dropdown and
            // the closed view show the original order. With an empty list the flag stays set and
            // this check repeats on every call.
            if (CollectionUtils.isNotEmpty(options)) {
                options.remove(0);
                options.add(0, tempString);
                setDefaultValueOnce = false;
            }
        }
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.AppTheme);
        // A fresh row is inflated on every call; convertView is not reused here.
        View rowView = inflater.cloneInContext(wrapper).inflate(R.layout.view_product_variant_dropdown, parent, false);
        rowView = bindDropDownView(position, rowView);
        return rowView;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
        final int resId = enabled ? R.layout.view_product_variant_item_enabled : R.layout.view_product_variant_item_disabled;

        View rowView = convertView;
        if (rowView == null) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.AppTheme);
            rowView = inflater.cloneInContext(wrapper).inflate(resId, parent, false);
        }
        rowView = bindItemView(position, rowView);
        return rowView;
    }
}
