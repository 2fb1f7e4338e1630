package api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * A failed backend call: the HTTP status code and the errors listed in the response body
 * ({"errors":[{"type","message",…}]}).
 */
public class ApiException extends RuntimeException {

    private final int statusCode;

    @NonNull
    private final List<ApiError> errors;

    public ApiException(int statusCode, @Nullable List<ApiError> errors) {
        super(describe(statusCode, errors));
        this.statusCode = statusCode;
        this.errors = errors != null ? errors : Collections.emptyList();
    }

    private static String describe(int statusCode, @Nullable List<ApiError> errors) {
        String first = errors != null && !errors.isEmpty() ? errors.get(0).getMessage() : null;
        return "HTTP " + statusCode + (first != null && !first.isEmpty() ? ": " + first : "");
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** Same as {@link #getStatusCode()}. */
    public int getCode() {
        return statusCode;
    }

    @NonNull
    public List<ApiError> getErrors() {
        return errors;
    }

    /**
     * One error of the response body.
     */
    public static class ApiError {

        @SerializedName("status")
        private final int status;
        @SerializedName("type")
        private final String type;
        @SerializedName("message")
        private final String message;
        @SerializedName("reason")
        private final String reason;
        @SerializedName("subject")
        private final String subject;
        @SerializedName("subjectType")
        private final String subjectType;
        @SerializedName("errorCode")
        private final String errorCode;
        @SerializedName("field")
        private final String field;
        /** Seconds the subject stays locked, sent with lock errors; null otherwise. */
        @SerializedName("lockSeconds")
        private String lockSeconds;

        public ApiError(int status, String type, String message, String reason, String subject,
                        String subjectType, String errorCode, String field) {
            this.status = status;
            this.type = type;
            this.message = message;
            this.reason = reason;
            this.subject = subject;
            this.subjectType = subjectType;
            this.errorCode = errorCode;
            this.field = field;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }

        public String getReason() {
            return reason;
        }

        public String getSubject() {
            return subject;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getField() {
            return field;
        }

        @Nullable
        public String getLockSeconds() {
            return lockSeconds;
        }
    }

    /** The errors block of an error response body: {"errors":[…]}. */
    private static class ErrorBody {
        @SerializedName("errors")
        @Nullable
        List<ApiError> errors;
    }

    /**
     * The ApiException for an HTTP error response: its status code and the errors read from its
     * body with the Retrofit instance's converter. A body that cannot be read gives no errors.
     * date (the response's Date header) and url (the requested URL) only go to the log.
     */
    @NonNull
    public static ApiException fromResponse(@NonNull retrofit2.Retrofit retrofit, int statusCode,
                                            @NonNull okhttp3.ResponseBody errorBody,
                                            @Nullable java.util.Date date, @Nullable String url) {
        List<ApiError> errors = null;
        try {
            retrofit2.Converter<okhttp3.ResponseBody, ErrorBody> converter =
                    retrofit.responseBodyConverter(ErrorBody.class, new java.lang.annotation.Annotation[0]);
            ErrorBody body = converter.convert(errorBody);
            errors = body != null ? body.errors : null;
        } catch (Exception e) {
            timber.log.Timber.w(e, "Unreadable error body of %s (%s)", url, date);
        }
        return new ApiException(statusCode, errors);
    }
}
