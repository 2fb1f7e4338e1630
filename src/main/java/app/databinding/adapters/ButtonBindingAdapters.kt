/*
 * Connects custom layout attributes to setters on the app's button and basket views, so layouts
 * can drive them through data binding. Each method is a static adapter: @JvmStatic turns the
 * object's members into static methods that the generated binding code can call. One attribute
 * name, such as viewText, basketAmount or hasStock, is declared several times for different view
 * types, and the binding compiler picks the overload that matches the view's type in the layout.
 * Nullable text is mostly turned into an empty string before it reaches the view. Nullable state
 * and view model values are skipped instead, so the view keeps what it had.
 */
package app.databinding.adapters

import androidx.databinding.BindingAdapter
import viewmodels.BasketButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.BaseSmallButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.AppleButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.FacebookButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.GoogleSignInButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.TwitterButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show

/**
 * This class contains binding adapters, that are used in layout files.
 */
object ButtonBindingAdapters {

    /**
     * Unlike every other text adapter here, this one passes a null text to the view unchanged.
     */
    @BindingAdapter("viewText")
    @JvmStatic
    fun bindAldiLinkText(view: AldiLink, text: String?) {
        view.setText(text)
    }

    @BindingAdapter("viewText")
    @JvmStatic
    fun bindBasketText(view: BasketButton, text: String?) {
        // Null is replaced by an empty string, so this view's setText never receives null from
        // this adapter.
        view.setText(text ?: "")
    }

    @BindingAdapter("viewText")
    @JvmStatic
    fun bindBigBasketText(view: BigBasketButton, text: String?) {
        view.setText(text ?: "")
    }

    @BindingAdapter("viewText")
    @JvmStatic
    fun bindPrimaryButtonViewText(view: PrimaryButton, text: String?) {
        view.setText(text ?: "")
    }

    @BindingAdapter("viewText")
    @JvmStatic
    fun bindSecondaryButtonViewText(view: SecondaryButton, text: String?) {
        view.setText(text ?: "")
    }

    @BindingAdapter("viewText")
    @JvmStatic
    fun bindSeeOptionButtonViewText(view: SeeOptionButton, text: String?) {
        view.setText(text ?: "")
    }

    @BindingAdapter("viewText")
    @JvmStatic
    fun bindAppleButtonText(view: AppleButton, text: String?) {
        view.setText(text ?: "")
    }

    @BindingAdapter("viewText")
    @JvmStatic
    fun bindFacebookButtonText(view: FacebookButton, text: String?) {
        view.setText(text ?: "")
    }

    @BindingAdapter("viewText")
    @JvmStatic
    fun bindGoogleSignInButtonText(view: GoogleSignInButton, text: String?) {
        view.setText(text ?: "")
    }

    @BindingAdapter("viewText")
    @JvmStatic
    fun bindTwitterButtonText(view: TwitterButton, text: String?) {
        view.setText(text ?: "")
    }

    @BindingAdapter("viewText")
    @JvmStatic
    fun bindSortFilterBarText(view: SortFilterBar, text: String?) {
        // For the sort/filter bar, viewText sets only the filter button's label, through a
        // differently named setter.
        view.setFilterButtonText(text ?: "")
    }

    /**
     * viewTextWithQuantity ends in the same setText call as viewText and buttonText on this view,
     * so setting more than one of them on one view makes them overwrite each other.
     */
    @BindingAdapter("viewTextWithQuantity")
    @JvmStatic
    fun bindSeeOptionButtonTextWithQuantity(view: SeeOptionButton, text: String?) {
        view.setText(text ?: "")
    }

    @BindingAdapter("viewVisibility")
    @JvmStatic
    fun bindBasketVisibility(button: BasketButton, visible: Boolean) {
        // Because the flag is a non-null Boolean, each binding pass calls exactly one of the
        // imported show or hide extensions.
        if (visible) {
            button.show()
        } else {
            button.hide()
        }
    }

    /**
     * liefertViewText writes the same text as viewText on BasketButton, so the two attributes
     * overwrite each other if both are set.
     */
    @BindingAdapter("liefertViewText")
    @JvmStatic
    fun bindBasketLieferText(view: BasketButton, text: String?) {
        view.setText(text ?: "")
    }

    /**
     * hasStock has overloads for BasketButton, BigBasketButton and FixedBasketButton (the last one
     * further down), and each forwards the flag unchanged.
     */
    @BindingAdapter("hasStock")
    @JvmStatic
    fun bindBasketStockAvailable(view: BasketButton, available: Boolean) {
        view.setStockAvailable(available)
    }

    @BindingAdapter("hasStock")
    @JvmStatic
    fun bindBigBasketStockAvailable(view: BigBasketButton, available: Boolean) {
        view.setStockAvailable(available)
    }

    /**
     * Only FixedBasketButton takes an ancestor maximum; the value is forwarded as is, with no
     * check against basketMaxOrder in this adapter.
     */
    @BindingAdapter("basketAncestorMaxOrder")
    @JvmStatic
    fun bindAncestorMaxOrder(view: FixedBasketButton, maxOrder: Int) {
        view.setAncestorMaximumOrderQuantity(maxOrder)
    }

    /**
     * basketAmount is declared for all three basket views; no range check against the minimum or
     * maximum order happens in these adapters.
     */
    @BindingAdapter("basketAmount")
    @JvmStatic
    fun bindBasketCounterAmount(view: BasketButton, amount: Int) {
        view.setCounterAmount(amount)
    }


    @BindingAdapter("basketAmount")
    @JvmStatic
    fun bindBigBasketCounterAmount(view: BigBasketButton, amount: Int) {
        view.setCounterAmount(amount)
    }

    @BindingAdapter("buttonState")
    @JvmStatic
    fun bindBigBasketButtonState(view: BigBasketButton, state: BigBasketButton.ButtonState?) {
        // A null state is ignored, so the button keeps the state it was last given; only a
        // non-null value reaches setButtonState.
        state?.let(view::setButtonState)
    }

    @BindingAdapter("basketAmount")
    @JvmStatic
    fun bindFixedBasketCounterAmount(view: FixedBasketButton, amount: Int) {
        view.setCounterAmount(amount)
    }

    @BindingAdapter("basketButtonViewModel")
    @JvmStatic
    fun bindBasketViewModel(view: BasketButton, viewModel: BasketButtonViewModel?) {
        // A null view model is skipped rather than cleared, so rebinding with null leaves the
        // previously attached view model on the button.
        viewModel?.let(view::setViewModel)
    }

    /**
     * This counter flag is separate from basketEnabled below, which goes through the shared
     * setEnabledState extension for the whole button.
     */
    @BindingAdapter("basketCounterEnabled")
    @JvmStatic
    fun bindFixedBasketCounterEnabled(view: FixedBasketButton, enabled: Boolean) {
        view.setCounterEnabled(enabled)
    }

    /**
     * basketEnabled uses the imported setEnabledState extension for all three basket views, the
     * same helper the small and see-option buttons use for the enabled attribute.
     */
    @BindingAdapter("basketEnabled")
    @JvmStatic
    fun bindBasketEnabled(view: BasketButton, enabled: Boolean) {
        view.setEnabledState(enabled)
    }

    @BindingAdapter("basketEnabled")
    @JvmStatic
    fun bindBigBasketEnabled(view: BigBasketButton, enabled: Boolean) {
        view.setEnabledState(enabled)
    }

    @BindingAdapter("basketEnabled")
    @JvmStatic
    fun bindFixedBasketEnabled(view: FixedBasketButton, enabled: Boolean) {
        view.setEnabledState(enabled)
    }

    /**
     * basketMaxOrder forwards the limit for all three basket types; only FixedBasketButton also
     * has a basketMinOrder adapter.
     */
    @BindingAdapter("basketMaxOrder")
    @JvmStatic
    fun bindBasketMaxOrder(view: BasketButton, maxOrder: Int) {
        view.setMaximumOrder(maxOrder)
    }

    @BindingAdapter("basketMaxOrder")
    @JvmStatic
    fun bindBigBasketMaxOrder(view: BigBasketButton, maxOrder: Int) {
        view.setMaximumOrder(maxOrder)
    }

    @BindingAdapter("basketMaxOrder")
    @JvmStatic
    fun bindFixedBasketMaxOrder(view: FixedBasketButton, maxOrder: Int) {
        view.setMaximumOrder(maxOrder)
    }

    @BindingAdapter("basketMinOrder")
    @JvmStatic
    fun bindFixedBasketMinOrder(view: FixedBasketButton, minOrder: Int) {
        view.setMinimumOrder(minOrder)
    }

    /**
     * For the primary, secondary and see-option buttons, buttonText and viewText both end in
     * setText, so a layout can use either attribute on them; the details and small secondary
     * buttons accept only buttonText.
     */
    @BindingAdapter("buttonText")
    @JvmStatic
    fun bindDetailsButtonText(view: DetailsButton, text: String?) {
        view.setText(text ?: "")
    }

    @BindingAdapter("buttonText")
    @JvmStatic
    fun bindPrimaryButtonText(view: PrimaryButton, text: String?) {
        view.setText(text ?: "")
    }

    @BindingAdapter("buttonText")
    @JvmStatic
    fun bindSecondaryButtonText(view: SecondaryButton, text: String?) {
        view.setText(text ?: "")
    }

    @BindingAdapter("buttonText")
    @JvmStatic
    fun bindSecondaryButtonSmallText(view: SecondaryButtonSmall, text: String?) {
        view.setText(text ?: "")
    }

    @BindingAdapter("buttonText")
    @JvmStatic
    fun bindSeeOptionButtonText(view: SeeOptionButton, text: String?) {
        view.setText(text ?: "")
    }

    /**
     * Declared on the BaseSmallButton type, so the binding compiler can use it for any layout view
     * whose type is assignable to that class.
     */
    @BindingAdapter("enabled")
    @JvmStatic
    fun bindSmallButtonEnabled(button: BaseSmallButton, enabled: Boolean) {
        button.setEnabledState(enabled)
    }

    @BindingAdapter("enabled")
    @JvmStatic
    fun bindSeeOptionButtonEnabled(button: SeeOptionButton, enabled: Boolean) {
        button.setEnabledState(enabled)
    }

    /**
     * stockAmount exists only for the big and fixed basket views; BasketButton takes just the
     * hasStock flag.
     */
    @BindingAdapter("stockAmount")
    @JvmStatic
    fun bindBigBasketStockAmount(view: BigBasketButton, amount: Int) {
        view.setStockAmount(amount)
    }

    @BindingAdapter("stockAmount")
    @JvmStatic
    fun bindFixedBasketStockAmount(view: FixedBasketButton, amount: Int) {
        view.setStockAmount(amount)
    }

    @BindingAdapter("hasStock")
    @JvmStatic
    fun bindFixedBasketStockAvailable(view: FixedBasketButton, available: Boolean) {
        view.setStockAvailable(available)
    }

    /**
     * The total unit count is forwarded unchanged and exists only for FixedBasketButton.
     */
    @BindingAdapter("totalUnitCount")
    @JvmStatic
    fun bindFixedBasketTotalUnitCount(view: FixedBasketButton, totalUnitCount: Int) {
        view.setTotalUnitCount(totalUnitCount)
    }


}
