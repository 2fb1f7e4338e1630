package network.response;

import com.google.gson.annotations.SerializedName;

import api.ApiException.ApiError;

import java.util.Collections;
import java.util.List;

/**
 * Wraps the "errors" array of an error body; a missing (null) list becomes an empty one on
 * construction.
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
            this.errors = errorList != null ? errorList : Collections.<ApiError>emptyList();
    }
}
