package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

/**
 * The banner above the special offers list: title, subtitle and its colours (as the page
 * configuration gives them, e.g. "#FFFFFF"; "" when not set).
 */
data class ZenneTixBanner(
    val title: String,
    val subtitle: String,
    val backgroundColor: String,
    val textColor: String
)
