/*
 * Carries the dialog texts through a Bundle as a Parcelable: text and primary button text are
 * fixed at construction, while secondary button text, title and subtitle are optional and set
 * afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog

import android.os.Parcel
import android.os.Parcelable

class DialogViewModel(val text: String, val primaryButtonText: String) : Parcelable {

    var secondaryButtonText: String? = null
    var title: String? = null
    var subtitle: String? = null

    /**
     * Reads fields in the order writeToParcel writes them; changing one order without the other
     * shifts every value. A null read for either required field becomes the text "null".
     */
    private constructor(inp: Parcel) : this(inp.readString().toString(), inp.readString().toString()) {
        secondaryButtonText = inp.readString()
        title = inp.readString()
        subtitle = inp.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(primaryButtonText)
        dest.writeString(secondaryButtonText)
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogViewModel?> = object : Parcelable.Creator<DialogViewModel?> {
            override fun createFromParcel(inp: Parcel): DialogViewModel? {
                return DialogViewModel(inp)
            }

            override fun newArray(size: Int): Array<DialogViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
