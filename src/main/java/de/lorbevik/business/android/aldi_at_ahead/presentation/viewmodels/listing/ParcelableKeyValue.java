/*
 * Carries one key string and one value string between Android components by writing them to a
 * Parcel and rebuilding them from it through CREATOR.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableKeyValue implements Parcelable {
    private String pairKey;
    private String pairValue;

    public ParcelableKeyValue(String pairKey, String pairValue) {
        this.pairKey = pairKey;
        this.pairValue = pairValue;
    }

    /**
     * Reads in the order writeToParcel writes, key then value; changing only one of the two orders
     * would swap the fields on the receiving side.
     */
    protected ParcelableKeyValue(Parcel in) {
        pairKey = in.readString();
        pairValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pairKey);
        dest.writeString(pairValue);
    }

    public String getPairKey() {
        return pairKey;
    }

    public String getPairValue() {
        return pairValue;
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray returns an array
     * of the given size whose slots are all null.
     */
    public static final Creator<ParcelableKeyValue> CREATOR = new Creator<ParcelableKeyValue>() {
        @Override
        public ParcelableKeyValue createFromParcel(Parcel in) {
            return new ParcelableKeyValue(in);
        }

        @Override
        public ParcelableKeyValue[] newArray(int size) {
            return new ParcelableKeyValue[size];
        }
    };
}
