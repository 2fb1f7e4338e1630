/*
 * Sends Adobe Target location requests for tile mboxes, passes each response back to that tile's
 * listener, and sends product ids as a Target order. buildTargetRequest turns a TilesRequest into
 * one shared TargetParameters object (login flag, optional category id, product and optional
 * order), sets the third-party id, and then sends one TargetRequest per tile. Results arrive later
 * in per-tile callbacks that call onScreen or onEvent on the item's target. mapTiles builds the
 * ItemRef list for mbox tiles. sendProductTargets prefixes product ids with a locale key, waits
 * for the TnT id, and then passes an order through sendTargetRequest into buildTargetRequest.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.target.TargetOrder
import com.adobe.marketing.mobile.target.TargetParameters
import com.adobe.marketing.mobile.target.TargetProduct
import com.adobe.marketing.mobile.target.TargetRequest
import com.annimon.stream.Stream
import com.google.gson.Gson
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TilesRequest
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import io.reactivex.Single
import java.util.Locale
import content.TileLink
import app.model.CartProduct
import app.model.ItemRef
import app.model.MBoxTileModel
import app.tiles.MBoxTileViewModel
import app.tiles.TileViewModel
import timber.log.Timber
import view.EventListener

/**
 * Manages the communication with adobe targeting.
 */
object AdobeTargetManager {

    /**
     * Returns at once with a new MBoxTileModel built from a no-argument TileLink, so the Single
     * never carries Target content; that content reaches the app only through each tile's
     * callback.
     */
    fun buildTargetRequest(
        adobeTargetRequestParameter: TilesRequest,
        loggedIn: Boolean,
        targetOrder: TargetOrder?
    ): Single<CartProduct> {
        val tilesList = adobeTargetRequestParameter.tilesList
        val crmPK = adobeTargetRequestParameter.crmPK
        val order: CartProduct = MBoxTileModel(TileLink())
        val targetParametersBuilder = TargetParameters.Builder()
        val parameters = HashMap<String, String>()
        // Always sent, as "true" or "false".
        parameters["user.isLogin"] = loggedIn.toString()
        // A null category id becomes "", so user.categoryId is added only when a category is set,
        // while the TargetProduct below still receives the value.
        val categoryId = CommonUtils.firstNonNull(adobeTargetRequestParameter.categoryId, "")
        if (categoryId.isNotEmpty()) {
            parameters["user.categoryId"] = categoryId
        }
        targetParametersBuilder.parameters(parameters)
        if (targetOrder != null) {
            targetParametersBuilder.order(targetOrder)
        }
        val productId = adobeTargetRequestParameter.productId
        targetParametersBuilder.product(TargetProduct(productId, categoryId))
        // Every request in the batch shares this one parameter object, so all mboxes see the same
        // login, category, product and order data.
        val targetParameters = targetParametersBuilder.build()
        // The third-party id is set before the requests are sent.
        Target.setThirdPartyId(crmPK)
        val requests = ArrayList<TargetRequest>()
        // One request per tile, with the tile's key as the mbox name and its label as the default
        // content handed to Target.
        Stream.of(tilesList).forEach { mBoxParameter ->
            requests.add(TargetRequest(mBoxParameter.key, targetParameters, mBoxParameter.label,
                object : AdobeCallbackWithError<String> {
                    // A failure is logged and reported to the tile the same way as a
                    // default-content response, via onEvent with label, count and key.
                    override fun fail(adobeError: AdobeError) {
                        Timber.e(adobeError.errorName)
                        if (mBoxParameter.target != null) {
                            mBoxParameter.target!!.onEvent(mBoxParameter.label, mBoxParameter.count, mBoxParameter.key)
                        }
                    }

                    override fun call(response: String?) {
                        val target = mBoxParameter.target
                        // A response of "defaultContent1" (case ignored) counts as no content and
                        // goes to onEvent. Any other response, including null, goes to onScreen.
                        if (target != null && !response.equals("defaultContent1", ignoreCase = true)) {
                            // The third argument is true when Target returned the label itself,
                            // which is the default content given for this request.
                            target.onScreen(response, mBoxParameter.count,
                                response.equals(mBoxParameter.label, ignoreCase = true), mBoxParameter.key)
                        } else {
                            // Also reached when target is null, and then nothing is called.
                            target?.onEvent(mBoxParameter.label, mBoxParameter.count, mBoxParameter.key)
                        }
                    }
                }))
        }
        // All requests go out in one batch with no extra profile parameters. The callbacks run
        // after this method has already returned.
        Target.retrieveLocationContent(requests, null)
        return Single.just(order)
    }

    /**
     * Only MBoxTileViewModel tiles become items, but skipped tiles still use up an index. For
     * [mbox, text, mbox], the two items get indices 0 and 2.
     */
    fun mapTiles(tiles: List<TileViewModel>, eventListener: EventListener?): List<ItemRef?> {
        val list: MutableList<ItemRef?> = ArrayList()
        Stream.of(tiles).forEachIndexed { index: Int, tileViewModel: TileViewModel ->
            if (tileViewModel is MBoxTileViewModel) {
                // A tile named "M06-target-mbox" (case ignored) gets the "defaultContent1" marker,
                // which buildTargetRequest treats as no content. Every other mbox tile gets its
                // mboxContent serialized to JSON.
                val mboxContent = (if (tileViewModel.mboxName != null && tileViewModel.mboxName!!.equals(
                        "M06-target-mbox", ignoreCase = true
                    ))
                    "defaultContent1"
                else
                    Gson().toJson(tileViewModel.mboxContent)) ?: "defaultContent1"
                list.add(ItemRef(tileViewModel.label, eventListener, index, mboxContent))
            }
        }
        return list
    }

    /**
     * With multiple languages and "de" selected, the key is "HU_DE_"; otherwise it is "HU_".
     */
    private fun buildLocaleKey(offerMultipleLanguages: Boolean, selectedLanguage: String): String {
        return if (offerMultipleLanguages) {
            String.format("%s%s%s%s", "hu".uppercase(Locale.ROOT), "_", CommonUtils.firstNonNull(selectedLanguage.uppercase(Locale.ROOT), ""), "_")
        } else {
            String.format("%s%s", "hu".uppercase(Locale.ROOT), "_")
        }
    }

    /**
     * Reports a click on the named mbox with empty parameters.
     */
    fun loadMbox(mboxName: String) {
        Target.clickedLocation(mboxName, TargetParameters.Builder().build())
    }

    /**
     * Prefixes the product ids with the locale key and sends them as a target order.
     */
    fun sendProductTargets(
            productIds: List<String>?,
            loggedIn: Boolean,
            crmPK: String?,
            offerMultipleLanguages: Boolean,
            selectedLanguage: String
    ) {
        // With one language, ids ["123"] become ["HU_123"].
        val prefix = buildLocaleKey(offerMultipleLanguages, selectedLanguage)
        val updatedProductIds: MutableList<String> = ArrayList()
        // A null list yields no ids, and the order is still sent with an empty list.
        Stream.ofNullable(productIds).forEach { s: String ->
            updatedProductIds.add(String.format("%s%s", prefix, s))
        }
        // Sending waits for the TnT id, which becomes the order id.
        Target.getTntId { tntId: String ->
            sendTargetRequest(
                updatedProductIds,
                crmPK,
                loggedIn,
                tntId
            )
        }
    }

    /**
     * Creates a target request and sends it.
     */
    private fun sendTargetRequest(
            updatedProductIds: List<String>,
            crmPK: String?,
            loggedIn: Boolean,
            tntId: String
    ) {
        // The order total is always 0.0; only the prefixed ids describe the purchase.
        val targetOrder = TargetOrder(tntId, 0.0, updatedProductIds)
        // A single item labelled "orderConfirmPage", with a null listener and index 0.
        val item1 = ItemRef("orderConfirmPage", null, 0, "defaultContent1")
        val request = TilesRequest(
            listOf(item1),
            NavigationScreen.NONE
        )
        // A null crmPK becomes "" before it is used as the third-party id.
        request.crmPK = crmPK ?: ""
        // The Target call happens eagerly inside buildTargetRequest, so the returned Single is not
        // needed here.
        buildTargetRequest(request, loggedIn, targetOrder)
    }
}
