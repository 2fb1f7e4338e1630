/*
 * Builds display text for Android views, turning plain strings, HTML fragments and URLs into
 * spans, visibility changes and trimmed or rewritten text. Most functions are stateless
 * conversions that callers apply before setting a TextView's text. setWasPriceViews chooses one
 * text layout per WasPriceType and then shows or hides each view depending on whether it ended up
 * with any text. The object also holds mutable fields shared by every caller in the process.
 * setTrimmedText relies on RatingRegexValidator to decide when an edit box must be rewritten.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductItem
import de.lorbevik.business.android.aldi_at_ahead.utils.Country
import de.lorbevik.business.android.aldi_hu.R

import app.validation.RatingRegexValidator

import timber.log.Timber

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Shared mutable state: every caller in the process sees and changes the same selectedIndex and
 * lastTrackingUrl.
 */
object TextFormatUtils {

    /**
     * Starts at -1; this code never changes it, so any other value comes from a caller.
     */
    var selectedIndex: Int = -1

    val myAreaPages = listOf(
        "my_orders",
        "my_account",
        "mobile_wallet"
    )

    @JvmStatic
    fun matchesBaseUrl(mainStr: String, findStr: String): Boolean {
        var count = 0
        // Only the part before the first '?' is searched, and findStr is read as a regular
        // expression, not as literal text.
        val urlArr = mainStr.split(Regex("\\?"))
        // Drops trailing empty pieces, so "?x" keeps ["", "x"] but an empty mainStr leaves no
        // pieces at all and index 0 throws.
        val newUrl = urlArr.run { take(indexOfLast { it.isNotEmpty() } + 1) }.toTypedArray()
        val matcher: Matcher = Pattern.compile(findStr).matcher(newUrl[0])
        while (matcher.find())
            count++

        return count > 0
    }

    /**
     * Needs non-empty text after the first '?': for "a?" the trailing empty piece is dropped,
     * leaving one element, so index 1 throws.
     */
    @JvmStatic
    fun matchesQueryString(mainStr: String, findStr: String): Boolean {
        var count = 0
        val urlArr = mainStr.split(Regex("\\?"))
        val newUrl = urlArr.run { take(indexOfLast { it.isNotEmpty() } + 1) }.toTypedArray()
        val matcher: Matcher = Pattern.compile(findStr).matcher(newUrl[1])
        while (matcher.find())
            count++
        return count > 0
    }

    /**
     * A list ["a", "b"] gives "<br>a<br><br>b". An empty list gives just "<br>", and null gives
     * "".
     */
    @JvmStatic
    fun joinWithLineBreaks(usps: List<String>?): String {
        val paragraphBreakTag = "<br>"
        val sb = StringBuilder("")
        if (usps != null) {
            sb.append(paragraphBreakTag)
            for (i in usps.indices) {
                if (i == usps.size - 1) {
                    sb.append(usps[i])
                } else {
                    sb.append(usps[i]).append(paragraphBreakTag).append(paragraphBreakTag)
                }
            }
        }
        return sb.toString()
    }


    enum class ServiceChangeType {
        ADDED,
        UPDATED,
        DELETED,
        VALUE_UPDATED,
        UNKNOWN
    }

    enum class WasPriceType {
        WAS_PRICE_LAST_30_DAYS,
        WAS_PRICE_CAMPAIGN,
        UVP_WAS_PRICE,
        OLD_WAS_PRICE,
        UNKNOWN
    }

    /**
     * Bolds and colors every case-sensitive, non-overlapping match. For "banana" and "ana" only
     * index 1 matches, because the next search starts at 4.
     */
    @JvmStatic
    fun highlightText(
        context: Context,
        targetStr: String,
        lookFor: String
    ): Spannable {
        val spannableString: Spannable = SpannableString(targetStr)
        var indexOf = 0
        // The empty check matters because an empty lookFor has length 0, so indexOf would never
        // advance and the loop would not end.
        while (lookFor.isNotEmpty() && indexOf < targetStr.length) {
            indexOf = targetStr.indexOf(lookFor, indexOf, false)
            if (indexOf == -1) {
                break
            }
            val len = lookFor.length
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrey)),
                indexOf,
                indexOf + len,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                indexOf,
                indexOf + len,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            indexOf += len
        }
        return spannableString
    }


    /**
     * Trailing empty segments are dropped first, so "a/b/" gives "b". A url with no non-empty
     * segment, such as "" or "/", leaves an empty array and the index -1 throws.
     */
    @JvmStatic
    fun lastPathSegment(url: String): String {
        val urlArr = url.split("/")
        val newUrl =
            urlArr.run { take(indexOfLast { it.isNotEmpty() } + 1) }.toTypedArray()
        return newUrl[newUrl.size - 1]
    }

    /**
     * Strikes characters from 0 up to endValue. endValue must not exceed the string length, or
     * setSpan throws.
     */
    private fun String.strikeThrough(endValue: Int): SpannableStringBuilder {
        val uvpWasPrice = SpannableStringBuilder.valueOf(this)
        uvpWasPrice.setSpan(
            StrikethroughSpan(),
            0,
            endValue,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return uvpWasPrice
    }

    /**
     * A range outside the text is caught and logged, and the text comes back without either span.
     * Both spans share the same range, so they fail together.
     */
    @JvmStatic
    fun applySuperscript(inputStr: String?, start: Int, end: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(inputStr)
        try {
            spannableStringBuilder.setSpan(
                SuperscriptSpan(),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                RelativeSizeSpan(0.6f),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (ex: Exception) {
            Timber.e(ex.message)
        }
        return spannableStringBuilder
    }

    @JvmStatic
    fun setHtmlText(textView: TextView, text: String?) {
        text ?: return
        var textModified: String? = text
        // Longer escape sequences are replaced first. If a backslash followed by n were replaced
        // before the double-backslash form, a stray backslash would be left in front of each <br>.
        // Carriage returns are removed rather than turned into breaks.
        arrayOf(
            "\\\\n" to "<br>",
            "\\\n" to "<br>",
            "\\n" to "<br>",
            "\n" to "<br>",
            "\\\\r" to "",
            "\\\r" to "",
            "\\r" to "",
            "\r" to ""
        )
            .forEach { (from, to) ->
                textModified = textModified?.replace(from, to)
            }
        textView.text = textModified.toSpannedOrEmpty()
        // Without LinkMovementMethod, links parsed from the HTML would be shown but would not
        // respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sets the label, the struck-through value and the legal note for one price type, then hides
     * the label and value views whose text ended up empty.
     */
    @JvmStatic
    fun setWasPriceViews(
        context: Context,
        uvpWasPriceType: WasPriceType,
        wasPriceLabelView: AppCompatTextView,
        wasPriceValueView: AppCompatTextView,
        wasPriceValue: String,
        legalTextView: AppCompatTextView,
        lastCampaignDate: String?
    ) {
        when (uvpWasPriceType) {
            WasPriceType.WAS_PRICE_LAST_30_DAYS -> {
                wasPriceLabelView.text =
                    context.getString(R.string.wasPriceLast30Days_label)
                // Only the first wasPriceValue.length characters of the formatted string are
                // struck. Any text the format adds after them is drawn normally.
                wasPriceValueView.text = String.format(
                    context.getString(R.string.add_two_string_values),
                    wasPriceValue,
                    context.getString(R.string.two_asterisks)
                ).strikeThrough(wasPriceValue.length)
                legalTextView.visibility = View.VISIBLE
                legalTextView.text = String.format(
                    context.getString(R.string.add_two_string_values),
                    context.getString(R.string.two_asterisks),
                    context.getString(R.string.wasPrice30Days_text)
                )
            }

            WasPriceType.WAS_PRICE_CAMPAIGN -> {
                wasPriceLabelView.text =
                    context.getString(R.string.wasPriceLastCampaign_label)
                wasPriceValueView.text = String.format(
                    context.getString(R.string.add_two_string_values),
                    wasPriceValue,
                    context.getString(R.string.two_asterisks)
                ).strikeThrough(wasPriceValue.length)
                legalTextView.visibility = View.VISIBLE
                // The legal text nests a second format call, which puts lastCampaignDate into the
                // campaign text before the asterisks are joined to it.
                legalTextView.text = String.format(
                    context.getString(R.string.add_two_string_values),
                    context.getString(R.string.two_asterisks),
                    String.format(
                        context.getString(R.string.wasPriceLastCampaign_text),
                        lastCampaignDate
                    )
                )
            }

            WasPriceType.UVP_WAS_PRICE -> {
                wasPriceLabelView.text = context.getString(R.string.UVP_label)
                wasPriceValueView.text = String.format(
                    context.getString(R.string.add_two_string_values),
                    wasPriceValue,
                    context.getString(R.string.two_asterisks)
                ).strikeThrough(wasPriceValue.length)
                legalTextView.visibility = View.VISIBLE
                legalTextView.text = String.format(
                    context.getString(R.string.add_two_string_values),
                    context.getString(R.string.two_asterisks),
                    context.getString(R.string.UVP_text)
                )
            }

            // This case leaves the label empty, so the check after the when block hides the label
            // view. The value is struck across its whole formatted length.
            WasPriceType.OLD_WAS_PRICE -> {
                wasPriceLabelView.text = ""
                val oldWasPrice = String.format(
                    context.getString(R.string.basket_wasprice_label),
                    wasPriceValue
                )
                wasPriceValueView.text = oldWasPrice.strikeThrough(oldWasPrice.length)
                legalTextView.visibility = View.GONE
                legalTextView.text = ""
            }

            WasPriceType.UNKNOWN -> {
                wasPriceLabelView.text = ""
                wasPriceValueView.text = ""
                legalTextView.visibility = View.GONE
                legalTextView.text = ""
            }
        }
        // Visibility follows the text chosen above: an empty label or value is GONE, anything else
        // is VISIBLE.
        if (wasPriceLabelView.text.isNullOrEmpty()) {
            wasPriceLabelView.visibility = View.GONE
        } else {
            wasPriceLabelView.visibility = View.VISIBLE
        }
        if (wasPriceValueView.text.isNullOrEmpty()) {
            wasPriceValueView.visibility = View.GONE
        } else {
            wasPriceValueView.visibility = View.VISIBLE
        }
    }

    /**
     * Uses compact HTML mode, while toSpannedOrEmpty uses the list-item separator flag, so the
     * same HTML can be spaced differently.
     */
    fun toSpanned(htmlText: String): Spanned =
        HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)

    /**
     * A null receiver is parsed as "", so the result is always a Spanned and never null.
     */
    fun String?.toSpannedOrEmpty(): Spanned {
        return HtmlCompat.fromHtml(this ?: "", HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)
    }

    @JvmStatic
    fun isNullOrEmptyString(text: String?): Boolean = text == null || text.length == 0

    @JvmStatic
    fun isNotNullOrEmpty(text: String?): Boolean = !isNullOrEmptyString(text)

    /**
     * Gives the same result as isNotNullOrEmpty; isNullOrEmpty and isEmpty likewise both return
     * isNullOrEmptyString.
     */
    @JvmStatic
    fun isNotEmpty(text: String?): Boolean = !isNullOrEmptyString(text)

    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = isNullOrEmptyString(text)

    @JvmStatic
    fun isEmpty(text: String?): Boolean = isNullOrEmptyString(text)

    /**
     * False for null, "" and text of whitespace only.
     */
    @JvmStatic
    fun isNotBlank(text: String?): Boolean = !text.isNullOrBlank()

    /**
     * Whether there is something to show: null and blank text count as no value.
     */
    @JvmStatic
    fun hasValue(text: String?): Boolean = !text.isNullOrBlank()

    /**
     * Compares the literal "hu" against the codes from Country. The locale therefore depends only
     * on what those get() calls return, and falls back to English when neither matches.
     */
    fun resolveLocale(): Locale =
        with("hu") {
            when (this) {
                Country.COUNTRY_AT.get() -> Locale.forLanguageTag("de-AT")
                Country.COUNTRY_DE.get() -> Locale.forLanguageTag("de-DE")
                else -> Locale.ENGLISH
            }
        }

    /**
     * Names ["x", "y"] give "+ x\n+ y". An empty list gives "".
     */
    fun formatServiceNames(additionalServices: List<ProductItem>): String = with(StringBuilder()) {
        additionalServices.forEachIndexed { index, service ->
            if (index != 0) append("\n")
            append("+ ").append(service.name)
        }
        toString()
    }

    /**
     * Keeps the most recent URL built by appendTrackingParams, shared by all callers.
     */
    private var lastTrackingUrl: String = ""
    fun appendTrackingParams(landingPageUrl: String?, pageName: String, productId: String): String {
        // When the literal "hu" does not match Country.COUNTRY_DE.get() (ignoring case), the URL
        // comes back unchanged, with null becoming "", and lastTrackingUrl is not touched.
        if (!"hu".equals(
                Country.COUNTRY_DE.get(),
                ignoreCase = true
            )
        ) return landingPageUrl ?: ""
        if (landingPageUrl == null) return ""
        landingPageUrl?.let { link ->
            if (link.contains("?")) {
                lastTrackingUrl = String.format(
                    "%s&cid=HH;App;RG;Produktkachel;;%s;AS;;%s;CG3;POE2;e",
                    link,
                    pageName,
                    productId
                )
                return lastTrackingUrl
            }
        }
        lastTrackingUrl = String.format(
            "%s?cid=HH;App;RG;Produktkachel;;%s;AS;;%s;CG3;POE2;e",
            landingPageUrl,
            pageName,
            productId
        )
        return lastTrackingUrl
    }

    /**
     * Removes only trailing '\n' characters. For example, "ab\n\n" becomes "ab", while spaces and
     * '\r' at the end stay.
     */
    fun trimTrailingNewlines(htmlText: CharSequence): CharSequence {
        var charSequence = htmlText
        if (charSequence.isNotEmpty())
            while (charSequence.isNotEmpty() && charSequence[charSequence.length - 1] == '\n')
                charSequence = charSequence.subSequence(0, charSequence.length - 1)
        return charSequence
    }

    /**
     * Rewrites the edit box only when the whole input fails RatingRegexValidator. Input that
     * passes is left as typed.
     */
    fun setTrimmedText(
        charSequence: CharSequence,
        count: Int,
        editText: EditTextNormalLayout
    ) {
        // Trims characters at or below ' ' from both ends. The first pass moves start forward, and
        // the second moves end back: "  ab " gives start 2 and end 3, so text is "ab". An empty
        // input skips the loop and gives "".
        var start = 0
        var end = charSequence.toString().length - 1
        var isTrimmed = false
        while (start <= end) {
            val index = if (isTrimmed) end else start
            val match = charSequence.toString()[index] <= ' '
            if (!isTrimmed) {
                if (match) {
                    start++
                } else {
                    isTrimmed = true
                }
            } else {
                if (!match) {
                    break
                }
                end--
            }
        }
        val text = charSequence.toString().subSequence(start, end + 1).toString()

        if (!charSequence.isValid()) {
            // Rebuilds the input character by character. A character that passes the validator on
            // its own is kept, while one that fails is held in cachedString until the held
            // characters, once there are at least two of them, pass together; the group is then
            // appended.
            if (count > 2) {
                var num = 0;
                val formattedString = StringBuilder("");
                val cachedString = StringBuilder("");
                while (num < charSequence.length) {
                    if (charSequence[num].toString().isValid()) {
                        formattedString.append(charSequence[num])
                    } else {
                        formattedString.append("")
                        cachedString.append(charSequence[num])
                    }
                    if (cachedString.length > 1 && cachedString.toString().isValid()) {
                        formattedString.append(cachedString.toString())
                        cachedString.setLength(0)
                    }
                    num++;
                }
                editText.setText(formattedString.toString())
            } else {
                // Drops the last count characters of the trimmed text. count must not exceed
                // text.length, or substring throws.
                editText.setText(text.substring(0, text.length - count))
            }
        }
    }

    private fun CharSequence.isValid() = RatingRegexValidator.isValid(this)
}

/**
 * Sets the text as HTML; see [TextFormatUtils.setHtmlText].
 */
fun TextView.setHtmlText(text: String?) {
    // Delegates so Kotlin callers can write textView.setHtmlText(text) and get the same escape
    // handling and link clicks.
    TextFormatUtils.setHtmlText(this, text)
}
