/*
 * Gson model of a form submission reply. Most fields are kept as untyped Object values or lists of
 * Object, and only the Authentication block can be read, through getAuthentication. Every field
 * carries @Expose, so it is still mapped when Gson is set to skip fields without that annotation.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.bv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormSubmission {

    @SerializedName("Data")
    @Expose
    private Object data;
    @SerializedName("HasErrors")
    @Expose
    private Boolean hasErrors;
    @SerializedName("SubmissionId")
    @Expose
    private Object submissionId;
    @SerializedName("Form")
    @Expose
    private List<Object> form = null;

    /**
     * Has no fields, so any content of the FormErrors object in the reply is dropped when it is
     * read.
     */
    public class FormErrors{

    }

    @SerializedName("FormErrors")
    @Expose
    private FormErrors formErrors;
    @SerializedName("Errors")
    @Expose
    private List<Object> errors = null;
    @SerializedName("Locale")
    @Expose
    private String locale;
    @SerializedName("TypicalHoursToPost")
    @Expose
    private Object typicalHoursToPost;
    @SerializedName("Authentication")
    @Expose
    private FormUser authentication;
    @SerializedName("AuthorSubmissionToken")
    @Expose
    private Object authorSubmissionToken;

    public FormUser getAuthentication() {
        return authentication;
    }
}
