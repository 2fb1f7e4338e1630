/*
 * Maps a layout's inflated root view, or root views, to the generated binding object for that
 * layout, and answers the reverse lookups a data binding mapper must provide. getDataBinder turns
 * an R.layout id into a small case number through INTERNAL_LAYOUT_ID_LOOKUP, reads the root view's
 * tag, and builds the binding only when the tag equals the one string that case accepts; otherwise
 * it throws, or it returns null for ids it does not know. getLayoutId goes from such a tag string
 * back to the R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns a bindable
 * property number into its name through InnerBrLookup. All state is static, filled once during
 * class initialization and never written afterward, so the case constants, the resource-id puts,
 * the switch cases and the tag-string puts must be kept in step by hand. collectDependencies names
 * one further mapper, taken from the data binding library's base adapters.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.ActivityAnalyticsPermissionBinding;
import app.databinding.ActivityCheckoutRequestEmailBinding;
import app.databinding.ActivityDropshipVoucherBinding;
import app.databinding.ActivityEntryBinding;
import app.databinding.ProductListBinding;
import app.databinding.ReviewPhotosBinding;
import app.databinding.ActivityImageViewerBinding;
import app.databinding.ActivityImageViewerListBinding;
import app.databinding.ActivityLoginBinding2;
import app.databinding.ActivityMainBinding;
import app.databinding.LanguageFragmentBinding;
import app.databinding.MainScreenBinding2;
import app.databinding.ActivityPdfViewerBinding2;
import app.databinding.ActivityProductVideoBinding2;
import app.databinding.ActivityRatingsBinding;
import app.databinding.ActivityRegistrationBinding2;
import app.databinding.MailConfirmationBindingImpl;
import databinding.ActivityResetPasswordBinding;
import databinding.ActivitySearchBinding;
import databinding.ActivitySessionExpiredBinding;
import databinding.ActivitySettingsBinding;
import databinding.ActivitySocialLoginBinding;
import databinding.ActivitySortingItemBinding;
import databinding.ActivitySubfilterSliderBinding;
import databinding.ActivitySubfilterStandardBinding;
import app.databinding.ActivityThreeSixtyImageBinding;
import databinding.ActivityWalkthroughBinding;
import databinding.ActivityWebviewBinding;
import databinding.ActivityYoutubeVideoBinding;
import databinding.ButtonBasketBinding;
import databinding.ButtonBasketBigBinding;
import databinding.ButtonBasketFixedBinding;
import databinding.ButtonGeneralBinding;
import databinding.ButtonGeneralSmallBinding;
import databinding.ButtonGenericBinding;
import databinding.ButtonSocialBinding;
import databinding.ContentTileButtonBinding;
import databinding.DialogBaseAldiBinding;
import app.databinding.DialogLiefertBinding;
import databinding.DialogLongTextBinding;
import databinding.DialogMaintenanceModeBinding;
import databinding.DialogOfflineBinding;
import databinding.DialogPermissionDeniedBinding;
import databinding.DialogRatingReviewBinding;
import databinding.DialogShareBinding;
import databinding.FragmentAnalyticsConsentBinding;
import app.databinding.FragmentBaseMainBinding;
import databinding.FragmentBaseWebViewBinding;
import databinding.FragmentBasketBinding2;
import databinding.FragmentCategoriesSpecialBuysBinding;
import databinding.FragmentCategoryBinding;
import app.databinding.FragmentChangeEmailBinding;
import databinding.FragmentChangePasswordBinding;
import databinding.FragmentDeactivateAccountBinding;
import databinding.FragmentDeactivateAccountPasswordBinding;
import databinding.FragmentDebugInformationBinding;
import databinding.FragmentDeliveryReturnsBinding;
import databinding.FragmentDeliveryReturnsNoDropshipBinding;
import databinding.FragmentDropshipVoucherConfirmationBinding;
import databinding.FragmentDropshipVoucherEntryBinding;
import databinding.FragmentFavouriteRecipesBinding;
import databinding.FragmentHomeBinding;
import databinding.FragmentInfoScreenBinding;
import databinding.FragmentLanguageSelectionBinding;
import app.databinding.FragmentMoreBinding;
import databinding.FragmentMyAccountBinding;
import databinding.FragmentMyListBinding;
import databinding.FragmentPdfViewerBinding;
import databinding.FragmentPerformSearchBinding;
import databinding.FragmentPermissionNewsBinding;
import databinding.FragmentPermissionToggleScreenBinding;
import databinding.FragmentPreiskickProductsBinding;
import databinding.FragmentProductDescriptionBinding;
import databinding.FragmentProductDetailsPageBinding;
import databinding.FragmentProductIngredientsBinding;
import databinding.FragmentProductListPageBinding;
import databinding.FragmentProductNutritionAndGeneralInfoBinding;
import app.databinding.FragmentRatingWriteBinding;
import databinding.FragmentRecipeDetailsPageBinding;
import databinding.FragmentRecipeIngredientsBinding;
import databinding.FragmentRecipeListPageBinding;
import databinding.FragmentRecipeMethodBinding;
import databinding.FragmentRecipeNutritionPageBinding;
import databinding.FragmentRecipesBinding;
import databinding.FragmentRegistrationEmailBinding;
import databinding.FragmentRegistrationPasswordBinding;
import databinding.FragmentRegistrationUsernameBinding;
import databinding.FragmentRemoveSheetBinding;
import databinding.FragmentReviewsBinding;
import databinding.FragmentSalesDatesSpecialBuysBinding;
import app.databinding.FragmentSearchSuggestionBinding;
import databinding.FragmentSearchTabBinding;
import databinding.FragmentSettingsMainBinding;
import databinding.FragmentSettingsStoreBinding;
import databinding.FragmentShopBinding;
import databinding.FragmentStoresBinding;
import databinding.FragmentTabsSpecialBuysBinding;
import databinding.FragmentWarrantyBinding;
import databinding.LayoutEmptyStateBinding;
import databinding.LayoutNoResultsEmptyFilterStateBinding;
import databinding.LayoutNoResultsStateBinding;
import databinding.ProductDeliveryAndReturnsListItemBinding;
import databinding.RowAdditionalServiceBinding;
import databinding.RowSubcategoryBinding;
import databinding.ToolbarAldiBinding;
import databinding.ViewAvailabilityInfoHeaderItemBinding;
import databinding.ViewAverageRatingBinding;
import databinding.ViewBadgeBelowPdpHorizontalBinding;
import databinding.ViewBadgePdpHorizontalBinding;
import databinding.ViewBadgePdpTypeSixBinding;
import databinding.ViewBadgePdpVerticalBinding;
import databinding.ViewBadgePlpCarouselBinding;
import databinding.ViewBadgeProductDescriptionBinding;
import databinding.ViewBasketHeaderBinding;
import databinding.ViewBasketProductItemBinding;
import databinding.ViewBasketVariantBinding;
import databinding.ViewBasketVariantProductItemBinding;
import databinding.ViewCalendarItemBinding;
import databinding.ViewCardContentTileBinding;
import databinding.ViewCarouselBinding;
import databinding.ViewCarouselShimmerLayoutBinding;
import databinding.ViewCategorySpecialbuyItemBinding;
import databinding.ViewCategoryTileBinding;
import databinding.ViewClosedStoreDetailsBinding;
import databinding.ViewComingSoonCardBinding;
import databinding.ViewComingSoonGuestCardBinding;
import databinding.ViewComingSoonNotificationItemBinding;
import databinding.ViewContentLargeShimmerLayoutBinding;
import databinding.ViewContentSmallShimmerLayoutBinding;
import databinding.ViewDebugItemBinding;
import databinding.ViewDetailCarouselProductBinding;
import databinding.ViewDetailCarouselRecipeBinding;
import databinding.ViewDetailsProductPriceBinding;
import databinding.ViewDropshipNoteBinding;
import databinding.ViewEditTextLayoutBinding;
import databinding.ViewEditTextNormalLayoutBinding;
import databinding.ViewErrorMessageBinding;
import databinding.ViewFeatureTileBinding;
import databinding.ViewFilterCategoryRowBinding;
import databinding.ViewFilterSelectedListBinding;
import databinding.ViewFreeTextItemBinding;
import databinding.ViewGenericMobileTileBinding;
import databinding.ViewGoogleServiceDisabledErrorBinding;
import databinding.ViewHeroSliderBinding;
import databinding.ViewHeroSliderItemBinding;
import databinding.ViewHeroTileBinding;
import databinding.ViewHolderCardContentTileBinding;
import databinding.ViewHolderCarouselTileBinding;
import databinding.ViewHolderCategoryTileBinding;
import databinding.ViewHolderFeatureTileBinding;
import databinding.ViewHolderGenericMobileTileBinding;
import databinding.ViewHolderGreetingTileBinding;
import databinding.ViewHolderHeroTileBinding;
import databinding.ViewHolderHomeContentTileBinding;
import databinding.ViewHolderHomeHighlightTileBinding;
import databinding.ViewHolderMboxTileBinding;
import databinding.ViewHolderPreiskickCarouselTileBinding;
import databinding.ViewHolderReviewBinding;
import databinding.ViewHolderUnsupportedTileBinding;
import databinding.ViewImageBinding;
import databinding.ViewInfoMessageRowBinding;
import databinding.ViewLabelCheckboxBinding;
import databinding.ViewLanguageSelectionBinding;
import databinding.ViewListHeaderBinding;
import databinding.ViewListProductPriceBinding;
import databinding.ViewMessageTileBinding;
import databinding.ViewMoreHeaderBinding;
import databinding.ViewMoreItemBinding;
import databinding.ViewMyListItemBinding;
import databinding.ViewMyListProductItemBinding;
import databinding.ViewMyListRecyclerviewBinding;
import databinding.ViewMyShoppingListEmptyStateBinding;
import databinding.ViewMyShoppingListItemBinding;
import databinding.ViewMyShoppingListNormalBinding;
import databinding.ViewMylistTickoffHeaderBinding;
import databinding.ViewNavigationBarBinding;
import databinding.ViewNavigationBarTabBinding;
import databinding.ViewNoStoresFoundBinding;
import databinding.ViewNutrientRowBinding;
import databinding.ViewOfflineErrorSkeletonBinding;
import databinding.ViewOfflineOnlineBarBinding;
import databinding.ViewOnetrustGdprDialogBinding;
import databinding.ViewOnlineOnlyProductTagBinding;
import databinding.ViewOnsalenowTitleBinding;
import databinding.ViewPdpAssetListBinding;
import databinding.ViewPdpButtonBinding;
import databinding.ViewPreiskickCarouselBinding;
import databinding.ViewPreiskickCarouselProductBinding;
import databinding.ViewPreiskickHeaderItemBinding;
import databinding.ViewPreiskickListItemBinding;
import databinding.ViewPreiskickListPageCountHeaderBinding;
import databinding.ViewPreiskickSubheaderItemBinding;
import databinding.ViewPreiskickTitleItemBinding;
import databinding.ViewProductFilterListBinding;
import databinding.ViewProductFilterToggleBinding;
import databinding.ViewProductForVariantBinding;
import databinding.ViewProductItemForVariantBinding;
import databinding.ViewProductListItemBinding;
import databinding.ViewProductListPageCountHeaderBinding;
import databinding.ViewProductStockBinding;
import databinding.ViewRatingStarsBinding;
import databinding.ViewRatingStarsWithCounterBinding;
import app.databinding.ViewRecentSearchItemBinding;
import databinding.ViewRecipeButtonBinding;
import databinding.ViewRecipeIngredientItemBinding;
import databinding.ViewRecipeIngredientMethodHeaderItemBinding;
import databinding.ViewRecipeIngredientsAndMethodTabBinding;
import databinding.ViewRecipeKitchenEquipmentItemBinding;
import databinding.ViewRecipeListItemBinding;
import databinding.ViewRecipeMethodItemBinding;
import databinding.ViewRecipeNutritionItemBinding;
import databinding.ViewRegionalProductTagBinding;
import databinding.ViewReminderPdpBinding;
import databinding.ViewResettableEdittextBinding;
import databinding.ViewReviewCommentPhotosBinding;
import app.databinding.ViewReviewPhotoItemBinding;
import databinding.ViewReviewPhotoPagerBinding;
import databinding.ViewRowBasketAdditionalServiceBinding;
import databinding.ViewRowTitleNextBinding;
import databinding.ViewRowTitleValueBinding;
import databinding.ViewRowTitleValueNextBinding;
import databinding.ViewSearchSuggestionBinding;
import databinding.ViewSeeMoreRightTextBinding;
import databinding.ViewSeeMoreTextBinding;
import databinding.ViewSeeOptionButtonBinding;
import databinding.ViewShimmerLayoutPlpBinding;
import databinding.ViewSortFilterBarBinding;
import databinding.ViewSortingBarBinding;
import app.databinding.ViewSortingProductOptionItemBinding;
import databinding.ViewSpecialbuyComingSoonHeaderItemBinding;
import databinding.ViewSpecialbuyItemBinding;
import databinding.ViewSpecialbuyNoteBinding;
import databinding.ViewSpecialbuySeeAllItemBinding;
import databinding.ViewStoreDetailsBinding;
import databinding.ViewStoreListHeaderBinding;
import databinding.ViewStoreListItemBinding;
import databinding.ViewStoreMarkerBinding;
import databinding.ViewStoreOpeningTimeItemBinding;
import databinding.ViewStoreServiceItemBinding;
import databinding.ViewStoreStockInfoBinding;
import databinding.ViewStoresListBinding;
import app.databinding.ViewStoresMapBinding;
import databinding.ViewStrengthFinderBinding;
import databinding.ViewSubfilterCheckboxItemBinding;
import databinding.ViewSubfilterRatingItemBinding;
import databinding.ViewSuggestionListBinding;
import databinding.ViewSuggestionRecyclerviewBinding;
import databinding.ViewSuggestionSearchItemBinding;
import databinding.ViewSwipeRemoveBinding;
import databinding.ViewSwipeShoppingListBinding;
import databinding.ViewTextLimitLayoutBinding;
import databinding.ViewTooltipBinding;
import databinding.ViewVariantBasketRecyclerviewBinding;
import databinding.ViewWalkthroughBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and overrides each of its lookup methods; instances hold
 * no fields, so any two instances give the same answers. The LAYOUT_ constants are compile-time
 * constants because Java allows only those as case labels, and since every constant appears as a
 * case, two constants with the same value would stop compilation at the switch. A repeated
 * R.layout key among the puts would instead compile and keep only the later value, leaving the
 * earlier case unreachable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal case numbers for the switch in getDataBinder. They run densely from 1 to 258, one per
   * layout. They must be unique and greater than 0, because 0 is the "not found" result of the
   * lookup below.
   */
  private static final int LAYOUT_ACTIVITYANALYTICSPERMISSION = 1;

  /**
   * The case numbers never leave this class: getDataBinder receives R.layout ids and getLayoutId
   * returns R.layout ids, so renumbering a layout here stays local as long as its put and its case
   * label both use the same constant.
   */
  private static final int LAYOUT_ACTIVITYCHECKOUTREQUESTEMAIL = 2;

  /**
   * Case 3, activity_dropship_voucher, is a separate layout from the two
   * fragment_dropship_voucher_ layouts at 59 and 60, and each has its own tag and binding class.
   */
  private static final int LAYOUT_ACTIVITYDROPSHIPVOUCHER = 3;

  /**
   * Case 4. Like every case it accepts exactly one tag string, so a root view tagged with anything
   * else, such as layout-land/activity_entry_0, makes getDataBinder throw instead of trying
   * another spelling.
   */
  private static final int LAYOUT_ACTIVITYENTRY = 4;

  /**
   * Case 5 builds ProductListBinding, a class whose name does not follow activity_filter, so this
   * constant and the tag layout/activity_filter_0 are what tie the layout to its binding when
   * tracing it.
   */
  private static final int LAYOUT_ACTIVITYFILTER = 5;

  /**
   * Case 6 builds ReviewPhotosBinding for activity_image_list_viewer; it is a different layout and
   * binding from case 8, activity_image_viewer_list, despite the similar words in the two names.
   */
  private static final int LAYOUT_ACTIVITYIMAGELISTVIEWER = 6;

  /**
   * Cases 7 and 8 have tags that differ only by the _list part; String.equals compares whole
   * strings, so layout/activity_image_viewer_0 can only select case 7 and is rejected by case 8.
   */
  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 7;

  /**
   * Case 8 builds ActivityImageViewerListBinding, imported from app.databinding like the bindings
   * of cases 6 and 7.
   */
  private static final int LAYOUT_ACTIVITYIMAGEVIEWERLIST = 8;

  /**
   * Case 9 builds ActivityLoginBinding2; the trailing 2 is part of the imported class name, so the
   * import and the constructor call in the case must change together or the file will not compile.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  /**
   * activity_main, activity_main_language_selection and activity_new_main get cases 10, 11 and 12
   * and three different binding classes; a root view of one, passed with another's id, fails the
   * tag check and throws.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 10;

  /**
   * Case 11 builds LanguageFragmentBinding although the resource name starts with activity_; the
   * tag layout/activity_main_language_selection_0 is the only link between them.
   */
  private static final int LAYOUT_ACTIVITYMAINLANGUAGESELECTION = 11;

  /**
   * Case 12 builds MainScreenBinding2 for activity_new_main, again a class name that does not
   * follow the layout name.
   */
  private static final int LAYOUT_ACTIVITYNEWMAIN = 12;

  /**
   * Case 13 builds ActivityPdfViewerBinding2 for activity_pdf_viewer; fragment_pdf_viewer is a
   * different layout with case 68 and FragmentPdfViewerBinding, and their tags differ in the
   * activity_ and fragment_ prefixes.
   */
  private static final int LAYOUT_ACTIVITYPDFVIEWER = 13;

  /**
   * Case 14 builds ActivityProductVideoBinding2, another imported class whose name carries a
   * trailing 2.
   */
  private static final int LAYOUT_ACTIVITYPRODUCTVIDEO = 14;

  private static final int LAYOUT_ACTIVITYRATINGS = 15;

  /**
   * Case 16 builds ActivityRegistrationBinding2, while case 17,
   * activity_registration_confirmation_email, builds MailConfirmationBindingImpl; the longer tag
   * of case 17 starts with the same words but equals never matches on a prefix.
   */
  private static final int LAYOUT_ACTIVITYREGISTRATION = 16;

  /**
   * Case 17's binding, MailConfirmationBindingImpl, is imported from app.databinding and is
   * constructed like the others, from the component and the single root view.
   */
  private static final int LAYOUT_ACTIVITYREGISTRATIONCONFIRMATIONEMAIL = 17;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 18;

  /**
   * Case 19, activity_search, is separate from the fragment_search_ and view_search_ layouts; each
   * search-related layout has its own id, tag and case.
   */
  private static final int LAYOUT_ACTIVITYSEARCH = 19;

  private static final int LAYOUT_ACTIVITYSESSIONEXPIRED = 20;

  private static final int LAYOUT_ACTIVITYSETTINGS = 21;

  /**
   * Case 22, activity_social_login, is distinct from case 36, button_social; the tags differ in
   * both prefix and name, so neither can satisfy the other's check.
   */
  private static final int LAYOUT_ACTIVITYSOCIALLOGIN = 22;

  private static final int LAYOUT_ACTIVITYSORTINGITEM = 23;

  /**
   * Cases 24 and 25 cover the activity_subfilter_ layouts; the view_subfilter_ item layouts get
   * cases 244 and 245 far below, because the numbers follow the full resource names in sort order.
   */
  private static final int LAYOUT_ACTIVITYSUBFILTERSLIDER = 24;

  private static final int LAYOUT_ACTIVITYSUBFILTERSTANDARD = 25;

  /**
   * Case 26 builds ActivityThreeSixtyImageBinding, imported from app.databinding while its
   * neighbours come from databinding; the package matters only for the import, not for the lookup.
   */
  private static final int LAYOUT_ACTIVITYTHREESIXTYIMAGE = 26;

  /**
   * Case 27, activity_walkthrough, and case 254, view_walkthrough, are separate layouts with
   * separate resource ids, tags and binding classes.
   */
  private static final int LAYOUT_ACTIVITYWALKTHROUGH = 27;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 28;

  private static final int LAYOUT_ACTIVITYYOUTUBEVIDEO = 29;

  /**
   * Cases 30, 31 and 32 are button_basket, button_basket_big and button_basket_fixed; a root view
   * of button_basket_big passed with the button_basket id fails the equals check and throws,
   * because the tags differ in the _big part.
   */
  private static final int LAYOUT_BUTTONBASKET = 30;

  private static final int LAYOUT_BUTTONBASKETBIG = 31;

  private static final int LAYOUT_BUTTONBASKETFIXED = 32;

  /**
   * Cases 33 to 35 are button_general, button_general_small and button_generic; button_general and
   * button_generic differ in only two letters, so a slip between them still compiles but lands on
   * the wrong case and throws.
   */
  private static final int LAYOUT_BUTTONGENERAL = 33;

  private static final int LAYOUT_BUTTONGENERALSMALL = 34;

  private static final int LAYOUT_BUTTONGENERIC = 35;

  private static final int LAYOUT_BUTTONSOCIAL = 36;

  /**
   * Case 37, content_tile_button, sits between the buttons and the dialogs because the numbers
   * follow the resource names, and this one starts with content_.
   */
  private static final int LAYOUT_CONTENTTILEBUTTON = 37;

  private static final int LAYOUT_DIALOGBASEALDI = 38;

  /**
   * Case 39 builds DialogLiefertBinding, imported from app.databinding while the other dialog
   * bindings come from databinding.
   */
  private static final int LAYOUT_DIALOGLIEFERT = 39;

  private static final int LAYOUT_DIALOGLONGTEXT = 40;

  private static final int LAYOUT_DIALOGMAINTENANCEMODE = 41;

  /**
   * Case 42, dialog_offline, is a different layout from view_offline_error_skeleton at 180 and
   * view_offline_online_bar at 181.
   */
  private static final int LAYOUT_DIALOGOFFLINE = 42;

  private static final int LAYOUT_DIALOGPERMISSIONDENIED = 43;

  private static final int LAYOUT_DIALOGRATINGREVIEW = 44;

  private static final int LAYOUT_DIALOGSHARE = 45;

  /**
   * Case 46, fragment_analytics_consent, is a different layout from case 1,
   * activity_analytics_permission, with its own tag and binding.
   */
  private static final int LAYOUT_FRAGMENTANALYTICSCONSENT = 46;

  /**
   * Case 47 builds FragmentBaseMainBinding from app.databinding; case 48, fragment_base_web_view,
   * builds FragmentBaseWebViewBinding from databinding.
   */
  private static final int LAYOUT_FRAGMENTBASEMAIN = 47;

  private static final int LAYOUT_FRAGMENTBASEWEBVIEW = 48;

  /**
   * Case 49 builds FragmentBasketBinding2; view_basket_footer has its own case, 255, and its root
   * view needs its own tag to be bound.
   */
  private static final int LAYOUT_FRAGMENTBASKET = 49;

  private static final int LAYOUT_FRAGMENTCATEGORIESSPECIALBUYS = 50;

  private static final int LAYOUT_FRAGMENTCATEGORY = 51;

  /**
   * Case 52 builds FragmentChangeEmailBinding from app.databinding; case 53 for the password
   * layout comes from databinding.
   */
  private static final int LAYOUT_FRAGMENTCHANGEEMAIL = 52;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 53;

  /**
   * Cases 54 and 55 are fragment_deactivate_account and fragment_deactivate_account_password; the
   * second tag starts with the first resource name, yet equals still rejects it in case 54.
   */
  private static final int LAYOUT_FRAGMENTDEACTIVATEACCOUNT = 54;

  private static final int LAYOUT_FRAGMENTDEACTIVATEACCOUNTPASSWORD = 55;

  private static final int LAYOUT_FRAGMENTDEBUGINFORMATION = 56;

  /**
   * Cases 57 and 58 are fragment_delivery_returns and fragment_delivery_returns_no_dropship, each
   * with its own binding and tag.
   */
  private static final int LAYOUT_FRAGMENTDELIVERYRETURNS = 57;

  private static final int LAYOUT_FRAGMENTDELIVERYRETURNSNODROPSHIP = 58;

  private static final int LAYOUT_FRAGMENTDROPSHIPVOUCHERCONFIRMATION = 59;

  private static final int LAYOUT_FRAGMENTDROPSHIPVOUCHERENTRY = 60;

  private static final int LAYOUT_FRAGMENTFAVOURITERECIPES = 61;

  /**
   * Case 62, fragment_home, is used below as a worked example of the round trip between
   * getLayoutId and getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTHOME = 62;

  private static final int LAYOUT_FRAGMENTINFOSCREEN = 63;

  private static final int LAYOUT_FRAGMENTLANGUAGESELECTION = 64;

  /**
   * Case 65 builds FragmentMoreBinding from app.databinding; the view_more_ layouts at 167 and 168
   * are separate.
   */
  private static final int LAYOUT_FRAGMENTMORE = 65;

  private static final int LAYOUT_FRAGMENTMYACCOUNT = 66;

  private static final int LAYOUT_FRAGMENTMYLIST = 67;

  private static final int LAYOUT_FRAGMENTPDFVIEWER = 68;

  private static final int LAYOUT_FRAGMENTPERFORMSEARCH = 69;

  /**
   * Case 70 is fragment_permission_news and case 71 fragment_permission_toggle_screen;
   * view_permission_toggle_item, a third layout, is numbered 258 at the end of the list rather
   * than here.
   */
  private static final int LAYOUT_FRAGMENTPERMISSIONNEWS = 70;

  private static final int LAYOUT_FRAGMENTPERMISSIONTOGGLESCREEN = 71;

  private static final int LAYOUT_FRAGMENTPREISKICKPRODUCTS = 72;

  private static final int LAYOUT_FRAGMENTPRODUCTDESCRIPTION = 73;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSPAGE = 74;

  private static final int LAYOUT_FRAGMENTPRODUCTINGREDIENTS = 75;

  /**
   * Case 76, fragment_product_list_page, builds FragmentProductListPageBinding and not the
   * ProductListBinding of case 5, despite the similar names.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTLISTPAGE = 76;

  private static final int LAYOUT_FRAGMENTPRODUCTNUTRITIONANDGENERALINFO = 77;

  /**
   * Case 78 builds FragmentRatingWriteBinding from app.databinding.
   */
  private static final int LAYOUT_FRAGMENTRATINGWRITE = 78;

  private static final int LAYOUT_FRAGMENTRECIPEDETAILSPAGE = 79;

  private static final int LAYOUT_FRAGMENTRECIPEINGREDIENTS = 80;

  private static final int LAYOUT_FRAGMENTRECIPELISTPAGE = 81;

  private static final int LAYOUT_FRAGMENTRECIPEMETHOD = 82;

  private static final int LAYOUT_FRAGMENTRECIPENUTRITIONPAGE = 83;

  private static final int LAYOUT_FRAGMENTRECIPES = 84;

  private static final int LAYOUT_FRAGMENTREGISTRATIONEMAIL = 85;

  private static final int LAYOUT_FRAGMENTREGISTRATIONPASSWORD = 86;

  private static final int LAYOUT_FRAGMENTREGISTRATIONUSERNAME = 87;

  private static final int LAYOUT_FRAGMENTREMOVESHEET = 88;

  private static final int LAYOUT_FRAGMENTREVIEWS = 89;

  private static final int LAYOUT_FRAGMENTSALESDATESSPECIALBUYS = 90;

  /**
   * Case 91 builds FragmentSearchSuggestionBinding from app.databinding; view_search_suggestion is
   * a different layout with case 222.
   */
  private static final int LAYOUT_FRAGMENTSEARCHSUGGESTION = 91;

  /**
   * Case 92, fragment_search_tab; the layouts view_search_consent and view_search_bar_row are
   * numbered 256 and 257 after the alphabetic run, not beside this case.
   */
  private static final int LAYOUT_FRAGMENTSEARCHTAB = 92;

  private static final int LAYOUT_FRAGMENTSETTINGSMAIN = 93;

  private static final int LAYOUT_FRAGMENTSETTINGSSTORE = 94;

  private static final int LAYOUT_FRAGMENTSHOP = 95;

  private static final int LAYOUT_FRAGMENTSTORES = 96;

  private static final int LAYOUT_FRAGMENTTABSSPECIALBUYS = 97;

  private static final int LAYOUT_FRAGMENTWARRANTY = 98;

  /**
   * Case 99. The resource name itself begins with layout_, so its tag is
   * layout/layout_empty_state_0 with the word twice; dropping either occurrence makes the tag
   * check fail.
   */
  private static final int LAYOUT_LAYOUTEMPTYSTATE = 99;

  /**
   * Cases 100 and 101 share the prefix layout_no_results_; the tag of case 100 has empty_filter_
   * in the middle, so neither tag can pass the other case's check.
   */
  private static final int LAYOUT_LAYOUTNORESULTSEMPTYFILTERSTATE = 100;

  private static final int LAYOUT_LAYOUTNORESULTSSTATE = 101;

  /**
   * Case 102 is product_delivery_and_returns_list_item; starting with product_, it sorts between
   * the layout_ names and the row_ names.
   */
  private static final int LAYOUT_PRODUCTDELIVERYANDRETURNSLISTITEM = 102;

  private static final int LAYOUT_ROWADDITIONALSERVICE = 103;

  private static final int LAYOUT_ROWSUBCATEGORY = 104;

  /**
   * Case 105 is the last layout before the view_ names begin.
   */
  private static final int LAYOUT_TOOLBARALDI = 105;

  /**
   * Case 106 opens the run of view_ layouts, which continues through case 254, 149 numbers in all.
   */
  private static final int LAYOUT_VIEWAVAILABILITYINFOHEADERITEM = 106;

  private static final int LAYOUT_VIEWAVERAGERATING = 107;

  /**
   * Cases 108 to 113 are the six view_badge_ layouts, each with its own binding class and tag.
   */
  private static final int LAYOUT_VIEWBADGEBELOWPDPHORIZONTAL = 108;

  private static final int LAYOUT_VIEWBADGEPDPHORIZONTAL = 109;

  private static final int LAYOUT_VIEWBADGEPDPTYPESIX = 110;

  private static final int LAYOUT_VIEWBADGEPDPVERTICAL = 111;

  private static final int LAYOUT_VIEWBADGEPLPCAROUSEL = 112;

  private static final int LAYOUT_VIEWBADGEPRODUCTDESCRIPTION = 113;

  private static final int LAYOUT_VIEWBASKETHEADER = 114;

  /**
   * Cases 115 to 117 cover the basket item and variant rows; view_basket_variant and
   * view_basket_variant_product_item share a prefix but have separate tags and bindings.
   */
  private static final int LAYOUT_VIEWBASKETPRODUCTITEM = 115;

  private static final int LAYOUT_VIEWBASKETVARIANT = 116;

  private static final int LAYOUT_VIEWBASKETVARIANTPRODUCTITEM = 117;

  private static final int LAYOUT_VIEWCALENDARITEM = 118;

  private static final int LAYOUT_VIEWCARDCONTENTTILE = 119;

  private static final int LAYOUT_VIEWCAROUSEL = 120;

  /**
   * Case 121 is one of four shimmer layouts, with 128, 129 and 226; they are separate resources,
   * so a root view of one cannot be bound with another's id.
   */
  private static final int LAYOUT_VIEWCAROUSELSHIMMERLAYOUT = 121;

  private static final int LAYOUT_VIEWCATEGORYSPECIALBUYITEM = 122;

  private static final int LAYOUT_VIEWCATEGORYTILE = 123;

  private static final int LAYOUT_VIEWCLOSEDSTOREDETAILS = 124;

  private static final int LAYOUT_VIEWCOMINGSOONCARD = 125;

  private static final int LAYOUT_VIEWCOMINGSOONGUESTCARD = 126;

  private static final int LAYOUT_VIEWCOMINGSOONNOTIFICATIONITEM = 127;

  private static final int LAYOUT_VIEWCONTENTLARGESHIMMERLAYOUT = 128;

  private static final int LAYOUT_VIEWCONTENTSMALLSHIMMERLAYOUT = 129;

  private static final int LAYOUT_VIEWDEBUGITEM = 130;

  private static final int LAYOUT_VIEWDETAILCAROUSELPRODUCT = 131;

  private static final int LAYOUT_VIEWDETAILCAROUSELRECIPE = 132;

  /**
   * Case 133, view_details_product_price, differs from case 165, view_list_product_price; the
   * words details and list decide which binding is built.
   */
  private static final int LAYOUT_VIEWDETAILSPRODUCTPRICE = 133;

  private static final int LAYOUT_VIEWDROPSHIPNOTE = 134;

  private static final int LAYOUT_VIEWEDITTEXTLAYOUT = 135;

  private static final int LAYOUT_VIEWEDITTEXTNORMALLAYOUT = 136;

  private static final int LAYOUT_VIEWERRORMESSAGE = 137;

  private static final int LAYOUT_VIEWFEATURETILE = 138;

  private static final int LAYOUT_VIEWFILTERCATEGORYROW = 139;

  private static final int LAYOUT_VIEWFILTERSELECTEDLIST = 140;

  private static final int LAYOUT_VIEWFREETEXTITEM = 141;

  private static final int LAYOUT_VIEWGENERICMOBILETILE = 142;

  private static final int LAYOUT_VIEWGOOGLESERVICEDISABLEDERROR = 143;

  private static final int LAYOUT_VIEWHEROSLIDER = 144;

  private static final int LAYOUT_VIEWHEROSLIDERITEM = 145;

  private static final int LAYOUT_VIEWHEROTILE = 146;

  /**
   * Cases 147 to 159 are the thirteen view_holder_ layouts; several have a counterpart without
   * holder_, such as view_card_content_tile at 119 and view_holder_card_content_tile at 147, and
   * each keeps its own case.
   */
  private static final int LAYOUT_VIEWHOLDERCARDCONTENTTILE = 147;

  private static final int LAYOUT_VIEWHOLDERCAROUSELTILE = 148;

  private static final int LAYOUT_VIEWHOLDERCATEGORYTILE = 149;

  private static final int LAYOUT_VIEWHOLDERFEATURETILE = 150;

  private static final int LAYOUT_VIEWHOLDERGENERICMOBILETILE = 151;

  private static final int LAYOUT_VIEWHOLDERGREETINGTILE = 152;

  private static final int LAYOUT_VIEWHOLDERHEROTILE = 153;

  private static final int LAYOUT_VIEWHOLDERHOMECONTENTTILE = 154;

  private static final int LAYOUT_VIEWHOLDERHOMEHIGHLIGHTTILE = 155;

  private static final int LAYOUT_VIEWHOLDERMBOXTILE = 156;

  private static final int LAYOUT_VIEWHOLDERPREISKICKCAROUSELTILE = 157;

  private static final int LAYOUT_VIEWHOLDERREVIEW = 158;

  private static final int LAYOUT_VIEWHOLDERUNSUPPORTEDTILE = 159;

  /**
   * Case 160, view_image, has the shortest view_ name here; its tag layout/view_image_0 must still
   * match exactly, so layout/view_image_list_0 or similar is rejected.
   */
  private static final int LAYOUT_VIEWIMAGE = 160;

  private static final int LAYOUT_VIEWINFOMESSAGEROW = 161;

  private static final int LAYOUT_VIEWLABELCHECKBOX = 162;

  private static final int LAYOUT_VIEWLANGUAGESELECTION = 163;

  private static final int LAYOUT_VIEWLISTHEADER = 164;

  private static final int LAYOUT_VIEWLISTPRODUCTPRICE = 165;

  private static final int LAYOUT_VIEWMESSAGETILE = 166;

  private static final int LAYOUT_VIEWMOREHEADER = 167;

  private static final int LAYOUT_VIEWMOREITEM = 168;

  private static final int LAYOUT_VIEWMYLISTITEM = 169;

  private static final int LAYOUT_VIEWMYLISTPRODUCTITEM = 170;

  private static final int LAYOUT_VIEWMYLISTRECYCLERVIEW = 171;

  private static final int LAYOUT_VIEWMYSHOPPINGLISTEMPTYSTATE = 172;

  private static final int LAYOUT_VIEWMYSHOPPINGLISTITEM = 173;

  private static final int LAYOUT_VIEWMYSHOPPINGLISTNORMAL = 174;

  /**
   * Case 175, view_mylist_tickoff_header, comes after view_my_shopping_list_normal at 174 because
   * in character order _ precedes l, so view_my_ sorts before view_myl; the constant's name alone
   * would suggest a place next to case 169.
   */
  private static final int LAYOUT_VIEWMYLISTTICKOFFHEADER = 175;

  private static final int LAYOUT_VIEWNAVIGATIONBAR = 176;

  private static final int LAYOUT_VIEWNAVIGATIONBARTAB = 177;

  private static final int LAYOUT_VIEWNOSTORESFOUND = 178;

  private static final int LAYOUT_VIEWNUTRIENTROW = 179;

  private static final int LAYOUT_VIEWOFFLINEERRORSKELETON = 180;

  private static final int LAYOUT_VIEWOFFLINEONLINEBAR = 181;

  private static final int LAYOUT_VIEWONETRUSTGDPRDIALOG = 182;

  private static final int LAYOUT_VIEWONLINEONLYPRODUCTTAG = 183;

  private static final int LAYOUT_VIEWONSALENOWTITLE = 184;

  private static final int LAYOUT_VIEWPDPASSETLIST = 185;

  /**
   * Case 186, view_pdp_button, is one of three layouts that also have a case in the View[]
   * overload of getDataBinder; the single-view case wraps its view in a one-element array.
   */
  private static final int LAYOUT_VIEWPDPBUTTON = 186;

  private static final int LAYOUT_VIEWPREISKICKCAROUSEL = 187;

  private static final int LAYOUT_VIEWPREISKICKCAROUSELPRODUCT = 188;

  private static final int LAYOUT_VIEWPREISKICKHEADERITEM = 189;

  private static final int LAYOUT_VIEWPREISKICKLISTITEM = 190;

  private static final int LAYOUT_VIEWPREISKICKLISTPAGECOUNTHEADER = 191;

  private static final int LAYOUT_VIEWPREISKICKSUBHEADERITEM = 192;

  private static final int LAYOUT_VIEWPREISKICKTITLEITEM = 193;

  private static final int LAYOUT_VIEWPRODUCTFILTERLIST = 194;

  private static final int LAYOUT_VIEWPRODUCTFILTERTOGGLE = 195;

  private static final int LAYOUT_VIEWPRODUCTFORVARIANT = 196;

  private static final int LAYOUT_VIEWPRODUCTITEMFORVARIANT = 197;

  private static final int LAYOUT_VIEWPRODUCTLISTITEM = 198;

  private static final int LAYOUT_VIEWPRODUCTLISTPAGECOUNTHEADER = 199;

  private static final int LAYOUT_VIEWPRODUCTSTOCK = 200;

  private static final int LAYOUT_VIEWRATINGSTARS = 201;

  private static final int LAYOUT_VIEWRATINGSTARSWITHCOUNTER = 202;

  /**
   * Case 203 builds ViewRecentSearchItemBinding from app.databinding.
   */
  private static final int LAYOUT_VIEWRECENTSEARCHITEM = 203;

  private static final int LAYOUT_VIEWRECIPEBUTTON = 204;

  private static final int LAYOUT_VIEWRECIPEINGREDIENTITEM = 205;

  private static final int LAYOUT_VIEWRECIPEINGREDIENTMETHODHEADERITEM = 206;

  private static final int LAYOUT_VIEWRECIPEINGREDIENTSANDMETHODTAB = 207;

  private static final int LAYOUT_VIEWRECIPEKITCHENEQUIPMENTITEM = 208;

  private static final int LAYOUT_VIEWRECIPELISTITEM = 209;

  private static final int LAYOUT_VIEWRECIPEMETHODITEM = 210;

  private static final int LAYOUT_VIEWRECIPENUTRITIONITEM = 211;

  private static final int LAYOUT_VIEWREGIONALPRODUCTTAG = 212;

  private static final int LAYOUT_VIEWREMINDERPDP = 213;

  private static final int LAYOUT_VIEWRESETTABLEEDITTEXT = 214;

  private static final int LAYOUT_VIEWREVIEWCOMMENTPHOTOS = 215;

  /**
   * Case 216 builds ViewReviewPhotoItemBinding from app.databinding, between cases 215 and 217
   * whose bindings come from databinding.
   */
  private static final int LAYOUT_VIEWREVIEWPHOTOITEM = 216;

  private static final int LAYOUT_VIEWREVIEWPHOTOPAGER = 217;

  private static final int LAYOUT_VIEWROWBASKETADDITIONALSERVICE = 218;

  private static final int LAYOUT_VIEWROWTITLENEXT = 219;

  private static final int LAYOUT_VIEWROWTITLEVALUE = 220;

  private static final int LAYOUT_VIEWROWTITLEVALUENEXT = 221;

  private static final int LAYOUT_VIEWSEARCHSUGGESTION = 222;

  /**
   * Cases 223 and 224, view_see_more_right_text and view_see_more_text, are the other two layouts
   * handled by both getDataBinder overloads; case 225 handles only a single view.
   */
  private static final int LAYOUT_VIEWSEEMORERIGHTTEXT = 223;

  private static final int LAYOUT_VIEWSEEMORETEXT = 224;

  private static final int LAYOUT_VIEWSEEOPTIONBUTTON = 225;

  private static final int LAYOUT_VIEWSHIMMERLAYOUTPLP = 226;

  private static final int LAYOUT_VIEWSORTFILTERBAR = 227;

  private static final int LAYOUT_VIEWSORTINGBAR = 228;

  /**
   * Case 229 builds ViewSortingProductOptionItemBinding from app.databinding.
   */
  private static final int LAYOUT_VIEWSORTINGPRODUCTOPTIONITEM = 229;

  private static final int LAYOUT_VIEWSPECIALBUYCOMINGSOONHEADERITEM = 230;

  private static final int LAYOUT_VIEWSPECIALBUYITEM = 231;

  private static final int LAYOUT_VIEWSPECIALBUYNOTE = 232;

  private static final int LAYOUT_VIEWSPECIALBUYSEEALLITEM = 233;

  private static final int LAYOUT_VIEWSTOREDETAILS = 234;

  private static final int LAYOUT_VIEWSTORELISTHEADER = 235;

  private static final int LAYOUT_VIEWSTORELISTITEM = 236;

  private static final int LAYOUT_VIEWSTOREMARKER = 237;

  private static final int LAYOUT_VIEWSTOREOPENINGTIMEITEM = 238;

  private static final int LAYOUT_VIEWSTORESERVICEITEM = 239;

  private static final int LAYOUT_VIEWSTORESTOCKINFO = 240;

  private static final int LAYOUT_VIEWSTORESLIST = 241;

  /**
   * Case 242 builds ViewStoresMapBinding from app.databinding; case 241, view_stores_list, builds
   * from databinding.
   */
  private static final int LAYOUT_VIEWSTORESMAP = 242;

  private static final int LAYOUT_VIEWSTRENGTHFINDER = 243;

  private static final int LAYOUT_VIEWSUBFILTERCHECKBOXITEM = 244;

  private static final int LAYOUT_VIEWSUBFILTERRATINGITEM = 245;

  private static final int LAYOUT_VIEWSUGGESTIONLIST = 246;

  private static final int LAYOUT_VIEWSUGGESTIONRECYCLERVIEW = 247;

  private static final int LAYOUT_VIEWSUGGESTIONSEARCHITEM = 248;

  private static final int LAYOUT_VIEWSWIPEREMOVE = 249;

  private static final int LAYOUT_VIEWSWIPESHOPPINGLIST = 250;

  private static final int LAYOUT_VIEWTEXTLIMITLAYOUT = 251;

  private static final int LAYOUT_VIEWTOOLTIP = 252;

  /**
   * Case 253 is the last layout in the alphabetic run; 254 follows with view_walkthrough, and 255
   * to 258 are numbered outside that order.
   */
  private static final int LAYOUT_VIEWVARIANTBASKETRECYCLERVIEW = 253;

  /**
   * The highest number equals the entry count, 258. The lookup tables in this class are created
   * with that same size, so a new layout needs a new number here, a put below, a switch case and a
   * tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWWALKTHROUGH = 254;

  /** The basket screen's footer, included by fragment_basket. */
  private static final int LAYOUT_VIEWBASKETFOOTER = 255;
  /** The two layouts that fragment_search_tab includes, numbered after the basket footer. */
  private static final int LAYOUT_VIEWSEARCHCONSENT = 256;

  /**
   * Case 257. Like 255, 256 and 258, its binding class is written with its package name inside the
   * case rather than imported at the top.
   */
  private static final int LAYOUT_VIEWSEARCHBARROW = 257;

  /** One section of the newsletter permission screen, included three times by fragment_permission_news. */
  private static final int LAYOUT_VIEWPERMISSIONTOGGLEITEM = 258;

  /**
   * Layout resource id to LAYOUT_ case number. It is sized for the 258 layouts below, so it is
   * filled without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(258);

  static {
    // Keys are R.layout ids assigned by the resource build, in no order this code relies on;
    // SparseIntArray keeps its keys sorted on each put and finds them by binary search, so with
    // 258 keys a lookup needs at most nine comparisons whatever order these lines run in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_analytics_permission, LAYOUT_ACTIVITYANALYTICSPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout_request_email, LAYOUT_ACTIVITYCHECKOUTREQUESTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dropship_voucher, LAYOUT_ACTIVITYDROPSHIPVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entry, LAYOUT_ACTIVITYENTRY);
    // Maps activity_filter to case 5, whose case builds ProductListBinding; without this entry the
    // id would read as 0 and getDataBinder would return null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_list_viewer, LAYOUT_ACTIVITYIMAGELISTVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer_list, LAYOUT_ACTIVITYIMAGEVIEWERLIST);
    // Worked path: getDataBinder(c, v, R.layout.activity_login) reads 9 from this entry, enters
    // the LAYOUT_ACTIVITYLOGIN case, and builds ActivityLoginBinding2 only if v's tag is
    // layout/activity_login_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_language_selection, LAYOUT_ACTIVITYMAINLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_main, LAYOUT_ACTIVITYNEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_video, LAYOUT_ACTIVITYPRODUCTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ratings, LAYOUT_ACTIVITYRATINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_confirmation_email, LAYOUT_ACTIVITYREGISTRATIONCONFIRMATIONEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_expired, LAYOUT_ACTIVITYSESSIONEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_login, LAYOUT_ACTIVITYSOCIALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sorting_item, LAYOUT_ACTIVITYSORTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subfilter_slider, LAYOUT_ACTIVITYSUBFILTERSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subfilter_standard, LAYOUT_ACTIVITYSUBFILTERSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_three_sixty_image, LAYOUT_ACTIVITYTHREESIXTYIMAGE);
    // activity_walkthrough and view_walkthrough are different resources, so this put and the later
    // view_walkthrough put use different keys and neither overwrites the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walkthrough, LAYOUT_ACTIVITYWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_youtube_video, LAYOUT_ACTIVITYYOUTUBEVIDEO);
    // The three button_basket_ ids map to 30, 31 and 32 in the same order as their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_basket, LAYOUT_BUTTONBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_basket_big, LAYOUT_BUTTONBASKETBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_basket_fixed, LAYOUT_BUTTONBASKETFIXED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_general, LAYOUT_BUTTONGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_general_small, LAYOUT_BUTTONGENERALSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_generic, LAYOUT_BUTTONGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_social, LAYOUT_BUTTONSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_tile_button, LAYOUT_CONTENTTILEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_aldi, LAYOUT_DIALOGBASEALDI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_liefert, LAYOUT_DIALOGLIEFERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_long_text, LAYOUT_DIALOGLONGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_maintenance_mode, LAYOUT_DIALOGMAINTENANCEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline, LAYOUT_DIALOGOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_denied, LAYOUT_DIALOGPERMISSIONDENIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating_review, LAYOUT_DIALOGRATINGREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analytics_consent, LAYOUT_FRAGMENTANALYTICSCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_main, LAYOUT_FRAGMENTBASEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_web_view, LAYOUT_FRAGMENTBASEWEBVIEW);
    // fragment_basket maps to 49; the view_basket_footer put near the end maps a different id to
    // 255.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket, LAYOUT_FRAGMENTBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories_special_buys, LAYOUT_FRAGMENTCATEGORIESSPECIALBUYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_email, LAYOUT_FRAGMENTCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deactivate_account, LAYOUT_FRAGMENTDEACTIVATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deactivate_account_password, LAYOUT_FRAGMENTDEACTIVATEACCOUNTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug_information, LAYOUT_FRAGMENTDEBUGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_returns, LAYOUT_FRAGMENTDELIVERYRETURNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_returns_no_dropship, LAYOUT_FRAGMENTDELIVERYRETURNSNODROPSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dropship_voucher_confirmation, LAYOUT_FRAGMENTDROPSHIPVOUCHERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dropship_voucher_entry, LAYOUT_FRAGMENTDROPSHIPVOUCHERENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourite_recipes, LAYOUT_FRAGMENTFAVOURITERECIPES);
    // Worked round trip for fragment_home: R.layout.fragment_home gives 62 here, case
    // LAYOUT_FRAGMENTHOME checks for layout/fragment_home_0, and
    // getLayoutId("layout/fragment_home_0") returns R.layout.fragment_home, closing the loop
    // between the two tables.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_screen, LAYOUT_FRAGMENTINFOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_selection, LAYOUT_FRAGMENTLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_list, LAYOUT_FRAGMENTMYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_viewer, LAYOUT_FRAGMENTPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_perform_search, LAYOUT_FRAGMENTPERFORMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_news, LAYOUT_FRAGMENTPERMISSIONNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_toggle_screen, LAYOUT_FRAGMENTPERMISSIONTOGGLESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preiskick_products, LAYOUT_FRAGMENTPREISKICKPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_description, LAYOUT_FRAGMENTPRODUCTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details_page, LAYOUT_FRAGMENTPRODUCTDETAILSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_ingredients, LAYOUT_FRAGMENTPRODUCTINGREDIENTS);
    // fragment_product_list_page maps to 76, not to 5; the two product list layouts stay apart
    // because their resource ids differ.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_page, LAYOUT_FRAGMENTPRODUCTLISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_nutrition_and_general_info, LAYOUT_FRAGMENTPRODUCTNUTRITIONANDGENERALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating_write, LAYOUT_FRAGMENTRATINGWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_details_page, LAYOUT_FRAGMENTRECIPEDETAILSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_ingredients, LAYOUT_FRAGMENTRECIPEINGREDIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_list_page, LAYOUT_FRAGMENTRECIPELISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_method, LAYOUT_FRAGMENTRECIPEMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_nutrition_page, LAYOUT_FRAGMENTRECIPENUTRITIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipes, LAYOUT_FRAGMENTRECIPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_email, LAYOUT_FRAGMENTREGISTRATIONEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_password, LAYOUT_FRAGMENTREGISTRATIONPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_username, LAYOUT_FRAGMENTREGISTRATIONUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_sheet, LAYOUT_FRAGMENTREMOVESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reviews, LAYOUT_FRAGMENTREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sales_dates_special_buys, LAYOUT_FRAGMENTSALESDATESSPECIALBUYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_suggestion, LAYOUT_FRAGMENTSEARCHSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_tab, LAYOUT_FRAGMENTSEARCHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_main, LAYOUT_FRAGMENTSETTINGSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_store, LAYOUT_FRAGMENTSETTINGSSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stores, LAYOUT_FRAGMENTSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tabs_special_buys, LAYOUT_FRAGMENTTABSSPECIALBUYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warranty, LAYOUT_FRAGMENTWARRANTY);
    // layout_empty_state maps to 99; the R.layout field name keeps the layout_ prefix of the
    // resource name as it stands.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_state, LAYOUT_LAYOUTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_results_empty_filter_state, LAYOUT_LAYOUTNORESULTSEMPTYFILTERSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_results_state, LAYOUT_LAYOUTNORESULTSSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_delivery_and_returns_list_item, LAYOUT_PRODUCTDELIVERYANDRETURNSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_additional_service, LAYOUT_ROWADDITIONALSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_subcategory, LAYOUT_ROWSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_aldi, LAYOUT_TOOLBARALDI);
    // From here the view_ layouts follow in the same order as their constants, which keeps this
    // list, the constants and the switch easy to compare line by line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_availability_info_header_item, LAYOUT_VIEWAVAILABILITYINFOHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_average_rating, LAYOUT_VIEWAVERAGERATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge_below_pdp_horizontal, LAYOUT_VIEWBADGEBELOWPDPHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge_pdp_horizontal, LAYOUT_VIEWBADGEPDPHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge_pdp_type_six, LAYOUT_VIEWBADGEPDPTYPESIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge_pdp_vertical, LAYOUT_VIEWBADGEPDPVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge_plp_carousel, LAYOUT_VIEWBADGEPLPCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge_product_description, LAYOUT_VIEWBADGEPRODUCTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_basket_header, LAYOUT_VIEWBASKETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_basket_product_item, LAYOUT_VIEWBASKETPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_basket_variant, LAYOUT_VIEWBASKETVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_basket_variant_product_item, LAYOUT_VIEWBASKETVARIANTPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_item, LAYOUT_VIEWCALENDARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_content_tile, LAYOUT_VIEWCARDCONTENTTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_carousel, LAYOUT_VIEWCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_carousel_shimmer_layout, LAYOUT_VIEWCAROUSELSHIMMERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_category_specialbuy_item, LAYOUT_VIEWCATEGORYSPECIALBUYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_category_tile, LAYOUT_VIEWCATEGORYTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_closed_store_details, LAYOUT_VIEWCLOSEDSTOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coming_soon_card, LAYOUT_VIEWCOMINGSOONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coming_soon_guest_card, LAYOUT_VIEWCOMINGSOONGUESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coming_soon_notification_item, LAYOUT_VIEWCOMINGSOONNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_content_large_shimmer_layout, LAYOUT_VIEWCONTENTLARGESHIMMERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_content_small_shimmer_layout, LAYOUT_VIEWCONTENTSMALLSHIMMERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_debug_item, LAYOUT_VIEWDEBUGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_carousel_product, LAYOUT_VIEWDETAILCAROUSELPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_carousel_recipe, LAYOUT_VIEWDETAILCAROUSELRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_details_product_price, LAYOUT_VIEWDETAILSPRODUCTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dropship_note, LAYOUT_VIEWDROPSHIPNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_text_layout, LAYOUT_VIEWEDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_text_normal_layout, LAYOUT_VIEWEDITTEXTNORMALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error_message, LAYOUT_VIEWERRORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feature_tile, LAYOUT_VIEWFEATURETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_category_row, LAYOUT_VIEWFILTERCATEGORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_selected_list, LAYOUT_VIEWFILTERSELECTEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_free_text_item, LAYOUT_VIEWFREETEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_generic_mobile_tile, LAYOUT_VIEWGENERICMOBILETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_google_service_disabled_error, LAYOUT_VIEWGOOGLESERVICEDISABLEDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hero_slider, LAYOUT_VIEWHEROSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hero_slider_item, LAYOUT_VIEWHEROSLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hero_tile, LAYOUT_VIEWHEROTILE);
    // The thirteen view_holder_ ids map to 147 through 159 in order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_card_content_tile, LAYOUT_VIEWHOLDERCARDCONTENTTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_carousel_tile, LAYOUT_VIEWHOLDERCAROUSELTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_category_tile, LAYOUT_VIEWHOLDERCATEGORYTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_feature_tile, LAYOUT_VIEWHOLDERFEATURETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_generic_mobile_tile, LAYOUT_VIEWHOLDERGENERICMOBILETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_greeting_tile, LAYOUT_VIEWHOLDERGREETINGTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_hero_tile, LAYOUT_VIEWHOLDERHEROTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_home_content_tile, LAYOUT_VIEWHOLDERHOMECONTENTTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_home_highlight_tile, LAYOUT_VIEWHOLDERHOMEHIGHLIGHTTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_mbox_tile, LAYOUT_VIEWHOLDERMBOXTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_preiskick_carousel_tile, LAYOUT_VIEWHOLDERPREISKICKCAROUSELTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_review, LAYOUT_VIEWHOLDERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_unsupported_tile, LAYOUT_VIEWHOLDERUNSUPPORTEDTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image, LAYOUT_VIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_info_message_row, LAYOUT_VIEWINFOMESSAGEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_label_checkbox, LAYOUT_VIEWLABELCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_language_selection, LAYOUT_VIEWLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_header, LAYOUT_VIEWLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_product_price, LAYOUT_VIEWLISTPRODUCTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_tile, LAYOUT_VIEWMESSAGETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_header, LAYOUT_VIEWMOREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more_item, LAYOUT_VIEWMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_list_item, LAYOUT_VIEWMYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_list_product_item, LAYOUT_VIEWMYLISTPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_list_recyclerview, LAYOUT_VIEWMYLISTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_shopping_list_empty_state, LAYOUT_VIEWMYSHOPPINGLISTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_shopping_list_item, LAYOUT_VIEWMYSHOPPINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_shopping_list_normal, LAYOUT_VIEWMYSHOPPINGLISTNORMAL);
    // view_mylist_tickoff_header maps to 175, placed after the view_my_shopping_ entries by
    // character order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mylist_tickoff_header, LAYOUT_VIEWMYLISTTICKOFFHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_navigation_bar, LAYOUT_VIEWNAVIGATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_navigation_bar_tab, LAYOUT_VIEWNAVIGATIONBARTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_stores_found, LAYOUT_VIEWNOSTORESFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nutrient_row, LAYOUT_VIEWNUTRIENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_offline_error_skeleton, LAYOUT_VIEWOFFLINEERRORSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_offline_online_bar, LAYOUT_VIEWOFFLINEONLINEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onetrust_gdpr_dialog, LAYOUT_VIEWONETRUSTGDPRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_online_only_product_tag, LAYOUT_VIEWONLINEONLYPRODUCTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onsalenow_title, LAYOUT_VIEWONSALENOWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pdp_asset_list, LAYOUT_VIEWPDPASSETLIST);
    // view_pdp_button maps to 186; both getDataBinder overloads read this same table, so one put
    // serves both.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pdp_button, LAYOUT_VIEWPDPBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preiskick_carousel, LAYOUT_VIEWPREISKICKCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preiskick_carousel_product, LAYOUT_VIEWPREISKICKCAROUSELPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preiskick_header_item, LAYOUT_VIEWPREISKICKHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preiskick_list_item, LAYOUT_VIEWPREISKICKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preiskick_list_page_count_header, LAYOUT_VIEWPREISKICKLISTPAGECOUNTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preiskick_subheader_item, LAYOUT_VIEWPREISKICKSUBHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preiskick_title_item, LAYOUT_VIEWPREISKICKTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_filter_list, LAYOUT_VIEWPRODUCTFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_filter_toggle, LAYOUT_VIEWPRODUCTFILTERTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_for_variant, LAYOUT_VIEWPRODUCTFORVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_item_for_variant, LAYOUT_VIEWPRODUCTITEMFORVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_item, LAYOUT_VIEWPRODUCTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_page_count_header, LAYOUT_VIEWPRODUCTLISTPAGECOUNTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_stock, LAYOUT_VIEWPRODUCTSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating_stars, LAYOUT_VIEWRATINGSTARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating_stars_with_counter, LAYOUT_VIEWRATINGSTARSWITHCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recent_search_item, LAYOUT_VIEWRECENTSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_button, LAYOUT_VIEWRECIPEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_ingredient_item, LAYOUT_VIEWRECIPEINGREDIENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_ingredient_method_header_item, LAYOUT_VIEWRECIPEINGREDIENTMETHODHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_ingredients_and_method_tab, LAYOUT_VIEWRECIPEINGREDIENTSANDMETHODTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_kitchen_equipment_item, LAYOUT_VIEWRECIPEKITCHENEQUIPMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_list_item, LAYOUT_VIEWRECIPELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_method_item, LAYOUT_VIEWRECIPEMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_nutrition_item, LAYOUT_VIEWRECIPENUTRITIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_regional_product_tag, LAYOUT_VIEWREGIONALPRODUCTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reminder_pdp, LAYOUT_VIEWREMINDERPDP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_resettable_edittext, LAYOUT_VIEWRESETTABLEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_comment_photos, LAYOUT_VIEWREVIEWCOMMENTPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_photo_item, LAYOUT_VIEWREVIEWPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_photo_pager, LAYOUT_VIEWREVIEWPHOTOPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_basket_additional_service, LAYOUT_VIEWROWBASKETADDITIONALSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_title_next, LAYOUT_VIEWROWTITLENEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_title_value, LAYOUT_VIEWROWTITLEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_title_value_next, LAYOUT_VIEWROWTITLEVALUENEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_suggestion, LAYOUT_VIEWSEARCHSUGGESTION);
    // view_see_more_right_text and view_see_more_text map to 223 and 224, the other two numbers
    // the View[] overload recognises.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_see_more_right_text, LAYOUT_VIEWSEEMORERIGHTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_see_more_text, LAYOUT_VIEWSEEMORETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_see_option_button, LAYOUT_VIEWSEEOPTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shimmer_layout_plp, LAYOUT_VIEWSHIMMERLAYOUTPLP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sort_filter_bar, LAYOUT_VIEWSORTFILTERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sorting_bar, LAYOUT_VIEWSORTINGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sorting_product_option_item, LAYOUT_VIEWSORTINGPRODUCTOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_specialbuy_coming_soon_header_item, LAYOUT_VIEWSPECIALBUYCOMINGSOONHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_specialbuy_item, LAYOUT_VIEWSPECIALBUYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_specialbuy_note, LAYOUT_VIEWSPECIALBUYNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_specialbuy_see_all_item, LAYOUT_VIEWSPECIALBUYSEEALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_details, LAYOUT_VIEWSTOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_list_header, LAYOUT_VIEWSTORELISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_list_item, LAYOUT_VIEWSTORELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_marker, LAYOUT_VIEWSTOREMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_opening_time_item, LAYOUT_VIEWSTOREOPENINGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_service_item, LAYOUT_VIEWSTORESERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_stock_info, LAYOUT_VIEWSTORESTOCKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stores_list, LAYOUT_VIEWSTORESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stores_map, LAYOUT_VIEWSTORESMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_strength_finder, LAYOUT_VIEWSTRENGTHFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subfilter_checkbox_item, LAYOUT_VIEWSUBFILTERCHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subfilter_rating_item, LAYOUT_VIEWSUBFILTERRATINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suggestion_list, LAYOUT_VIEWSUGGESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suggestion_recyclerview, LAYOUT_VIEWSUGGESTIONRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suggestion_search_item, LAYOUT_VIEWSUGGESTIONSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_swipe_remove, LAYOUT_VIEWSWIPEREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_swipe_shopping_list, LAYOUT_VIEWSWIPESHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_limit_layout, LAYOUT_VIEWTEXTLIMITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tooltip, LAYOUT_VIEWTOOLTIP);
    // Last entry of the alphabetic run, 253; the four puts after view_walkthrough are the layouts
    // numbered outside that order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_variant_basket_recyclerview, LAYOUT_VIEWVARIANTBASKETRECYCLERVIEW);
    // view_walkthrough maps to 254, distinct from activity_walkthrough at 27.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_walkthrough, LAYOUT_VIEWWALKTHROUGH);
    // Without this put, R.layout.view_basket_footer would read as 0 and getDataBinder would return
    // null for it even though case 255 exists; a put whose number had no case would instead reach
    // the switch and fall through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_basket_footer, LAYOUT_VIEWBASKETFOOTER);
    // view_search_consent maps to 256 and view_search_bar_row, next, to 257.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_consent, LAYOUT_VIEWSEARCHCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_bar_row, LAYOUT_VIEWSEARCHBARROW);
    // The 258th put, filling INTERNAL_LAYOUT_ID_LOOKUP to exactly its initial capacity; a 259th
    // would still work, the backing arrays would simply grow.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_permission_toggle_item, LAYOUT_VIEWPERMISSIONTOGGLEITEM);
  }

  /**
   * Builds the binding for one root view. Traced outcomes: an id missing from
   * INTERNAL_LAYOUT_ID_LOOKUP returns null without reading the view; a known id with a null tag
   * throws RuntimeException; a known id whose tag differs from that case's literal throws
   * IllegalArgumentException naming the received tag; a match returns a new binding built from
   * component and view. For known ids view must be non-null, since its tag is read; for unknown
   * ids it is never touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which is why no constant is 0: an id from
    // another module, or a layout without a binding here, reads as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All stored values lie between 1 and 258, so get yields either 0 or a positive number and
    // this test behaves exactly like a not-zero test.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of unmapped layouts may carry any
      // tag, null included, without error.
      final Object tag = view.getTag();
      // A null tag is reported here, before the switch, the same way for all 258 cases, and as a
      // RuntimeException rather than an IllegalArgumentException, so handlers for the wrong-tag
      // case below do not catch it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every number INTERNAL_LAYOUT_ID_LOOKUP can return has a case below, and each case returns
      // or throws, so no known id reaches the return null after the switch.
      switch(localizedLayoutId) {
        // Each case puts the literal on the left of equals, so the check works on a tag of any
        // type: a String tag must match exactly, and any other object, such as an Integer, fails
        // and reaches the throw.
        case  LAYOUT_ACTIVITYANALYTICSPERMISSION: {
          // The expected tag is layout/ plus the resource name plus _0, the same string that
          // InnerLayoutIdLookup maps back to R.layout.activity_analytics_permission; the two
          // copies must stay identical.
          if ("layout/activity_analytics_permission_0".equals(tag)) {
            // Nothing here caches bindings, so each matching call constructs a new binding object
            // for the given view.
            return new ActivityAnalyticsPermissionBinding(component, view);
          }
          // The message embeds the tag by string concatenation; a root view tagged
          // layout/activity_entry_0 passed with this layout's id gives "The tag for
          // activity_analytics_permission is invalid. Received: layout/activity_entry_0".
          throw new IllegalArgumentException("The tag for activity_analytics_permission is invalid. Received: " + tag);
        }
        // A root view passed with this id but tagged layout/activity_checkout_request_email_1
        // fails too, since the _0 suffix is part of the compared string.
        case  LAYOUT_ACTIVITYCHECKOUTREQUESTEMAIL: {
          if ("layout/activity_checkout_request_email_0".equals(tag)) {
            return new ActivityCheckoutRequestEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkout_request_email is invalid. Received: " + tag);
        }
        // activity_dropship_voucher's tag is compared whole, so tags of the
        // fragment_dropship_voucher_ layouts, which share the words dropship_voucher, never pass
        // here.
        case  LAYOUT_ACTIVITYDROPSHIPVOUCHER: {
          if ("layout/activity_dropship_voucher_0".equals(tag)) {
            return new ActivityDropshipVoucherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dropship_voucher is invalid. Received: " + tag);
        }
        // Any tag other than layout/activity_entry_0 ends in the throw below; there is no fallback
        // to another case even when the received tag names a real layout.
        case  LAYOUT_ACTIVITYENTRY: {
          if ("layout/activity_entry_0".equals(tag)) {
            return new ActivityEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_entry is invalid. Received: " + tag);
        }
        // On a mismatch the message names activity_filter, not ProductListBinding, because the
        // message text uses the layout name.
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ProductListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        // Passing a root view tagged layout/activity_image_viewer_list_0 with
        // R.layout.activity_image_list_viewer throws here, since the word order in the two tags
        // differs.
        case  LAYOUT_ACTIVITYIMAGELISTVIEWER: {
          if ("layout/activity_image_list_viewer_0".equals(tag)) {
            return new ReviewPhotosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_list_viewer is invalid. Received: " + tag);
        }
        // Only layout/activity_image_viewer_0 reaches the constructor; the _list variant of this
        // name belongs to the next case.
        case  LAYOUT_ACTIVITYIMAGEVIEWER: {
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new ActivityImageViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWERLIST: {
          if ("layout/activity_image_viewer_list_0".equals(tag)) {
            return new ActivityImageViewerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer_list is invalid. Received: " + tag);
        }
        // The binding is ActivityLoginBinding2, so a search for a class named after activity_login
        // alone does not find the one built here.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The tag layout/activity_main_0 differs from layout/activity_new_main_0 and
        // layout/activity_main_language_selection_0, so each of the three main-related layouts
        // needs its own id and root view.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // A failure here still reports activity_main_language_selection in the message, though the
        // class built on success is LanguageFragmentBinding.
        case  LAYOUT_ACTIVITYMAINLANGUAGESELECTION: {
          if ("layout/activity_main_language_selection_0".equals(tag)) {
            return new LanguageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_language_selection is invalid. Received: " + tag);
        }
        // Case 12 builds MainScreenBinding2; a root view of activity_main handed in with
        // R.layout.activity_new_main fails the tag check and throws.
        case  LAYOUT_ACTIVITYNEWMAIN: {
          if ("layout/activity_new_main_0".equals(tag)) {
            return new MainScreenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
        }
        // The view must be the root of activity_pdf_viewer; a fragment_pdf_viewer root carries
        // layout/fragment_pdf_viewer_0 and throws here.
        case  LAYOUT_ACTIVITYPDFVIEWER: {
          if ("layout/activity_pdf_viewer_0".equals(tag)) {
            return new ActivityPdfViewerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTVIDEO: {
          if ("layout/activity_product_video_0".equals(tag)) {
            return new ActivityProductVideoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_video is invalid. Received: " + tag);
        }
        // The activity_ratings tag is distinct from the fragment_rating_write and
        // dialog_rating_review tags, so this case accepts none of them.
        case  LAYOUT_ACTIVITYRATINGS: {
          if ("layout/activity_ratings_0".equals(tag)) {
            return new ActivityRatingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ratings is invalid. Received: " + tag);
        }
        // layout/activity_registration_0 is the whole accepted string; the confirmation email
        // layout's longer tag goes to the next case only.
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        // On a match this case returns MailConfirmationBindingImpl; on a mismatch the message uses
        // the layout name activity_registration_confirmation_email.
        case  LAYOUT_ACTIVITYREGISTRATIONCONFIRMATIONEMAIL: {
          if ("layout/activity_registration_confirmation_email_0".equals(tag)) {
            return new MailConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_confirmation_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // Case 20 follows the same pattern; a root view without any tag never gets here, as the
        // null check above the switch throws first.
        case  LAYOUT_ACTIVITYSESSIONEXPIRED: {
          if ("layout/activity_session_expired_0".equals(tag)) {
            return new ActivitySessionExpiredBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_session_expired is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOCIALLOGIN: {
          if ("layout/activity_social_login_0".equals(tag)) {
            return new ActivitySocialLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_social_login is invalid. Received: " + tag);
        }
        // activity_sorting_item is separate from view_sorting_bar and
        // view_sorting_product_option_item, whose tags start with view_ and so fail this check.
        case  LAYOUT_ACTIVITYSORTINGITEM: {
          if ("layout/activity_sorting_item_0".equals(tag)) {
            return new ActivitySortingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sorting_item is invalid. Received: " + tag);
        }
        // The two subfilter activities, slider and standard, are separate cases; swapping their
        // ids throws because the tags end in different words.
        case  LAYOUT_ACTIVITYSUBFILTERSLIDER: {
          if ("layout/activity_subfilter_slider_0".equals(tag)) {
            return new ActivitySubfilterSliderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subfilter_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBFILTERSTANDARD: {
          if ("layout/activity_subfilter_standard_0".equals(tag)) {
            return new ActivitySubfilterStandardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subfilter_standard is invalid. Received: " + tag);
        }
        // The constructor used on a match is imported from app.databinding, unlike most bindings
        // in the cases around it.
        case  LAYOUT_ACTIVITYTHREESIXTYIMAGE: {
          if ("layout/activity_three_sixty_image_0".equals(tag)) {
            return new ActivityThreeSixtyImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_three_sixty_image is invalid. Received: " + tag);
        }
        // activity_walkthrough's tag differs from view_walkthrough's in the prefix, so a
        // view_walkthrough root passed with this id throws here.
        case  LAYOUT_ACTIVITYWALKTHROUGH: {
          if ("layout/activity_walkthrough_0".equals(tag)) {
            return new ActivityWalkthroughBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_walkthrough is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUTUBEVIDEO: {
          if ("layout/activity_youtube_video_0".equals(tag)) {
            return new ActivityYoutubeVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube_video is invalid. Received: " + tag);
        }
        // Only layout/button_basket_0 passes; the tags layout/button_basket_big_0 and
        // layout/button_basket_fixed_0 extend this name and are rejected by equals.
        case  LAYOUT_BUTTONBASKET: {
          if ("layout/button_basket_0".equals(tag)) {
            return new ButtonBasketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONBASKETBIG: {
          if ("layout/button_basket_big_0".equals(tag)) {
            return new ButtonBasketBigBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button_basket_big is invalid. Received: " + tag);
        }
        // The fixed variant has its own binding class; its root view must carry the _fixed tag,
        // not the plain button_basket tag.
        case  LAYOUT_BUTTONBASKETFIXED: {
          if ("layout/button_basket_fixed_0".equals(tag)) {
            return new ButtonBasketFixedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button_basket_fixed is invalid. Received: " + tag);
        }
        // layout/button_general_0 is a prefix of the button_general_small tag, yet the small
        // variant goes to the next case, because the comparison is on whole strings.
        case  LAYOUT_BUTTONGENERAL: {
          if ("layout/button_general_0".equals(tag)) {
            return new ButtonGeneralBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button_general is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONGENERALSMALL: {
          if ("layout/button_general_small_0".equals(tag)) {
            return new ButtonGeneralSmallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button_general_small is invalid. Received: " + tag);
        }
        // button_generic is accepted only under its own id; a button_general root passed here
        // throws with button_generic in the message.
        case  LAYOUT_BUTTONGENERIC: {
          if ("layout/button_generic_0".equals(tag)) {
            return new ButtonGenericBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button_generic is invalid. Received: " + tag);
        }
        // button_social's case is independent of activity_social_login's, case 22.
        case  LAYOUT_BUTTONSOCIAL: {
          if ("layout/button_social_0".equals(tag)) {
            return new ButtonSocialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button_social is invalid. Received: " + tag);
        }
        // content_tile_button follows the same one-tag rule, with the tag
        // layout/content_tile_button_0.
        case  LAYOUT_CONTENTTILEBUTTON: {
          if ("layout/content_tile_button_0".equals(tag)) {
            return new ContentTileButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_tile_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASEALDI: {
          if ("layout/dialog_base_aldi_0".equals(tag)) {
            return new DialogBaseAldiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_aldi is invalid. Received: " + tag);
        }
        // On a match this builds DialogLiefertBinding, the binding from app.databinding among the
        // dialog cases.
        case  LAYOUT_DIALOGLIEFERT: {
          if ("layout/dialog_liefert_0".equals(tag)) {
            return new DialogLiefertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_liefert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLONGTEXT: {
          if ("layout/dialog_long_text_0".equals(tag)) {
            return new DialogLongTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_long_text is invalid. Received: " + tag);
        }
        // Each dialog layout has its own case; the dialog bindings are not shared between layouts
        // even where the screens look related.
        case  LAYOUT_DIALOGMAINTENANCEMODE: {
          if ("layout/dialog_maintenance_mode_0".equals(tag)) {
            return new DialogMaintenanceModeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_maintenance_mode is invalid. Received: " + tag);
        }
        // dialog_offline's tag is distinct from the view_offline_ tags, so only this layout's root
        // view is accepted here.
        case  LAYOUT_DIALOGOFFLINE: {
          if ("layout/dialog_offline_0".equals(tag)) {
            return new DialogOfflineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offline is invalid. Received: " + tag);
        }
        // Case 43 accepts only layout/dialog_permission_denied_0.
        case  LAYOUT_DIALOGPERMISSIONDENIED: {
          if ("layout/dialog_permission_denied_0".equals(tag)) {
            return new DialogPermissionDeniedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_denied is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATINGREVIEW: {
          if ("layout/dialog_rating_review_0".equals(tag)) {
            return new DialogRatingReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating_review is invalid. Received: " + tag);
        }
        // dialog_share's case is the last of the dialogs before the fragment_ layouts begin at 46.
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        // fragment_analytics_consent's tag differs from activity_analytics_permission's, so the
        // two analytics layouts never share a binding.
        case  LAYOUT_FRAGMENTANALYTICSCONSENT: {
          if ("layout/fragment_analytics_consent_0".equals(tag)) {
            return new FragmentAnalyticsConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analytics_consent is invalid. Received: " + tag);
        }
        // The binding built here, FragmentBaseMainBinding, comes from app.databinding.
        case  LAYOUT_FRAGMENTBASEMAIN: {
          if ("layout/fragment_base_main_0".equals(tag)) {
            return new FragmentBaseMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_main is invalid. Received: " + tag);
        }
        // fragment_base_web_view and fragment_base_main have different tags and bindings though
        // both names begin with fragment_base_.
        case  LAYOUT_FRAGMENTBASEWEBVIEW: {
          if ("layout/fragment_base_web_view_0".equals(tag)) {
            return new FragmentBaseWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_web_view is invalid. Received: " + tag);
        }
        // The binding built on a match is FragmentBasketBinding2, whose name carries a trailing 2.
        case  LAYOUT_FRAGMENTBASKET: {
          if ("layout/fragment_basket_0".equals(tag)) {
            return new FragmentBasketBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
        }
        // fragment_categories_special_buys and fragment_category are separate cases; the plural
        // and singular tags never match each other.
        case  LAYOUT_FRAGMENTCATEGORIESSPECIALBUYS: {
          if ("layout/fragment_categories_special_buys_0".equals(tag)) {
            return new FragmentCategoriesSpecialBuysBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories_special_buys is invalid. Received: " + tag);
        }
        // Only layout/fragment_category_0 passes; the categories_special_buys tag goes to case 50.
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        // FragmentChangeEmailBinding, built here, comes from app.databinding.
        case  LAYOUT_FRAGMENTCHANGEEMAIL: {
          if ("layout/fragment_change_email_0".equals(tag)) {
            return new FragmentChangeEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
        }
        // Case 53 accepts only layout/fragment_change_password_0.
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        // layout/fragment_deactivate_account_0 is accepted here, while the _password variant
        // belongs to case 55.
        case  LAYOUT_FRAGMENTDEACTIVATEACCOUNT: {
          if ("layout/fragment_deactivate_account_0".equals(tag)) {
            return new FragmentDeactivateAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deactivate_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEACTIVATEACCOUNTPASSWORD: {
          if ("layout/fragment_deactivate_account_password_0".equals(tag)) {
            return new FragmentDeactivateAccountPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deactivate_account_password is invalid. Received: " + tag);
        }
        // fragment_debug_information's binding is built like the others; the view_debug_item
        // layout has its own case at 130.
        case  LAYOUT_FRAGMENTDEBUGINFORMATION: {
          if ("layout/fragment_debug_information_0".equals(tag)) {
            return new FragmentDebugInformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_information is invalid. Received: " + tag);
        }
        // fragment_delivery_returns accepts only its own tag; the _no_dropship variant goes to the
        // next case.
        case  LAYOUT_FRAGMENTDELIVERYRETURNS: {
          if ("layout/fragment_delivery_returns_0".equals(tag)) {
            return new FragmentDeliveryReturnsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_returns is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYRETURNSNODROPSHIP: {
          if ("layout/fragment_delivery_returns_no_dropship_0".equals(tag)) {
            return new FragmentDeliveryReturnsNoDropshipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_returns_no_dropship is invalid. Received: " + tag);
        }
        // The confirmation and entry fragments of the dropship voucher flow are cases 59 and 60,
        // each with its own tag.
        case  LAYOUT_FRAGMENTDROPSHIPVOUCHERCONFIRMATION: {
          if ("layout/fragment_dropship_voucher_confirmation_0".equals(tag)) {
            return new FragmentDropshipVoucherConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dropship_voucher_confirmation is invalid. Received: " + tag);
        }
        // fragment_dropship_voucher_entry's case is separate from activity_dropship_voucher's,
        // case 3.
        case  LAYOUT_FRAGMENTDROPSHIPVOUCHERENTRY: {
          if ("layout/fragment_dropship_voucher_entry_0".equals(tag)) {
            return new FragmentDropshipVoucherEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dropship_voucher_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITERECIPES: {
          if ("layout/fragment_favourite_recipes_0".equals(tag)) {
            return new FragmentFavouriteRecipesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite_recipes is invalid. Received: " + tag);
        }
        // The home fragment's case; getLayoutId("layout/fragment_home_0") returns the id that
        // leads here.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOSCREEN: {
          if ("layout/fragment_info_screen_0".equals(tag)) {
            return new FragmentInfoScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_screen is invalid. Received: " + tag);
        }
        // fragment_language_selection differs from activity_main_language_selection, case 11, and
        // from view_language_selection, case 163.
        case  LAYOUT_FRAGMENTLANGUAGESELECTION: {
          if ("layout/fragment_language_selection_0".equals(tag)) {
            return new FragmentLanguageSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_selection is invalid. Received: " + tag);
        }
        // This builds FragmentMoreBinding from app.databinding on a match.
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYACCOUNT: {
          if ("layout/fragment_my_account_0".equals(tag)) {
            return new FragmentMyAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
        }
        // fragment_my_list is one layout; the view_my_list_ layouts used with it have their own
        // cases from 169.
        case  LAYOUT_FRAGMENTMYLIST: {
          if ("layout/fragment_my_list_0".equals(tag)) {
            return new FragmentMyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_list is invalid. Received: " + tag);
        }
        // fragment_pdf_viewer builds FragmentPdfViewerBinding, not the ActivityPdfViewerBinding2
        // of case 13.
        case  LAYOUT_FRAGMENTPDFVIEWER: {
          if ("layout/fragment_pdf_viewer_0".equals(tag)) {
            return new FragmentPdfViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERFORMSEARCH: {
          if ("layout/fragment_perform_search_0".equals(tag)) {
            return new FragmentPerformSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_perform_search is invalid. Received: " + tag);
        }
        // fragment_permission_news accepts only its own tag; view_permission_toggle_item roots go
        // to case 258.
        case  LAYOUT_FRAGMENTPERMISSIONNEWS: {
          if ("layout/fragment_permission_news_0".equals(tag)) {
            return new FragmentPermissionNewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_news is invalid. Received: " + tag);
        }
        // fragment_permission_toggle_screen is a different layout from view_permission_toggle_item
        // despite the shared words permission_toggle.
        case  LAYOUT_FRAGMENTPERMISSIONTOGGLESCREEN: {
          if ("layout/fragment_permission_toggle_screen_0".equals(tag)) {
            return new FragmentPermissionToggleScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_toggle_screen is invalid. Received: " + tag);
        }
        // Case 72 accepts only layout/fragment_preiskick_products_0; the view_preiskick_ layouts
        // have their own cases from 187 on.
        case  LAYOUT_FRAGMENTPREISKICKPRODUCTS: {
          if ("layout/fragment_preiskick_products_0".equals(tag)) {
            return new FragmentPreiskickProductsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preiskick_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDESCRIPTION: {
          if ("layout/fragment_product_description_0".equals(tag)) {
            return new FragmentProductDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_description is invalid. Received: " + tag);
        }
        // fragment_product_details_page's case; the product subpages for description, ingredients
        // and nutrition each have their own case nearby.
        case  LAYOUT_FRAGMENTPRODUCTDETAILSPAGE: {
          if ("layout/fragment_product_details_page_0".equals(tag)) {
            return new FragmentProductDetailsPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_details_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTINGREDIENTS: {
          if ("layout/fragment_product_ingredients_0".equals(tag)) {
            return new FragmentProductIngredientsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_ingredients is invalid. Received: " + tag);
        }
        // This builds FragmentProductListPageBinding, not ProductListBinding, even though both
        // relate to product lists.
        case  LAYOUT_FRAGMENTPRODUCTLISTPAGE: {
          if ("layout/fragment_product_list_page_0".equals(tag)) {
            return new FragmentProductListPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTNUTRITIONANDGENERALINFO: {
          if ("layout/fragment_product_nutrition_and_general_info_0".equals(tag)) {
            return new FragmentProductNutritionAndGeneralInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_nutrition_and_general_info is invalid. Received: " + tag);
        }
        // FragmentRatingWriteBinding is imported from app.databinding.
        case  LAYOUT_FRAGMENTRATINGWRITE: {
          if ("layout/fragment_rating_write_0".equals(tag)) {
            return new FragmentRatingWriteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating_write is invalid. Received: " + tag);
        }
        // fragment_recipe_details_page, like its product counterpart, has separate cases for its
        // subpages.
        case  LAYOUT_FRAGMENTRECIPEDETAILSPAGE: {
          if ("layout/fragment_recipe_details_page_0".equals(tag)) {
            return new FragmentRecipeDetailsPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe_details_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPEINGREDIENTS: {
          if ("layout/fragment_recipe_ingredients_0".equals(tag)) {
            return new FragmentRecipeIngredientsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe_ingredients is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPELISTPAGE: {
          if ("layout/fragment_recipe_list_page_0".equals(tag)) {
            return new FragmentRecipeListPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPEMETHOD: {
          if ("layout/fragment_recipe_method_0".equals(tag)) {
            return new FragmentRecipeMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPENUTRITIONPAGE: {
          if ("layout/fragment_recipe_nutrition_page_0".equals(tag)) {
            return new FragmentRecipeNutritionPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe_nutrition_page is invalid. Received: " + tag);
        }
        // fragment_recipes is separate from fragment_favourite_recipes at 61, whose tag has
        // favourite_ before recipes.
        case  LAYOUT_FRAGMENTRECIPES: {
          if ("layout/fragment_recipes_0".equals(tag)) {
            return new FragmentRecipesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipes is invalid. Received: " + tag);
        }
        // The three registration fragments, email, password and username, are cases 85 to 87, each
        // accepting only its own tag.
        case  LAYOUT_FRAGMENTREGISTRATIONEMAIL: {
          if ("layout/fragment_registration_email_0".equals(tag)) {
            return new FragmentRegistrationEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONPASSWORD: {
          if ("layout/fragment_registration_password_0".equals(tag)) {
            return new FragmentRegistrationPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONUSERNAME: {
          if ("layout/fragment_registration_username_0".equals(tag)) {
            return new FragmentRegistrationUsernameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_username is invalid. Received: " + tag);
        }
        // fragment_remove_sheet accepts only layout/fragment_remove_sheet_0.
        case  LAYOUT_FRAGMENTREMOVESHEET: {
          if ("layout/fragment_remove_sheet_0".equals(tag)) {
            return new FragmentRemoveSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_sheet is invalid. Received: " + tag);
        }
        // fragment_reviews' case is distinct from view_holder_review at 158 and the view_review_
        // layouts at 215 to 217.
        case  LAYOUT_FRAGMENTREVIEWS: {
          if ("layout/fragment_reviews_0".equals(tag)) {
            return new FragmentReviewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reviews is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALESDATESSPECIALBUYS: {
          if ("layout/fragment_sales_dates_special_buys_0".equals(tag)) {
            return new FragmentSalesDatesSpecialBuysBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sales_dates_special_buys is invalid. Received: " + tag);
        }
        // On a match this builds FragmentSearchSuggestionBinding from app.databinding.
        case  LAYOUT_FRAGMENTSEARCHSUGGESTION: {
          if ("layout/fragment_search_suggestion_0".equals(tag)) {
            return new FragmentSearchSuggestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_suggestion is invalid. Received: " + tag);
        }
        // fragment_search_tab's binding is built from its own root view only; the two layouts
        // numbered 256 and 257 have their own cases.
        case  LAYOUT_FRAGMENTSEARCHTAB: {
          if ("layout/fragment_search_tab_0".equals(tag)) {
            return new FragmentSearchTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSMAIN: {
          if ("layout/fragment_settings_main_0".equals(tag)) {
            return new FragmentSettingsMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_main is invalid. Received: " + tag);
        }
        // fragment_settings_store and fragment_settings_main are both distinct from
        // activity_settings at 21.
        case  LAYOUT_FRAGMENTSETTINGSSTORE: {
          if ("layout/fragment_settings_store_0".equals(tag)) {
            return new FragmentSettingsStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        // fragment_stores differs from view_stores_list and view_stores_map, cases 241 and 242.
        case  LAYOUT_FRAGMENTSTORES: {
          if ("layout/fragment_stores_0".equals(tag)) {
            return new FragmentStoresBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stores is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABSSPECIALBUYS: {
          if ("layout/fragment_tabs_special_buys_0".equals(tag)) {
            return new FragmentTabsSpecialBuysBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tabs_special_buys is invalid. Received: " + tag);
        }
        // fragment_warranty is the last fragment_ case.
        case  LAYOUT_FRAGMENTWARRANTY: {
          if ("layout/fragment_warranty_0".equals(tag)) {
            return new FragmentWarrantyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warranty is invalid. Received: " + tag);
        }
        // The accepted tag has layout twice, layout/layout_empty_state_0; a tag written with it
        // once fails and throws.
        case  LAYOUT_LAYOUTEMPTYSTATE: {
          if ("layout/layout_empty_state_0".equals(tag)) {
            return new LayoutEmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_state is invalid. Received: " + tag);
        }
        // layout_no_results_empty_filter_state and layout_no_results_state share a start, but each
        // case accepts only its own whole tag.
        case  LAYOUT_LAYOUTNORESULTSEMPTYFILTERSTATE: {
          if ("layout/layout_no_results_empty_filter_state_0".equals(tag)) {
            return new LayoutNoResultsEmptyFilterStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_results_empty_filter_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNORESULTSSTATE: {
          if ("layout/layout_no_results_state_0".equals(tag)) {
            return new LayoutNoResultsStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_results_state is invalid. Received: " + tag);
        }
        // product_delivery_and_returns_list_item's tag starts with layout/product_, so it cannot
        // be confused with the fragment_delivery_returns tags.
        case  LAYOUT_PRODUCTDELIVERYANDRETURNSLISTITEM: {
          if ("layout/product_delivery_and_returns_list_item_0".equals(tag)) {
            return new ProductDeliveryAndReturnsListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_delivery_and_returns_list_item is invalid. Received: " + tag);
        }
        // row_additional_service differs from view_row_basket_additional_service at 218 in both
        // prefix and words.
        case  LAYOUT_ROWADDITIONALSERVICE: {
          if ("layout/row_additional_service_0".equals(tag)) {
            return new RowAdditionalServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_additional_service is invalid. Received: " + tag);
        }
        // row_subcategory follows the same single-tag rule.
        case  LAYOUT_ROWSUBCATEGORY: {
          if ("layout/row_subcategory_0".equals(tag)) {
            return new RowSubcategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_subcategory is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARALDI: {
          if ("layout/toolbar_aldi_0".equals(tag)) {
            return new ToolbarAldiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_aldi is invalid. Received: " + tag);
        }
        // First of the view_ cases; from here to case 254 they follow the order of their
        // constants.
        case  LAYOUT_VIEWAVAILABILITYINFOHEADERITEM: {
          if ("layout/view_availability_info_header_item_0".equals(tag)) {
            return new ViewAvailabilityInfoHeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_availability_info_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAVERAGERATING: {
          if ("layout/view_average_rating_0".equals(tag)) {
            return new ViewAverageRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_average_rating is invalid. Received: " + tag);
        }
        // The six badge layouts, 108 to 113, each accept only their own tag, so a badge root
        // passed with another badge's id throws.
        case  LAYOUT_VIEWBADGEBELOWPDPHORIZONTAL: {
          if ("layout/view_badge_below_pdp_horizontal_0".equals(tag)) {
            return new ViewBadgeBelowPdpHorizontalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_badge_below_pdp_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBADGEPDPHORIZONTAL: {
          if ("layout/view_badge_pdp_horizontal_0".equals(tag)) {
            return new ViewBadgePdpHorizontalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_badge_pdp_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBADGEPDPTYPESIX: {
          if ("layout/view_badge_pdp_type_six_0".equals(tag)) {
            return new ViewBadgePdpTypeSixBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_badge_pdp_type_six is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBADGEPDPVERTICAL: {
          if ("layout/view_badge_pdp_vertical_0".equals(tag)) {
            return new ViewBadgePdpVerticalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_badge_pdp_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBADGEPLPCAROUSEL: {
          if ("layout/view_badge_plp_carousel_0".equals(tag)) {
            return new ViewBadgePlpCarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_badge_plp_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBADGEPRODUCTDESCRIPTION: {
          if ("layout/view_badge_product_description_0".equals(tag)) {
            return new ViewBadgeProductDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_badge_product_description is invalid. Received: " + tag);
        }
        // view_basket_header is a separate layout from fragment_basket and view_basket_footer.
        case  LAYOUT_VIEWBASKETHEADER: {
          if ("layout/view_basket_header_0".equals(tag)) {
            return new ViewBasketHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_basket_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBASKETPRODUCTITEM: {
          if ("layout/view_basket_product_item_0".equals(tag)) {
            return new ViewBasketProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_basket_product_item is invalid. Received: " + tag);
        }
        // view_basket_variant accepts only its own tag; layout/view_basket_variant_product_item_0
        // extends this name and goes to the next case.
        case  LAYOUT_VIEWBASKETVARIANT: {
          if ("layout/view_basket_variant_0".equals(tag)) {
            return new ViewBasketVariantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_basket_variant is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBASKETVARIANTPRODUCTITEM: {
          if ("layout/view_basket_variant_product_item_0".equals(tag)) {
            return new ViewBasketVariantProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_basket_variant_product_item is invalid. Received: " + tag);
        }
        // view_calendar_item accepts only layout/view_calendar_item_0.
        case  LAYOUT_VIEWCALENDARITEM: {
          if ("layout/view_calendar_item_0".equals(tag)) {
            return new ViewCalendarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_calendar_item is invalid. Received: " + tag);
        }
        // view_card_content_tile is separate from view_holder_card_content_tile at 147.
        case  LAYOUT_VIEWCARDCONTENTTILE: {
          if ("layout/view_card_content_tile_0".equals(tag)) {
            return new ViewCardContentTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_card_content_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCAROUSEL: {
          if ("layout/view_carousel_0".equals(tag)) {
            return new ViewCarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_carousel is invalid. Received: " + tag);
        }
        // view_carousel_shimmer_layout is one of four shimmer cases; each checks its own tag.
        case  LAYOUT_VIEWCAROUSELSHIMMERLAYOUT: {
          if ("layout/view_carousel_shimmer_layout_0".equals(tag)) {
            return new ViewCarouselShimmerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_carousel_shimmer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCATEGORYSPECIALBUYITEM: {
          if ("layout/view_category_specialbuy_item_0".equals(tag)) {
            return new ViewCategorySpecialbuyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_category_specialbuy_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCATEGORYTILE: {
          if ("layout/view_category_tile_0".equals(tag)) {
            return new ViewCategoryTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_category_tile is invalid. Received: " + tag);
        }
        // view_closed_store_details differs from view_store_details at 234.
        case  LAYOUT_VIEWCLOSEDSTOREDETAILS: {
          if ("layout/view_closed_store_details_0".equals(tag)) {
            return new ViewClosedStoreDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_closed_store_details is invalid. Received: " + tag);
        }
        // The three coming_soon layouts, card, guest card and notification item, are cases 125 to
        // 127.
        case  LAYOUT_VIEWCOMINGSOONCARD: {
          if ("layout/view_coming_soon_card_0".equals(tag)) {
            return new ViewComingSoonCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_coming_soon_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMINGSOONGUESTCARD: {
          if ("layout/view_coming_soon_guest_card_0".equals(tag)) {
            return new ViewComingSoonGuestCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_coming_soon_guest_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMINGSOONNOTIFICATIONITEM: {
          if ("layout/view_coming_soon_notification_item_0".equals(tag)) {
            return new ViewComingSoonNotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_coming_soon_notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTENTLARGESHIMMERLAYOUT: {
          if ("layout/view_content_large_shimmer_layout_0".equals(tag)) {
            return new ViewContentLargeShimmerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_content_large_shimmer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTENTSMALLSHIMMERLAYOUT: {
          if ("layout/view_content_small_shimmer_layout_0".equals(tag)) {
            return new ViewContentSmallShimmerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_content_small_shimmer_layout is invalid. Received: " + tag);
        }
        // view_debug_item is separate from fragment_debug_information at 56.
        case  LAYOUT_VIEWDEBUGITEM: {
          if ("layout/view_debug_item_0".equals(tag)) {
            return new ViewDebugItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_debug_item is invalid. Received: " + tag);
        }
        // The product and recipe detail carousels have separate cases and bindings.
        case  LAYOUT_VIEWDETAILCAROUSELPRODUCT: {
          if ("layout/view_detail_carousel_product_0".equals(tag)) {
            return new ViewDetailCarouselProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_detail_carousel_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDETAILCAROUSELRECIPE: {
          if ("layout/view_detail_carousel_recipe_0".equals(tag)) {
            return new ViewDetailCarouselRecipeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_detail_carousel_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDETAILSPRODUCTPRICE: {
          if ("layout/view_details_product_price_0".equals(tag)) {
            return new ViewDetailsProductPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_details_product_price is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDROPSHIPNOTE: {
          if ("layout/view_dropship_note_0".equals(tag)) {
            return new ViewDropshipNoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dropship_note is invalid. Received: " + tag);
        }
        // view_edit_text_layout and view_edit_text_normal_layout differ by the word normal_, so
        // each root view needs its own id.
        case  LAYOUT_VIEWEDITTEXTLAYOUT: {
          if ("layout/view_edit_text_layout_0".equals(tag)) {
            return new ViewEditTextLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_edit_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEDITTEXTNORMALLAYOUT: {
          if ("layout/view_edit_text_normal_layout_0".equals(tag)) {
            return new ViewEditTextNormalLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_edit_text_normal_layout is invalid. Received: " + tag);
        }
        // view_error_message differs from view_google_service_disabled_error at 143.
        case  LAYOUT_VIEWERRORMESSAGE: {
          if ("layout/view_error_message_0".equals(tag)) {
            return new ViewErrorMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_error_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFEATURETILE: {
          if ("layout/view_feature_tile_0".equals(tag)) {
            return new ViewFeatureTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_feature_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERCATEGORYROW: {
          if ("layout/view_filter_category_row_0".equals(tag)) {
            return new ViewFilterCategoryRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_category_row is invalid. Received: " + tag);
        }
        // view_filter_selected_list and view_filter_category_row are separate cases.
        case  LAYOUT_VIEWFILTERSELECTEDLIST: {
          if ("layout/view_filter_selected_list_0".equals(tag)) {
            return new ViewFilterSelectedListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_selected_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFREETEXTITEM: {
          if ("layout/view_free_text_item_0".equals(tag)) {
            return new ViewFreeTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_free_text_item is invalid. Received: " + tag);
        }
        // view_generic_mobile_tile differs from view_holder_generic_mobile_tile at 151.
        case  LAYOUT_VIEWGENERICMOBILETILE: {
          if ("layout/view_generic_mobile_tile_0".equals(tag)) {
            return new ViewGenericMobileTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_generic_mobile_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGOOGLESERVICEDISABLEDERROR: {
          if ("layout/view_google_service_disabled_error_0".equals(tag)) {
            return new ViewGoogleServiceDisabledErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_google_service_disabled_error is invalid. Received: " + tag);
        }
        // view_hero_slider, view_hero_slider_item and view_hero_tile are cases 144 to 146, each
        // accepting only its own tag.
        case  LAYOUT_VIEWHEROSLIDER: {
          if ("layout/view_hero_slider_0".equals(tag)) {
            return new ViewHeroSliderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hero_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEROSLIDERITEM: {
          if ("layout/view_hero_slider_item_0".equals(tag)) {
            return new ViewHeroSliderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hero_slider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEROTILE: {
          if ("layout/view_hero_tile_0".equals(tag)) {
            return new ViewHeroTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hero_tile is invalid. Received: " + tag);
        }
        // First of the thirteen view_holder_ cases.
        case  LAYOUT_VIEWHOLDERCARDCONTENTTILE: {
          if ("layout/view_holder_card_content_tile_0".equals(tag)) {
            return new ViewHolderCardContentTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_card_content_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCAROUSELTILE: {
          if ("layout/view_holder_carousel_tile_0".equals(tag)) {
            return new ViewHolderCarouselTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_carousel_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCATEGORYTILE: {
          if ("layout/view_holder_category_tile_0".equals(tag)) {
            return new ViewHolderCategoryTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_category_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERFEATURETILE: {
          if ("layout/view_holder_feature_tile_0".equals(tag)) {
            return new ViewHolderFeatureTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_feature_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERGENERICMOBILETILE: {
          if ("layout/view_holder_generic_mobile_tile_0".equals(tag)) {
            return new ViewHolderGenericMobileTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_generic_mobile_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERGREETINGTILE: {
          if ("layout/view_holder_greeting_tile_0".equals(tag)) {
            return new ViewHolderGreetingTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_greeting_tile is invalid. Received: " + tag);
        }
        // view_holder_hero_tile differs from view_hero_tile at 146 by the holder_ part.
        case  LAYOUT_VIEWHOLDERHEROTILE: {
          if ("layout/view_holder_hero_tile_0".equals(tag)) {
            return new ViewHolderHeroTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_hero_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERHOMECONTENTTILE: {
          if ("layout/view_holder_home_content_tile_0".equals(tag)) {
            return new ViewHolderHomeContentTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_home_content_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERHOMEHIGHLIGHTTILE: {
          if ("layout/view_holder_home_highlight_tile_0".equals(tag)) {
            return new ViewHolderHomeHighlightTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_home_highlight_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMBOXTILE: {
          if ("layout/view_holder_mbox_tile_0".equals(tag)) {
            return new ViewHolderMboxTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_mbox_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPREISKICKCAROUSELTILE: {
          if ("layout/view_holder_preiskick_carousel_tile_0".equals(tag)) {
            return new ViewHolderPreiskickCarouselTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_preiskick_carousel_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERREVIEW: {
          if ("layout/view_holder_review_0".equals(tag)) {
            return new ViewHolderReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_review is invalid. Received: " + tag);
        }
        // view_holder_unsupported_tile is the last view_holder_ case.
        case  LAYOUT_VIEWHOLDERUNSUPPORTEDTILE: {
          if ("layout/view_holder_unsupported_tile_0".equals(tag)) {
            return new ViewHolderUnsupportedTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_unsupported_tile is invalid. Received: " + tag);
        }
        // view_image accepts only layout/view_image_0.
        case  LAYOUT_VIEWIMAGE: {
          if ("layout/view_image_0".equals(tag)) {
            return new ViewImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINFOMESSAGEROW: {
          if ("layout/view_info_message_row_0".equals(tag)) {
            return new ViewInfoMessageRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_info_message_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELCHECKBOX: {
          if ("layout/view_label_checkbox_0".equals(tag)) {
            return new ViewLabelCheckboxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_label_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLANGUAGESELECTION: {
          if ("layout/view_language_selection_0".equals(tag)) {
            return new ViewLanguageSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_language_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTHEADER: {
          if ("layout/view_list_header_0".equals(tag)) {
            return new ViewListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_header is invalid. Received: " + tag);
        }
        // view_list_product_price and view_details_product_price, 133, are separate cases.
        case  LAYOUT_VIEWLISTPRODUCTPRICE: {
          if ("layout/view_list_product_price_0".equals(tag)) {
            return new ViewListProductPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_product_price is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSAGETILE: {
          if ("layout/view_message_tile_0".equals(tag)) {
            return new ViewMessageTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_message_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMOREHEADER: {
          if ("layout/view_more_header_0".equals(tag)) {
            return new ViewMoreHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_more_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMOREITEM: {
          if ("layout/view_more_item_0".equals(tag)) {
            return new ViewMoreItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_more_item is invalid. Received: " + tag);
        }
        // view_my_list_item and view_my_list_product_item are separate; the longer tag is rejected
        // here.
        case  LAYOUT_VIEWMYLISTITEM: {
          if ("layout/view_my_list_item_0".equals(tag)) {
            return new ViewMyListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYLISTPRODUCTITEM: {
          if ("layout/view_my_list_product_item_0".equals(tag)) {
            return new ViewMyListProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_list_product_item is invalid. Received: " + tag);
        }
        // view_my_list_recyclerview accepts only its own tag.
        case  LAYOUT_VIEWMYLISTRECYCLERVIEW: {
          if ("layout/view_my_list_recyclerview_0".equals(tag)) {
            return new ViewMyListRecyclerviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_list_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYSHOPPINGLISTEMPTYSTATE: {
          if ("layout/view_my_shopping_list_empty_state_0".equals(tag)) {
            return new ViewMyShoppingListEmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_shopping_list_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYSHOPPINGLISTITEM: {
          if ("layout/view_my_shopping_list_item_0".equals(tag)) {
            return new ViewMyShoppingListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_shopping_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYSHOPPINGLISTNORMAL: {
          if ("layout/view_my_shopping_list_normal_0".equals(tag)) {
            return new ViewMyShoppingListNormalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_shopping_list_normal is invalid. Received: " + tag);
        }
        // Case 175 sits after the view_my_shopping_list_ cases because of the character order of
        // the resource names.
        case  LAYOUT_VIEWMYLISTTICKOFFHEADER: {
          if ("layout/view_mylist_tickoff_header_0".equals(tag)) {
            return new ViewMylistTickoffHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mylist_tickoff_header is invalid. Received: " + tag);
        }
        // view_navigation_bar and view_navigation_bar_tab are cases 176 and 177; the _tab tag is
        // rejected here.
        case  LAYOUT_VIEWNAVIGATIONBAR: {
          if ("layout/view_navigation_bar_0".equals(tag)) {
            return new ViewNavigationBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_navigation_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNAVIGATIONBARTAB: {
          if ("layout/view_navigation_bar_tab_0".equals(tag)) {
            return new ViewNavigationBarTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_navigation_bar_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOSTORESFOUND: {
          if ("layout/view_no_stores_found_0".equals(tag)) {
            return new ViewNoStoresFoundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_stores_found is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNUTRIENTROW: {
          if ("layout/view_nutrient_row_0".equals(tag)) {
            return new ViewNutrientRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_nutrient_row is invalid. Received: " + tag);
        }
        // view_offline_error_skeleton differs from view_offline_online_bar, 181, and
        // dialog_offline, 42.
        case  LAYOUT_VIEWOFFLINEERRORSKELETON: {
          if ("layout/view_offline_error_skeleton_0".equals(tag)) {
            return new ViewOfflineErrorSkeletonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_offline_error_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOFFLINEONLINEBAR: {
          if ("layout/view_offline_online_bar_0".equals(tag)) {
            return new ViewOfflineOnlineBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_offline_online_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONETRUSTGDPRDIALOG: {
          if ("layout/view_onetrust_gdpr_dialog_0".equals(tag)) {
            return new ViewOnetrustGdprDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onetrust_gdpr_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONLINEONLYPRODUCTTAG: {
          if ("layout/view_online_only_product_tag_0".equals(tag)) {
            return new ViewOnlineOnlyProductTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_online_only_product_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONSALENOWTITLE: {
          if ("layout/view_onsalenow_title_0".equals(tag)) {
            return new ViewOnsalenowTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onsalenow_title is invalid. Received: " + tag);
        }
        // view_pdp_asset_list is a single-view case only.
        case  LAYOUT_VIEWPDPASSETLIST: {
          if ("layout/view_pdp_asset_list_0".equals(tag)) {
            return new ViewPdpAssetListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pdp_asset_list is invalid. Received: " + tag);
        }
        // Case 186 also appears in the View[] overload; here the single root view must itself
        // carry layout/view_pdp_button_0, exactly as views[0] must there.
        case  LAYOUT_VIEWPDPBUTTON: {
          if ("layout/view_pdp_button_0".equals(tag)) {
            // this binding is built from an array of root views, so the single view is wrapped
            return new ViewPdpButtonBinding(component, new View[]{view});
          }
          // The message and exception match the other cases, so a wrong tag is reported the same
          // way whether the binding takes one view or an array.
          throw new IllegalArgumentException("The tag for view_pdp_button is invalid. Received: " + tag);
        }
        // view_preiskick_carousel and view_preiskick_carousel_product are cases 187 and 188; the
        // _product tag is rejected here.
        case  LAYOUT_VIEWPREISKICKCAROUSEL: {
          if ("layout/view_preiskick_carousel_0".equals(tag)) {
            return new ViewPreiskickCarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_preiskick_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPREISKICKCAROUSELPRODUCT: {
          if ("layout/view_preiskick_carousel_product_0".equals(tag)) {
            return new ViewPreiskickCarouselProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_preiskick_carousel_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPREISKICKHEADERITEM: {
          if ("layout/view_preiskick_header_item_0".equals(tag)) {
            return new ViewPreiskickHeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_preiskick_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPREISKICKLISTITEM: {
          if ("layout/view_preiskick_list_item_0".equals(tag)) {
            return new ViewPreiskickListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_preiskick_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPREISKICKLISTPAGECOUNTHEADER: {
          if ("layout/view_preiskick_list_page_count_header_0".equals(tag)) {
            return new ViewPreiskickListPageCountHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_preiskick_list_page_count_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPREISKICKSUBHEADERITEM: {
          if ("layout/view_preiskick_subheader_item_0".equals(tag)) {
            return new ViewPreiskickSubheaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_preiskick_subheader_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPREISKICKTITLEITEM: {
          if ("layout/view_preiskick_title_item_0".equals(tag)) {
            return new ViewPreiskickTitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_preiskick_title_item is invalid. Received: " + tag);
        }
        // view_product_filter_list and view_product_filter_toggle are separate cases.
        case  LAYOUT_VIEWPRODUCTFILTERLIST: {
          if ("layout/view_product_filter_list_0".equals(tag)) {
            return new ViewProductFilterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_filter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTFILTERTOGGLE: {
          if ("layout/view_product_filter_toggle_0".equals(tag)) {
            return new ViewProductFilterToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_filter_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTFORVARIANT: {
          if ("layout/view_product_for_variant_0".equals(tag)) {
            return new ViewProductForVariantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_for_variant is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTITEMFORVARIANT: {
          if ("layout/view_product_item_for_variant_0".equals(tag)) {
            return new ViewProductItemForVariantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_item_for_variant is invalid. Received: " + tag);
        }
        // view_product_list_item differs from view_product_list_page_count_header at 199.
        case  LAYOUT_VIEWPRODUCTLISTITEM: {
          if ("layout/view_product_list_item_0".equals(tag)) {
            return new ViewProductListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTLISTPAGECOUNTHEADER: {
          if ("layout/view_product_list_page_count_header_0".equals(tag)) {
            return new ViewProductListPageCountHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_list_page_count_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTSTOCK: {
          if ("layout/view_product_stock_0".equals(tag)) {
            return new ViewProductStockBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_stock is invalid. Received: " + tag);
        }
        // view_rating_stars and view_rating_stars_with_counter are separate; the _with_counter tag
        // is rejected here.
        case  LAYOUT_VIEWRATINGSTARS: {
          if ("layout/view_rating_stars_0".equals(tag)) {
            return new ViewRatingStarsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rating_stars is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRATINGSTARSWITHCOUNTER: {
          if ("layout/view_rating_stars_with_counter_0".equals(tag)) {
            return new ViewRatingStarsWithCounterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rating_stars_with_counter is invalid. Received: " + tag);
        }
        // ViewRecentSearchItemBinding, built here, comes from app.databinding.
        case  LAYOUT_VIEWRECENTSEARCHITEM: {
          if ("layout/view_recent_search_item_0".equals(tag)) {
            return new ViewRecentSearchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recent_search_item is invalid. Received: " + tag);
        }
        // view_recipe_button starts the view_recipe_ cases, 204 to 211.
        case  LAYOUT_VIEWRECIPEBUTTON: {
          if ("layout/view_recipe_button_0".equals(tag)) {
            return new ViewRecipeButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPEINGREDIENTITEM: {
          if ("layout/view_recipe_ingredient_item_0".equals(tag)) {
            return new ViewRecipeIngredientItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_ingredient_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPEINGREDIENTMETHODHEADERITEM: {
          if ("layout/view_recipe_ingredient_method_header_item_0".equals(tag)) {
            return new ViewRecipeIngredientMethodHeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_ingredient_method_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPEINGREDIENTSANDMETHODTAB: {
          if ("layout/view_recipe_ingredients_and_method_tab_0".equals(tag)) {
            return new ViewRecipeIngredientsAndMethodTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_ingredients_and_method_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPEKITCHENEQUIPMENTITEM: {
          if ("layout/view_recipe_kitchen_equipment_item_0".equals(tag)) {
            return new ViewRecipeKitchenEquipmentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_kitchen_equipment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPELISTITEM: {
          if ("layout/view_recipe_list_item_0".equals(tag)) {
            return new ViewRecipeListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPEMETHODITEM: {
          if ("layout/view_recipe_method_item_0".equals(tag)) {
            return new ViewRecipeMethodItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_method_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPENUTRITIONITEM: {
          if ("layout/view_recipe_nutrition_item_0".equals(tag)) {
            return new ViewRecipeNutritionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_nutrition_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREGIONALPRODUCTTAG: {
          if ("layout/view_regional_product_tag_0".equals(tag)) {
            return new ViewRegionalProductTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_regional_product_tag is invalid. Received: " + tag);
        }
        // view_reminder_pdp accepts only its own tag.
        case  LAYOUT_VIEWREMINDERPDP: {
          if ("layout/view_reminder_pdp_0".equals(tag)) {
            return new ViewReminderPdpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_reminder_pdp is invalid. Received: " + tag);
        }
        // view_resettable_edittext is separate from the view_edit_text_ layouts at 135 and 136.
        case  LAYOUT_VIEWRESETTABLEEDITTEXT: {
          if ("layout/view_resettable_edittext_0".equals(tag)) {
            return new ViewResettableEdittextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_resettable_edittext is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREVIEWCOMMENTPHOTOS: {
          if ("layout/view_review_comment_photos_0".equals(tag)) {
            return new ViewReviewCommentPhotosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_review_comment_photos is invalid. Received: " + tag);
        }
        // ViewReviewPhotoItemBinding, built here, comes from app.databinding.
        case  LAYOUT_VIEWREVIEWPHOTOITEM: {
          if ("layout/view_review_photo_item_0".equals(tag)) {
            return new ViewReviewPhotoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_review_photo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREVIEWPHOTOPAGER: {
          if ("layout/view_review_photo_pager_0".equals(tag)) {
            return new ViewReviewPhotoPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_review_photo_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWBASKETADDITIONALSERVICE: {
          if ("layout/view_row_basket_additional_service_0".equals(tag)) {
            return new ViewRowBasketAdditionalServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_basket_additional_service is invalid. Received: " + tag);
        }
        // view_row_title_next, view_row_title_value and view_row_title_value_next are cases 219 to
        // 221; each tag must match whole.
        case  LAYOUT_VIEWROWTITLENEXT: {
          if ("layout/view_row_title_next_0".equals(tag)) {
            return new ViewRowTitleNextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_title_next is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWTITLEVALUE: {
          if ("layout/view_row_title_value_0".equals(tag)) {
            return new ViewRowTitleValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_title_value is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWTITLEVALUENEXT: {
          if ("layout/view_row_title_value_next_0".equals(tag)) {
            return new ViewRowTitleValueNextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_title_value_next is invalid. Received: " + tag);
        }
        // view_search_suggestion differs from fragment_search_suggestion at 91.
        case  LAYOUT_VIEWSEARCHSUGGESTION: {
          if ("layout/view_search_suggestion_0".equals(tag)) {
            return new ViewSearchSuggestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_suggestion is invalid. Received: " + tag);
        }
        // Like case 186, this single-view case wraps the view in a one-element array for the
        // binding's constructor.
        case  LAYOUT_VIEWSEEMORERIGHTTEXT: {
          if ("layout/view_see_more_right_text_0".equals(tag)) {
            return new ViewSeeMoreRightTextBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_see_more_right_text is invalid. Received: " + tag);
        }
        // view_see_more_text is the third layout also handled by the View[] overload.
        case  LAYOUT_VIEWSEEMORETEXT: {
          if ("layout/view_see_more_text_0".equals(tag)) {
            return new ViewSeeMoreTextBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_see_more_text is invalid. Received: " + tag);
        }
        // view_see_option_button is a single-view case only, despite following the two see_more
        // cases.
        case  LAYOUT_VIEWSEEOPTIONBUTTON: {
          if ("layout/view_see_option_button_0".equals(tag)) {
            return new ViewSeeOptionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_see_option_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSHIMMERLAYOUTPLP: {
          if ("layout/view_shimmer_layout_plp_0".equals(tag)) {
            return new ViewShimmerLayoutPlpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shimmer_layout_plp is invalid. Received: " + tag);
        }
        // view_sort_filter_bar and view_sorting_bar are separate cases.
        case  LAYOUT_VIEWSORTFILTERBAR: {
          if ("layout/view_sort_filter_bar_0".equals(tag)) {
            return new ViewSortFilterBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sort_filter_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSORTINGBAR: {
          if ("layout/view_sorting_bar_0".equals(tag)) {
            return new ViewSortingBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sorting_bar is invalid. Received: " + tag);
        }
        // ViewSortingProductOptionItemBinding, built here, comes from app.databinding.
        case  LAYOUT_VIEWSORTINGPRODUCTOPTIONITEM: {
          if ("layout/view_sorting_product_option_item_0".equals(tag)) {
            return new ViewSortingProductOptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sorting_product_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPECIALBUYCOMINGSOONHEADERITEM: {
          if ("layout/view_specialbuy_coming_soon_header_item_0".equals(tag)) {
            return new ViewSpecialbuyComingSoonHeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_specialbuy_coming_soon_header_item is invalid. Received: " + tag);
        }
        // view_specialbuy_item is one of four view_specialbuy_ cases, 230 to 233.
        case  LAYOUT_VIEWSPECIALBUYITEM: {
          if ("layout/view_specialbuy_item_0".equals(tag)) {
            return new ViewSpecialbuyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_specialbuy_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPECIALBUYNOTE: {
          if ("layout/view_specialbuy_note_0".equals(tag)) {
            return new ViewSpecialbuyNoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_specialbuy_note is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPECIALBUYSEEALLITEM: {
          if ("layout/view_specialbuy_see_all_item_0".equals(tag)) {
            return new ViewSpecialbuySeeAllItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_specialbuy_see_all_item is invalid. Received: " + tag);
        }
        // view_store_details differs from view_closed_store_details at 124.
        case  LAYOUT_VIEWSTOREDETAILS: {
          if ("layout/view_store_details_0".equals(tag)) {
            return new ViewStoreDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_store_details is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTORELISTHEADER: {
          if ("layout/view_store_list_header_0".equals(tag)) {
            return new ViewStoreListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_store_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTORELISTITEM: {
          if ("layout/view_store_list_item_0".equals(tag)) {
            return new ViewStoreListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_store_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTOREMARKER: {
          if ("layout/view_store_marker_0".equals(tag)) {
            return new ViewStoreMarkerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_store_marker is invalid. Received: " + tag);
        }
        // view_store_opening_time_item is separate from view_store_service_item at 239.
        case  LAYOUT_VIEWSTOREOPENINGTIMEITEM: {
          if ("layout/view_store_opening_time_item_0".equals(tag)) {
            return new ViewStoreOpeningTimeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_store_opening_time_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTORESERVICEITEM: {
          if ("layout/view_store_service_item_0".equals(tag)) {
            return new ViewStoreServiceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_store_service_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTORESTOCKINFO: {
          if ("layout/view_store_stock_info_0".equals(tag)) {
            return new ViewStoreStockInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_store_stock_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTORESLIST: {
          if ("layout/view_stores_list_0".equals(tag)) {
            return new ViewStoresListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stores_list is invalid. Received: " + tag);
        }
        // ViewStoresMapBinding, built here, comes from app.databinding.
        case  LAYOUT_VIEWSTORESMAP: {
          if ("layout/view_stores_map_0".equals(tag)) {
            return new ViewStoresMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stores_map is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTRENGTHFINDER: {
          if ("layout/view_strength_finder_0".equals(tag)) {
            return new ViewStrengthFinderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_strength_finder is invalid. Received: " + tag);
        }
        // view_subfilter_checkbox_item and view_subfilter_rating_item are cases 244 and 245.
        case  LAYOUT_VIEWSUBFILTERCHECKBOXITEM: {
          if ("layout/view_subfilter_checkbox_item_0".equals(tag)) {
            return new ViewSubfilterCheckboxItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_subfilter_checkbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUBFILTERRATINGITEM: {
          if ("layout/view_subfilter_rating_item_0".equals(tag)) {
            return new ViewSubfilterRatingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_subfilter_rating_item is invalid. Received: " + tag);
        }
        // view_suggestion_list, view_suggestion_recyclerview and view_suggestion_search_item are
        // cases 246 to 248.
        case  LAYOUT_VIEWSUGGESTIONLIST: {
          if ("layout/view_suggestion_list_0".equals(tag)) {
            return new ViewSuggestionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_suggestion_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUGGESTIONRECYCLERVIEW: {
          if ("layout/view_suggestion_recyclerview_0".equals(tag)) {
            return new ViewSuggestionRecyclerviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_suggestion_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUGGESTIONSEARCHITEM: {
          if ("layout/view_suggestion_search_item_0".equals(tag)) {
            return new ViewSuggestionSearchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_suggestion_search_item is invalid. Received: " + tag);
        }
        // view_swipe_remove and view_swipe_shopping_list are separate cases.
        case  LAYOUT_VIEWSWIPEREMOVE: {
          if ("layout/view_swipe_remove_0".equals(tag)) {
            return new ViewSwipeRemoveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_swipe_remove is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSWIPESHOPPINGLIST: {
          if ("layout/view_swipe_shopping_list_0".equals(tag)) {
            return new ViewSwipeShoppingListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_swipe_shopping_list is invalid. Received: " + tag);
        }
        // view_text_limit_layout accepts only its own tag.
        case  LAYOUT_VIEWTEXTLIMITLAYOUT: {
          if ("layout/view_text_limit_layout_0".equals(tag)) {
            return new ViewTextLimitLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_text_limit_layout is invalid. Received: " + tag);
        }
        // view_tooltip is used as a worked example in getLayoutId below.
        case  LAYOUT_VIEWTOOLTIP: {
          if ("layout/view_tooltip_0".equals(tag)) {
            return new ViewTooltipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tooltip is invalid. Received: " + tag);
        }
        // Last case of the alphabetic run.
        case  LAYOUT_VIEWVARIANTBASKETRECYCLERVIEW: {
          if ("layout/view_variant_basket_recyclerview_0".equals(tag)) {
            return new ViewVariantBasketRecyclerviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_variant_basket_recyclerview is invalid. Received: " + tag);
        }
        // view_walkthrough differs from activity_walkthrough at 27.
        case  LAYOUT_VIEWWALKTHROUGH: {
          if ("layout/view_walkthrough_0".equals(tag)) {
            return new ViewWalkthroughBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_walkthrough is invalid. Received: " + tag);
        }
        // The binding class is written with its databinding package in full, as in the three cases
        // after it.
        case  LAYOUT_VIEWBASKETFOOTER: {
          if ("layout/view_basket_footer_0".equals(tag)) {
            return new databinding.ViewBasketFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_basket_footer is invalid. Received: " + tag);
        }
        // view_search_consent's case is reached only through the R.layout.view_search_consent put
        // near the end of the static block.
        case  LAYOUT_VIEWSEARCHCONSENT: {
          if ("layout/view_search_consent_0".equals(tag)) {
            return new databinding.ViewSearchConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_consent is invalid. Received: " + tag);
        }
        // view_search_bar_row, case 257, follows the same pattern.
        case  LAYOUT_VIEWSEARCHBARROW: {
          if ("layout/view_search_bar_row_0".equals(tag)) {
            return new databinding.ViewSearchBarRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_bar_row is invalid. Received: " + tag);
        }
        // view_permission_toggle_item, case 258, is the last case.
        case  LAYOUT_VIEWPERMISSIONTOGGLEITEM: {
          if ("layout/view_permission_toggle_item_0".equals(tag)) {
            return new databinding.ViewPermissionToggleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_permission_toggle_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP; every known id returns or throws
    // inside the switch, so null here tells the caller this mapper has no binding for the id.
    return null;
  }

  /**
   * Builds a binding from several root views. A null or empty array returns null at once;
   * otherwise only views[0] is examined, its tag must match as in the single-view overload, and
   * only three layouts, view_pdp_button, view_see_more_right_text and view_see_more_text, have
   * cases here. Any other known id passes the tag check and then returns null, and an unknown id
   * returns null without reading the views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking length before indexing keeps views[0] from throwing ArrayIndexOutOfBoundsException
    // on an empty array; null and empty both give null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload, so the three cases below share their numbers 186,
    // 223 and 224 with it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are passed to the binding
      // unchecked.
      final Object tag = views[0].getTag();
      // This check runs before the switch, so for a known id with no case here, such as
      // R.layout.fragment_home, a null tag on views[0] throws while any non-null tag ends in
      // return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only three labels; every other case number falls past the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWPDPBUTTON: {
          if ("layout/view_pdp_button_0".equals(tag)) {
            // Receives the whole array, whereas the single-view overload builds a one-element
            // array for the same constructor.
            return new ViewPdpButtonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_pdp_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEEMORERIGHTTEXT: {
          if ("layout/view_see_more_right_text_0".equals(tag)) {
            // Same rule as above: the tag of views[0] must be layout/view_see_more_right_text_0.
            return new ViewSeeMoreRightTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_see_more_right_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEEMORETEXT: {
          if ("layout/view_see_more_text_0".equals(tag)) {
            // The whole array goes to the binding; only views[0] has been checked.
            return new ViewSeeMoreTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_see_more_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids, and for known ids other than the three above once views[0] has a
    // non-null tag.
    return null;
  }

  /**
   * Maps a root view tag such as layout/view_tooltip_0 to its R.layout id, here
   * R.layout.view_tooltip, and returns 0 for null or unknown tags, including the same name with
   * another suffix such as layout/view_tooltip_1. The result is the id getDataBinder expects, not
   * the internal case number.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null and give 0, so this check only skips the map; it
    // also means a null tag never triggers loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so its 258 puts
    // happen on the first non-null call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when non-null; 0 stands for no match because Android treats
    // resource id 0 as no resource, so it cannot be confused with a real layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name, for example 14 into averageRating and 0 into _all;
   * ids outside 0 to 145, negatives included, are absent from the SparseArray and give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its 146 puts; later calls only do a binary
    // search over the sorted keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // A missing id comes back as null; no default name is substituted.
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call holding one new base-adapters mapper; the capacity of 1
   * matches that single entry, and changes a caller makes to the list do not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The package is spelled out because this class has the same simple name,
    // DataBinderMapperImpl, as the library's mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it only when sKeys is first read, which in the shown code
   * happens only in convertBrIdToString, so the table is not built until that method is called.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 145 are contiguous, so the initial capacity of 146 holds every entry without
     * growing; SparseArray keeps them in key order, which is also the order of these puts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(146);

    static {
      // Id 0 is _all; the leading underscore sorts before every lowercase letter, so it stays
      // first in the name order the other ids follow.
      sKeys.put(0, "_all");
      sKeys.put(1, "addAllIngredientButtonText");
      sKeys.put(2, "addBasketButtonText");
      // addBundleButtonEnabled gets 3 and addButtonEnabled 4 because addBun sorts before addBut, n
      // coming before t.
      sKeys.put(3, "addBundleButtonEnabled");
      sKeys.put(4, "addButtonEnabled");
      sKeys.put(5, "addButtonState");
      sKeys.put(6, "addButtonText");
      sKeys.put(7, "additionalService");
      // ancestorMaxOrderExceeded and ancestorMaxOrderQuantity differ at E and Q, which gives them
      // 8 and 9.
      sKeys.put(8, "ancestorMaxOrderExceeded");
      sKeys.put(9, "ancestorMaxOrderQuantity");
      sKeys.put(10, "animatedButtonState");
      sKeys.put(11, "appleText");
      sKeys.put(12, "applyButtonText");
      sKeys.put(13, "articleType");
      // convertBrIdToString(14) returns averageRating from this entry.
      sKeys.put(14, "averageRating");
      sKeys.put(15, "badgeImage");
      // badgeImage gets 15 and badgeImageRectangle 16: a name that is a prefix of another sorts
      // first.
      sKeys.put(16, "badgeImageRectangle");
      sKeys.put(17, "badgeUrl");
      sKeys.put(18, "bannerViewModel");
      sKeys.put(19, "basketEnabled");
      sKeys.put(20, "buttonEnabled");
      sKeys.put(21, "buttonText");
      sKeys.put(22, "buttonVisible");
      sKeys.put(23, "checked");
      sKeys.put(24, "clearButtonText");
      sKeys.put(25, "confirmButtonText");
      sKeys.put(26, "confirmPassswordButtonText");
      sKeys.put(27, "createAccountText");
      sKeys.put(28, "deliveryReturnsButtonText");
      sKeys.put(29, "depositPrice");
      sKeys.put(30, "descriptionButtonText");
      // directionText at 31 precedes directionsButtonText at 32 because uppercase T has a lower
      // character code than lowercase s, so the order is by character code, not dictionary order.
      sKeys.put(31, "directionText");
      sKeys.put(32, "directionsButtonText");
      sKeys.put(33, "directionsText");
      sKeys.put(34, "dropshipButtonText");
      // The three emptyState names take 35 to 37; EmptyFilter, Plp and View decide their order at
      // the first letter after emptyState.
      sKeys.put(35, "emptyStateEmptyFilterViewModel");
      sKeys.put(36, "emptyStatePlpViewModel");
      sKeys.put(37, "emptyStateViewModel");
      sKeys.put(38, "enabled");
      sKeys.put(39, "errorViewModel");
      sKeys.put(40, "facebookText");
      sKeys.put(41, "favourite");
      sKeys.put(42, "filterButtonText");
      sKeys.put(43, "findStoreButtonText");
      // forgotPasswordButtonText, forgotPasswordText and forgotPwdText take 44 to 46; the similar
      // names map to different ids, so each lookup must use its exact id.
      sKeys.put(44, "forgotPasswordButtonText");
      sKeys.put(45, "forgotPasswordText");
      sKeys.put(46, "forgotPwdText");
      sKeys.put(47, "generalButtonText");
      sKeys.put(48, "googleText");
      sKeys.put(49, "guestEmailConfirmButtonText");
      sKeys.put(50, "guestEmailFieldText");
      sKeys.put(51, "guestText");
      sKeys.put(52, "hasPinCode");
      sKeys.put(53, "hasStock");
      sKeys.put(54, "header");
      // helpfulAnswered, helpfulCount and the two helpfulReview names take 55 to 58.
      sKeys.put(55, "helpfulAnswered");
      sKeys.put(56, "helpfulCount");
      sKeys.put(57, "helpfulReviewNoText");
      sKeys.put(58, "helpfulReviewYesText");
      sKeys.put(59, "imageUrl");
      sKeys.put(60, "ingredient");
      sKeys.put(61, "ingredientHeader");
      sKeys.put(62, "ingredientsButtonText");
      // isBundle at 63 and isStoreListFromPDP at 64 both come before item at 65, since is sorts
      // before it.
      sKeys.put(63, "isBundle");
      sKeys.put(64, "isStoreListFromPDP");
      sKeys.put(65, "item");
      sKeys.put(66, "language");
      sKeys.put(67, "leftIconVisible");
      sKeys.put(68, "liefertButtonText");
      sKeys.put(69, "maxOrderQuantity");
      // model is 70.
      sKeys.put(70, "model");
      sKeys.put(71, "nearMeText");
      sKeys.put(72, "nextButtonText");
      sKeys.put(73, "notHelpfulCount");
      sKeys.put(74, "nutrient");
      sKeys.put(75, "nutritionAndGeneralInfoButtonText");
      sKeys.put(76, "pdfAsset");
      sKeys.put(77, "preiskickMoreInfoText");
      sKeys.put(78, "price");
      sKeys.put(79, "priceDisplayed");
      sKeys.put(80, "product");
      sKeys.put(81, "productEnabled");
      sKeys.put(82, "productUrl");
      // price at 78 precedes priceDisplayed at 79, the shorter name first.
      sKeys.put(83, "quantity");
      sKeys.put(84, "ratingCount");
      sKeys.put(85, "reminderLabel");
      sKeys.put(86, "reported");
      sKeys.put(87, "reviewButtonText");
      sKeys.put(88, "reviewProductButtonText");
      // ratingCount is 84.
      sKeys.put(89, "reviewProductText");
      sKeys.put(90, "reviewUserData");
      sKeys.put(91, "rightIconVisible");
      sKeys.put(92, "salesUnit");
      sKeys.put(93, "saved");
      sKeys.put(94, "searchTerm");
      sKeys.put(95, "secondRightIconVisible");
      // seeLessButtonText, seeMoreButtonText and the two seeOptions names take 96 to 99;
      // seeOptionsQuantityText precedes seeOptionsText because Q comes before T.
      sKeys.put(96, "seeLessButtonText");
      sKeys.put(97, "seeMoreButtonText");
      sKeys.put(98, "seeOptionsQuantityText");
      sKeys.put(99, "seeOptionsText");
      sKeys.put(100, "selected");
      sKeys.put(101, "service");
      // The shouldShow names, 102 to 107, precede showDepositType at 108 because shou sorts before
      // show, u coming before w.
      sKeys.put(102, "shouldShowBookmark");
      sKeys.put(103, "shouldShowDepositType");
      sKeys.put(104, "shouldShowDropShipAvailability");
      sKeys.put(105, "shouldShowFavouriteButton");
      sKeys.put(106, "shouldShowOptionsButtonWithQuantity");
      sKeys.put(107, "shouldShowSpecialBuyAvailability");
      // showDepositType is 108, after every shouldShow name.
      sKeys.put(108, "showDepositType");
      sKeys.put(109, "showMaxAmountReached");
      sKeys.put(110, "showOptionsButton");
      sKeys.put(111, "showOptionsButtonWithQuantity");
      sKeys.put(112, "signinButtonText");
      sKeys.put(113, "signinText");
      sKeys.put(114, "social");
      sKeys.put(115, "sortingEnabled");
      sKeys.put(116, "sortingVisible");
      sKeys.put(117, "starRatings");
      // stock at 118 through stockDisplayed at 121 precede store at 122, since stoc sorts before
      // stor.
      sKeys.put(118, "stock");
      sKeys.put(119, "stockAmount");
      sKeys.put(120, "stockAvailable");
      sKeys.put(121, "stockDisplayed");
      sKeys.put(122, "store");
      sKeys.put(123, "storeCheckerButton");
      sKeys.put(124, "storeStockCheckerButtonText");
      sKeys.put(125, "submitReviewButtonText");
      sKeys.put(126, "suggestion");
      sKeys.put(127, "swipeLeftRemoveText");
      sKeys.put(128, "taxIncluded");
      // text at 129 and textVisible at 130 precede title at 131.
      sKeys.put(129, "text");
      sKeys.put(130, "textVisible");
      sKeys.put(131, "title");
      sKeys.put(132, "totalPrice");
      sKeys.put(133, "totalUnitCount");
      sKeys.put(134, "twitterText");
      sKeys.put(135, "typeToAddText");
      sKeys.put(136, "unitPrice");
      sKeys.put(137, "updateEmailButtonText");
      sKeys.put(138, "updatePasswordButtonText");
      // value at 139 precedes viewModel at 140 and visibility at 141.
      sKeys.put(139, "value");
      sKeys.put(140, "viewModel");
      sKeys.put(141, "visibility");
      sKeys.put(142, "warrantyButtonText");
      sKeys.put(143, "warrantyLinkButtonText");
      sKeys.put(144, "wasPrice");
      // wishlisted is 145, the highest id; convertBrIdToString(146) returns null.
      sKeys.put(145, "wishlisted");
    }
  }

  /**
   * Holder class for the tag table used by getLayoutId, loaded on its first use there. Its keys
   * must equal the switch literals exactly, including the layout/ prefix and _0 suffix: if a key
   * here and the literal in its case differed, getLayoutId could return the id while getDataBinder
   * rejected the same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 254 is a starting capacity, not a limit. HashMap rounds it up to a 256-slot table with a
     * resize threshold of 192 (256 × 0.75), so the 255 puts below cause one resize, to 512 slots.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(254);

    static {
      // There are 258 puts, one per layout; with this map's capacity the first put allocates the
      // 256-slot table, and the 193rd, layout/view_preiskick_title_item_0, pushes the size past
      // the 192 threshold and doubles it to 512 slots with a threshold of 384, which the remaining
      // 65 puts stay under.
      sKeys.put("layout/activity_analytics_permission_0", R.layout.activity_analytics_permission);
      sKeys.put("layout/activity_checkout_request_email_0", R.layout.activity_checkout_request_email);
      sKeys.put("layout/activity_dropship_voucher_0", R.layout.activity_dropship_voucher);
      sKeys.put("layout/activity_entry_0", R.layout.activity_entry);
      // The activity_filter tag maps to R.layout.activity_filter; binding class names play no part
      // in this table.
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_image_list_viewer_0", R.layout.activity_image_list_viewer);
      sKeys.put("layout/activity_image_viewer_0", R.layout.activity_image_viewer);
      sKeys.put("layout/activity_image_viewer_list_0", R.layout.activity_image_viewer_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // The activity_main and activity_main_language_selection keys share a start but are distinct
      // HashMap keys, compared by equals.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_language_selection_0", R.layout.activity_main_language_selection);
      sKeys.put("layout/activity_new_main_0", R.layout.activity_new_main);
      sKeys.put("layout/activity_pdf_viewer_0", R.layout.activity_pdf_viewer);
      sKeys.put("layout/activity_product_video_0", R.layout.activity_product_video);
      sKeys.put("layout/activity_ratings_0", R.layout.activity_ratings);
      sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
      sKeys.put("layout/activity_registration_confirmation_email_0", R.layout.activity_registration_confirmation_email);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_session_expired_0", R.layout.activity_session_expired);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_social_login_0", R.layout.activity_social_login);
      sKeys.put("layout/activity_sorting_item_0", R.layout.activity_sorting_item);
      sKeys.put("layout/activity_subfilter_slider_0", R.layout.activity_subfilter_slider);
      sKeys.put("layout/activity_subfilter_standard_0", R.layout.activity_subfilter_standard);
      sKeys.put("layout/activity_three_sixty_image_0", R.layout.activity_three_sixty_image);
      sKeys.put("layout/activity_walkthrough_0", R.layout.activity_walkthrough);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_youtube_video_0", R.layout.activity_youtube_video);
      // The three button_basket_ keys differ only in their endings; each maps to its own R.layout
      // id.
      sKeys.put("layout/button_basket_0", R.layout.button_basket);
      sKeys.put("layout/button_basket_big_0", R.layout.button_basket_big);
      sKeys.put("layout/button_basket_fixed_0", R.layout.button_basket_fixed);
      sKeys.put("layout/button_general_0", R.layout.button_general);
      sKeys.put("layout/button_general_small_0", R.layout.button_general_small);
      sKeys.put("layout/button_generic_0", R.layout.button_generic);
      sKeys.put("layout/button_social_0", R.layout.button_social);
      sKeys.put("layout/content_tile_button_0", R.layout.content_tile_button);
      sKeys.put("layout/dialog_base_aldi_0", R.layout.dialog_base_aldi);
      sKeys.put("layout/dialog_liefert_0", R.layout.dialog_liefert);
      sKeys.put("layout/dialog_long_text_0", R.layout.dialog_long_text);
      sKeys.put("layout/dialog_maintenance_mode_0", R.layout.dialog_maintenance_mode);
      sKeys.put("layout/dialog_offline_0", R.layout.dialog_offline);
      sKeys.put("layout/dialog_permission_denied_0", R.layout.dialog_permission_denied);
      sKeys.put("layout/dialog_rating_review_0", R.layout.dialog_rating_review);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/fragment_analytics_consent_0", R.layout.fragment_analytics_consent);
      sKeys.put("layout/fragment_base_main_0", R.layout.fragment_base_main);
      sKeys.put("layout/fragment_base_web_view_0", R.layout.fragment_base_web_view);
      sKeys.put("layout/fragment_basket_0", R.layout.fragment_basket);
      sKeys.put("layout/fragment_categories_special_buys_0", R.layout.fragment_categories_special_buys);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_change_email_0", R.layout.fragment_change_email);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_deactivate_account_0", R.layout.fragment_deactivate_account);
      sKeys.put("layout/fragment_deactivate_account_password_0", R.layout.fragment_deactivate_account_password);
      sKeys.put("layout/fragment_debug_information_0", R.layout.fragment_debug_information);
      sKeys.put("layout/fragment_delivery_returns_0", R.layout.fragment_delivery_returns);
      sKeys.put("layout/fragment_delivery_returns_no_dropship_0", R.layout.fragment_delivery_returns_no_dropship);
      sKeys.put("layout/fragment_dropship_voucher_confirmation_0", R.layout.fragment_dropship_voucher_confirmation);
      sKeys.put("layout/fragment_dropship_voucher_entry_0", R.layout.fragment_dropship_voucher_entry);
      sKeys.put("layout/fragment_favourite_recipes_0", R.layout.fragment_favourite_recipes);
      // getLayoutId("layout/fragment_home_0") returns R.layout.fragment_home from this entry.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_info_screen_0", R.layout.fragment_info_screen);
      sKeys.put("layout/fragment_language_selection_0", R.layout.fragment_language_selection);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_my_account_0", R.layout.fragment_my_account);
      sKeys.put("layout/fragment_my_list_0", R.layout.fragment_my_list);
      sKeys.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
      sKeys.put("layout/fragment_perform_search_0", R.layout.fragment_perform_search);
      sKeys.put("layout/fragment_permission_news_0", R.layout.fragment_permission_news);
      sKeys.put("layout/fragment_permission_toggle_screen_0", R.layout.fragment_permission_toggle_screen);
      sKeys.put("layout/fragment_preiskick_products_0", R.layout.fragment_preiskick_products);
      sKeys.put("layout/fragment_product_description_0", R.layout.fragment_product_description);
      sKeys.put("layout/fragment_product_details_page_0", R.layout.fragment_product_details_page);
      sKeys.put("layout/fragment_product_ingredients_0", R.layout.fragment_product_ingredients);
      sKeys.put("layout/fragment_product_list_page_0", R.layout.fragment_product_list_page);
      sKeys.put("layout/fragment_product_nutrition_and_general_info_0", R.layout.fragment_product_nutrition_and_general_info);
      sKeys.put("layout/fragment_rating_write_0", R.layout.fragment_rating_write);
      sKeys.put("layout/fragment_recipe_details_page_0", R.layout.fragment_recipe_details_page);
      sKeys.put("layout/fragment_recipe_ingredients_0", R.layout.fragment_recipe_ingredients);
      sKeys.put("layout/fragment_recipe_list_page_0", R.layout.fragment_recipe_list_page);
      sKeys.put("layout/fragment_recipe_method_0", R.layout.fragment_recipe_method);
      sKeys.put("layout/fragment_recipe_nutrition_page_0", R.layout.fragment_recipe_nutrition_page);
      sKeys.put("layout/fragment_recipes_0", R.layout.fragment_recipes);
      sKeys.put("layout/fragment_registration_email_0", R.layout.fragment_registration_email);
      sKeys.put("layout/fragment_registration_password_0", R.layout.fragment_registration_password);
      sKeys.put("layout/fragment_registration_username_0", R.layout.fragment_registration_username);
      sKeys.put("layout/fragment_remove_sheet_0", R.layout.fragment_remove_sheet);
      sKeys.put("layout/fragment_reviews_0", R.layout.fragment_reviews);
      sKeys.put("layout/fragment_sales_dates_special_buys_0", R.layout.fragment_sales_dates_special_buys);
      sKeys.put("layout/fragment_search_suggestion_0", R.layout.fragment_search_suggestion);
      sKeys.put("layout/fragment_search_tab_0", R.layout.fragment_search_tab);
      sKeys.put("layout/fragment_settings_main_0", R.layout.fragment_settings_main);
      sKeys.put("layout/fragment_settings_store_0", R.layout.fragment_settings_store);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_stores_0", R.layout.fragment_stores);
      sKeys.put("layout/fragment_tabs_special_buys_0", R.layout.fragment_tabs_special_buys);
      sKeys.put("layout/fragment_warranty_0", R.layout.fragment_warranty);
      // The key has layout twice, matching the literal in case 99.
      sKeys.put("layout/layout_empty_state_0", R.layout.layout_empty_state);
      sKeys.put("layout/layout_no_results_empty_filter_state_0", R.layout.layout_no_results_empty_filter_state);
      sKeys.put("layout/layout_no_results_state_0", R.layout.layout_no_results_state);
      sKeys.put("layout/product_delivery_and_returns_list_item_0", R.layout.product_delivery_and_returns_list_item);
      sKeys.put("layout/row_additional_service_0", R.layout.row_additional_service);
      sKeys.put("layout/row_subcategory_0", R.layout.row_subcategory);
      sKeys.put("layout/toolbar_aldi_0", R.layout.toolbar_aldi);
      // From here the view_ keys follow the same order as the constants and the switch.
      sKeys.put("layout/view_availability_info_header_item_0", R.layout.view_availability_info_header_item);
      sKeys.put("layout/view_average_rating_0", R.layout.view_average_rating);
      sKeys.put("layout/view_badge_below_pdp_horizontal_0", R.layout.view_badge_below_pdp_horizontal);
      sKeys.put("layout/view_badge_pdp_horizontal_0", R.layout.view_badge_pdp_horizontal);
      sKeys.put("layout/view_badge_pdp_type_six_0", R.layout.view_badge_pdp_type_six);
      sKeys.put("layout/view_badge_pdp_vertical_0", R.layout.view_badge_pdp_vertical);
      sKeys.put("layout/view_badge_plp_carousel_0", R.layout.view_badge_plp_carousel);
      sKeys.put("layout/view_badge_product_description_0", R.layout.view_badge_product_description);
      sKeys.put("layout/view_basket_header_0", R.layout.view_basket_header);
      sKeys.put("layout/view_basket_product_item_0", R.layout.view_basket_product_item);
      sKeys.put("layout/view_basket_variant_0", R.layout.view_basket_variant);
      sKeys.put("layout/view_basket_variant_product_item_0", R.layout.view_basket_variant_product_item);
      sKeys.put("layout/view_calendar_item_0", R.layout.view_calendar_item);
      sKeys.put("layout/view_card_content_tile_0", R.layout.view_card_content_tile);
      sKeys.put("layout/view_carousel_0", R.layout.view_carousel);
      sKeys.put("layout/view_carousel_shimmer_layout_0", R.layout.view_carousel_shimmer_layout);
      sKeys.put("layout/view_category_specialbuy_item_0", R.layout.view_category_specialbuy_item);
      sKeys.put("layout/view_category_tile_0", R.layout.view_category_tile);
      sKeys.put("layout/view_closed_store_details_0", R.layout.view_closed_store_details);
      sKeys.put("layout/view_coming_soon_card_0", R.layout.view_coming_soon_card);
      sKeys.put("layout/view_coming_soon_guest_card_0", R.layout.view_coming_soon_guest_card);
      sKeys.put("layout/view_coming_soon_notification_item_0", R.layout.view_coming_soon_notification_item);
      sKeys.put("layout/view_content_large_shimmer_layout_0", R.layout.view_content_large_shimmer_layout);
      sKeys.put("layout/view_content_small_shimmer_layout_0", R.layout.view_content_small_shimmer_layout);
      sKeys.put("layout/view_debug_item_0", R.layout.view_debug_item);
      sKeys.put("layout/view_detail_carousel_product_0", R.layout.view_detail_carousel_product);
      sKeys.put("layout/view_detail_carousel_recipe_0", R.layout.view_detail_carousel_recipe);
      sKeys.put("layout/view_details_product_price_0", R.layout.view_details_product_price);
      sKeys.put("layout/view_dropship_note_0", R.layout.view_dropship_note);
      sKeys.put("layout/view_edit_text_layout_0", R.layout.view_edit_text_layout);
      sKeys.put("layout/view_edit_text_normal_layout_0", R.layout.view_edit_text_normal_layout);
      sKeys.put("layout/view_error_message_0", R.layout.view_error_message);
      sKeys.put("layout/view_feature_tile_0", R.layout.view_feature_tile);
      sKeys.put("layout/view_filter_category_row_0", R.layout.view_filter_category_row);
      sKeys.put("layout/view_filter_selected_list_0", R.layout.view_filter_selected_list);
      sKeys.put("layout/view_free_text_item_0", R.layout.view_free_text_item);
      sKeys.put("layout/view_generic_mobile_tile_0", R.layout.view_generic_mobile_tile);
      sKeys.put("layout/view_google_service_disabled_error_0", R.layout.view_google_service_disabled_error);
      sKeys.put("layout/view_hero_slider_0", R.layout.view_hero_slider);
      sKeys.put("layout/view_hero_slider_item_0", R.layout.view_hero_slider_item);
      sKeys.put("layout/view_hero_tile_0", R.layout.view_hero_tile);
      sKeys.put("layout/view_holder_card_content_tile_0", R.layout.view_holder_card_content_tile);
      sKeys.put("layout/view_holder_carousel_tile_0", R.layout.view_holder_carousel_tile);
      sKeys.put("layout/view_holder_category_tile_0", R.layout.view_holder_category_tile);
      sKeys.put("layout/view_holder_feature_tile_0", R.layout.view_holder_feature_tile);
      sKeys.put("layout/view_holder_generic_mobile_tile_0", R.layout.view_holder_generic_mobile_tile);
      sKeys.put("layout/view_holder_greeting_tile_0", R.layout.view_holder_greeting_tile);
      sKeys.put("layout/view_holder_hero_tile_0", R.layout.view_holder_hero_tile);
      sKeys.put("layout/view_holder_home_content_tile_0", R.layout.view_holder_home_content_tile);
      sKeys.put("layout/view_holder_home_highlight_tile_0", R.layout.view_holder_home_highlight_tile);
      sKeys.put("layout/view_holder_mbox_tile_0", R.layout.view_holder_mbox_tile);
      sKeys.put("layout/view_holder_preiskick_carousel_tile_0", R.layout.view_holder_preiskick_carousel_tile);
      sKeys.put("layout/view_holder_review_0", R.layout.view_holder_review);
      sKeys.put("layout/view_holder_unsupported_tile_0", R.layout.view_holder_unsupported_tile);
      sKeys.put("layout/view_image_0", R.layout.view_image);
      sKeys.put("layout/view_info_message_row_0", R.layout.view_info_message_row);
      sKeys.put("layout/view_label_checkbox_0", R.layout.view_label_checkbox);
      sKeys.put("layout/view_language_selection_0", R.layout.view_language_selection);
      sKeys.put("layout/view_list_header_0", R.layout.view_list_header);
      sKeys.put("layout/view_list_product_price_0", R.layout.view_list_product_price);
      sKeys.put("layout/view_message_tile_0", R.layout.view_message_tile);
      sKeys.put("layout/view_more_header_0", R.layout.view_more_header);
      sKeys.put("layout/view_more_item_0", R.layout.view_more_item);
      sKeys.put("layout/view_my_list_item_0", R.layout.view_my_list_item);
      sKeys.put("layout/view_my_list_product_item_0", R.layout.view_my_list_product_item);
      sKeys.put("layout/view_my_list_recyclerview_0", R.layout.view_my_list_recyclerview);
      sKeys.put("layout/view_my_shopping_list_empty_state_0", R.layout.view_my_shopping_list_empty_state);
      sKeys.put("layout/view_my_shopping_list_item_0", R.layout.view_my_shopping_list_item);
      sKeys.put("layout/view_my_shopping_list_normal_0", R.layout.view_my_shopping_list_normal);
      // layout/view_mylist_tickoff_header_0 follows the view_my_shopping_ keys, matching the order
      // of cases 174 and 175.
      sKeys.put("layout/view_mylist_tickoff_header_0", R.layout.view_mylist_tickoff_header);
      sKeys.put("layout/view_navigation_bar_0", R.layout.view_navigation_bar);
      sKeys.put("layout/view_navigation_bar_tab_0", R.layout.view_navigation_bar_tab);
      sKeys.put("layout/view_no_stores_found_0", R.layout.view_no_stores_found);
      sKeys.put("layout/view_nutrient_row_0", R.layout.view_nutrient_row);
      sKeys.put("layout/view_offline_error_skeleton_0", R.layout.view_offline_error_skeleton);
      sKeys.put("layout/view_offline_online_bar_0", R.layout.view_offline_online_bar);
      sKeys.put("layout/view_onetrust_gdpr_dialog_0", R.layout.view_onetrust_gdpr_dialog);
      sKeys.put("layout/view_online_only_product_tag_0", R.layout.view_online_only_product_tag);
      sKeys.put("layout/view_onsalenow_title_0", R.layout.view_onsalenow_title);
      sKeys.put("layout/view_pdp_asset_list_0", R.layout.view_pdp_asset_list);
      // layout/view_pdp_button_0 is also the tag both getDataBinder overloads compare against.
      sKeys.put("layout/view_pdp_button_0", R.layout.view_pdp_button);
      sKeys.put("layout/view_preiskick_carousel_0", R.layout.view_preiskick_carousel);
      sKeys.put("layout/view_preiskick_carousel_product_0", R.layout.view_preiskick_carousel_product);
      sKeys.put("layout/view_preiskick_header_item_0", R.layout.view_preiskick_header_item);
      sKeys.put("layout/view_preiskick_list_item_0", R.layout.view_preiskick_list_item);
      sKeys.put("layout/view_preiskick_list_page_count_header_0", R.layout.view_preiskick_list_page_count_header);
      sKeys.put("layout/view_preiskick_subheader_item_0", R.layout.view_preiskick_subheader_item);
      // The 193rd put, the one that triggers this map's single resize.
      sKeys.put("layout/view_preiskick_title_item_0", R.layout.view_preiskick_title_item);
      sKeys.put("layout/view_product_filter_list_0", R.layout.view_product_filter_list);
      sKeys.put("layout/view_product_filter_toggle_0", R.layout.view_product_filter_toggle);
      sKeys.put("layout/view_product_for_variant_0", R.layout.view_product_for_variant);
      sKeys.put("layout/view_product_item_for_variant_0", R.layout.view_product_item_for_variant);
      sKeys.put("layout/view_product_list_item_0", R.layout.view_product_list_item);
      sKeys.put("layout/view_product_list_page_count_header_0", R.layout.view_product_list_page_count_header);
      sKeys.put("layout/view_product_stock_0", R.layout.view_product_stock);
      sKeys.put("layout/view_rating_stars_0", R.layout.view_rating_stars);
      sKeys.put("layout/view_rating_stars_with_counter_0", R.layout.view_rating_stars_with_counter);
      sKeys.put("layout/view_recent_search_item_0", R.layout.view_recent_search_item);
      sKeys.put("layout/view_recipe_button_0", R.layout.view_recipe_button);
      sKeys.put("layout/view_recipe_ingredient_item_0", R.layout.view_recipe_ingredient_item);
      sKeys.put("layout/view_recipe_ingredient_method_header_item_0", R.layout.view_recipe_ingredient_method_header_item);
      sKeys.put("layout/view_recipe_ingredients_and_method_tab_0", R.layout.view_recipe_ingredients_and_method_tab);
      sKeys.put("layout/view_recipe_kitchen_equipment_item_0", R.layout.view_recipe_kitchen_equipment_item);
      sKeys.put("layout/view_recipe_list_item_0", R.layout.view_recipe_list_item);
      sKeys.put("layout/view_recipe_method_item_0", R.layout.view_recipe_method_item);
      sKeys.put("layout/view_recipe_nutrition_item_0", R.layout.view_recipe_nutrition_item);
      sKeys.put("layout/view_regional_product_tag_0", R.layout.view_regional_product_tag);
      sKeys.put("layout/view_reminder_pdp_0", R.layout.view_reminder_pdp);
      sKeys.put("layout/view_resettable_edittext_0", R.layout.view_resettable_edittext);
      sKeys.put("layout/view_review_comment_photos_0", R.layout.view_review_comment_photos);
      sKeys.put("layout/view_review_photo_item_0", R.layout.view_review_photo_item);
      sKeys.put("layout/view_review_photo_pager_0", R.layout.view_review_photo_pager);
      sKeys.put("layout/view_row_basket_additional_service_0", R.layout.view_row_basket_additional_service);
      sKeys.put("layout/view_row_title_next_0", R.layout.view_row_title_next);
      sKeys.put("layout/view_row_title_value_0", R.layout.view_row_title_value);
      sKeys.put("layout/view_row_title_value_next_0", R.layout.view_row_title_value_next);
      sKeys.put("layout/view_search_suggestion_0", R.layout.view_search_suggestion);
      // The two see_more keys are the tags the View[] overload also checks.
      sKeys.put("layout/view_see_more_right_text_0", R.layout.view_see_more_right_text);
      sKeys.put("layout/view_see_more_text_0", R.layout.view_see_more_text);
      sKeys.put("layout/view_see_option_button_0", R.layout.view_see_option_button);
      sKeys.put("layout/view_shimmer_layout_plp_0", R.layout.view_shimmer_layout_plp);
      sKeys.put("layout/view_sort_filter_bar_0", R.layout.view_sort_filter_bar);
      sKeys.put("layout/view_sorting_bar_0", R.layout.view_sorting_bar);
      sKeys.put("layout/view_sorting_product_option_item_0", R.layout.view_sorting_product_option_item);
      sKeys.put("layout/view_specialbuy_coming_soon_header_item_0", R.layout.view_specialbuy_coming_soon_header_item);
      sKeys.put("layout/view_specialbuy_item_0", R.layout.view_specialbuy_item);
      sKeys.put("layout/view_specialbuy_note_0", R.layout.view_specialbuy_note);
      sKeys.put("layout/view_specialbuy_see_all_item_0", R.layout.view_specialbuy_see_all_item);
      sKeys.put("layout/view_store_details_0", R.layout.view_store_details);
      sKeys.put("layout/view_store_list_header_0", R.layout.view_store_list_header);
      sKeys.put("layout/view_store_list_item_0", R.layout.view_store_list_item);
      sKeys.put("layout/view_store_marker_0", R.layout.view_store_marker);
      sKeys.put("layout/view_store_opening_time_item_0", R.layout.view_store_opening_time_item);
      sKeys.put("layout/view_store_service_item_0", R.layout.view_store_service_item);
      sKeys.put("layout/view_store_stock_info_0", R.layout.view_store_stock_info);
      sKeys.put("layout/view_stores_list_0", R.layout.view_stores_list);
      sKeys.put("layout/view_stores_map_0", R.layout.view_stores_map);
      sKeys.put("layout/view_strength_finder_0", R.layout.view_strength_finder);
      sKeys.put("layout/view_subfilter_checkbox_item_0", R.layout.view_subfilter_checkbox_item);
      sKeys.put("layout/view_subfilter_rating_item_0", R.layout.view_subfilter_rating_item);
      sKeys.put("layout/view_suggestion_list_0", R.layout.view_suggestion_list);
      sKeys.put("layout/view_suggestion_recyclerview_0", R.layout.view_suggestion_recyclerview);
      sKeys.put("layout/view_suggestion_search_item_0", R.layout.view_suggestion_search_item);
      sKeys.put("layout/view_swipe_remove_0", R.layout.view_swipe_remove);
      sKeys.put("layout/view_swipe_shopping_list_0", R.layout.view_swipe_shopping_list);
      sKeys.put("layout/view_text_limit_layout_0", R.layout.view_text_limit_layout);
      sKeys.put("layout/view_tooltip_0", R.layout.view_tooltip);
      // Last key of the alphabetic run.
      sKeys.put("layout/view_variant_basket_recyclerview_0", R.layout.view_variant_basket_recyclerview);
      // layout/view_walkthrough_0 maps to a different id than layout/activity_walkthrough_0.
      sKeys.put("layout/view_walkthrough_0", R.layout.view_walkthrough);
      // The four keys from here match the layouts numbered 255 to 258.
      sKeys.put("layout/view_basket_footer_0", R.layout.view_basket_footer);
      sKeys.put("layout/view_search_consent_0", R.layout.view_search_consent);
      sKeys.put("layout/view_search_bar_row_0", R.layout.view_search_bar_row);
      // The 258th entry; with 512 slots and a threshold of 384, 126 more entries would fit before
      // another resize.
      sKeys.put("layout/view_permission_toggle_item_0", R.layout.view_permission_toggle_item);
    }
  }
}
