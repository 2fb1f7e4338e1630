/*
 * Gson model for one call-to-action component of a screen, read from keys such as display, name
 * and cta_action; Gson fills the fields and the class only exposes getters.
 */
package remoteconfig;

import com.google.gson.annotations.SerializedName;

public class CtaConfig {

    @SerializedName("display")
    boolean display;

    @SerializedName("name")
    String name;

    @SerializedName("cta_action")
    String ctaAction;

    @SerializedName("additional_validation_rule")
    boolean additionalValidationRule;

    /**
     * Null when the JSON has no validation key, so getValidation callers must check before calling
     * getUi.
     */
    @SerializedName("validation")
    ValidationConfig validation;

    @SerializedName("externalPDPLink")
    String externalPdpLink;

    public String getCtaAction() {
        return ctaAction;
    }

    public String getExternalPdpLink() {
        return externalPdpLink;
    }

    public String getName() {
        return name;
    }

    public ValidationConfig getValidation() {
        return validation;
    }

    public boolean isAdditionalValidationRule() {
        return additionalValidationRule;
    }

    public boolean isDisplay() {
        return display;
    }
}
