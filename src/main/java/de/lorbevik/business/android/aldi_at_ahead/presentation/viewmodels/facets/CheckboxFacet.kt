package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets

import android.os.Parcel
import android.os.Parcelable

/**
 * A checkbox facet: options of which any number can be selected.
 */
class CheckboxFacet(id: String, title: String, items: List<FacetItem>) : Facet(id, title) {

    private val itemList: MutableList<FacetItem> = ArrayList(items)

    /** The options; the same list as [getItems]. */
    val values: List<FacetItem>
        get() = itemList

    fun getItems(): List<FacetItem> = itemList

    /** Replaces the options with the given ones, e.g. the selection made on the checkbox screen. */
    fun setItems(items: List<FacetItem>) {
        val copy = ArrayList(items)
        itemList.clear()
        itemList.addAll(copy)
    }

    override fun getSelectedValues(): List<String> = itemList.filter { it.isSelected }.map { it.name }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(title)
        dest.writeTypedList(itemList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckboxFacet> = object : Parcelable.Creator<CheckboxFacet> {
            override fun createFromParcel(source: Parcel): CheckboxFacet =
                CheckboxFacet(
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.createTypedArrayList(FacetItem.CREATOR) ?: emptyList()
                )

            override fun newArray(size: Int): Array<CheckboxFacet?> = arrayOfNulls(size)
        }
    }
}
