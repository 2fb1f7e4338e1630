/*
 * Builds cart, voucher, wishlist and minimum-quantity analytics payloads and sends each one
 * through AnalyticsTracker.trackAction. Cart additions and removals encode the product as a
 * semicolon-separated products string built by EventBuilder. They list the fired events as a
 * comma-joined string from EventListBuilder, and both strings go into the context map under
 * &&products and &&events. Both removal paths share buildRemoveParams and differ only in the
 * previous quantity and extra keys. Nothing is kept between calls.
 */
package analytics2

import android.text.TextUtils
import app.product.model.OfferDetail
import app.product.model.ProductDetail
import java.util.Locale

object ProductEventTracker {

    @JvmStatic
    fun trackProductAdded(trackProductAddedModel: ProductDetail) {
        // As the screens fill ProductDetail: title is the product code, sku the page name and id
        // the mbox id.
        // Prices use Locale.ROOT so the decimal separator is always a dot, with two decimals.
        // Example: productId "123", price 4.5, quantity 2 gives
        // ";hu_123;;;event54=4.50|event47=2;eVar39=4.50|eVar40=2|eVar82=hu_…". The image URL is
        // used for eVar82 and the product id only when the URL is null.
        val services = trackProductAddedModel.title.let {
            EventBuilder(it)
                .putEvent("event54", String.format(Locale.ROOT, "%.2f", trackProductAddedModel.price))
                .putEvent("event47", trackProductAddedModel.quantity.toString())
                .putVariable("eVar39", String.format(Locale.ROOT, "%.2f", trackProductAddedModel.price))
                .putVariable("eVar40", trackProductAddedModel.quantity.toString())
                .putVariable("eVar82", withHuPrefix(trackProductAddedModel.imageUrl ?: trackProductAddedModel.title))
                .addServices(trackProductAddedModel.tags)
                .build()
        }

        // Names are joined in this order, giving "scAdd,event96,event54,event47,event82".
        val events = EventListBuilder()
            .addEvent("scAdd")
            .addEvent("event96")
            .addEvent("event54")
            .addEvent("event47")
            .addEvent("event82")
            .joinEvents()

        with(AnalyticsTracker) {
            val contextData = newContextData().apply {
                put("m_scadd", "1")
                put("&&products", services)
                put("&&events", events)
                // m_scopen is added only for available products and is absent otherwise.
                if (trackProductAddedModel.isAvailable) {
                    put("m_scopen", "1")
                }
                // Null or blank ids are omitted.
                trackProductAddedModel.id?.takeIf { it.trim().isNotEmpty() }?.also {
                    put("ev_mboxId", it)
                }
                // The key itself depends on quantity, so exactly one of the two add-to-cart flags
                // is set per call.
                put(addToCartEvent(trackProductAddedModel.quantity), "1")
                put("ev_add_to_cart_type", cartType(trackProductAddedModel.quantity))
                put("ev_pagename", trackProductAddedModel.sku)
                put("ev_dropship", withHuPrefix(trackProductAddedModel.title))
            }

            trackAction("m_scadd", contextData)
        }
    }

    private fun addToCartEvent(count: Int): String {
        // Quantity 2 or more gives "e_multiple_add"; 1, 0 or negative gives "e_add_to_cart".
        return if (count > 1) "e_multiple_add" else "e_add_to_cart"
    }

    @JvmStatic
    fun trackProductRemoved(trackProductRemovedModel: OfferDetail) {
        // As the screens fill OfferDetail: sku is the product code, title the page name and
        // description the mbox id.
        // Stock is reported as the previous quantity (eVar40).
        val contextData = buildRemoveParams(
            sku = trackProductRemovedModel.sku,
            cost = trackProductRemovedModel.price,
            pictureUrl = trackProductRemovedModel.imageUrl,
            tags = trackProductRemovedModel.tags,
            title = trackProductRemovedModel.title,
            quantity = trackProductRemovedModel.quantity,
            oldQuantity = trackProductRemovedModel.stock
        )
        // Added to the map after buildRemoveParams returns; null or blank descriptions are
        // skipped.
        trackProductRemovedModel.description?.takeIf { it.trim().isNotEmpty() }?.also {
            contextData["ev_mboxId"] = it
        }

        AnalyticsTracker.trackAction("m_scremove", contextData)
    }

    /**
     * Unlike trackProductRemoved, this reports a previous quantity of 0 and sends the brand as
     * ev_cart_remove. It never sets ev_mboxId.
     */
    fun trackCartRemove(trackProductRemovedModel: OfferDetail) {
        buildRemoveParams(
            sku = trackProductRemovedModel.sku,
            cost = trackProductRemovedModel.price,
            pictureUrl = trackProductRemovedModel.imageUrl,
            tags = trackProductRemovedModel.tags,
            title = trackProductRemovedModel.title,
            quantity = trackProductRemovedModel.quantity,
            oldQuantity = 0
        ).apply {
            put("ev_cart_remove", trackProductRemovedModel.brand)
        }.also {
            AnalyticsTracker.trackAction("m_scremove", it)
        }
    }

    @JvmStatic
    fun trackMinQuantityNotification() {
        with(AnalyticsTracker) {
            val contextData = newContextData().apply {
                put("ev_productminimumquantitynotification", "Min Order")
            }

            trackAction("e_minmax_quantity_notification", contextData)
        }
    }

    @JvmStatic
    fun trackPinVoucherError(error: String) {
        with(AnalyticsTracker) {
            val contextData = newContextData().apply {
                put("e_pin_voucher_submit_error", "1")
                put("ev_pin_voucher_error_message", error)
            }

            trackAction("e_pin_voucher_submit_error", contextData)
        }
    }

    @JvmStatic
    fun trackPinVoucherRemoved(amount: String) {
        with(AnalyticsTracker) {
            val contextData = newContextData().apply {
                put("ev_pin_voucher_amount_removed ", amount)
                put("e_pin_voucher_removal", "1")
                put("e_pin_voucher_amount_removed", "1")
            }

            trackAction("e_pin_voucher_amount_removed", contextData)
        }
    }

    @JvmStatic
    fun trackPinVoucherAdded(amount: String) {
        with(AnalyticsTracker) {
            val contextData = newContextData().apply {
                put("ev_pin_voucher_amount_added", amount)
                put("e_pin_voucher_amount_added", "1")
                put("e_pin_voucher_submit_successful", "1")
            }

            trackAction("e_pin_voucher_submit_successful", contextData)
        }
    }

    @JvmStatic
    fun trackWishlist(productCode: String, screenName: String, added: Boolean, mboxId: String?) {
        // Both maps are filled, but only one is sent, chosen by added. The matching add or remove
        // flag is written only into that map.
        val addDataContext = AnalyticsTracker.newContextData()
        val removeDataContext = AnalyticsTracker.newContextData()
        val productCodeWithPrefix = withHuPrefix(productCode)
        addDataContext.apply {
            put("ev_internalsearchterm", "")
            put("ev_internalsearchtermposition", "")
            put("ev_sku", "")
            // Both product slots carry the same prefixed code, so "42" gives ";hu_42;;;hu_42".
            put("&&products", ";$productCodeWithPrefix;;;${withHuPrefix(productCode)}")
            put("ev_pagename", screenName)
            put("ev_listType", screenName)
            put("ev_freetext_item", "")
            // A non-blank mboxId goes into both maps.
            mboxId?.takeIf { it.trim().isNotEmpty() }?.also {
                put("ev_mboxId", it)
                removeDataContext.put("ev_mboxId", it)
            }
        }
        removeDataContext.apply {
            put("ev_sku", "")
            put("&&products", ";$productCodeWithPrefix;;;${withHuPrefix(productCode)}")
            // Sits inside the removeDataContext block, but the add flag is written explicitly to
            // addDataContext.
            if (true == added) {
                addDataContext.put("e_add_product_to_wishlist", "1")
            } else {
                removeDataContext.put("e_remove_product_from_wishlist", "1")
            }
            put("ev_listType", screenName)
            put("ev_pagename", screenName)
        }

        // Comparison is exact, so only the screen names "RDP" and "Recipe Landing Screen" skip
        // ev_dropship.
        if (!screenName.contentEquals("RDP") && !screenName.contentEquals("Recipe Landing Screen")) {
            addDataContext.put("ev_dropship", productCodeWithPrefix)
            removeDataContext.put("ev_dropship", productCodeWithPrefix)
        }

        if (true == added) {
            AnalyticsTracker.trackAction("e_add_product_to_wishlist", addDataContext)
        } else {
            AnalyticsTracker.trackAction("e_remove_product_from_wishlist", removeDataContext)
        }
    }

    /**
     * Quantity 0 counts as one unit, so event37 becomes the unit cost and event61 "1". For sku
     * "7", cost 2.5, quantity 3 and oldQuantity 5, the entry starts ";hu_7;;;" and carries
     * event37=7.50, event61=3, eVar39=2.50 and eVar40=5. It also carries eVar82 as hu_ plus the
     * URL, or "hu_7" when there is none. Pairs appear in the order the HashMap yields them.
     */
    private fun buildRemoveParams(
        sku: String,
        cost: Double,
        pictureUrl: String?,
        tags: List<String>,
        title: String,
        quantity: Int,
        oldQuantity: Int
    ) = AnalyticsTracker.newContextData().apply {
        put(
            "&&products",
            EventBuilder(sku)
                .putEvent("event37", String.format(Locale.ROOT, "%.2f", quantity.takeIf { it != 0 }?.let { cost * it } ?: cost))
                .putEvent("event61", quantity.takeIf { it != 0 }?.toString() ?: "1")
                .putVariable("eVar39", String.format(Locale.ROOT, "%.2f", cost))
                .putVariable("eVar40", oldQuantity.toString())
                .putVariable("eVar82", withHuPrefix(pictureUrl ?: sku))
                .addServices(tags)
                .build()
        )
        put(
            "&&events",
            EventListBuilder()
                .addEvent("scRemove")
                .addEvent("event37")
                .addEvent("event61")
                .joinEvents()
        )
        put("m_scremove", "1")
        put("ev_pagename", title)
        put("ev_dropship", withHuPrefix(sku))
    }

    /**
     * Digits use the default locale, so quantity 3 gives "addto3". A quantity of 1 or less,
     * including 0 and negatives, gives "normal".
     */
    private fun cartType(quantity: Int) =
        if (quantity > 1) String.format(Locale.getDefault(), "addto%d", quantity) else "normal"

    // Prefixes a code with the "hu" market code.
    private fun withHuPrefix(value: String): String = String.format("%s_%s", "hu", value)

    /**
     * Produces one products entry in the form
     * "group;hu_id;classification;variant;events;variables", where events and variables are
     * pipe-separated key=value pairs. Group, classification and variant stay empty in every build
     * here. Each service tag appends ",;hu_tag;;;" after the main entry, in list order.
     */
    private class EventBuilder(private val productId: String) {
        private var group = ""
        private var classification = ""
        private var variant = ""

        // These are HashMaps, so pair order in the output follows hash iteration rather than
        // insertion order. A repeated key overwrites the earlier value.
        private val eventValues: MutableMap<String, String> = HashMap()
        private val variableValues: MutableMap<String, String> = HashMap()
        private val additionalServices: MutableList<String> = ArrayList()

        fun build(): String {
            return StringBuilder().apply {
                append(group)
                append(';')
                append(withHuPrefix(productId))
                append(';')
                append(classification)
                append(';')
                append(variant)
                append(';')
                appendPairs(eventValues)
                append(';')
                appendPairs(variableValues)
                for (name in additionalServices) {
                    append(',')
                    append(String.format(";%s;;;", withHuPrefix(name)))
                }
            }.toString()
        }

        fun putVariable(key: String, value: String) = apply {
            variableValues[key] = value
        }

        fun putEvent(key: String, value: String) = apply {
            eventValues[key] = value
        }

        fun addServices(list: List<String>?) = apply {
            additionalServices.addAll(list!!)
        }

        private fun StringBuilder.appendPairs(map: MutableMap<String, String>) {
            val iterator = map.iterator()
            var first = true
            while (iterator.hasNext()) {
                if (!first) {
                    append('|')
                }
                val (key, value) = iterator.next()
                append(key)
                // An empty value writes the bare key with no "=", so an entry event1 with "" gives
                // "event1".
                if (!TextUtils.isEmpty(value)) {
                    append('=')
                    append(value)
                }
                first = false
            }
        }
    }

    /**
     * Joins event names with commas in insertion order and keeps duplicates; an empty list gives
     * an empty string.
     */
    private class EventListBuilder {
        private val events: MutableList<String> = ArrayList()
        fun joinEvents(): String {
            return StringBuilder().apply {
                var first = true
                for (name in events) {
                    if (!first) {
                        append(',')
                    }
                    append(name)
                    first = false
                }
            }.toString()
        }

        fun addEvent(event: String) = apply {
            events.add(event)
        }
    }

}
