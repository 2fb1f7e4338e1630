package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * A title and detail text pair that can travel through an Android Parcel, for example inside a
 * Bundle. writeToParcel and the Parcel constructor must keep the same order, title then detail, or
 * the two values swap on reading.
 */
public class ProductInfo implements Parcelable {

    @NonNull
    private String title;
    @NonNull
    private String detail;

    public ProductInfo(@NonNull String title, @NonNull String detail) {
        this.title = title;
        this.detail = detail;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getDetail() {
        return detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.detail);
    }

    protected ProductInfo(Parcel in) {
        this.title = in.readString();
        this.detail = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild instances from a Parcel.
     */
    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel source) {
            return new ProductInfo(source);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };
}
