package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

fun View.show(){
    visibility = View.VISIBLE
}

fun View.hide(){
    // GONE frees the layout space, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.enable() {
    this.isEnabled = true
}

fun View.disable() {
    this.isEnabled = false
}

inline fun TextView.applyTextAppearance(@StyleRes textAppearance: Int) {
    TextViewCompat.setTextAppearance(this, textAppearance)
}

fun View.setEnabledState(isEnabled : Boolean ) {
    this.isEnabled = isEnabled
}

/**
 * False when the intent carries no extras bundle at all.
 */
fun Intent.hasExtraValue(extrasValue: String): Boolean =
    extras != null && hasExtra(extrasValue)

/**
 * Sets a click action that runs at most once per second (see ClickDebounceListener).
 */
fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener(object : ClickDebounceListener() {
        override fun onDebouncedClick(v: View) {
            action()
        }
    })
}

/**
 * Runs the action on click, without the one-second debounce of [setOnClickAction].
 */
fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

fun isNotNullOrEmpty(text: String?): Boolean = !text.isNullOrEmpty()

/**
 * Expands this view as an error bar and collapses it after a while; see [ViewAnimations.showErrorBar].
 */
fun View.showErrorBar(runOnComplete: io.reactivex.functions.Action? = null) {
    ViewAnimations.showErrorBar(this, runOnComplete)
}
