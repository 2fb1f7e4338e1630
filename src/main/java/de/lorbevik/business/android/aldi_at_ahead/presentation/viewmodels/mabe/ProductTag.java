package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

/**
 * A selectable tag with a code, a display name and a selected flag, which can travel through an
 * Android Parcel. Equality and hashCode both use only the code, so the name and the selection can
 * change without breaking lookups in sets or maps. writeToParcel and the Parcel constructor must
 * keep the order code, name, selected.
 */
public class ProductTag implements Parcelable{

    @NonNull
    private String code;
    @NonNull
    private String name;
    private boolean selected;

    public ProductTag(@NonNull String code, @NonNull String name, boolean selected) {
        this.code = code;
        this.name = name;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check also returns false for null, so no null check is needed before
        // getCode.
        return obj instanceof ProductTag && ((ProductTag)obj).getCode().equals(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        // The boolean is written as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected ProductTag(Parcel in) {
        // Passes "" to firstNonNull as the fallback for a null string read back, since code feeds
        // equals and hashCode.
        this.code = CommonUtils.firstNonNull(in.readString(),"");
        this.name = CommonUtils.firstNonNull(in.readString(),"");
        this.selected = in.readByte() != 0;
    }

    public static final Creator<ProductTag> CREATOR = new Creator<ProductTag>() {
        @Override
        public ProductTag createFromParcel(Parcel source) {
            return new ProductTag(source);
        }

        @Override
        public ProductTag[] newArray(int size) {
            return new ProductTag[size];
        }
    };

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, because equal codes give equal hashes.
        return code.hashCode();
    }

    public boolean isSelected(){
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }
}
