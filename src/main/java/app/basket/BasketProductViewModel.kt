/*
 * Holds one basket line for data binding, built either from full product fields or as a wrapper
 * that only carries variant groups. The quantity, selected, stock and pendingQuantity setters
 * notify bound property ids, and isAddButtonEnabled derives its value from quantity, stock, limits
 * and deposit type each time it is read. The helpers isAvailable, isStockTracked and
 * hasQuantityLimit feed that getter, so changing one of them changes when adding is allowed.
 */
package app.basket

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.store2.DepositInformation
import approval.ApprovalStatus
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.WasPriceType
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils

/** Represents product data to be displayed in you basket UI */
class BasketProductViewModel : BaseObservable {

  var code: String = ""
    private set

  var productNumber: String? = null
    private set

  var subtitle: String? = null
    private set

  var name: String? = null
    private set

  var price: String = ""
    private set

  var unitValue: Double = 0.0
    private set

  var previousPrice: String? = null
    private set

  var unitLabel: String? = null
    private set

  var pricePerUnit: String? = null
    private set

  var salesUnit: String? = null
    private set

  // The numbers passed to notifyPropertyChanged are generated data binding property ids
  @get:Bindable var quantity: Int = 0
    set(value) {
      // Id 4 is also raised by the stock and pendingQuantity setters, so a change to any of the
      // three refreshes the same bound property.
      field = value
      notifyPropertyChanged(83)
      notifyPropertyChanged(109)
      notifyPropertyChanged(4)
    }

  var depositType: String? = null
    private set

  var productType: String = ""
    private set

  var additionalServices: MutableList<BasketProductAdditionalServiceViewModel> = mutableListOf()
    private set

  var totalPrice: String = ""
    private set

  /**
   * Unlike most fields, this has a public setter, and no check in this class reads it.
   */
  var minOrderQuantity: Int = 0

  @get:Bindable var maxOrderQuantity: Int = 0
    private set

  /**
   * Public setter without notification; a negative value means stock is not tracked, and 0 means
   * tracked with nothing left.
   */
  @get:Bindable var availableStock: Int = 0

  var promotionText: String? = null
    private set

  /**
   * Compared for exact equality with quantity in isAddButtonEnabled, so reaching the limit
   * disables adding.
   */
  @get:Bindable var orderLimit: Int = 0
    private set

  var ignoreStock: Boolean = false
    private set

  @get:Bindable var selected = false
    set(selected) {
      field = selected
      notifyPropertyChanged(145)
    }

  var energyRating: String = ""
    private set

  var spectrum: String = ""
    private set

  var isEnergyClassLegacy: Boolean = false
    private set

  @get:Bindable var stock: AvailabilityStatus = AvailabilityStatus.EMPTY
    set(stock) {
      field = stock
      notifyPropertyChanged(118)
      notifyPropertyChanged(4)
    }

  var energyLabelImage: String = ""
    private set
  var energyRatingSheetLink: String = ""
    private set
  var approvalStatus: ApprovalStatus = ApprovalStatus.UNKNOWN
    private set
  var genericProductCode: String = ""
    private set

  var variantGroups: MutableList<out BasketProductViewModel?> = mutableListOf()
    private set
  private val fieldsInitialized: Boolean
  /**
   * A null stored value, which the variant-groups constructor leaves in place, is resolved
   * together with DepositInformation.DEFAULT through CommonUtils.firstNonNull in the getter.
   */
  var depositInformationModel: DepositInformation? = null
    get() = CommonUtils.firstNonNull(field, DepositInformation.DEFAULT)
    private set
  private var showDepositType = false
  var formattedWasPriceType = WasPriceType.UNKNOWN
    private set
  var formattedWasPriceLastCampaignDateFrom = ""
    private set

  /**
   * Only the full constructor sets this; reading it on an instance built from variant groups
   * throws UninitializedPropertyAccessException.
   */
  lateinit var productModel: ProductDetails
    private set

  /**
   * Public setter; it notifies id 4, like quantity and stock, plus its own id, and
   * hasQuantityLimit compares it with availableStock.
   */
  var pendingQuantity: Int = 0
    set(value) {
      field = value
      notifyPropertyChanged(4)
      notifyPropertyChanged(133)
    }

  /**
   * The assignments to quantity, stock and selected go through their custom setters, so their
   * property-change notifications run during construction.
   */
  constructor(
      code: String,
      productNumber: String?,
      subtitle: String?,
      name: String?,
      price: String,
      unitValue: Double,
      previousPrice: String?,
      unitLabel: String?,
      pricePerUnit: String?,
      salesUnit: String?,
      quantity: Int,
      depositType: String?,
      productType: String,
      additionalServices: MutableList<BasketProductAdditionalServiceViewModel>,
      totalPrice: String,
      minOrderQuantity: Int,
      maxOrderQuantity: Int,
      availableStock: Int,
      stock: AvailabilityStatus,
      promotionText: String?,
      orderLimit: Int,
      ignoreStock: Boolean,
      selected: Boolean,
      energyRating: String,
      spectrum: String,
      energyClassLegacy: Boolean,
      energyLabelImage: String,
      energyRatingSheetLink: String,
      approvalStatus: ApprovalStatus,
      product: ProductDetails,
      genericProductCode: String,
      showDepositType: Boolean,
      depositInformationModel: DepositInformation,
      formattedWasPriceType: WasPriceType,
      formattedWasPriceLastCampaignDateFrom: String
  ) : super() {

    fieldsInitialized = true

    this.code = code
    this.productNumber = productNumber
    this.subtitle = subtitle
    this.name = name
    this.price = price
    this.unitValue = unitValue
    this.previousPrice = previousPrice
    this.unitLabel = unitLabel
    this.pricePerUnit = pricePerUnit
    this.salesUnit = salesUnit
    this.quantity = quantity
    this.depositType = depositType
    this.productType = productType
    this.additionalServices = additionalServices
    this.totalPrice = totalPrice
    this.minOrderQuantity = minOrderQuantity
    this.maxOrderQuantity = maxOrderQuantity
    this.availableStock = availableStock
    this.stock = stock
    this.promotionText = promotionText
    this.orderLimit = orderLimit
    this.ignoreStock = ignoreStock
    this.selected = selected
    this.energyRating = energyRating
    this.spectrum = spectrum
    this.isEnergyClassLegacy = energyClassLegacy
    this.energyLabelImage = energyLabelImage
    this.energyRatingSheetLink = energyRatingSheetLink
    this.approvalStatus = approvalStatus
    productModel = product
    this.genericProductCode = genericProductCode
    this.showDepositType = showDepositType
    this.depositInformationModel = depositInformationModel
    this.formattedWasPriceType = formattedWasPriceType
    this.formattedWasPriceLastCampaignDateFrom = formattedWasPriceLastCampaignDateFrom
  }

  /**
   * Only variantGroups is set; all other fields keep their defaults. With availableStock 0, stock
   * counts as tracked and hasQuantityLimit is true because quantity 0 >= 0, so isAddButtonEnabled
   * is false for such an instance.
   */
  constructor(
      variantGroups: MutableList<out BasketProductViewModel?>
  ) : super() {
    fieldsInitialized = true
    this.variantGroups = variantGroups
  }

  /**
   * Checks if product is available by using the stock availability and ignore stock fields to it
   *
   * @return true if product is available
   */
  fun isAvailable(): Boolean =
      ignoreStock ||
          (stock != AvailabilityStatus.SOLD_OUT && stock != AvailabilityStatus.NO_LONGER_AVAILABLE)

  private fun hasQuantityLimit(): Boolean {

    // This is true only when stock is tracked and quantity or pendingQuantity has reached
    // availableStock. With
    // availableStock 3 and quantity 3 it is true. With availableStock -1 it is never true.
    return isStockTracked() &&
        (pendingQuantity >= availableStock || quantity >= availableStock)
  }

  /**
   * Zero counts as tracked, so an item with availableStock 0 is already at its quantity limit.
   */
  fun isStockTracked() = availableStock >= 0

  fun hasVariantGroups(): Boolean = CollectionUtils.isNotEmpty(variantGroups)

  fun hasGenericProductCode(): Boolean = genericProductCode.isNotEmpty()

  /**
   * Any non-empty depositType disables the add button, whatever the stock or limits.
   */
  val hasDepositType: Boolean
    get() = TextFormatUtils.isNotNullOrEmpty(depositType)

  /**
   * All six conditions must hold. Example: maxOrderQuantity 5, availableStock 10, pendingQuantity
   * 0, orderLimit 3, quantity 2 gives true; quantity 3 gives false because it equals orderLimit.
   */
  @get:Bindable
  val isAddButtonEnabled: Boolean
    get() =
        !hasDepositType &&
            isAvailable() &&
            stock != AvailabilityStatus.REDUCED_AVAILABILITY &&
            quantity < maxOrderQuantity &&
            !hasQuantityLimit() &&
            orderLimit != quantity

  /**
   * This is true only when the full constructor received true; the variant-groups constructor
   * leaves it false.
   */
  fun shouldShowDepositType(): Boolean = showDepositType
}
