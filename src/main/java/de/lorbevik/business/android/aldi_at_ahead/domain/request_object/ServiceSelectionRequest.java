/*
 * Holds a product code, the chosen additional service codes and a pin code with a flag saying
 * whether one is given, all passed through the constructor and read back through getters; the
 * fields carry no Gson name annotations.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import java.util.List;

public class ServiceSelectionRequest {

    @NonNull
    private String code;

    @NonNull
    private List<String> additionalServices;

    private boolean hasPinCode;

    private String pinCode;

    /**
     * The service list is stored as given, so later changes by the caller show through
     * getAdditionalServices.
     */
    public ServiceSelectionRequest(@NonNull String code, @NonNull List<String> additionalServices, boolean hasPinCode, String pinCode) {
        this.code = code;
        this.additionalServices = additionalServices;
        this.hasPinCode = hasPinCode;
        this.pinCode = pinCode;
    }

    @NonNull
    public List<String> getAdditionalServices() {
        return additionalServices;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getPinCode() {
        return pinCode;
    }

    public boolean getHasPinCode() {
        return hasPinCode;
    }
}
