package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe

import viewmodels.PropositionMessageViewModel

/**
 * A category page: its type, id, name and URL, its subcategories and an optional proposition
 * message. [showAll] says whether the page offers a "show all" entry; it is set after loading
 * from the app configuration.
 */
data class CategoryViewModel(
    val type: String,
    val id: String,
    val name: String,
    val url: String,
    val subcategories: List<SubcategoryViewModel>,
    val propositionMessage: PropositionMessageViewModel?
) {
    var showAll: Boolean = false
}
