package network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the "errors" array of an error body; the list is passed through ListUtils.injectPresenter
 * on construction.
 */
public class ErrorResponse {

    @SerializedName("errors")
    public final List<ApiError> errors;

    /**
     * Gives reflection-based deserializers such as Gson a no-argument constructor.
     */
    private ErrorResponse() {
        this(null);
    }

    public ErrorResponse(final List<ApiError> errorList) {
            this.errors = ListUtils.injectPresenter(errorList);
    }
}
